/*
 * Gives typed access to item_rev, but it holds only the root view: no child fields and no
 * variables, so callers use getRoot() after inflate() or bind().
 */
package com.tellerel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tellerel.core.R;

/** Binding of item_rev: the feed's top block (root only). */
public abstract class ItemRevBinding extends ViewDataBinding {
  /**
   * localFieldCount is passed unchanged to the parent, which sizes its observed-field tracking
   * from it.
   */
  protected ItemRevBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_rev, root, attachToRoot);
  }

  @NonNull
  public static ItemRevBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  public static ItemRevBinding bind(@NonNull View view) {
    return (ItemRevBinding) bind(null, view, R.layout.item_rev);
  }
}
