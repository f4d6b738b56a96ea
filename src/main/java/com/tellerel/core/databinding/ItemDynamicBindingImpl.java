/*
 * Binds a DynamicBean into a post row. setData() stores the bean, sets dirty bit 0x1 and asks for
 * a rebind; executeBindings() then copies content into tvContent and note into tvTags. The other
 * views are only passed to the parent as fields. mDirtyFlags is read and cleared under the
 * object's lock, so a setData() that lands after the clear keeps its bit for the next pass.
 */
package com.tellerel.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.elvonex.core.beans.DynamicBean;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tellerel.core.BR;
import com.tellerel.core.R;
import com.tellerel.core.uis.GradientTextView;

/**
 * Slots: 0 root, 1 tvTags, 2 tvContent (binding_N), 3 revImg, 4 tvUserName, 5 tvZan,
 * 6 videoPlayer (by id).
 */
public class ItemDynamicBindingImpl extends ItemDynamicBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.revImg, 3);
    sViewsWithIds.put(R.id.tvUserName, 4);
    sViewsWithIds.put(R.id.tvZan, 5);
    sViewsWithIds.put(R.id.videoPlayer, 6);
  }
  // flag 0 (0x1): data; flag 1 (0x2): invalidateAll
  private long mDirtyFlags = -1;

  public ItemDynamicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots are needed because videoPlayer sits at index 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ItemDynamicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[3], (TextView) bindings[2],
        (TextView) bindings[1], (GradientTextView) bindings[4], (TextView) bindings[5],
        (StandardGSYVideoPlayer) bindings[6]);
    root.setTag(null);
    // Clearing the tags on the two bound TextViews removes the markers mapBindings used to find
    // them.
    this.tvContent.setTag(null);
    this.tvTags.setTag(null);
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
    // Any other id returns false, which tells the caller that this layout has no such variable.
    if (BR.data == variableId) {
      setData((DynamicBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setData(@Nullable DynamicBean data) {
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
    DynamicBean data = mData;
    // Mask 0x3 covers both bits. After construction the flags are 0x2, and setData makes them 0x3.
    // Either bit alone rewrites both texts, and a null bean sets both to null, which a TextView
    // shows as empty.
    if ((dirtyFlags & 0x3L) != 0) {
      this.tvContent.setText(data != null ? data.getContent() : null);
      this.tvTags.setText(data != null ? data.getNote() : null);
    }
  }
}
