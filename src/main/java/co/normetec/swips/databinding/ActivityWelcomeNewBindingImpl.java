/*
 * Concrete binding for activity_welcome_new. Its five views are collected into a bindings array:
 * the root layout in slot 0, then the two guidelines and the loading image and text by view id.
 * They are passed to the superclass constructor in its parameter order. Pending work is tracked in
 * one dirty-flag word under the object lock, which invalidateAll sets and executeBindings takes
 * and clears. The name variable is stored but feeds no view, so rebinding updates nothing on
 * screen.
 */
package co.normetec.swips.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.normetec.swips.R;

public class ActivityWelcomeNewBindingImpl extends ActivityWelcomeNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 4 in the order the superclass constructor receives them; slot 0
        // belongs to the untagged-by-id root layout.
        sViewsWithIds.put(R.id.loadingGuid1, 1);
        sViewsWithIds.put(R.id.loadingGuid2, 2);
        sViewsWithIds.put(R.id.loadingProgressBar, 3);
        sViewsWithIds.put(R.id.loadingProgressText, 4);
    }

    public ActivityWelcomeNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are needed: the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityWelcomeNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot; a mismatch between the layout and the
        // slot numbering surfaces as ClassCastException here.
        super(bindingComponent, root, 0
            , (Guideline) bindings[1]
            , (Guideline) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            );
        this.welcomeLayout.setTag(null);
        // Attaches this binding to the root so a later lookup on that view finds the existing
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with the full-refresh bit 0x2 and then schedules a
                // pass.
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
            // The value is cast to String, so any other type throws ClassCastException, while null
            // is stored as is.
            setName((String) variable);
        }
        else {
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
        // Reading and zeroing together under the lock means a flag raised by another thread is
        // never lost between the two steps.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so a field change never needs handling.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
