/*
 * Concrete binding for frag_tut_common_skip, whose top-level views arrive as an array. The
 * enclosing LinearLayout comes from the first root in slot 0, while the text view and arrow image
 * are found by id in slots 1 and 2. These are passed to the superclass in its parameter order. One
 * dirty-flag word under the object lock records pending work: invalidateAll sets it and
 * executeBindings clears it. The theme variable is only stored, so rebinding alters no view.
 */
package co.normetec.swips.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.normetec.swips.R;

public class FragTutCommonSkipBindingImpl extends FragTutCommonSkipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The text view takes slot 1 and the arrow slot 2, which is why the constructor below
        // reads them in reverse of their parameter order.
        sViewsWithIds.put(R.id.firstTimeActivity_fragment_skip, 1);
        sViewsWithIds.put(R.id.arrowImg, 2);
    }

    public FragTutCommonSkipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Three slots: the root layout plus the two views mapped by id.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private FragTutCommonSkipBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first top-level view becomes the binding root and is also the layout passed as the
        // last view argument.
        super(bindingComponent, roots[0], 0
            , (ImageView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        this.firstTimeActivityFragmentSkipLayout.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any earlier bits with the single full-refresh bit before a
                // pass is requested.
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
        // 20: binding id of the "theme" variable
        if (20 == variableId) {
            // A null value throws NullPointerException when unboxed to int, and a non-Integer
            // value throws ClassCastException.
            setTheme((Integer) variable);
        }
        else {
            // Ids other than theme are reported back as unhandled.
            variableSet = false;
        }
            return variableSet;
    }

    public void setTheme(int Theme) {
        this.mTheme = Theme;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are captured and reset as one locked step, so a change flagged afterwards
        // triggers its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero local fields, so there is no observable to respond to.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
