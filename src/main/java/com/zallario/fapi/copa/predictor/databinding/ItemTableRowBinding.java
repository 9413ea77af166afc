/*
 * Binding for one standings row (item_table_row): team name and logo, position, and the stat
 * columns matches, wins, draws, losts, diff and points, together with a bindable TableRowUI. The
 * getter returns the stored row; the setter is left to the subclass. The inflate and bind
 * factories use DataBindingUtil's default component unless one is passed.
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
import com.zallario.fapi.copa.predictor.vo.model.ui.table.TableRowUI;

public abstract class ItemTableRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView command;

  @NonNull
  public final ImageView commandLogo;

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
  public final TextView position;

  @NonNull
  public final TextView wins;

  @Bindable
  protected TableRowUI mTableRow;

  /**
   * All parameters of the same type are plain TextViews, so a subclass passing views in the wrong
   * order would silently swap columns instead of failing.
   */
  protected ItemTableRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView command, ImageView commandLogo, TextView diff, TextView draws, TextView losts,
      TextView matches, TextView points, TextView position, TextView wins) {
    super(_bindingComponent, _root, _localFieldCount);
    this.command = command;
    this.commandLogo = commandLogo;
    this.diff = diff;
    this.draws = draws;
    this.losts = losts;
    this.matches = matches;
    this.points = points;
    this.position = position;
    this.wins = wins;
  }

  @Nullable
  public TableRowUI getTableRow() {
    // Null until a row has been set.
    return mTableRow;
  }

  /**
   * Implementations must store the row in mTableRow, which getTableRow reads.
   */
  public abstract void setTableRow(@Nullable TableRowUI tableRow);

  @NonNull
  public static ItemTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTableRowBinding>inflateInternal(inflater, R.layout.item_table_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned view is detached.
    return ViewDataBinding.<ItemTableRowBinding>inflateInternal(inflater, R.layout.item_table_row, null, false, component);
  }

  public static ItemTableRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTableRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_table_row.
    return (ItemTableRowBinding)bind(component, view, R.layout.item_table_row);
  }
}
