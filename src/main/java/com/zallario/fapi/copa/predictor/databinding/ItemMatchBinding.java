/*
 * Abstract binding for item_match rows. It holds typed references to the row's views and to the
 * MatchRowUI being shown, plus static inflate and bind helpers that all go through
 * ViewDataBinding. The helpers that take no component use DataBindingUtil's default component. The
 * concrete subclass that DataBinderMapperImpl creates for item_match implements setMatch.
 */
package com.zallario.fapi.copa.predictor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallario.fapi.copa.predictor.R;
import com.zallario.fapi.copa.predictor.ui.views.ScoreText;
import com.zallario.fapi.copa.predictor.vo.model.ui.match.MatchRowUI;

/**
 * Binding for item_match: both sides' names, logos and scores, with stadium, status text and
 * start time, all fed from MatchRowUI.
 */
public abstract class ItemMatchBinding extends ViewDataBinding {
  @NonNull
  public final TextView localCommand;

  @NonNull
  public final ImageView localLogo;

  @NonNull
  public final ScoreText localScore;

  @NonNull
  public final ImageView pushAlarm;

  @NonNull
  public final TextView scoreSeparator;

  @NonNull
  public final TextView stadium;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView visitorCommand;

  @NonNull
  public final ImageView visitorLogo;

  @NonNull
  public final ScoreText visitorScore;

  /**
   * Set through setMatch so that bound views refresh.
   */
  @Bindable
  protected MatchRowUI mMatch;

  /**
   * View parameters are in alphabetical order by field name.
   */
  protected ItemMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView localCommand, ImageView localLogo, ScoreText localScore, ImageView pushAlarm,
      TextView scoreSeparator, TextView stadium, TextView statusText, TextView time,
      TextView visitorCommand, ImageView visitorLogo, ScoreText visitorScore) {
    // _localFieldCount is passed to ViewDataBinding unchanged, and the view fields are assigned
    // only after the base class is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.localCommand = localCommand;
    this.localLogo = localLogo;
    this.localScore = localScore;
    this.pushAlarm = pushAlarm;
    this.scoreSeparator = scoreSeparator;
    this.stadium = stadium;
    this.statusText = statusText;
    this.time = time;
    this.visitorCommand = visitorCommand;
    this.visitorLogo = visitorLogo;
    this.visitorScore = visitorScore;
  }

  @Nullable
  public MatchRowUI getMatch() {
    return mMatch;
  }

  /**
   * Accepts null, which getMatch then returns as is.
   */
  public abstract void setMatch(@Nullable MatchRowUI match);

  @NonNull
  public static ItemMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds. The adapters in
    // FragmentBindingAdapters are instance methods reached through the component, so the component
    // in use must supply them.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_match against root. With attachToRoot false, root only supplies layout params
    // and the view is not added to it.
    return ViewDataBinding.<ItemMatchBinding>inflateInternal(inflater, R.layout.item_match, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container until it is
    // added to one.
    return ViewDataBinding.<ItemMatchBinding>inflateInternal(inflater, R.layout.item_match, null, false, component);
  }

  public static ItemMatchBinding bind(@NonNull View view) {
    // The view must be the root of an item_match layout with its tag. A wrong tag makes the mapper
    // throw, and a view of another layout can come back as null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_match.
    return (ItemMatchBinding)bind(component, view, R.layout.item_match);
  }
}
