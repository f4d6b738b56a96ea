/*
 * Abstract binding for the item_settings_v3 row layout. It holds the tvStart view and the text
 * variable. Its static inflate and bind entry points go through the data binding library, which
 * maps the layout id to the concrete subclass. setText is left abstract so the subclass can mark
 * itself dirty, while getText only reads the stored field.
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
import com.tellerel.core.R;

/** Binding of item_settings_v3: one settings row, its label from the variable text. */
public abstract class ItemSettingsV3Binding extends ViewDataBinding {
  @NonNull public final TextView tvStart;

  @Bindable protected String mText;

  protected ItemSettingsV3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStart = tvStart;
  }

  public abstract void setText(@Nullable String text);

  @Nullable public String getText() { return mText; }

  @NonNull
  public static ItemSettingsV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_settings_v3, root, attachToRoot);
  }

  @NonNull
  public static ItemSettingsV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not resolved against a
    // parent, and the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  /**
   * The cast holds only for a view inflated from item_settings_v3, since the layout id passed here
   * picks the binding class.
   */
  public static ItemSettingsV3Binding bind(@NonNull View view) {
    return (ItemSettingsV3Binding) bind(null, view, R.layout.item_settings_v3);
  }
}
