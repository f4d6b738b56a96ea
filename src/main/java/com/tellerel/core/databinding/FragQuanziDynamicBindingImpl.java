/*
 * Concrete binding for frag_quanzi_dynamic with no variables. The constructor maps the inflated
 * tree into slots, hands the views to the parent's final fields and marks everything dirty. The
 * later rebind runs executeBindings(), which has nothing to set and only clears the flag. The
 * binding therefore works only as a view holder.
 */
package com.tellerel.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.tellerel.core.R;

/** Slots: 0 root, 1 fab, 2 rev, 3 swipe (by id). No variables. */
public class FragQuanziDynamicBindingImpl extends FragQuanziDynamicBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.fab, 1);
    sViewsWithIds.put(R.id.rev, 2);
    sViewsWithIds.put(R.id.swipe, 3);
  }
  // flag 0 (0x1): invalidateAll
  private long mDirtyFlags = -1;

  public FragQuanziDynamicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots are needed because the highest index used is 3 (swipe); mapBindings walks the
    // tree and fills each slot from the ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FragQuanziDynamicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (RecyclerView) bindings[2],
        (SwipeRefreshLayout) bindings[3]);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Setting 0x1 keeps hasPendingBindings() true until executeBindings() resets the flags to 0.
    synchronized (this) { mDirtyFlags = 0x1L; }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) { return mDirtyFlags != 0; }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) { mDirtyFlags = 0; }
  }
}
