/*
 * Binds common_top_margin_layout, whose top-level views arrive as an array, and drives the
 * visibility of its single Space from showMargin. setShowMargin stores the value, sets dirty bit
 * 0x1, notifies listeners and requests a rebind. invalidateAll sets bit 0x2 and also requests one.
 * executeBindings takes and clears the flags under the lock; when either bit is present it
 * converts showMargin through GUIUtilFuncs.getVisibility and applies the result to the Space.
 * Because the constructor ends with invalidateAll, the first pass applies visibility, using false
 * if showMargin was never set.
 */
package co.normetec.swips.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.normetec.swips.utils.GUIUtilFuncs;

public class CommonTopMarginLayoutBindingImpl extends CommonTopMarginLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is mapped by id; the Space is taken from the root array into slot 0.
        sViewsWithIds = null;
    }

    public CommonTopMarginLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }
    private CommonTopMarginLayoutBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first of the top-level views serves as the binding's root.
        super(bindingComponent, roots[0], 0
            , (Space) bindings[0]
            );
        this.marginTopSp.setTag(null);
        setRootTag(roots);
        // This guarantees a first pass with bit 0x2 set, so the Space gets a visibility even
        // before showMargin is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 30: binding id of the "showMargin" variable
        if (30 == variableId) {
            // A null value throws NullPointerException when unboxed to boolean, and a non-Boolean
            // value throws ClassCastException.
            setShowMargin((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowMargin(boolean ShowMargin) {
        this.mShowMargin = ShowMargin;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll; for example, 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Callbacks registered on this binding hear about the change right away, while the views
        // update only once the scheduled rebind runs executeBindings.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read after the flags are cleared, so a value stored by a concurrent
        // setShowMargin is either used now or flagged for the next pass.
        boolean showMargin = mShowMargin;
        int showMarginVisibility = 0;

        // Mask 0x3 covers both bits. After setShowMargin(true), the flags are 0x1 and 0x1 & 0x3 =
        // 0x1, so visibility is recomputed; with flags 0, the Space is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
                showMarginVisibility = GUIUtilFuncs.getVisibility(showMargin);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.marginTopSp.setVisibility(showMarginVisibility);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
