/*
 * Wires the root LinearLayout, two nested LinearLayouts and seven included item_settings_v3 rows
 * into one binding that holds no variables of its own and only coordinates its children. The
 * constructor maps the view tree into ten slots, hands the row bindings to the base class, links
 * them as contained bindings and forces a first full rebind. A 64-bit mDirtyFlags, guarded by
 * synchronized(this), records which row reported a change (bits 0x1 to 0x40) or that everything is
 * stale (0x80). hasPendingBindings reads these flags, and executeBindings clears them before
 * running each row's pending bindings.
 */
package com.tellerel.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellerel.core.BR;

public class ActivitySettingsv3BindingImpl extends ActivitySettingsv3Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are ten slots. Slot 0 is the root, slots 1 and 2 are the nested LinearLayouts, and
        // slots 3 to 9 are the included rows. Slot 1 contains rows 3 to 5 and slot 2 contains rows
        // 6 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"item_settings_v3", "item_settings_v3", "item_settings_v3"},
            new int[] {3, 4, 5},
            new int[] {com.tellerel.core.R.layout.item_settings_v3, com.tellerel.core.R.layout.item_settings_v3, com.tellerel.core.R.layout.item_settings_v3});
        sIncludes.setIncludes(2, 
            new String[] {"item_settings_v3", "item_settings_v3", "item_settings_v3", "item_settings_v3"},
            new int[] {6, 7, 8, 9},
            new int[] {com.tellerel.core.R.layout.item_settings_v3, com.tellerel.core.R.layout.item_settings_v3, com.tellerel.core.R.layout.item_settings_v3, com.tellerel.core.R.layout.item_settings_v3});
        // No view is located by id alone, so mapBindings gets null for that table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ActivitySettingsv3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a ten-entry array indexed as sIncludes describes.
        // The private constructor then reads views out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsv3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 7 is one locally observed field per row, matching onFieldChange's cases 0
        // to 6. Slots map to fields as follows: 9 vAbout, 5 vDownload, 8 vLogoff, 4 vNotice, 6
        // vPact, 3 vStandard, 7 vUpdate. So the first nested layout carries vStandard, vNotice and
        // vDownload.
        super(bindingComponent, root, 7
            , (com.tellerel.core.databinding.ItemSettingsV3Binding) bindings[9]
            , (com.tellerel.core.databinding.ItemSettingsV3Binding) bindings[5]
            , (com.tellerel.core.databinding.ItemSettingsV3Binding) bindings[8]
            , (com.tellerel.core.databinding.ItemSettingsV3Binding) bindings[4]
            , (com.tellerel.core.databinding.ItemSettingsV3Binding) bindings[6]
            , (com.tellerel.core.databinding.ItemSettingsV3Binding) bindings[3]
            , (com.tellerel.core.databinding.ItemSettingsV3Binding) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings found these views through their tags. Now that they are held in fields, the
        // tag is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Each row is attached to this binding as its container, so the row's bindings run from
        // this binding's executeBindings rather than on their own.
        setContainedBinding(this.vAbout);
        setContainedBinding(this.vDownload);
        setContainedBinding(this.vLogoff);
        setContainedBinding(this.vNotice);
        setContainedBinding(this.vPact);
        setContainedBinding(this.vStandard);
        setContainedBinding(this.vUpdate);
        // Tags the root with this binding so DataBindingUtil.getBinding on the same view can find
        // this instance later.
        setRootTag(root);
        // Marks everything stale and schedules the first pass, so the rows are bound even though
        // no field has changed yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any single-row bits with 0x80, the bit meaning the whole binding is
                // stale. executeBindings tests no individual bit, so nothing is lost by
                // overwriting.
                mDirtyFlags = 0x80L;
        }
        // Each row keeps its own dirty state, so the rows are invalidated too. Otherwise a row
        // could skip its pass.
        vStandard.invalidateAll();
        vNotice.invalidateAll();
        vDownload.invalidateAll();
        vPact.invalidateAll();
        vUpdate.invalidateAll();
        vLogoff.invalidateAll();
        vAbout.invalidateAll();
        // requestRebind schedules executeBindings for later rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are read under the same lock their writers use. The rows
            // are polled after the lock is released, and the method returns true at the first row
            // with work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vStandard.hasPendingBindings()) {
            return true;
        }
        if (vNotice.hasPendingBindings()) {
            return true;
        }
        if (vDownload.hasPendingBindings()) {
            return true;
        }
        if (vPact.hasPendingBindings()) {
            return true;
        }
        if (vUpdate.hasPendingBindings()) {
            return true;
        }
        if (vLogoff.hasPendingBindings()) {
            return true;
        }
        if (vAbout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is handed to every row too, so observers inside the rows follow the same
        // lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        vStandard.setLifecycleOwner(lifecycleOwner);
        vNotice.setLifecycleOwner(lifecycleOwner);
        vDownload.setLifecycleOwner(lifecycleOwner);
        vPact.setLifecycleOwner(lifecycleOwner);
        vUpdate.setLifecycleOwner(lifecycleOwner);
        vLogoff.setLifecycleOwner(lifecycleOwner);
        vAbout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is a slot index from 0 to 6. Any other id falls through to false, which
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVUpdate((com.tellerel.core.databinding.ItemSettingsV3Binding) object, fieldId);
            case 1 :
                return onChangeVDownload((com.tellerel.core.databinding.ItemSettingsV3Binding) object, fieldId);
            case 2 :
                return onChangeVAbout((com.tellerel.core.databinding.ItemSettingsV3Binding) object, fieldId);
            case 3 :
                return onChangeVPact((com.tellerel.core.databinding.ItemSettingsV3Binding) object, fieldId);
            case 4 :
                return onChangeVLogoff((com.tellerel.core.databinding.ItemSettingsV3Binding) object, fieldId);
            case 5 :
                return onChangeVStandard((com.tellerel.core.databinding.ItemSettingsV3Binding) object, fieldId);
            case 6 :
                return onChangeVNotice((com.tellerel.core.databinding.ItemSettingsV3Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVUpdate(com.tellerel.core.databinding.ItemSettingsV3Binding VUpdate, int fieldId) {
        // Only a whole-object change (BR._all) from a row marks it dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVDownload(com.tellerel.core.databinding.ItemSettingsV3Binding VDownload, int fieldId) {
        // For example, if vDownload reports BR._all, bit 0x2 is set and the method returns true.
        // Any other fieldId returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVAbout(com.tellerel.core.databinding.ItemSettingsV3Binding VAbout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVPact(com.tellerel.core.databinding.ItemSettingsV3Binding VPact, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVLogoff(com.tellerel.core.databinding.ItemSettingsV3Binding VLogoff, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVStandard(com.tellerel.core.databinding.ItemSettingsV3Binding VStandard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVNotice(com.tellerel.core.databinding.ItemSettingsV3Binding VNotice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the rows run. A change reported while they bind then sets a
            // fresh bit and leads to another pass instead of being wiped.
            mDirtyFlags = 0;
        }
        // Rows run in slot order 3 to 9. vStandard, vNotice and vDownload sit in the first nested
        // layout, followed by vPact, vUpdate, vLogoff and vAbout in the second.
        executeBindingsOn(vStandard);
        executeBindingsOn(vNotice);
        executeBindingsOn(vDownload);
        executeBindingsOn(vPact);
        executeBindingsOn(vUpdate);
        executeBindingsOn(vLogoff);
        executeBindingsOn(vAbout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vUpdate
        flag 1 (0x2L): vDownload
        flag 2 (0x4L): vAbout
        flag 3 (0x8L): vPact
        flag 4 (0x10L): vLogoff
        flag 5 (0x20L): vStandard
        flag 6 (0x40L): vNotice
        flag 7 (0x80L): null
    flag mapping end*/
}
