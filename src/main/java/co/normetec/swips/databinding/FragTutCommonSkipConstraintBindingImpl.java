/*
 * Concrete binding for the skip layout, built over an array of root views. The constructor maps
 * the two bound views by their layout tags, tags the roots and marks the binding dirty.
 * executeBindings only takes and clears the dirty flags, so a theme value never reaches a view
 * here. setVariable accepts only variable id 20 and passes its value to setTheme as an int.
 */
package co.normetec.swips.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragTutCommonSkipConstraintBindingImpl extends FragTutCommonSkipConstraintBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    public FragTutCommonSkipConstraintBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings returns a two-slot array: the private constructor reads slot 0 as the text
        // view and slot 1 as the image.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private FragTutCommonSkipConstraintBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[0]
            );
        this.arrowImg.setTag(null);
        // The text view keeps a fixed tag string instead of null, replacing whatever tag the
        // layout gave it.
        this.firstTimeActivityFragmentSkip.setTag("text_reg");
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets, so hasPendingBindings reports true from
                // construction until the first executeBindings clears it.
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
        if (20 == variableId) {
            // The cast to int unboxes the value, so a null or non-Integer variable throws.
            setTheme((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(int Theme) {
        // Only stores the value: it sets no dirty bit and requests no rebind.
        this.mTheme = Theme;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
