package com.zallario.fapi.copa.predictor.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Score box of a match row. Colours and text come from FragmentBindingAdapters.
 */
public class ScoreText extends AppCompatTextView {
    public ScoreText(Context context) {
        super(context);
    }

    public ScoreText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScoreText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
