/*
 * Gives typed access to one game card of item_dynamic_game: final fields for rb, tvDown, tvName
 * and tvType, plus a DynamicGameBean in mData. The subclass implements setData(); getData()
 * returns the last bean set, or null before any call.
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
import com.elvonex.core.beans.DynamicGameBean;
import com.tellerel.core.R;
import com.tellerel.core.uis.GradeView;

/** Binding of item_dynamic_game: one game card, its name from the variable data. */
public abstract class ItemDynamicGameBinding extends ViewDataBinding {
  @NonNull public final GradeView rb;
  @NonNull public final TextView tvDown;
  @NonNull public final TextView tvName;
  @NonNull public final TextView tvType;

  @Bindable protected DynamicGameBean mData;

  /**
   * The argument order rb, tvDown, tvName, tvType must match the casts in the subclass
   * constructor.
   */
  protected ItemDynamicGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GradeView rb, TextView tvDown, TextView tvName, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rb = rb;
    this.tvDown = tvDown;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  public abstract void setData(@Nullable DynamicGameBean data);

  @Nullable public DynamicGameBean getData() { return mData; }

  @NonNull
  public static ItemDynamicGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing R.layout.item_dynamic_game lets DataBindingUtil pick the matching concrete class;
    // with attachToRoot true, the view is also added to root.
    return DataBindingUtil.inflate(inflater, R.layout.item_dynamic_game, root, attachToRoot);
  }

  @NonNull
  public static ItemDynamicGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDynamicGameBinding bind(@NonNull View view) {
    return (ItemDynamicGameBinding) bind(null, view, R.layout.item_dynamic_game);
  }
}
