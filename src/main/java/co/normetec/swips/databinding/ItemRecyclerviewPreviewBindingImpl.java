/*
 * Concrete binding for the preview list item. It collects the inflated view tree into an indexed
 * array, hands the views found by id to the abstract parent, and passes showMarginTop on to an
 * included common_top_margin_layout binding. Setters and invalidateAll only set dirty bits and
 * request a rebind. The views are updated later in executeBindings, which reads and clears those
 * bits under the same lock the setters use. Lifecycle owner and pending-binding checks are also
 * forwarded to the included binding.
 */
package co.normetec.swips.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.normetec.swips.R;

public class ItemRecyclerviewPreviewBindingImpl extends ItemRecyclerviewPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 29 slots: index 0 is the root LinearLayout, index 1 the included layout, and indices 2
        // to 28 the views found by id below; the include entry is attached to the view at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0, 
            new String[] {"common_top_margin_layout"},
            new int[] {1},
            new int[] {co.normetec.swips.R.layout.common_top_margin_layout});
        // Maps each view id to its slot, and the private constructor reads the same slots; for
        // example bg_iv goes to slot 17 and is passed on as bindings[17] for bgIv, so changing a
        // slot here requires changing the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preview_layout, 2);
        sViewsWithIds.put(R.id.preview_guidA, 3);
        sViewsWithIds.put(R.id.preview_guidB, 4);
        sViewsWithIds.put(R.id.preview_guidB2, 5);
        sViewsWithIds.put(R.id.preview_guidC, 6);
        sViewsWithIds.put(R.id.preview_guidD, 7);
        sViewsWithIds.put(R.id.preview_guidD2, 8);
        sViewsWithIds.put(R.id.preview_guidE, 9);
        sViewsWithIds.put(R.id.preview_guid1, 10);
        sViewsWithIds.put(R.id.preview_guid2, 11);
        sViewsWithIds.put(R.id.preview_guid3, 12);
        sViewsWithIds.put(R.id.preview_guid4, 13);
        sViewsWithIds.put(R.id.preview_guid5, 14);
        sViewsWithIds.put(R.id.preview_guid6, 15);
        sViewsWithIds.put(R.id.preview_guid7, 16);
        sViewsWithIds.put(R.id.bg_iv, 17);
        sViewsWithIds.put(R.id.overlay_v, 18);
        sViewsWithIds.put(R.id.icon_iv, 19);
        sViewsWithIds.put(R.id.source_tv, 20);
        sViewsWithIds.put(R.id.topTeam_iv, 21);
        sViewsWithIds.put(R.id.topTeam_tv, 22);
        sViewsWithIds.put(R.id.botTeam_iv, 23);
        sViewsWithIds.put(R.id.botTeam_tv, 24);
        sViewsWithIds.put(R.id.preview_tv, 25);
        sViewsWithIds.put(R.id.dotLeftTime_v, 26);
        sViewsWithIds.put(R.id.time_tv, 27);
        sViewsWithIds.put(R.id.dotRightTime_v, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final co.normetec.swips.databinding.CommonTopMarginLayoutBinding mboundView01;

    public ItemRecyclerviewPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the 29-entry array using sIncludes and
        // sViewsWithIds; the private constructor then distributes the entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ItemRecyclerviewPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable local fields, which matches onFieldChange having nothing to
        // handle; the casts follow the parent constructor's parameter order, not the slot order.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[17]
            , (android.widget.ImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[28]
            , (android.widget.ImageView) bindings[19]
            , (android.view.View) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (android.widget.ImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root LinearLayout's tag is cleared once mapBindings has read it.
        this.mboundView0.setTag(null);
        this.mboundView01 = (co.normetec.swips.databinding.CommonTopMarginLayoutBinding) bindings[1];
        // Registers the included binding as a child of this one in the library.
        setContainedBinding(this.mboundView01);
        // Stores this binding on root so a later bind on the same view can find it.
        setRootTag(root);
        // Makes the first executeBindings pass showMarginTop, false until set, to the included
        // layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value; since
                // executeBindings tests 0x3, this bit alone is enough to push the current
                // showMarginTop again.
                mDirtyFlags = 0x2L;
        }
        // The included layout's own views are refreshed by its own binding, so it is invalidated
        // separately.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in this binding is checked first under the lock; the included binding
            // is asked only when none is found.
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
        // Only the showMarginTop variable id is recognised, and any other id returns false. The
        // cast unboxes, so a null variable throws NullPointerException and a non-Boolean value
        // throws ClassCastException.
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
            // The bit only records that a push is due; executeBindings sends whatever
            // mShowMarginTop holds when it runs.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners using the same id that setVariable accepts.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is given the same owner explicitly.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed in one locked step, so a bit set by a later setter stays for
        // the next pass. Example: after the constructor, flags are 0x2, 0x2 & 0x3 is non-zero, and
        // the included layout gets false. After setShowMarginTop(true), flags are 0x1 and it gets
        // true.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showMarginTop = mShowMarginTop;
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView01.setShowMargin(showMarginTop);
        }
        // Runs the included binding's own pending work after its margin value is set, so it uses
        // the new value in the same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showMarginTop
        flag 1 (0x2L): null
    flag mapping end*/
}
