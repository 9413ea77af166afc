package com.zallario.fapi.copa.predictor.binding;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.zallario.fapi.copa.predictor.R;
import com.zallario.fapi.copa.predictor.ui.views.ScoreText;
import com.zallario.fapi.copa.predictor.vo.model.ui.match.ScoreColor;

/**
 * Binding adapters used by the list rows. Reached through FragmentDataBindingComponent.
 */
public class FragmentBindingAdapters {

    public FragmentBindingAdapters() {
    }

    /**
     * Shows drawable logo_<commandId>. Ids without a logo, such as 0 from a null row, get
     * logo_9999.
     */
    @BindingAdapter("commandLogo")
    public void bindImage(ImageView view, int commandId) {
        Context context = view.getContext();
        int resId = context.getResources().getIdentifier("logo_" + commandId, "drawable", context.getPackageName());
        if (resId == 0)
            resId = R.drawable.logo_9999;
        view.setImageResource(resId);
    }

    /**
     * All three ids in ScoreColor are resource ids. A bg of -1 means a plain colour background.
     */
    @BindingAdapter("scoreColor")
    public void bindScoreColor(ScoreText view, ScoreColor color) {
        if (color == null)
            return;
        Context context = view.getContext();
        if (color.getBg() != -1)
            view.setBackgroundResource(color.getBg());
        else
            view.setBackgroundColor(ContextCompat.getColor(context, color.getBgColor()));
        view.setTextColor(ContextCompat.getColor(context, color.getTxtColor()));
    }

    // A negative score means the match is not played yet: the box stays empty.
    @BindingAdapter("score")
    public void bindScoreText(ScoreText view, int score) {
        view.setText(score < 0 ? "" : String.valueOf(score));
    }

    // Takes a colour value, not a resource id.
    @BindingAdapter("positionColor")
    public void setColor(TextView view, int color) {
        view.setTextColor(color);
    }
}
