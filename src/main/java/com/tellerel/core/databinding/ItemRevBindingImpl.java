/*
 * Binds a layout that has no variables, so its only dirty bit is the invalidate-all flag. The
 * constructor and invalidateAll set that flag, and executeBindings just clears it because there is
 * nothing to copy into views. setVariable reports true for any id, and onFieldChange never asks
 * for a rebind.
 */
package com.tellerel.core.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Slot 0: root. No variables. */
public class ItemRevBindingImpl extends ItemRevBinding {
  // flag 0 (0x1): invalidateAll
  private long mDirtyFlags = -1;

  public ItemRevBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    root.setTag(null);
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
