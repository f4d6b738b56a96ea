/*
 * Concrete binding for fragment_live, whose root view is the refresh layout itself. Slot 0 becomes
 * swipe and slot 1 the list. With no variables, executeBindings() only clears the dirty flag.
 */
package com.tellerel.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.tellerel.core.R;

/** Slots: 0 root (swipe), 1 rev (by id). No variables. */
public class FragmentLiveBindingImpl extends FragmentLiveBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rev, 1);
  }
  // flag 0 (0x1): invalidateAll
  private long mDirtyFlags = -1;

  public FragmentLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots cover indices 0 and 1; only the list needs an id entry, since the root already
    // takes slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private FragmentLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[0]);
    // Because swipe is the root, this clears the root's layout tag before setRootTag() stores this
    // binding on it.
    this.swipe.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) { mDirtyFlags = 0x1L; }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) { return mDirtyFlags != 0; }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables: every id reports as set, as in ActivitySettingsv3BindingImpl.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags to 0 is all a rebind does here.
    synchronized (this) { mDirtyFlags = 0; }
  }
}
