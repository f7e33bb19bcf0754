/*
 * Binds a colour and two strings to the statData and statName text views of a two-view row. Each
 * setter stores its value, sets one dirty bit, notifies listeners and requests a rebind.
 * executeBindings later takes and clears the bits under the lock and rewrites only the views whose
 * inputs changed. invalidateAll sets a fourth bit that every mask includes, which forces all three
 * writes.
 */
package co.normetec.swips.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemRvDePlStatSubBindingImpl extends ItemRvDePlStatSubBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemRvDePlStatSubBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings collects the 2 bound views from roots into the array; the two null tables
        // mean the layout has no includes and no views that are found by id alone.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private ItemRvDePlStatSubBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (AppCompatTextView) bindings[0]
            , (AppCompatTextView) bindings[1]
            );
        this.statData.setTag("text_reg");
        this.statName.setTag("text_reg");
        setRootTag(roots);
        // Marks everything dirty, so the first executeBindings writes all three values even if no
        // setter has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is harmless here: 0x8 is part of the masks 0xa, 0xc
                // and 0x9, so on its own it reapplies every value.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll call until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 35, 7 and 26 are the same ones the setters pass to notifyPropertyChanged, and
        // any other id returns false. A null for id 35 throws NullPointerException when it is
        // unboxed to int.
        if (35 == variableId) {
            setStatColor((int) variable);
        }
        else if (7 == variableId) {
            setStatDataStr((java.lang.String) variable);
        }
        else if (26 == variableId) {
            setStatNameStr((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStatColor(int StatColor) {
        this.mStatColor = StatColor;
        synchronized(this) {
            // Bit 0x1 is read only by mask 0x9, which drives the text colour of statName.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setStatDataStr(@Nullable java.lang.String StatDataStr) {
        this.mStatDataStr = StatDataStr;
        synchronized(this) {
            // Bit 0x2 is read only by mask 0xa, which drives the text of statData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setStatNameStr(@Nullable java.lang.String StatNameStr) {
        this.mStatNameStr = StatNameStr;
        synchronized(this) {
            // Bit 0x4 is read only by mask 0xc, which drives the text of statName.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes 0 local fields, so there are no observed objects whose changes
        // need handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter that runs during binding sets
            // a fresh bit and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int statColor = mStatColor;
        java.lang.String statDataStr = mStatDataStr;
        java.lang.String statNameStr = mStatNameStr;

        // Example: after only setStatDataStr, dirtyFlags is 0x2. Then 0x2 & 0xa is nonzero, while
        // 0x2 & 0xc and 0x2 & 0x9 are zero, so only the statData text is rewritten.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.statData, statDataStr);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.statName, statNameStr);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The colour is applied to statName only, and statData keeps whatever text colour it
            // already has.
            this.statName.setTextColor(statColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statColor
        flag 1 (0x2L): statDataStr
        flag 2 (0x4L): statNameStr
        flag 3 (0x8L): null
    flag mapping end*/
}
