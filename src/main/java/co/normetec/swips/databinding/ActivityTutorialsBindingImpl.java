/*
 * Concrete binding for activity_tutorials. It locates the root ConstraintLayout and the
 * MyViewPager in the inflated tree, then tracks pending work in one dirty-flag word guarded by the
 * object lock. The constructor maps the views, retags the root and calls invalidateAll, which sets
 * a flag and requests a rebind. executeBindings later takes and clears those flags. The name
 * variable only stores its value and touches no view, so a rebind leaves the screen as it is.
 */
package co.normetec.swips.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.normetec.swips.R;
import co.normetec.swips.views.MyViewPager;

public class ActivityTutorialsBindingImpl extends ActivityTutorialsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the pager's id to slot 1 of the bindings array; slot 0 is kept for the root layout,
        // which is found without an id.
        sViewsWithIds.put(R.id.firstTimeViewPager, 1);
    }

    public ActivityTutorialsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has two slots: 0 for the root ConstraintLayout and 1 for the pager, matching
        // the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityTutorialsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MyViewPager) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        this.mBaseLayout.setTag(null);
        // Tags the root with this binding, so a later lookup on the same view can return this
        // instance instead of building a new one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any earlier bits are replaced by the single
                // full-refresh bit 0x2.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 36: binding id of the "name" variable
        if (36 == variableId) {
            // A value that is not a String throws ClassCastException here.
            setName((String) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setName(@Nullable String Name) {
        this.mName = Name;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock, so a bit set by another thread after the
        // reset survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero local fields, so no observable exists whose change could
        // need handling.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
