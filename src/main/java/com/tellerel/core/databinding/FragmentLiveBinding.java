/*
 * Gives typed access to the views of the fragment_live layout and exposes the room list and its
 * pull-to-refresh container as final fields. The static inflate() and bind() entries return the
 * concrete subclass chosen for that layout id.
 */
package com.tellerel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.tellerel.core.R;

/** Binding of fragment_live: the pull-to-refresh room list. */
public abstract class FragmentLiveBinding extends ViewDataBinding {
  @NonNull public final RecyclerView rev;
  @NonNull public final SwipeRefreshLayout swipe;

  /**
   * Field order here is rev then swipe, and the subclass must follow that order when it passes the
   * mapped views.
   */
  protected FragmentLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rev, SwipeRefreshLayout swipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rev = rev;
    this.swipe = swipe;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_live, root, attachToRoot);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * bind() wraps a view already inflated from fragment_live instead of inflating a new one.
   */
  public static FragmentLiveBinding bind(@NonNull View view) {
    return (FragmentLiveBinding) bind(null, view, R.layout.fragment_live);
  }
}
