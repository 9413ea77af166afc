/*
 * Concrete header binding: it maps the layout into a seven-slot array, with the root
 * ConstraintLayout at 0 and the six header TextViews at slots 1 to 6 by id. It passes those views
 * to ItemTableHeaderBinding. With no variables to bind, executeBindings only consumes the dirty
 * flags, and the views keep the text from their layout.
 */
package com.zallario.fapi.copa.predictor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zallario.fapi.copa.predictor.R;

public class ItemTableHeaderBindingImpl extends ItemTableHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slots must match the indices the constructor reads. For example, R.id.diff goes to
    // slot 5, which the constructor passes as the diff argument.
    sViewsWithIds.put(R.id.matches, 1);
    sViewsWithIds.put(R.id.wins, 2);
    sViewsWithIds.put(R.id.draws, 3);
    sViewsWithIds.put(R.id.losts, 4);
    sViewsWithIds.put(R.id.diff, 5);
    sViewsWithIds.put(R.id.points, 6);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemTableHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemTableHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the super constructor's order (diff, draws, losts, matches, points, wins),
    // so the slot indices here are 5, 3, 4, 1, 6, 2 rather than ascending.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The only flag, 0x1, means "rebind everything".
        mDirtyFlags = 0x1L;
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
    // Reports success for any id and ignores the value, since this layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking the flags marks the binding clean; no view is touched afterwards.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
