/*
 * Keeps one news/video row's views in step with its variables by keeping a dirty bit per variable
 * and recomputing only the view values whose inputs changed. Setters store a value, OR a bit into
 * mDirtyFlags under the object lock, notify listeners and request a rebind. executeBindings later
 * swaps the flags to zero, asks the NvEvHandler for colours, texts, drawables and visibilities,
 * and applies them to the views. A tap on nvLayout returns through the OnClickListener.Listener
 * callback, which reads the current handler, news, video, position and activity and forwards them
 * to handler.clicked.
 */
package co.normetec.swips.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemRecyclerviewFragMainNewsAndVideosLandingBindingImpl extends ItemRecyclerviewFragMainNewsAndVideosLandingBinding implements co.normetec.swips.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are declared, so mapBindings gets null and looks for none.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the 21-entry bindings array. For example, marginTop_sp lands in
     * slot 12, and the private constructor passes that slot as marginTopSp. Slots 0 to 11 are not
     * in this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.normetec.swips.R.id.marginTop_sp, 12);
        sViewsWithIds.put(co.normetec.swips.R.id.guid_1, 13);
        sViewsWithIds.put(co.normetec.swips.R.id.guid_2, 14);
        sViewsWithIds.put(co.normetec.swips.R.id.boundary_iv, 15);
        sViewsWithIds.put(co.normetec.swips.R.id.nvForeground_v, 16);
        sViewsWithIds.put(co.normetec.swips.R.id.guidA, 17);
        sViewsWithIds.put(co.normetec.swips.R.id.nvCardMarBot_sp, 18);
        sViewsWithIds.put(co.normetec.swips.R.id.nvCardMarTop_sp, 19);
        sViewsWithIds.put(co.normetec.swips.R.id.nvHeader_layout, 20);
    }
    /**
     * The root LinearLayout from slot 0, kept privately because the base class has no public field
     * for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * One listener instance with source id 1, created once and reused on every rebind.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    // one bit per variable; 0x4000 requests a full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills the 21 slots that the private constructor then
     * unpacks.
     */
    public ItemRecyclerviewFragMainNewsAndVideosLandingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Passes slots to the base constructor in its parameter order, for example bindings[9] as
     * dateDotORGV and bindings[6] as dotORGV. The 0 means no observable fields are tracked.
     */
    private ItemRecyclerviewFragMainNewsAndVideosLandingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.Space) bindings[11]
            , (android.widget.Space) bindings[12]
            , (android.widget.Space) bindings[18]
            , (android.widget.Space) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Tags are overwritten after the views have been located. The root, the dots, marginBotSp,
        // the icon, the thumbnail and nvLayout are cleared.
        this.dateDotORGV.setTag(null);
        this.dotORGV.setTag(null);
        this.marginBotSp.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The text views get fixed string tags: "text_reg" for the date and the no-image title,
        // and "text_bold" for both source views and the title.
        this.nvDateTv.setTag("text_reg");
        this.nvIconIv.setTag(null);
        this.nvLayout.setTag(null);
        this.nvSource2Tv.setTag("text_bold");
        this.nvSourceTv.setTag("text_bold");
        this.nvThumbnailIv.setTag(null);
        this.nvTitleNoImgTv.setTag("text_reg");
        this.nvTitleTv.setTag("text_bold");
        // Associates the root view with this binding, so the binding can be found again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new co.normetec.swips.generated.callback.OnClickListener(this, 1);
        // Must come last. It sets the full-rebind bit, so the first pass writes every view,
        // including the click listener, which is only installed on that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR. Every mask tested in executeBindings contains 0x4000, so
                // this bit alone makes every group recompute and apply.
                mDirtyFlags = 0x4000L;
        }
        // Schedules executeBindings rather than running it now, so several setter calls made
        // together share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a change not yet applied. A fresh instance reports true until its
            // first pass, because the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a numeric variable id to its setter, with the same ids the setters pass to
        // notifyPropertyChanged. Boolean and int variables are unboxed, so null for them throws
        // NullPointerException, and a value of the wrong type throws ClassCastException.
        if (40 == variableId) {
            setIsFavorite((boolean) variable);
        }
        else if (24 == variableId) {
            setNews((co.normetec.domain.entities.timeVariant.matchCommon.News) variable);
        }
        else if (23 == variableId) {
            setShowTop((boolean) variable);
        }
        else if (12 == variableId) {
            setVideo((co.normetec.domain.entities.timeVariant.matchCommon.Video) variable);
        }
        else if (14 == variableId) {
            setHasThumbnailToShow((boolean) variable);
        }
        else if (9 == variableId) {
            setAppLang((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setActivity((co.normetec.swips.BaseActivity) variable);
        }
        else if (37 == variableId) {
            setPosition((int) variable);
        }
        else if (20 == variableId) {
            setTheme((int) variable);
        }
        else if (8 == variableId) {
            setIsLast((boolean) variable);
        }
        else if (16 == variableId) {
            setSourceStr((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setHandler((co.normetec.swips.main.newsandvideos.NvEvHandler) variable);
        }
        else if (17 == variableId) {
            setIconDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (1 == variableId) {
            setShowDates((boolean) variable);
        }
        else {
            // An unknown id changes nothing and returns false, so the caller can tell that this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setter pattern used below: write the field, then set the variable's bit under the same lock
     * that executeBindings uses to take and clear the flags, so a change made during a pass is
     * kept for the next pass. Here the bit is 0x1 and the notify id is 40.
     */
    @Override
    public void setIsFavorite(boolean IsFavorite) {
        this.mIsFavorite = IsFavorite;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setNews(@Nullable co.normetec.domain.entities.timeVariant.matchCommon.News News) {
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setShowTop(boolean ShowTop) {
        this.mShowTop = ShowTop;
    }
    @Override
    public void setVideo(@Nullable co.normetec.domain.entities.timeVariant.matchCommon.Video Video) {
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setHasThumbnailToShow(boolean HasThumbnailToShow) {
        this.mHasThumbnailToShow = HasThumbnailToShow;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setAppLang(@Nullable java.lang.String AppLang) {
        this.mAppLang = AppLang;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Bit 0x40 appears in no mask in executeBindings, so changing the activity schedules a pass
     * that updates no view. The value only matters when a click arrives.
     */
    @Override
    public void setActivity(@Nullable co.normetec.swips.BaseActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Like the activity, bit 0x80 is in no apply mask, so position only reaches the handler
     * through the click callback.
     */
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setTheme(int Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setIsLast(boolean IsLast) {
        this.mIsLast = IsLast;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setSourceStr(@Nullable java.lang.String SourceStr) {
        this.mSourceStr = SourceStr;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable co.normetec.swips.main.newsandvideos.NvEvHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setIconDrawable(@Nullable android.graphics.drawable.Drawable IconDrawable) {
        this.mIconDrawable = IconDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setShowDates(boolean ShowDates) {
        this.mShowDates = ShowDates;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and zeroes them inside one lock, so a setter running during this pass
        // sets a fresh bit that triggers a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so one pass works from one consistent set of
        // values even if a setter runs meanwhile.
        boolean isFavorite = mIsFavorite;
        co.normetec.domain.entities.timeVariant.matchCommon.News news = mNews;
        co.normetec.domain.entities.timeVariant.matchCommon.Video video = mVideo;
        boolean hasThumbnailToShow = mHasThumbnailToShow;
        java.lang.String appLang = mAppLang;
        co.normetec.swips.BaseActivity activity = mActivity;
        int position = mPosition;
        int theme = mTheme;
        boolean isLast = mIsLast;
        java.lang.String sourceStr = mSourceStr;
        co.normetec.swips.main.newsandvideos.NvEvHandler handler = mHandler;
        android.graphics.drawable.Drawable iconDrawable = mIconDrawable;
        boolean showDates = mShowDates;

        // Results start at null or 0. A view group is only written when its mask matches, so these
        // defaults reach views only while the handler is null. In that case visibility 0 means
        // VISIBLE, text colour 0 is fully transparent, and backgrounds are cleared.
        java.lang.String handlerGetTitleNewsVideo = null;
        android.graphics.drawable.Drawable handlerGetOrangeColorCircleDot = null;
        int handlerGetOrangeColor = 0;
        int handlerShowIfTrueIsLast = 0;
        java.lang.String handlerGetFollowing = null;
        java.lang.String handlerGetDateStr = null;
        int handlerGetVisibilityByViewTypeNoImg = 0;
        int handlerGetVisibilityByViewTypeWithImg = 0;
        int handlerGetSrcDateColor = 0;
        android.graphics.drawable.Drawable handlerGetNewsLayoutBg = null;
        int handlerHideIfFavoriteIsFavorite = 0;
        android.graphics.drawable.Drawable handlerGetOrangeColorCircleDateDot = null;

        // Contains every bit that the handler groups below test, so the whole block is skipped
        // when only sourceStr, iconDrawable, activity or position changed.
        if ((dirtyFlags & 0x6b3bL) != 0) {
            // 0x4910 combines full rebind, handler 0x800, theme 0x100 and hasThumbnail 0x10. For
            // example, setTheme sets only 0x100, which passes this test and fails every other
            // group, so only the colours and backgrounds are recomputed.
            if ((dirtyFlags & 0x4910L) != 0) {
                // The two getOrangeColorCircle calls differ only in their last argument: the
                // result with 5 goes to dateDotORGV and the result with 1 goes to dotORGV.
                if (handler != null) {
                    // read handler.getOrangeColorCircle(getRoot().getContext(), hasThumbnailToShow, theme, 5)
                    handlerGetOrangeColorCircleDateDot = handler.getOrangeColorCircle(this.getRoot().getContext(), hasThumbnailToShow, theme, 5);
                    // read handler.getOrangeColor(getRoot().getContext(), hasThumbnailToShow, theme)
                    handlerGetOrangeColor = handler.getOrangeColor(this.getRoot().getContext(), hasThumbnailToShow, theme);
                    // read handler.getNewsLayoutBg(getRoot().getContext(), theme, hasThumbnailToShow)
                    handlerGetNewsLayoutBg = handler.getNewsLayoutBg(this.getRoot().getContext(), theme, hasThumbnailToShow);
                    // read handler.getSrcDateColor(getRoot().getContext(), hasThumbnailToShow, theme)
                    handlerGetSrcDateColor = handler.getSrcDateColor(this.getRoot().getContext(), hasThumbnailToShow, theme);
                    // read handler.getOrangeColorCircle(getRoot().getContext(), hasThumbnailToShow, theme, 1)
                    handlerGetOrangeColorCircleDot = handler.getOrangeColorCircle(this.getRoot().getContext(), hasThumbnailToShow, theme, 1);
                }
            }
            // Mask 0x4a00 is isLast plus handler, and the result only drives marginBotSp's
            // visibility.
            if ((dirtyFlags & 0x4a00L) != 0) {
                if (handler != null) {
                    // read handler.showIfTrue(isLast)
                    handlerShowIfTrueIsLast = handler.showIfTrue(isLast);
                }
            }
            // The following text depends on isFavorite, news and video, and is shown in
            // nvSource2Tv.
            if ((dirtyFlags & 0x480bL) != 0) {
                if (handler != null) {
                    // read handler.getFollowing(isFavorite, news, video)
                    handlerGetFollowing = handler.getFollowing(isFavorite, news, video);
                }
            }
            // Also depends on appLang (0x20), so a language change redraws the date without
            // recomputing the title.
            if ((dirtyFlags & 0x482aL) != 0) {
                if (handler != null) {
                    // read handler.getDateStr(getRoot().getContext(), news, video, appLang)
                    handlerGetDateStr = handler.getDateStr(this.getRoot().getContext(), news, video, appLang);
                }
            }
            // One visibility value is shared by dotORGV and nvSource2Tv, so the dot and the
            // following text hide together.
            if ((dirtyFlags & 0x4801L) != 0) {
                if (handler != null) {
                    // read handler.hideIfFavorite(isFavorite)
                    handlerHideIfFavoriteIsFavorite = handler.hideIfFavorite(isFavorite);
                }
            }
            // Both title views receive the same text, and the visibility group decides which one
            // shows.
            if ((dirtyFlags & 0x480aL) != 0) {
                if (handler != null) {
                    // read handler.getTitle(news, video)
                    handlerGetTitleNewsVideo = handler.getTitle(news, video);
                }
            }
            // The result for type 0 goes to nvThumbnailIv and nvTitleTv, and the result for type 1
            // goes to nvTitleNoImgTv. One hasThumbnailToShow flag therefore switches the row
            // between its two title layouts.
            if ((dirtyFlags & 0x4810L) != 0) {
                if (handler != null) {
                    // read handler.getVisibilityByViewType(hasThumbnailToShow, 1)
                    handlerGetVisibilityByViewTypeNoImg = handler.getVisibilityByViewType(hasThumbnailToShow, 1);
                    // read handler.getVisibilityByViewType(hasThumbnailToShow, 0)
                    handlerGetVisibilityByViewTypeWithImg = handler.getVisibilityByViewType(hasThumbnailToShow, 0);
                }
            }
        }
        // Declared outside the block above because its mask includes showDates 0x2000, which the
        // inner groups do not test.
        int handlerGetDateVisibilityShowDates = 0;
        if ((dirtyFlags & 0x6800L) != 0) {
            if (handler != null) {
                // read handler.getDateVisibility(showDates)
                handlerGetDateVisibilityShowDates = handler.getDateVisibility(showDates);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4910L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dateDotORGV, handlerGetOrangeColorCircleDateDot);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dotORGV, handlerGetOrangeColorCircleDot);
            // The date and nvSourceTv share the source/date colour, while nvSource2Tv uses the
            // separate orange colour.
            this.nvDateTv.setTextColor(handlerGetSrcDateColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.nvLayout, handlerGetNewsLayoutBg);
            this.nvSource2Tv.setTextColor(handlerGetOrangeColor);
            this.nvSourceTv.setTextColor(handlerGetSrcDateColor);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            // The date dot and the date text always share one visibility.
            this.dateDotORGV.setVisibility(handlerGetDateVisibilityShowDates);
            this.nvDateTv.setVisibility(handlerGetDateVisibilityShowDates);
        }
        if ((dirtyFlags & 0x4801L) != 0) {
            this.dotORGV.setVisibility(handlerHideIfFavoriteIsFavorite);
            this.nvSource2Tv.setVisibility(handlerHideIfFavoriteIsFavorite);
        }
        if ((dirtyFlags & 0x4a00L) != 0) {
            this.marginBotSp.setVisibility(handlerShowIfTrueIsLast);
        }
        if ((dirtyFlags & 0x482aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nvDateTv, handlerGetDateStr);
        }
        if ((dirtyFlags & 0x5000L) != 0) {
            // The icon is applied straight from the variable with no handler, so it appears even
            // while the handler is null.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.nvIconIv, iconDrawable);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // Only on a full rebind, because mCallback1 never changes and the listener can be set
            // once.
            this.nvLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x480bL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nvSource2Tv, handlerGetFollowing);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            // The source text is taken straight from sourceStr without the handler.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nvSourceTv, sourceStr);
        }
        if ((dirtyFlags & 0x4810L) != 0) {
            this.nvThumbnailIv.setVisibility(handlerGetVisibilityByViewTypeWithImg);
            this.nvTitleNoImgTv.setVisibility(handlerGetVisibilityByViewTypeNoImg);
            this.nvTitleTv.setVisibility(handlerGetVisibilityByViewTypeWithImg);
        }
        if ((dirtyFlags & 0x480aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nvTitleNoImgTv, handlerGetTitleNewsVideo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nvTitleTv, handlerGetTitleNewsVideo);
        }
    }

    /**
     * sourceId is not checked, since only one listener with id 1 exists. Values are read when the
     * tap happens, so a setter's latest value is used even if its rebind has not run yet.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        co.normetec.swips.main.newsandvideos.NvEvHandler handler = null;
        // news
        co.normetec.domain.entities.timeVariant.matchCommon.News news = null;
        // position
        int position = 0;
        // video
        co.normetec.domain.entities.timeVariant.matchCommon.Video video = null;
        // activity
        co.normetec.swips.BaseActivity activity = null;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handler = mHandler;
        news = mNews;
        position = mPosition;
        video = mVideo;
        activity = mActivity;


        handlerJavaLangObjectNull = (handler) != (null);
        // With no handler set, a tap does nothing.
        if (handlerJavaLangObjectNull) {


            // News, video and activity are passed as they are, possibly null; only the handler is
            // checked.
            handler.clicked(activity, news, video, position);
        }
    }

    /**
     * Always false because this binding tracks no observable fields, so no field change triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
