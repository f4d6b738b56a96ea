/*
 * Copies the text variable into tvStart, using two dirty bits: 0x1 is set by setText and 0x2 by
 * invalidateAll. Either call requests a rebind. executeBindings then takes and clears the flags
 * under the lock and writes the text when either bit was set.
 */
package com.tellerel.core.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.tellerel.core.BR;

/** Slots: 0 root, 1 tvStart (binding_1). */
public class ItemSettingsV3BindingImpl extends ItemSettingsV3Binding {
  // flag 0 (0x1): text; flag 1 (0x2): invalidateAll
  private long mDirtyFlags = -1;

  public ItemSettingsV3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the layout's tagged views into a 2-slot array (root and tvStart), and
    // the private constructor reads tvStart from slot 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private ItemSettingsV3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    root.setTag(null);
    this.tvStart.setTag(null);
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
    // Only the text id is handled; any other id returns false so the caller knows this layout has
    // no such variable.
    if (BR.text == variableId) {
      setText((String) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setText(@Nullable String text) {
    this.mText = text;
    synchronized (this) { mDirtyFlags |= 0x1L; }
    notifyPropertyChanged(BR.text);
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
    // 0x3 covers both bits, so after invalidateAll alone (0x2) the text is still written, which
    // sets tvStart to mText even while that is null.
    if ((dirtyFlags & 0x3L) != 0) {
      this.tvStart.setText(mText);
    }
  }
}
