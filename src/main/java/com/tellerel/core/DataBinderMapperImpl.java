/*
 * Maps the app's eight binding layouts to binding classes. NAMES and LAYOUTS are parallel arrays,
 * and getDataBinder's switch uses the same index to pick the class. getDataBinder goes from layout
 * id to binding and checks the root tag. getLayoutId goes from tag back to layout id.
 * convertBrIdToString maps BR ids to variable names.
 */
package com.tellerel.core;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tellerel.core.databinding.ActivitySettingsv3BindingImpl;
import com.tellerel.core.databinding.FragQuanziDynamicBindingImpl;
import com.tellerel.core.databinding.FragmentLiveBindingImpl;
import com.tellerel.core.databinding.ItemDynamicBindingImpl;
import com.tellerel.core.databinding.ItemDynamicGameBindingImpl;
import com.tellerel.core.databinding.ItemFragmentLiveBindingImpl;
import com.tellerel.core.databinding.ItemRevBindingImpl;
import com.tellerel.core.databinding.ItemSettingsV3BindingImpl;

/**
 * Hand-written equivalent of the app's generated mapper: binding layout ↔ root tag
 * "layout/<name>_0" ↔ binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Order matters: an index here must match LAYOUTS and the case numbers in getDataBinder. A new
   * layout goes in at the same position in all three.
   */
  private static final String[] NAMES = {"activity_settingsv3", "frag_quanzi_dynamic",
      "fragment_live", "item_dynamic", "item_dynamic_game", "item_fragment_live", "item_rev",
      "item_settings_v3"};
  private static final int[] LAYOUTS = {R.layout.activity_settingsv3, R.layout.frag_quanzi_dynamic,
      R.layout.fragment_live, R.layout.item_dynamic, R.layout.item_dynamic_game,
      R.layout.item_fragment_live, R.layout.item_rev, R.layout.item_settings_v3};
  /**
   * Indexed by the BR constants: _all 0, data 1, text 2.
   */
  private static final String[] BR_NAMES = {"_all", "data", "text"};

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int i = indexOf(layoutId);
    // A layout id not in LAYOUTS gives null rather than an exception.
    if (i < 0) return null;
    Object tag = view.getTag();
    if (tag == null) throw new RuntimeException("view must have a tag");
    // For example, R.layout.item_rev is index 6, so its root must carry the tag layout/item_rev_0;
    // any other tag throws.
    if (!tag.equals("layout/" + NAMES[i] + "_0")) {
      throw new IllegalArgumentException("The tag for " + NAMES[i] + " is invalid. Received: " + tag);
    }
    switch (i) {
      case 0: return new ActivitySettingsv3BindingImpl(component, view);
      case 1: return new FragQuanziDynamicBindingImpl(component, view);
      case 2: return new FragmentLiveBindingImpl(component, view);
      case 3: return new ItemDynamicBindingImpl(component, view);
      case 4: return new ItemDynamicGameBindingImpl(component, view);
      case 5: return new ItemFragmentLiveBindingImpl(component, view);
      case 6: return new ItemRevBindingImpl(component, view);
      // default covers index 7, item_settings_v3, the only index left after indexOf succeeds.
      default: return new ItemSettingsV3BindingImpl(component, view);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No binding layout has a <merge> root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    for (int i = 0; i < NAMES.length; i++) {
      if (("layout/" + NAMES[i] + "_0").equals(tag)) return LAYOUTS[i];
    }
    // 0 stands for a tag that matches no name.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 2 give null instead of an index exception.
    return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
  }

  private static int indexOf(int layoutId) {
    for (int i = 0; i < LAYOUTS.length; i++) {
      if (LAYOUTS[i] == layoutId) return i;
    }
    return -1;
  }
}
