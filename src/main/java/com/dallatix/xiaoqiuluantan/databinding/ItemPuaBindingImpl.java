/*
 * Concrete binding for item_pua that has no variables or observable fields, so its binding pass
 * only clears state. The static table maps two view ids to slots in the array that mapBindings
 * fills from the root, and the private constructor pulls the three views out of those slots. A
 * single dirty-flag word records whether a rebind is pending, and it is guarded by synchronizing
 * on the instance. invalidateAll sets the flag and schedules a rebind, and executeBindings clears
 * it.
 */
package com.dallatix.xiaoqiuluantan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallatix.xiaoqiuluantan.R;

public class ItemPuaBindingImpl extends ItemPuaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 holds the root itself, as the constructor's cast of bindings[0] to the
        // RelativeLayout shows. The two id-bearing views therefore take slots 1 and 2, and
        // mapBindings is told there are 3 slots.
        sViewsWithIds.put(R.id.v_1, 1);
        sViewsWithIds.put(R.id.item_title1, 2);
    }

    public ItemPuaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPuaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (View) bindings[1]
            );
        // Clears the tag the inflated root carries before setRootTag attaches this binding to it.
        this.itemlist.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses, and executeBindings resets it to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as handled and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
