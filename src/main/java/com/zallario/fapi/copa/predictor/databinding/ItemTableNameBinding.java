/*
 * Binding for the item_table_name layout, holding one bindable String, the table name. The getter
 * reads the field directly. The setter is left to the subclass, which must store the value and
 * schedule a rebind. The inflate and bind factories follow the same default-component pattern as
 * the other row bindings.
 */
package com.zallario.fapi.copa.predictor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallario.fapi.copa.predictor.R;

public abstract class ItemTableNameBinding extends ViewDataBinding {
  @Bindable
  protected String mTableName;

  protected ItemTableNameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public String getTableName() {
    // Returns the last value set, or null before any set.
    return mTableName;
  }

  /**
   * Implementations must write mTableName, since getTableName returns that field.
   */
  public abstract void setTableName(@Nullable String tableName);

  @NonNull
  public static ItemTableNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTableNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTableNameBinding>inflateInternal(inflater, R.layout.item_table_name, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTableNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTableNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned view is detached.
    return ViewDataBinding.<ItemTableNameBinding>inflateInternal(inflater, R.layout.item_table_name, null, false, component);
  }

  public static ItemTableNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTableNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_table_name.
    return (ItemTableNameBinding)bind(component, view, R.layout.item_table_name);
  }
}
