/*
 * Binds one row of a player-statistics list: a root LinearLayout holding a top-margin include and
 * four groups of stat rows, where each row is an include that shows one name and one value.
 * Callers set values through the setters or setVariable. Each observed setter stores the value,
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings later reads and clears those
 * bits and pushes only the affected values down to the included row bindings. A row at position k
 * inside its group shows name[k] and data[k], and a handler chooses which groups are visible from
 * the share flag and the stat type. Invalidation, pending checks, the lifecycle owner and
 * execution are each forwarded to all nineteen includes.
 */
package co.normetec.swips.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.normetec.swips.R;

/**
 * Dirty bits used by this binding are 0x1 stat text colour, 0x2 data, 0x4 showTop, 0x10 name, 0x40
 * share, 0x80 stat type, 0x200 handler and 0x800 for a full invalidation; 0x1000 and 0x2000 appear
 * only in the local copy inside executeBindings.
 */
public class ItemRvDePlStatsBindingImpl extends ItemRvDePlStatsBinding  {

    /**
     * Records which layouts are included under which tagged view, and the binding slot each
     * included binding fills; slot 0 is the root and slots 1 to 22 are ConstraintLayout containers
     * inside it.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 42 to 65, so views that are located by id rather than by
     * binding tag still land in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 66 slots: 0 to 22 for tagged views, 23 to 41 for include bindings and 42
        // to 65 for views found by id; the public constructor passes the same count to
        // mapBindings, so the two numbers must change together.
        sIncludes = new ViewDataBinding.IncludedLayouts(66);
        // The root view in slot 0 contains the top-margin include, whose binding fills slot 23 and
        // later becomes mboundView0.
        sIncludes.setIncludes(0, 
            new String[] {"common_top_margin_layout"},
            new int[] {23},
            new int[] { co.normetec.swips.R.layout.common_top_margin_layout});
        // Containers 2 to 5, 7 to 11, 13 to 18 and 20 to 22 each include the same stat-row layout;
        // their bindings fill slots 24 to 41 in the order listed, so slot 24 belongs to container
        // 2 and slot 41 to container 22.
        sIncludes.setIncludes(2, 
            new String[] {"item_rv_de_pl_stat_sub"},
            new int[] {24},
            new int[] { co.normetec.swips.R.layout.item_rv_de_pl_stat_sub});
        sIncludes.setIncludes(3, 
            new String[] {"item_rv_de_pl_stat_sub"},
            new int[] {25},
            new int[] { co.normetec.swips.R.layout.item_rv_de_pl_stat_sub});
        sIncludes.setIncludes(4, 
            new String[] {"item_rv_de_pl_stat_sub"},
            new int[] {26},
            new int[] { co.normetec.swips.R.layout.item_rv_de_pl_stat_sub});
        sIncludes.setIncludes(5, 
            new String[] {"item_rv_de_pl_stat_sub"},
            new int[] {27},
            new int[] { co.normetec.swips.R.layout.item_rv_de_pl_stat_sub});
        sIncludes.setIncludes(7, 
            new String[] {"item_rv_de_pl_stat_sub"},
            new int[] {28},
            new int[] { co.normetec.swips.R.layout.item_rv_de_pl_stat_sub});
        sIncludes.setIncludes(8, 
            new String[] {"item_rv_de_pl_stat_sub"},
            new int[] {29},
            new int[] { co.normetec.swips.R.layout.item_rv_de_pl_stat_sub});
        sIncludes.setIncludes(9, 
            new String[] {"item_rv_de_pl_stat_sub"},
            new int[] {30},
            new int[] { co.normetec.swips.R.layout.item_rv_de_pl_stat_sub});
        sIncludes.setIncludes(10, 
            new String[] {"item_rv_de_pl_stat_sub"},
            new int[] {31},
            new int[] { co.normetec.swips.R.layout.item_rv_de_pl_stat_sub});
        sIncludes.setIncludes(11, 
            new String[] {"item_rv_de_pl_stat_sub"},
            new int[] {32},
            new int[] { co.normetec.swips.R.layout.item_rv_de_pl_stat_sub});
        sIncludes.setIncludes(13, 
            new String[] {"item_rv_de_pl_stat_sub"},
            new int[] {33},
            new int[] { co.normetec.swips.R.layout.item_rv_de_pl_stat_sub});
        sIncludes.setIncludes(14, 
            new String[] {"item_rv_de_pl_stat_sub"},
            new int[] {34},
            new int[] { co.normetec.swips.R.layout.item_rv_de_pl_stat_sub});
        sIncludes.setIncludes(15, 
            new String[] {"item_rv_de_pl_stat_sub"},
            new int[] {35},
            new int[] { co.normetec.swips.R.layout.item_rv_de_pl_stat_sub});
        sIncludes.setIncludes(16, 
            new String[] {"item_rv_de_pl_stat_sub"},
            new int[] {36},
            new int[] { co.normetec.swips.R.layout.item_rv_de_pl_stat_sub});
        sIncludes.setIncludes(17, 
            new String[] {"item_rv_de_pl_stat_sub"},
            new int[] {37},
            new int[] { co.normetec.swips.R.layout.item_rv_de_pl_stat_sub});
        sIncludes.setIncludes(18, 
            new String[] {"item_rv_de_pl_stat_sub"},
            new int[] {38},
            new int[] { co.normetec.swips.R.layout.item_rv_de_pl_stat_sub});
        sIncludes.setIncludes(20, 
            new String[] {"item_rv_de_pl_stat_sub"},
            new int[] {39},
            new int[] { co.normetec.swips.R.layout.item_rv_de_pl_stat_sub});
        sIncludes.setIncludes(21, 
            new String[] {"item_rv_de_pl_stat_sub"},
            new int[] {40},
            new int[] { co.normetec.swips.R.layout.item_rv_de_pl_stat_sub});
        sIncludes.setIncludes(22, 
            new String[] {"item_rv_de_pl_stat_sub"},
            new int[] {41},
            new int[] { co.normetec.swips.R.layout.item_rv_de_pl_stat_sub});
        // Entries here must match the casts in the private constructor, because the constructor
        // reads these views back by the same slot numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 42 reaches the superclass as a FrameLayout and slot 43 as a LinearLayout; if a
        // view's type changes in the layout, the matching cast must change too or construction
        // throws ClassCastException.
        sViewsWithIds.put(R.id.playerStats_layout, 42);
        sViewsWithIds.put(R.id.plSt_overlay, 43);
        sViewsWithIds.put(R.id.plStHeader_layout, 44);
        sViewsWithIds.put(R.id.guidA, 45);
        sViewsWithIds.put(R.id.guidB, 46);
        sViewsWithIds.put(R.id.guidC, 47);
        sViewsWithIds.put(R.id.guidD, 48);
        sViewsWithIds.put(R.id.guidE, 49);
        sViewsWithIds.put(R.id.guid1, 50);
        sViewsWithIds.put(R.id.guid2, 51);
        sViewsWithIds.put(R.id.guid3, 52);
        // Slot 53 is cast to the circle image view type from the de.hdodenhof library, and slots
        // 54 and 60 to AppCompatTextView.
        sViewsWithIds.put(R.id.plStHe_iv, 53);
        sViewsWithIds.put(R.id.plStHeDate_tv, 54);
        sViewsWithIds.put(R.id.plStHeDateDot_v, 55);
        // The two share buttons at 56 and 58 and the divider at 57 are each cast to ImageView in
        // the constructor.
        sViewsWithIds.put(R.id.fbShareButton, 56);
        sViewsWithIds.put(R.id.shareDividerLeft, 57);
        sViewsWithIds.put(R.id.regShareButton, 58);
        sViewsWithIds.put(R.id.plStHe_tv, 59);
        sViewsWithIds.put(R.id.plStHeScore_tv, 60);
        sViewsWithIds.put(R.id.plStHorDivider_v, 61);
        // Slots 62 to 65 are each passed to the superclass as a Guideline.
        sViewsWithIds.put(R.id.bkSt_guid1, 62);
        sViewsWithIds.put(R.id.bsBSt_guid1, 63);
        sViewsWithIds.put(R.id.bsPSt_guid1, 64);
        sViewsWithIds.put(R.id.ftSt_guid1, 65);
    }
    // views
    @NonNull
    private final LinearLayout mboundView01;
    /**
     * Holds the binding of the top-margin include from slot 23, despite the 0 in its name; the
     * root LinearLayout itself is held in mboundView01.
     */
    @NonNull
    private final co.normetec.swips.databinding.CommonTopMarginLayoutBinding mboundView0;
    /**
     * Each stat-row field is named after the container slot that includes it, so mboundView10 sits
     * inside container 10 and holds the binding from slot 31.
     */
    @NonNull
    private final co.normetec.swips.databinding.ItemRvDePlStatSubBinding mboundView10;
    @NonNull
    private final co.normetec.swips.databinding.ItemRvDePlStatSubBinding mboundView11;
    @NonNull
    private final co.normetec.swips.databinding.ItemRvDePlStatSubBinding mboundView13;
    @NonNull
    private final co.normetec.swips.databinding.ItemRvDePlStatSubBinding mboundView14;
    @NonNull
    private final co.normetec.swips.databinding.ItemRvDePlStatSubBinding mboundView15;
    @NonNull
    private final co.normetec.swips.databinding.ItemRvDePlStatSubBinding mboundView16;
    @NonNull
    private final co.normetec.swips.databinding.ItemRvDePlStatSubBinding mboundView17;
    @NonNull
    private final co.normetec.swips.databinding.ItemRvDePlStatSubBinding mboundView18;
    /**
     * Binding from slot 24, the first row of the group whose container is slot 1; it shows index 0
     * of the name and data arrays.
     */
    @NonNull
    private final co.normetec.swips.databinding.ItemRvDePlStatSubBinding mboundView2;
    @NonNull
    private final co.normetec.swips.databinding.ItemRvDePlStatSubBinding mboundView20;
    @NonNull
    private final co.normetec.swips.databinding.ItemRvDePlStatSubBinding mboundView21;
    @NonNull
    private final co.normetec.swips.databinding.ItemRvDePlStatSubBinding mboundView22;
    /**
     * Binding from slot 25 in container 3, the second row of the slot-1 group, which shows index
     * 1.
     */
    @NonNull
    private final co.normetec.swips.databinding.ItemRvDePlStatSubBinding mboundView3;
    @NonNull
    private final co.normetec.swips.databinding.ItemRvDePlStatSubBinding mboundView4;
    @NonNull
    private final co.normetec.swips.databinding.ItemRvDePlStatSubBinding mboundView5;
    /**
     * Binding from slot 28 in container 7, the first row of the group whose container is slot 6.
     */
    @NonNull
    private final co.normetec.swips.databinding.ItemRvDePlStatSubBinding mboundView7;
    @NonNull
    private final co.normetec.swips.databinding.ItemRvDePlStatSubBinding mboundView8;
    @NonNull
    private final co.normetec.swips.databinding.ItemRvDePlStatSubBinding mboundView9;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root once and fills a 66-slot array from the binding tags, the include
     * table and the id table; the private constructor then casts each slot to its view or binding
     * type.
     */
    public ItemRvDePlStatsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mDirtyFlags starts with every bit set; the invalidateAll call at the end of construction
        // narrows it to 0x800.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    /**
     * The order of the casts must match the superclass constructor's parameter order; the 0 passed
     * first is the number of observable local fields, which leaves onFieldChange with nothing to
     * handle.
     */
    private ItemRvDePlStatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Containers 1, 6, 12 and 19 are the four group layouts whose visibility executeBindings
        // sets; the other containers from 2 to 22 are their rows.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[62]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[64]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[65]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[50]
            , (androidx.constraintlayout.widget.Guideline) bindings[51]
            , (androidx.constraintlayout.widget.Guideline) bindings[52]
            , (androidx.constraintlayout.widget.Guideline) bindings[45]
            , (androidx.constraintlayout.widget.Guideline) bindings[46]
            , (androidx.constraintlayout.widget.Guideline) bindings[47]
            , (androidx.constraintlayout.widget.Guideline) bindings[48]
            , (androidx.constraintlayout.widget.Guideline) bindings[49]
            , (android.view.View) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[53]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[60]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (android.view.View) bindings[61]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.FrameLayout) bindings[42]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[57]
            );
        // mapBindings found these containers through their binding tags; the tags are cleared once
        // found, so each view's tag is free again.
        this.bkSt1Layout.setTag(null);
        this.bkSt2Layout.setTag(null);
        this.bkSt3Layout.setTag(null);
        this.bkSt4Layout.setTag(null);
        this.bkStatsLayout.setTag(null);
        this.bsBStatsLayout.setTag(null);
        this.bsBst1Layout.setTag(null);
        this.bsBst2Layout.setTag(null);
        this.bsBst3Layout.setTag(null);
        this.bsBst4Layout.setTag(null);
        this.bsBst5Layout.setTag(null);
        this.bsPStatsLayout.setTag(null);
        this.bsPst1Layout.setTag(null);
        this.bsPst2Layout.setTag(null);
        this.bsPst3Layout.setTag(null);
        this.bsPst4Layout.setTag(null);
        this.bsPst5Layout.setTag(null);
        this.bsPst6Layout.setTag(null);
        this.ftSt1Layout.setTag(null);
        this.ftSt2Layout.setTag(null);
        this.ftSt3Layout.setTag(null);
        this.ftStatsLayout.setTag(null);
        // Each include binding is registered as contained, so that this binding owns it and drives
        // its rebinding; slot 23 is the top-margin include.
        this.mboundView0 = (co.normetec.swips.databinding.CommonTopMarginLayoutBinding) bindings[23];
        setContainedBinding(this.mboundView0);
        // Slot 0 is the root LinearLayout; its tag is also cleared after lookup.
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        // Row bindings come from slots 24 to 41; for example container 10 maps to slot 31,
        // matching the include table above.
        this.mboundView10 = (co.normetec.swips.databinding.ItemRvDePlStatSubBinding) bindings[31];
        setContainedBinding(this.mboundView10);
        this.mboundView11 = (co.normetec.swips.databinding.ItemRvDePlStatSubBinding) bindings[32];
        setContainedBinding(this.mboundView11);
        this.mboundView13 = (co.normetec.swips.databinding.ItemRvDePlStatSubBinding) bindings[33];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (co.normetec.swips.databinding.ItemRvDePlStatSubBinding) bindings[34];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (co.normetec.swips.databinding.ItemRvDePlStatSubBinding) bindings[35];
        setContainedBinding(this.mboundView15);
        this.mboundView16 = (co.normetec.swips.databinding.ItemRvDePlStatSubBinding) bindings[36];
        setContainedBinding(this.mboundView16);
        this.mboundView17 = (co.normetec.swips.databinding.ItemRvDePlStatSubBinding) bindings[37];
        setContainedBinding(this.mboundView17);
        this.mboundView18 = (co.normetec.swips.databinding.ItemRvDePlStatSubBinding) bindings[38];
        setContainedBinding(this.mboundView18);
        this.mboundView2 = (co.normetec.swips.databinding.ItemRvDePlStatSubBinding) bindings[24];
        setContainedBinding(this.mboundView2);
        this.mboundView20 = (co.normetec.swips.databinding.ItemRvDePlStatSubBinding) bindings[39];
        setContainedBinding(this.mboundView20);
        this.mboundView21 = (co.normetec.swips.databinding.ItemRvDePlStatSubBinding) bindings[40];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (co.normetec.swips.databinding.ItemRvDePlStatSubBinding) bindings[41];
        setContainedBinding(this.mboundView22);
        this.mboundView3 = (co.normetec.swips.databinding.ItemRvDePlStatSubBinding) bindings[25];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (co.normetec.swips.databinding.ItemRvDePlStatSubBinding) bindings[26];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (co.normetec.swips.databinding.ItemRvDePlStatSubBinding) bindings[27];
        setContainedBinding(this.mboundView5);
        this.mboundView7 = (co.normetec.swips.databinding.ItemRvDePlStatSubBinding) bindings[28];
        setContainedBinding(this.mboundView7);
        this.mboundView8 = (co.normetec.swips.databinding.ItemRvDePlStatSubBinding) bindings[29];
        setContainedBinding(this.mboundView8);
        this.mboundView9 = (co.normetec.swips.databinding.ItemRvDePlStatSubBinding) bindings[30];
        setContainedBinding(this.mboundView9);
        // Stores this binding on the root view so the binding can later be fetched from the view.
        setRootTag(root);
        // Replaces the all-ones start value with 0x800 and schedules the first full bind, so every
        // value, still at its default, is pushed once.
        invalidateAll();
    }

    /**
     * Forces a full rebind: bit 0x800 is part of every mask tested in executeBindings, so each
     * block runs. Every include is also invalidated, and then one rebind is requested for this
     * binding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough here, because 0x800 alone already
                // selects every branch; any earlier pending bits would add nothing.
                mDirtyFlags = 0x800L;
        }
        mboundView0.invalidateAll();
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        mboundView7.invalidateAll();
        mboundView8.invalidateAll();
        mboundView9.invalidateAll();
        mboundView10.invalidateAll();
        mboundView11.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        mboundView16.invalidateAll();
        mboundView17.invalidateAll();
        mboundView18.invalidateAll();
        mboundView20.invalidateAll();
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        requestRebind();
    }
    /**
     * Returns true if this binding or any include still has work to do. The checks stop at the
     * first pending one, and the own flags are read under the same lock that the setters use when
     * they set bits.
     */
    @Override
    public boolean hasPendingBindings() {
        // Zero means no setter has marked anything since the last executeBindings cleared the
        // word.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        if (mboundView16.hasPendingBindings()) {
            return true;
        }
        if (mboundView17.hasPendingBindings()) {
            return true;
        }
        if (mboundView18.hasPendingBindings()) {
            return true;
        }
        if (mboundView20.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id and returns false for an id this layout does not declare, so
     * callers can tell the variable was ignored. The casts unbox int and boolean values, so
     * passing null for ids 19, 23, 14, 20, 21, 25 or 1 throws NullPointerException, and a value of
     * the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setStatTextColor((int) variable);
        }
        else if (6 == variableId) {
            setData((String[]) variable);
        }
        else if (23 == variableId) {
            setShowTop((boolean) variable);
        }
        else if (14 == variableId) {
            setHasThumbnailToShow((boolean) variable);
        }
        else if (36 == variableId) {
            setName((String[]) variable);
        }
        else if (20 == variableId) {
            setTheme((int) variable);
        }
        else if (21 == variableId) {
            setShare((boolean) variable);
        }
        else if (25 == variableId) {
            setStatType((int) variable);
        }
        else if (16 == variableId) {
            setSourceStr((String) variable);
        }
        else if (2 == variableId) {
            setHandler((co.normetec.swips.details.nonmatch.playerStats.PlStatVHHandler) variable);
        }
        else if (1 == variableId) {
            setShowDates((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the colour, sets bit 0x1 under the lock, notifies listeners of id 19 and requests a
     * rebind; the rows only receive the colour when executeBindings next runs.
     */
    public void setStatTextColor(int StatTextColor) {
        this.mStatTextColor = StatTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Keeps the array by reference with bit 0x2; a change to its elements alone sets no bit, so it
     * only shows once setData is called again or the binding is invalidated.
     */
    public void setData(@Nullable String[] Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x4 feeds the same top-margin block as the share bit 0x40; the field is only read back
     * when that block runs.
     */
    public void setShowTop(boolean ShowTop) {
        this.mShowTop = ShowTop;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Stores the value only: no dirty bit is set, no listener is notified and no rebind is
     * requested.
     */
    public void setHasThumbnailToShow(boolean HasThumbnailToShow) {
        this.mHasThumbnailToShow = HasThumbnailToShow;
    }
    /**
     * Bit 0x10; the names are paired with the data values by index, so name[k] labels data[k] in
     * every group.
     */
    public void setName(@Nullable String[] Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    /**
     * Like the thumbnail flag, this stores the value only, with no dirty bit and no rebind
     * request.
     */
    public void setTheme(int Theme) {
        this.mTheme = Theme;
    }
    /**
     * Bit 0x40 feeds two blocks, the top margin (mask 0x844) and the group visibility (mask
     * 0xac0), so changing share can hide the margin and swap the visible groups in the same pass.
     */
    public void setShare(boolean Share) {
        this.mShare = Share;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Bit 0x80 makes executeBindings ask the handler again for the visibility of all four groups.
     */
    public void setStatType(int StatType) {
        this.mStatType = StatType;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    /**
     * Stores the string only, with no dirty bit, notification or rebind request.
     */
    public void setSourceStr(@Nullable String SourceStr) {
        this.mSourceStr = SourceStr;
    }
    /**
     * Bit 0x200. With a null handler the four visibility values keep their initial 0, which is
     * View.VISIBLE, so all groups are shown.
     */
    public void setHandler(@Nullable co.normetec.swips.details.nonmatch.playerStats.PlStatVHHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Stores the flag only, with no dirty bit, notification or rebind request.
     */
    public void setShowDates(boolean ShowDates) {
        this.mShowDates = ShowDates;
    }

    /**
     * Passes the same owner to every include, so that each include observes with the same
     * lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
        mboundView16.setLifecycleOwner(lifecycleOwner);
        mboundView17.setLifecycleOwner(lifecycleOwner);
        mboundView18.setLifecycleOwner(lifecycleOwner);
        mboundView20.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No observable fields are registered here, because the constructor passed a count of 0, so
     * there is never a field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes a snapshot of the dirty bits, computes only the values whose inputs changed, pushes
     * them into the row and margin bindings, and then runs each include so they render those
     * values in this pass.
     */
    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // sets its bit in the fresh word and gets another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals; showTop is read only inside its own block, because the
        // margin value is only needed when that block runs.
        int statTextColor = mStatTextColor;
        boolean showTop = false;
        java.lang.String[] data = mData;
        java.lang.String dataToString3 = null;
        java.lang.String dataToString4 = null;
        java.lang.String dataToString0 = null;
        java.lang.String dataToString5 = null;
        java.lang.String dataToString1 = null;
        java.lang.String dataToString2 = null;
        java.lang.String[] name = mName;
        boolean share = mShare;
        int statType = mStatType;
        co.normetec.swips.details.nonmatch.playerStats.PlStatVHHandler handler = mHandler;
        java.lang.String nameToString0 = null;
        java.lang.String nameToString4 = null;
        java.lang.String nameToString3 = null;
        java.lang.String nameToString2 = null;
        java.lang.String nameToString1 = null;
        java.lang.String nameToString5 = null;
        boolean showTopMboundView0 = false;
        int handlerGetStatsVisibilityShareStatType1 = 0;
        int handlerGetStatsVisibilityShareStatType3 = 0;
        int handlerGetStatsVisibilityShareStatType0 = 0;
        int handlerGetStatsVisibilityShareStatType2 = 0;

        // Mask 0x802 covers a data change or a full invalidation.
        if ((dirtyFlags & 0x802L) != 0) {



                // A null array leaves all six values null, which clears every row's value.
                // getFromArray also returns null for an index past the end, so a data array of
                // length 4 yields null at indexes 4 and 5.
                if (data != null) {
                    // read data[3]
                    dataToString3 = getFromArray(data, 3);
                    // read data[4]
                    dataToString4 = getFromArray(data, 4);
                    // read data[0]
                    dataToString0 = getFromArray(data, 0);
                    // read data[5]
                    dataToString5 = getFromArray(data, 5);
                    // read data[1]
                    dataToString1 = getFromArray(data, 1);
                    // read data[2]
                    dataToString2 = getFromArray(data, 2);
                }
        }
        // Mask 0x844 covers showTop (0x4), share (0x40) or a full invalidation, which are the
        // inputs of the top margin.
        if ((dirtyFlags & 0x844L) != 0) {



                // read showTop
                showTop = mShowTop;
            // Records the taken branch in the local bits 0x2000 and 0x1000. The inner test on
            // 0x2000 is always true once showTop is true, so the result is showTop && !share: with
            // showTop true and share false the margin shows, and with share true it does not.
            if((dirtyFlags & 0x844L) != 0) {
                if(showTop) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // the top margin shows only when showTop is set and the item is not being shared
                showTopMboundView0 = ((showTop) ? (((dirtyFlags & 0x2000L) != 0) ? (!share) : (false)) : (false));
        }
        // Mask 0x810 covers a name change or a full invalidation; a null name array clears every
        // row's label.
        if ((dirtyFlags & 0x810L) != 0) {



                if (name != null) {
                    // read name[0]
                    nameToString0 = getFromArray(name, 0);
                    // read name[4]
                    nameToString4 = getFromArray(name, 4);
                    // read name[3]
                    nameToString3 = getFromArray(name, 3);
                    // read name[2]
                    nameToString2 = getFromArray(name, 2);
                    // read name[1]
                    nameToString1 = getFromArray(name, 1);
                    // read name[5]
                    nameToString5 = getFromArray(name, 5);
                }
        }
        // Mask 0xac0 is share 0x40, stat type 0x80, handler 0x200 and full 0x800. The handler is
        // asked once per group, with group numbers 0 to 3 as the last argument.
        if ((dirtyFlags & 0xac0L) != 0) {



                if (handler != null) {
                    // read handler.getStatsVisibility(share, statType, 1)
                    handlerGetStatsVisibilityShareStatType1 = handler.getStatsVisibility(share, statType, 1);
                    // read handler.getStatsVisibility(share, statType, 3)
                    handlerGetStatsVisibilityShareStatType3 = handler.getStatsVisibility(share, statType, 3);
                    // read handler.getStatsVisibility(share, statType, 0)
                    handlerGetStatsVisibilityShareStatType0 = handler.getStatsVisibility(share, statType, 0);
                    // read handler.getStatsVisibility(share, statType, 2)
                    handlerGetStatsVisibilityShareStatType2 = handler.getStatsVisibility(share, statType, 2);
                }
        }
        // The top-margin include receives the flag here and applies it when it is executed at the
        // end of this method.
        if ((dirtyFlags & 0x844L) != 0) {

                mboundView0.setShowMargin(showTopMboundView0);
        }
        // Group 1 drives container 1, group 3 container 6, group 2 container 12 and group 0
        // container 19. Each value goes straight to setVisibility, so the handler has to return
        // one of View.VISIBLE, INVISIBLE or GONE.
        if ((dirtyFlags & 0xac0L) != 0) {

                this.bkStatsLayout.setVisibility(handlerGetStatsVisibilityShareStatType1);
                this.bsBStatsLayout.setVisibility(handlerGetStatsVisibilityShareStatType3);
                this.bsPStatsLayout.setVisibility(handlerGetStatsVisibilityShareStatType2);
                this.ftStatsLayout.setVisibility(handlerGetStatsVisibilityShareStatType0);
        }
        // Every one of the eighteen rows gets the same colour, whichever group is visible.
        if ((dirtyFlags & 0x801L) != 0) {

                this.mboundView10.setStatColor(statTextColor);
                this.mboundView11.setStatColor(statTextColor);
                this.mboundView13.setStatColor(statTextColor);
                this.mboundView14.setStatColor(statTextColor);
                this.mboundView15.setStatColor(statTextColor);
                this.mboundView16.setStatColor(statTextColor);
                this.mboundView17.setStatColor(statTextColor);
                this.mboundView18.setStatColor(statTextColor);
                this.mboundView2.setStatColor(statTextColor);
                this.mboundView20.setStatColor(statTextColor);
                this.mboundView21.setStatColor(statTextColor);
                this.mboundView22.setStatColor(statTextColor);
                this.mboundView3.setStatColor(statTextColor);
                this.mboundView4.setStatColor(statTextColor);
                this.mboundView5.setStatColor(statTextColor);
                this.mboundView7.setStatColor(statTextColor);
                this.mboundView8.setStatColor(statTextColor);
                this.mboundView9.setStatColor(statTextColor);
        }
        // Rows read from the start of the same array: group 1 (rows 2 to 5) shows data[0..3],
        // group 6 (rows 7 to 11) data[0..4], group 12 (rows 13 to 18) data[0..5] and group 19
        // (rows 20 to 22) data[0..2]. With a data array of length 3, rows 5, 10, 11, 16, 17 and 18
        // receive null.
        if ((dirtyFlags & 0x802L) != 0) {

                this.mboundView10.setStatDataStr(dataToString3);
                this.mboundView11.setStatDataStr(dataToString4);
                this.mboundView13.setStatDataStr(dataToString0);
                this.mboundView14.setStatDataStr(dataToString1);
                this.mboundView15.setStatDataStr(dataToString2);
                this.mboundView16.setStatDataStr(dataToString3);
                this.mboundView17.setStatDataStr(dataToString4);
                this.mboundView18.setStatDataStr(dataToString5);
                this.mboundView2.setStatDataStr(dataToString0);
                this.mboundView20.setStatDataStr(dataToString0);
                this.mboundView21.setStatDataStr(dataToString1);
                this.mboundView22.setStatDataStr(dataToString2);
                this.mboundView3.setStatDataStr(dataToString1);
                this.mboundView4.setStatDataStr(dataToString2);
                this.mboundView5.setStatDataStr(dataToString3);
                this.mboundView7.setStatDataStr(dataToString0);
                this.mboundView8.setStatDataStr(dataToString1);
                this.mboundView9.setStatDataStr(dataToString2);
        }
        // Uses the same index per row as the data block above, so each row pairs name[k] with
        // data[k].
        if ((dirtyFlags & 0x810L) != 0) {

                this.mboundView10.setStatNameStr(nameToString3);
                this.mboundView11.setStatNameStr(nameToString4);
                this.mboundView13.setStatNameStr(nameToString0);
                this.mboundView14.setStatNameStr(nameToString1);
                this.mboundView15.setStatNameStr(nameToString2);
                this.mboundView16.setStatNameStr(nameToString3);
                this.mboundView17.setStatNameStr(nameToString4);
                this.mboundView18.setStatNameStr(nameToString5);
                this.mboundView2.setStatNameStr(nameToString0);
                this.mboundView20.setStatNameStr(nameToString0);
                this.mboundView21.setStatNameStr(nameToString1);
                this.mboundView22.setStatNameStr(nameToString2);
                this.mboundView3.setStatNameStr(nameToString1);
                this.mboundView4.setStatNameStr(nameToString2);
                this.mboundView5.setStatNameStr(nameToString3);
                this.mboundView7.setStatNameStr(nameToString0);
                this.mboundView8.setStatNameStr(nameToString1);
                this.mboundView9.setStatNameStr(nameToString2);
        }
        // The includes run only after this pass has pushed their new values, so the margin and
        // every row render those values in the same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView8);
        executeBindingsOn(mboundView9);
        executeBindingsOn(mboundView10);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
        executeBindingsOn(mboundView16);
        executeBindingsOn(mboundView17);
        executeBindingsOn(mboundView18);
        executeBindingsOn(mboundView20);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
    }
}
