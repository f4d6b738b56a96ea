/*
 * Gives typed access to the views of the frag_quanzi_dynamic layout, so callers need no
 * findViewById. inflate() or bind() return an instance whose final fields point at the floating
 * button, the list and the refresh container. DataBindingUtil picks the concrete class from the
 * layout id passed in.
 */
package com.tellerel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.tellerel.core.R;

/** Binding of frag_quanzi_dynamic: the pull-to-refresh feed and its floating post button. */
public abstract class FragQuanziDynamicBinding extends ViewDataBinding {
  @NonNull public final TextView fab;
  @NonNull public final RecyclerView rev;
  @NonNull public final SwipeRefreshLayout swipe;

  /**
   * Each field is final and set once here; _localFieldCount is the number of observed fields the
   * subclass tracks.
   */
  protected FragQuanziDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fab, RecyclerView rev, SwipeRefreshLayout swipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.rev = rev;
    this.swipe = swipe;
  }

  @NonNull
  public static FragQuanziDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_quanzi_dynamic, root, attachToRoot);
  }

  @NonNull
  public static FragQuanziDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false keep the view unattached; the caller adds getRoot() to its own
    // container.
    return inflate(inflater, null, false);
  }

  public static FragQuanziDynamicBinding bind(@NonNull View view) {
    return (FragQuanziDynamicBinding) bind(null, view, R.layout.frag_quanzi_dynamic);
  }
}
