/*
 * Binds a LiveRoomBean into a room row. setData() stores the bean, sets bit 0x1 and requests a
 * rebind; executeBindings() then writes title, nickname and num into their TextViews. tvLiveState
 * is mapped by id but not set anywhere here, so it keeps whatever the layout gives it.
 */
package com.tellerel.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elvonex.core.beans.LiveRoomBean;
import com.tellerel.core.BR;
import com.tellerel.core.R;

/** Slots: 0 root, 1 tvTitle, 2 tvNickname, 3 tvNum (binding_N), 4 tvLiveState (by id). */
public class ItemFragmentLiveBindingImpl extends ItemFragmentLiveBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvLiveState, 4);
  }
  // flag 0 (0x1): data; flag 1 (0x2): invalidateAll
  private long mDirtyFlags = -1;

  public ItemFragmentLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots are needed because tvLiveState sits at index 4; the three bound texts are found
    // by their tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ItemFragmentLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[2],
        (TextView) bindings[3], (TextView) bindings[1]);
    root.setTag(null);
    // Each bound TextView has its mapping tag cleared once it is stored in a field.
    this.tvNickname.setTag(null);
    this.tvNum.setTag(null);
    this.tvTitle.setTag(null);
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
      // The cast throws ClassCastException if anything other than a LiveRoomBean is passed under
      // BR.data.
      setData((LiveRoomBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setData(@Nullable LiveRoomBean data) {
    this.mData = data;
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
    synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
    LiveRoomBean data = mData;
    // Either bit triggers the writes. A fresh binding holds 0x2, so even before setData() the
    // first pass sets all three texts from a null bean, which leaves them empty.
    if ((dirtyFlags & 0x3L) != 0) {
      this.tvTitle.setText(data != null ? data.getTitle() : null);
      this.tvNickname.setText(data != null ? data.getNickname() : null);
      this.tvNum.setText(data != null ? data.getNum() : null);
    }
  }
}
