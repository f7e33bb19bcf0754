/*
 * Concrete binding for the transfer item. It resolves the layout's views into a 41-slot array,
 * hands them to the parent constructor in parameter order, and keeps the root LinearLayout and an
 * included common_top_margin_layout binding for itself. Setters and invalidateAll record work as
 * bits in mDirtyFlags under the instance lock and then request a rebind. executeBindings later
 * takes and clears those bits, calls setShowMargin on the included binding when either bit is set,
 * and then runs that binding's own pending work. The lifecycle owner, invalidation and
 * pending-state checks are passed through to the included binding as well.
 */
package co.normetec.swips.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.normetec.swips.R;

public class ItemRecyclerviewTransferBindingImpl extends ItemRecyclerviewTransferBinding {

    ///////////////////////
    //  Start of lists
    ///////////////////////

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static
    {
        // 41 is the total slot count given to mapBindings: slot 0 is the root LinearLayout, slot 1
        // the included binding, and slots 2 to 40 the views registered below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(41);
        // Registers the include under the view in slot 0, so the included layout's binding lands
        // in slot 1 of the bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"common_top_margin_layout"},
            new int[] {1},
            new int[] {R.layout.common_top_margin_layout});
        // Maps each view id to a fixed slot, and the casts in the private constructor read those
        // same numbers, so both must change together; for example trDivider_v is put at 35, and
        // bindings[35] is the first view passed up.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.transfer_layout, 2);
        sViewsWithIds.put(R.id.tr_guidA, 3);
        sViewsWithIds.put(R.id.tr_guidB, 4);
        sViewsWithIds.put(R.id.tr_guid1, 5);
        sViewsWithIds.put(R.id.tr_guid2, 6);
        sViewsWithIds.put(R.id.trHe_guid1, 7);
        sViewsWithIds.put(R.id.trPl_guidA, 8);
        sViewsWithIds.put(R.id.trPl_guid1, 9);
        sViewsWithIds.put(R.id.trPl_guid2, 10);
        sViewsWithIds.put(R.id.trPl_guid3, 11);
        sViewsWithIds.put(R.id.trPl_guid4, 12);
        sViewsWithIds.put(R.id.trPl_guid5, 13);
        sViewsWithIds.put(R.id.trPl_guid6, 14);
        sViewsWithIds.put(R.id.trTe_guidA, 15);
        sViewsWithIds.put(R.id.trTe_guidB, 16);
        sViewsWithIds.put(R.id.trTe_guid1, 17);
        sViewsWithIds.put(R.id.trTe_guid1B, 18);
        sViewsWithIds.put(R.id.trTe_guid2, 19);
        sViewsWithIds.put(R.id.trTe_guid3, 20);
        sViewsWithIds.put(R.id.trTe_guid4, 21);
        sViewsWithIds.put(R.id.trTe_guid4B, 22);
        sViewsWithIds.put(R.id.trHe_iv, 23);
        sViewsWithIds.put(R.id.trHe_tv, 24);
        sViewsWithIds.put(R.id.trHeDot_v, 25);
        sViewsWithIds.put(R.id.trHeStatus_tv, 26);
        sViewsWithIds.put(R.id.trHeDateDot_v, 27);
        sViewsWithIds.put(R.id.trHeDate_tv, 28);
        sViewsWithIds.put(R.id.trPl_iv, 29);
        sViewsWithIds.put(R.id.trPlPosition_tv, 30);
        sViewsWithIds.put(R.id.trPl_tv, 31);
        sViewsWithIds.put(R.id.trPlSource_v, 32);
        sViewsWithIds.put(R.id.trPlDivider_v, 33);
        sViewsWithIds.put(R.id.trPlChat_v, 34);
        sViewsWithIds.put(R.id.trDivider_v, 35);
        sViewsWithIds.put(R.id.trTeFrom_iv, 36);
        sViewsWithIds.put(R.id.trTeTo_iv, 37);
        sViewsWithIds.put(R.id.trTeFrom_tv, 38);
        sViewsWithIds.put(R.id.trTeArrow_v, 39);
        sViewsWithIds.put(R.id.trTeTo_tv, 40);
    }
    ///////////////////////
    //  End of lists
    ///////////////////////


    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Binding of the included top-margin layout, taken from slot 1; showMarginTop reaches it only
     * through setShowMargin in executeBindings.
     */
    @NonNull
    private final co.normetec.swips.databinding.CommonTopMarginLayoutBinding mboundView01;

    /**
     * Resolves every view under root with mapBindings, then delegates to the private constructor
     * with the filled array.
     */
    public ItemRecyclerviewTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are passed in the parent constructor's parameter order, not slot order. The local
     * field count is 0 because no observable object is watched, which is why onFieldChange has
     * nothing to handle.
     */
    private ItemRecyclerviewTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (android.widget.ImageView) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (android.view.View) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (android.view.View) bindings[39]
            , (android.widget.ImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.ImageView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // The root in slot 0 has no field in the parent class, so it is kept here; its view tag is
        // cleared once the view has been resolved.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (co.normetec.swips.databinding.CommonTopMarginLayoutBinding) bindings[1];
        // Registers the included binding as a child of this one, so operations on this binding can
        // reach it.
        setContainedBinding(this.mboundView01);
        // Tags root with this binding, so a later lookup on the same view finds this instance
        // instead of building another.
        setRootTag(root);
        // Schedules the first bind so the included layout receives an initial showMarginTop value,
        // which is false unless the setter runs before the bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // 10 is the generated id of the showMarginTop variable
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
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
        boolean showMarginTop = mShowMarginTop;
        // The mask 0x3 covers both an explicit set (0x1) and a full invalidation (0x2); for
        // example after construction the flags are 0x2, 0x2 & 0x3 is 2, so the default false is
        // pushed once.
        if ((dirtyFlags & 0x3L) != 0) {
                mboundView01.setShowMargin(showMarginTop);
        }
        // Runs the included binding's pending work after its input is set, so it applies the new
        // value in this same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showMarginTop
        flag 1 (0x2L): null
    flag mapping end*/
}
