package com.zallario.fapi.copa.predictor.binding;

import androidx.databinding.DataBindingComponent;

/**
 * Passed to the row bindings so they can reach FragmentBindingAdapters.
 */
public class FragmentDataBindingComponent implements DataBindingComponent {
    private final FragmentBindingAdapters adapter = new FragmentBindingAdapters();

    @Override
    public FragmentBindingAdapters getFragmentBindingAdapters() {
        return adapter;
    }
}
