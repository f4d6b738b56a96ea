/*
 * Gives typed access to one post row of item_dynamic. Final fields hold the image list, the
 * content and tag texts, the user name, the like count and the video player, and mData holds the
 * DynamicBean. The subclass implements setData(): it stores the bean and schedules the text
 * updates. getData() returns the last bean set, or null before any call.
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
import androidx.recyclerview.widget.RecyclerView;
import com.elvonex.core.beans.DynamicBean;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tellerel.core.R;
import com.tellerel.core.uis.GradientTextView;

/** Binding of item_dynamic: one post, its text and tag from the variable data. */
public abstract class ItemDynamicBinding extends ViewDataBinding {
  @NonNull public final RecyclerView revImg;
  @NonNull public final TextView tvContent;
  @NonNull public final TextView tvTags;
  @NonNull public final GradientTextView tvUserName;
  @NonNull public final TextView tvZan;
  @NonNull public final StandardGSYVideoPlayer videoPlayer;

  @Bindable protected DynamicBean mData;

  /**
   * The argument order must match the subclass's cast list, or views end up in the wrong fields.
   */
  protected ItemDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView revImg, TextView tvContent, TextView tvTags, GradientTextView tvUserName,
      TextView tvZan, StandardGSYVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.revImg = revImg;
    this.tvContent = tvContent;
    this.tvTags = tvTags;
    this.tvUserName = tvUserName;
    this.tvZan = tvZan;
    this.videoPlayer = videoPlayer;
  }

  public abstract void setData(@Nullable DynamicBean data);

  @Nullable public DynamicBean getData() { return mData; }

  @NonNull
  public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_dynamic, root, attachToRoot);
  }

  @NonNull
  public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // This form serves callers that attach the row themselves: no parent, and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  public static ItemDynamicBinding bind(@NonNull View view) {
    return (ItemDynamicBinding) bind(null, view, R.layout.item_dynamic);
  }
}
