/*
 * Concrete binding for activity_welcome. It maps the root ConstraintLayout plus the loading image
 * and text views into a three-slot array and hands them to the superclass constructor. A single
 * dirty-flag word, read and written under the object lock, records pending work. invalidateAll
 * sets it and requests a rebind, and executeBindings takes and clears it. The name variable is
 * only stored, so no view depends on it and a rebind changes nothing visible.
 */
package co.normetec.swips.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.normetec.swips.R;

public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 go to the image and text views by id; slot 0 is reserved for the root
        // layout, found without an id.
        sViewsWithIds.put(R.id.loadingProgressBar, 1);
        sViewsWithIds.put(R.id.loadingProgressText, 2);
    }

    public ActivityWelcomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, one for each view passed to the superclass; the casts below rely on this
        // numbering.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityWelcomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the plain tag that was used to find the root during mapping, before setRootTag
        // attaches this binding to the root.
        this.welcomeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing drops earlier bits, leaving only the full-refresh bit
                // 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit counts as pending work, including the all-ones starting value.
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
            // Any value that is not a String throws ClassCastException; null is accepted.
            setName((String) variable);
        }
        else {
            // Unknown variable ids are reported as not set, rather than raising an error.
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
        // The flags are snapshotted and zeroed atomically, so changes flagged after the reset stay
        // pending for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered in the constructor, there are no observed objects to
        // react to.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
