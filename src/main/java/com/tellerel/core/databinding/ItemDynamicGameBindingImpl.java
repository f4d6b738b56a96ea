/*
 * Binds a DynamicGameBean into a game card. setData() stores the bean, sets dirty bit 0x1 and
 * requests a rebind; executeBindings() then writes the bean's name into tvName. rb, tvDown and
 * tvType are only located and passed to the parent, and nothing here sets them.
 */
package com.tellerel.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elvonex.core.beans.DynamicGameBean;
import com.tellerel.core.BR;
import com.tellerel.core.R;
import com.tellerel.core.uis.GradeView;

/** Slots: 0 root, 1 tvName (binding_1), 2 rb, 3 tvDown, 4 tvType (by id). */
public class ItemDynamicGameBindingImpl extends ItemDynamicGameBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rb, 2);
    sViewsWithIds.put(R.id.tvDown, 3);
    sViewsWithIds.put(R.id.tvType, 4);
  }
  // flag 0 (0x1): data; flag 1 (0x2): invalidateAll
  private long mDirtyFlags = -1;

  public ItemDynamicGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots are needed because tvType sits at index 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ItemDynamicGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (GradeView) bindings[2], (TextView) bindings[3],
        (TextView) bindings[1], (TextView) bindings[4]);
    root.setTag(null);
    // Clearing tvName's tag drops the marker used to find it once the view has been mapped.
    this.tvName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) { mDirtyFlags = 0x2L; }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) { return mDirtyFlags != 0; }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.data == variableId) {
      setData((DynamicGameBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setData(@Nullable DynamicGameBean data) {
    this.mData = data;
    // OR rather than assignment keeps a pending invalidateAll bit: 0x2 | 0x1 gives 0x3.
    synchronized (this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The flags are copied and reset together under the lock, so a setData() on another thread is
    // not lost between the read and the clear.
    synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    DynamicGameBean data = mData;
    if ((dirtyFlags & 0x3L) != 0) {
      // A null bean writes null, which leaves tvName empty.
      this.tvName.setText(data != null ? data.getName() : null);
    }
  }
}
