/*
 * Concrete binding for the review list item. It collects the inflated view tree into an indexed
 * array, gives the views found by id to the abstract parent, and sends showMarginTop to an
 * included common_top_margin_layout binding. Setters and invalidateAll only mark dirty bits and
 * request a rebind. executeBindings does the actual update later, reading and clearing the bits
 * under the lock the setters also take. Lifecycle owner and pending-binding queries are forwarded
 * to the included binding as well.
 */
package co.normetec.swips.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.normetec.swips.R;

public class ItemRecyclerviewReviewBindingImpl extends ItemRecyclerviewReviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 29 slots: 0 for the root LinearLayout, 1 for the included layout, and 2 to 28 for the
        // views found by id below; the include entry hangs off the view at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0, 
            new String[] {"common_top_margin_layout"},
            new int[] {1},
            new int[] {co.normetec.swips.R.layout.common_top_margin_layout});
        // Maps each view id to a slot that the private constructor reads back. For example
        // review_guidE2 is slot 10 and becomes reviewGuidE2 through bindings[10], and review_tv is
        // slot 28 for reviewTv. A slot changed here must be changed in the cast list too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.review_layout, 2);
        sViewsWithIds.put(R.id.review_guidA, 3);
        sViewsWithIds.put(R.id.review_guidB, 4);
        sViewsWithIds.put(R.id.review_guidB2, 5);
        sViewsWithIds.put(R.id.review_guidC, 6);
        sViewsWithIds.put(R.id.review_guidD, 7);
        sViewsWithIds.put(R.id.review_guidD2, 8);
        sViewsWithIds.put(R.id.review_guidE, 9);
        sViewsWithIds.put(R.id.review_guidE2, 10);
        sViewsWithIds.put(R.id.review_guid1, 11);
        sViewsWithIds.put(R.id.review_guid2, 12);
        sViewsWithIds.put(R.id.review_guid3, 13);
        sViewsWithIds.put(R.id.review_guid4, 14);
        sViewsWithIds.put(R.id.review_guid5, 15);
        sViewsWithIds.put(R.id.review_guid6, 16);
        sViewsWithIds.put(R.id.review_guid7, 17);
        sViewsWithIds.put(R.id.bg_iv, 18);
        sViewsWithIds.put(R.id.overlay_v, 19);
        sViewsWithIds.put(R.id.icon_iv, 20);
        sViewsWithIds.put(R.id.source_tv, 21);
        sViewsWithIds.put(R.id.dotLeftTime_v, 22);
        sViewsWithIds.put(R.id.time_tv, 23);
        sViewsWithIds.put(R.id.topTeam_iv, 24);
        sViewsWithIds.put(R.id.topTeam_tv, 25);
        sViewsWithIds.put(R.id.botTeam_iv, 26);
        sViewsWithIds.put(R.id.botTeam_tv, 27);
        sViewsWithIds.put(R.id.review_tv, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final co.normetec.swips.databinding.CommonTopMarginLayoutBinding mboundView01;

    public ItemRecyclerviewReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings traverses root once, filling 29 entries according to sIncludes and
        // sViewsWithIds, before the private constructor assigns them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ItemRecyclerviewReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, consistent with onFieldChange always returning false; the
        // casts are ordered by the parent constructor's parameters, not by slot number.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[18]
            , (android.widget.ImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (android.view.View) bindings[22]
            , (android.widget.ImageView) bindings[20]
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root LinearLayout's tag is cleared after mapBindings has used it.
        this.mboundView0.setTag(null);
        this.mboundView01 = (co.normetec.swips.databinding.CommonTopMarginLayoutBinding) bindings[1];
        // Registers the included binding as a child of this one in the library.
        setContainedBinding(this.mboundView01);
        // Stores this binding on root so a later bind of the same view can retrieve it.
        setRootTag(root);
        // Makes the first executeBindings push showMarginTop, still false at this point, to the
        // included layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones starting value; bit 0x2 falls inside the
                // 0x3 mask in executeBindings, so it forces the current value through again.
                mDirtyFlags = 0x2L;
        }
        // The included binding refreshes its own views, so it needs its own invalidation.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's bits under the lock before asking the included binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the showMarginTop variable id is handled, and other ids return false. Because the
        // cast unboxes, null throws NullPointerException and a non-Boolean value throws
        // ClassCastException.
        if (10 == variableId) {
            setShowMarginTop((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowMarginTop(boolean ShowMarginTop) {
        this.mShowMarginTop = ShowMarginTop;
        synchronized(this) {
            // Setting the bit only schedules a push; the value sent is whatever mShowMarginTop
            // holds when executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id for property listeners as setVariable accepts.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding receives the same owner explicitly.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step keeps any bit a setter adds afterwards
        // for the next pass. Example: after construction, flags are 0x2, which passes the 0x3 test
        // and sends false to the included layout. After setShowMarginTop(true), flags are 0x1 and
        // true is sent.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showMarginTop = mShowMarginTop;
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView01.setShowMargin(showMarginTop);
        }
        // The included binding's pending work runs after setShowMargin, so it binds the new value
        // in this same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showMarginTop
        flag 1 (0x2L): null
    flag mapping end*/
}
