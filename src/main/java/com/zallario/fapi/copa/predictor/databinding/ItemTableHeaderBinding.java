/*
 * Holds the six column-header TextViews of the item_table_header layout: matches, wins, draws,
 * losts, diff and points. It offers inflate and bind factories and has no bindable variables. The
 * overloads without a component pass DataBindingUtil's default component. Every factory ends in
 * inflateInternal or bind with R.layout.item_table_header.
 */
package com.zallario.fapi.copa.predictor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallario.fapi.copa.predictor.R;

public abstract class ItemTableHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView diff;

  @NonNull
  public final TextView draws;

  @NonNull
  public final TextView losts;

  @NonNull
  public final TextView matches;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView wins;

  /**
   * _localFieldCount is the number of observed fields. The header has none, so its subclass passes
   * 0.
   */
  protected ItemTableHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView diff, TextView draws, TextView losts, TextView matches, TextView points,
      TextView wins) {
    super(_bindingComponent, _root, _localFieldCount);
    this.diff = diff;
    this.draws = draws;
    this.losts = losts;
    this.matches = matches;
    this.points = points;
    this.wins = wins;
  }

  @NonNull
  public static ItemTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTableHeaderBinding>inflateInternal(inflater, R.layout.item_table_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the view comes back detached, and its XML layout params
    // are not resolved against any container.
    return ViewDataBinding.<ItemTableHeaderBinding>inflateInternal(inflater, R.layout.item_table_header, null, false, component);
  }

  public static ItemTableHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTableHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_table_header.
    return (ItemTableHeaderBinding)bind(component, view, R.layout.item_table_header);
  }
}
