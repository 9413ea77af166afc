package com.zallario.fapi.copa.predictor.ui.fragments;

import androidx.fragment.app.Fragment;

/**
 * Holds the container until the rounds are known.
 */
public class EmptyFragment extends Fragment {
}
