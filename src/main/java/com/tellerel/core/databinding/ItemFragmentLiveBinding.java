/*
 * Gives typed access to one live-room row of item_fragment_live. It exposes the row's four
 * TextViews as final fields and holds the LiveRoomBean last passed to setData(), which the
 * subclass implements. getData() returns that bean, or null until one is set.
 */
package com.tellerel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elvonex.core.beans.LiveRoomBean;
import com.tellerel.core.R;

/** Binding of item_fragment_live: one live room, its texts from the variable data. */
public abstract class ItemFragmentLiveBinding extends ViewDataBinding {
  @NonNull public final TextView tvLiveState;
  @NonNull public final TextView tvNickname;
  @NonNull public final TextView tvNum;
  @NonNull public final TextView tvTitle;

  @Bindable protected LiveRoomBean mData;

  /**
   * The parameters come in alphabetical order of field name, and the subclass passes slots 4, 2, 3
   * and 1 in that order.
   */
  protected ItemFragmentLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLiveState, TextView tvNickname, TextView tvNum, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLiveState = tvLiveState;
    this.tvNickname = tvNickname;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  public abstract void setData(@Nullable LiveRoomBean data);

  @Nullable public LiveRoomBean getData() { return mData; }

  @NonNull
  public static ItemFragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_fragment_live, root, attachToRoot);
  }

  @NonNull
  public static ItemFragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * bind() works on a view already inflated from item_fragment_live rather than inflating a new
   * one.
   */
  public static ItemFragmentLiveBinding bind(@NonNull View view) {
    return (ItemFragmentLiveBinding) bind(null, view, R.layout.item_fragment_live);
  }
}
