/*
 * Shows a table name in a TextView and hides the whole row when the name is empty. No ids are
 * mapped, so the two-slot array holds the root at 0 and the text view at 1. setTableName sets bit
 * 0x1 and requests a rebind. executeBindings takes the flags, works out the row's visibility, then
 * applies visibility and text together.
 */
package com.zallario.fapi.copa.predictor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zallario.fapi.copa.predictor.BR;

public class ItemTableNameBindingImpl extends ItemTableNameBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // A null id map means no view is located by id; both views are found through the layout's
    // binding tags.
    sViewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  public ItemTableNameBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 2 slots: root ConstraintLayout at 0, name TextView at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemTableNameBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 means "rebind everything" and is covered by the 0x3 mask in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids other than BR.tableName return false.
    if (BR.tableName == variableId) {
      setTableName((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTableName(@Nullable String TableName) {
    // The field is written before the lock; only the flag update is synchronized, and
    // requestRebind defers the view update.
    this.mTableName = TableName;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.tableName);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String tableName = mTableName;
    int tableNameMboundView0VISIBLEMboundView0GONE = 0;
    boolean tableNameIsEmpty = false;

    // Bit 0x1 (name changed) or bit 0x2 (full rebind) both recompute visibility and text.
    if ((dirtyFlags & 0x3L) != 0) {



      // A null name skips the emptiness check, so it counts as not empty. The row stays VISIBLE
      // with no text, while only "" sets GONE.
      if (tableName != null) {
        // read tableName.isEmpty()
        tableNameIsEmpty = tableName.isEmpty();
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(tableNameIsEmpty) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }
      // hide the row when the table name is empty
      if(tableNameIsEmpty) {
        // The default 0 is View.VISIBLE. For example, "" hides the row, while "Group A" shows it
        // with that text.
        tableNameMboundView0VISIBLEMboundView0GONE = View.GONE;
      }
    }
    // Visibility is applied to the root and the text to the child, so a hidden row still holds the
    // current name once it is shown again.
    if ((dirtyFlags & 0x3L) != 0) {

      this.mboundView0.setVisibility(tableNameMboundView0VISIBLEMboundView0GONE);
      TextViewBindingAdapter.setText(this.mboundView1, tableName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): tableName
      flag 1 (0x2L): null
      flag 2 (0x4L): tableName not empty (VISIBLE)
      flag 3 (0x8L): tableName empty (GONE)
  flag mapping end*/
}
