/*
 * Holds typed references to every id'd view of item_rv_de_pl_stats and eleven bindable variables
 * for one row. The getters read protected fields, while the setters are abstract, so a concrete
 * subclass decides how each value is stored and pushed into the views. The static inflate methods
 * create the layout and bind methods wrap an existing view, both through ViewDataBinding keyed by
 * R.layout.item_rv_de_pl_stats. Each result is cast to this type, so the layout has to be mapped
 * to a subclass of it.
 */
package co.normetec.swips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.normetec.swips.R;
import co.normetec.swips.details.nonmatch.playerStats.PlStatVHHandler;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Inflated from item_rv_de_pl_stats.xml
 */
public abstract class ItemRvDePlStatsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout bkSt1Layout;
    @NonNull
    public final ConstraintLayout bkSt2Layout;
    @NonNull
    public final ConstraintLayout bkSt3Layout;
    @NonNull
    public final ConstraintLayout bkSt4Layout;
    /**
     * Guideline is a ConstraintLayout positioning helper that draws nothing; a reference is kept
     * here because it has an id in the layout.
     */
    @NonNull
    public final Guideline bkStGuid1;
    @NonNull
    public final ConstraintLayout bkStatsLayout;
    @NonNull
    public final Guideline bsBStGuid1;
    @NonNull
    public final ConstraintLayout bsBStatsLayout;
    @NonNull
    public final ConstraintLayout bsBst1Layout;
    @NonNull
    public final ConstraintLayout bsBst2Layout;
    @NonNull
    public final ConstraintLayout bsBst3Layout;
    @NonNull
    public final ConstraintLayout bsBst4Layout;
    @NonNull
    public final ConstraintLayout bsBst5Layout;
    @NonNull
    public final Guideline bsPStGuid1;
    @NonNull
    public final ConstraintLayout bsPStatsLayout;
    @NonNull
    public final ConstraintLayout bsPst1Layout;
    @NonNull
    public final ConstraintLayout bsPst2Layout;
    @NonNull
    public final ConstraintLayout bsPst3Layout;
    @NonNull
    public final ConstraintLayout bsPst4Layout;
    @NonNull
    public final ConstraintLayout bsPst5Layout;
    @NonNull
    public final ConstraintLayout bsPst6Layout;
    /**
     * The share buttons are ImageViews, and any click handling for them is set up outside this
     * class.
     */
    @NonNull
    public final ImageView fbShareButton;
    @NonNull
    public final ConstraintLayout ftSt1Layout;
    @NonNull
    public final ConstraintLayout ftSt2Layout;
    @NonNull
    public final ConstraintLayout ftSt3Layout;
    @NonNull
    public final Guideline ftStGuid1;
    @NonNull
    public final ConstraintLayout ftStatsLayout;
    @NonNull
    public final Guideline guid1;
    @NonNull
    public final Guideline guid2;
    @NonNull
    public final Guideline guid3;
    @NonNull
    public final Guideline guidA;
    @NonNull
    public final Guideline guidB;
    @NonNull
    public final Guideline guidC;
    @NonNull
    public final Guideline guidD;
    @NonNull
    public final Guideline guidE;
    @NonNull
    public final View plStHeDateDotV;
    @NonNull
    public final AppCompatTextView plStHeDateTv;
    /**
     * CircleImageView comes from the de.hdodenhof circleimageview library, which is why this field
     * is not an AppCompat type.
     */
    @NonNull
    public final CircleImageView plStHeIv;
    @NonNull
    public final AppCompatTextView plStHeScoreTv;
    @NonNull
    public final AppCompatTextView plStHeTv;
    @NonNull
    public final ConstraintLayout plStHeaderLayout;
    @NonNull
    public final android.view.View plStHorDividerV;
    @NonNull
    public final LinearLayout plStOverlay;
    @NonNull
    public final FrameLayout playerStatsLayout;
    @NonNull
    public final ImageView regShareButton;
    @NonNull
    public final ImageView shareDividerLeft;
    // variables
    @Bindable
    protected PlStatVHHandler mHandler;
    @Bindable
    protected boolean mShare;
    @Bindable
    protected boolean mShowTop;
    @Bindable
    protected int mStatType;
    /**
     * mData and mName are held as arrays, and their getters return the stored reference itself,
     * not a copy.
     */
    @Bindable
    protected String[] mData;
    @Bindable
    protected String[] mName;
    @Bindable
    protected int mStatTextColor;
    @Bindable
    protected int mTheme;
    @Bindable
    protected boolean mShowDates;
    @Bindable
    protected boolean mHasThumbnailToShow;
    @Bindable
    protected String mSourceStr;

    /**
     * localFieldCount goes to the superclass, which sizes its tracking of observable fields. The
     * view parameters arrive in the same order as the fields, and each one is assigned exactly
     * once to its final field.
     */
    protected ItemRvDePlStatsBinding(@Nullable Object bindingComponent, @NonNull View root
        , int localFieldCount
        , ConstraintLayout bkSt1Layout
        , ConstraintLayout bkSt2Layout
        , ConstraintLayout bkSt3Layout
        , ConstraintLayout bkSt4Layout
        , Guideline bkStGuid1
        , ConstraintLayout bkStatsLayout
        , Guideline bsBStGuid1
        , ConstraintLayout bsBStatsLayout
        , ConstraintLayout bsBst1Layout
        , ConstraintLayout bsBst2Layout
        , ConstraintLayout bsBst3Layout
        , ConstraintLayout bsBst4Layout
        , ConstraintLayout bsBst5Layout
        , Guideline bsPStGuid1
        , ConstraintLayout bsPStatsLayout
        , ConstraintLayout bsPst1Layout
        , ConstraintLayout bsPst2Layout
        , ConstraintLayout bsPst3Layout
        , ConstraintLayout bsPst4Layout
        , ConstraintLayout bsPst5Layout
        , ConstraintLayout bsPst6Layout
        , ImageView fbShareButton
        , ConstraintLayout ftSt1Layout
        , ConstraintLayout ftSt2Layout
        , ConstraintLayout ftSt3Layout
        , Guideline ftStGuid1
        , ConstraintLayout ftStatsLayout
        , Guideline guid1
        , Guideline guid2
        , Guideline guid3
        , Guideline guidA
        , Guideline guidB
        , Guideline guidC
        , Guideline guidD
        , Guideline guidE
        , android.view.View plStHeDateDotV
        , AppCompatTextView plStHeDateTv
        , CircleImageView plStHeIv
        , AppCompatTextView plStHeScoreTv
        , AppCompatTextView plStHeTv
        , ConstraintLayout plStHeaderLayout
        , android.view.View plStHorDividerV
        , LinearLayout plStOverlay
        , android.widget.FrameLayout playerStatsLayout
        , ImageView regShareButton
        , android.widget.ImageView shareDividerLeft
        ) {
        // Java requires the superclass constructor to run before any final field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.bkSt1Layout = bkSt1Layout;
        this.bkSt2Layout = bkSt2Layout;
        this.bkSt3Layout = bkSt3Layout;
        this.bkSt4Layout = bkSt4Layout;
        this.bkStGuid1 = bkStGuid1;
        this.bkStatsLayout = bkStatsLayout;
        this.bsBStGuid1 = bsBStGuid1;
        this.bsBStatsLayout = bsBStatsLayout;
        this.bsBst1Layout = bsBst1Layout;
        this.bsBst2Layout = bsBst2Layout;
        this.bsBst3Layout = bsBst3Layout;
        this.bsBst4Layout = bsBst4Layout;
        this.bsBst5Layout = bsBst5Layout;
        this.bsPStGuid1 = bsPStGuid1;
        this.bsPStatsLayout = bsPStatsLayout;
        this.bsPst1Layout = bsPst1Layout;
        this.bsPst2Layout = bsPst2Layout;
        this.bsPst3Layout = bsPst3Layout;
        this.bsPst4Layout = bsPst4Layout;
        this.bsPst5Layout = bsPst5Layout;
        this.bsPst6Layout = bsPst6Layout;
        this.fbShareButton = fbShareButton;
        this.ftSt1Layout = ftSt1Layout;
        this.ftSt2Layout = ftSt2Layout;
        this.ftSt3Layout = ftSt3Layout;
        this.ftStGuid1 = ftStGuid1;
        this.ftStatsLayout = ftStatsLayout;
        this.guid1 = guid1;
        this.guid2 = guid2;
        this.guid3 = guid3;
        this.guidA = guidA;
        this.guidB = guidB;
        this.guidC = guidC;
        this.guidD = guidD;
        this.guidE = guidE;
        this.plStHeDateDotV = plStHeDateDotV;
        this.plStHeDateTv = plStHeDateTv;
        this.plStHeIv = plStHeIv;
        this.plStHeScoreTv = plStHeScoreTv;
        this.plStHeTv = plStHeTv;
        this.plStHeaderLayout = plStHeaderLayout;
        this.plStHorDividerV = plStHorDividerV;
        this.plStOverlay = plStOverlay;
        this.playerStatsLayout = playerStatsLayout;
        this.regShareButton = regShareButton;
        this.shareDividerLeft = shareDividerLeft;
    }
    //getters
    @Nullable
    public PlStatVHHandler getHandler() {
        // The getters only read fields: they neither trigger a binding pass nor check for pending
        // changes.
        return mHandler;
    }
    public boolean getShare() {
        return mShare;
    }
    public boolean getShowTop() {
        return mShowTop;
    }
    public int getStatType() {
        return mStatType;
    }
    public String[] getData() {
        return mData;
    }
    public String[] getName() {
        return mName;
    }
    public int getStatTextColor() {
        return mStatTextColor;
    }
    public int getTheme() {
        return mTheme;
    }
    public boolean getShowDates() {
        return mShowDates;
    }
    public boolean getHasThumbnailToShow() {
        return mHasThumbnailToShow;
    }
    public String getSourceStr() {
        return mSourceStr;
    }
    /**
     * Because the getters read the protected m-fields, an implementation must write the matching
     * field in each setter, or the getter will keep returning the old value.
     */
    public abstract void setHandler(@Nullable PlStatVHHandler Handler);
    public abstract void setShare(boolean Share);
    public abstract void setShowTop(boolean ShowTop);
    public abstract void setStatType(int StatType);
    public abstract void setData(String[] Data);
    public abstract void setName(String[] Name);
    public abstract void setStatTextColor(int StatTextColor);
    public abstract void setTheme(int Theme);
    public abstract void setShowDates(boolean ShowDates);
    public abstract void setHasThumbnailToShow(boolean HasThumbnailToShow);
    public abstract void setSourceStr(String SourceStr);
    @NonNull
    public static ItemRvDePlStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, so callers never pass one
        // themselves.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemRvDePlStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout under root, attaching it only if attachToRoot is
        // true, and returns the binding created for that layout.
        return (ItemRvDePlStatsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_de_pl_stats, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRvDePlStatsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's XML layout parameters are not resolved against a
        // container, and the view is returned unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemRvDePlStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the three-argument form, but root is null and attachToRoot is false.
        return (ItemRvDePlStatsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_de_pl_stats, null, false, bindingComponent);
    }
    @NonNull
    public static ItemRvDePlStatsBinding bind(@NonNull View view) {
        // Wraps a view that has already been inflated from this layout, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemRvDePlStatsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the lookup which binding class to build for the view, and the result
        // is cast to this abstract type.
        return (ItemRvDePlStatsBinding)bind(bindingComponent, view, R.layout.item_rv_de_pl_stats);
    }
}
