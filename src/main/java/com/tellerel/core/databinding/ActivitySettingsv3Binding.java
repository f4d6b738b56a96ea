/*
 * Declares the typed handle for the activity_settingsv3 layout. Seven public fields hold the
 * bindings of the included settings rows, and static factories inflate or bind that layout through
 * ViewDataBinding. Each factory without a component argument fetches DataBindingUtil's default
 * component and forwards to the deprecated overload that takes one. That overload is the one that
 * supplies the layout id.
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

public abstract class ActivitySettingsv3Binding extends ViewDataBinding {
  @NonNull
  public final ItemSettingsV3Binding vAbout;

  @NonNull
  public final ItemSettingsV3Binding vDownload;

  @NonNull
  public final ItemSettingsV3Binding vLogoff;

  @NonNull
  public final ItemSettingsV3Binding vNotice;

  @NonNull
  public final ItemSettingsV3Binding vPact;

  @NonNull
  public final ItemSettingsV3Binding vStandard;

  @NonNull
  public final ItemSettingsV3Binding vUpdate;

  /**
   * Stores the seven row bindings in the order the subclass passes them. _localFieldCount goes to
   * ViewDataBinding, which sizes its per-field listener slots from it.
   */
  protected ActivitySettingsv3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemSettingsV3Binding vAbout, ItemSettingsV3Binding vDownload, ItemSettingsV3Binding vLogoff,
      ItemSettingsV3Binding vNotice, ItemSettingsV3Binding vPact, ItemSettingsV3Binding vStandard,
      ItemSettingsV3Binding vUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vAbout = vAbout;
    this.vDownload = vDownload;
    this.vLogoff = vLogoff;
    this.vNotice = vNotice;
    this.vPact = vPact;
    this.vStandard = vStandard;
    this.vUpdate = vUpdate;
  }

  @NonNull
  public static ActivitySettingsv3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsv3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_settingsv3 under root. Following LayoutInflater's rules, when
    // attachToRoot is false root only supplies layout parameters and the tree is not added to it.
    return ViewDataBinding.<ActivitySettingsv3Binding>inflateInternal(inflater, R.layout.activity_settingsv3, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsv3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsv3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree comes back detached and with no parent
    // layout parameters.
    return ViewDataBinding.<ActivitySettingsv3Binding>inflateInternal(inflater, R.layout.activity_settingsv3, null, false, component);
  }

  public static ActivitySettingsv3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsv3Binding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks the binding up by this layout id, and the cast assumes view is
    // the root of an activity_settingsv3 layout.
    return (ActivitySettingsv3Binding)bind(component, view, R.layout.activity_settingsv3);
  }
}
