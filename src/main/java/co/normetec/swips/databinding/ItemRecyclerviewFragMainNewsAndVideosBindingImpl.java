/*
 * Implements the news-and-video row binding: each setter stores its value, sets its own bit in a
 * dirty mask and asks for a rebind. executeBindings then takes and clears that mask, calls only
 * the NvEvHandler methods whose inputs changed, and applies the results to the views. Bit 0x4000,
 * set by invalidateAll, is contained in every mask, so the first pass fills every view and
 * attaches the click listener. The activity and position values redraw nothing; they are read only
 * when the row is tapped and forwarded to the handler. Without a handler, text and drawables bind
 * as null and visibility values as 0, which Android treats as VISIBLE.
 */
package co.normetec.swips.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.normetec.domain.entities.timeVariant.matchCommon.News;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;
import co.normetec.swips.R;
import co.normetec.swips.generated.callback.OnClickListener;

/**
 * Implementing the Listener interface lets the shared OnClickListener callback object route row
 * taps back into _internalCallbackOnClick.
 */
public class ItemRecyclerviewFragMainNewsAndVideosBindingImpl extends ItemRecyclerviewFragMainNewsAndVideosBinding implements co.normetec.swips.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expressions to fixed slots 13 to 18 in the bindings
     * array, so the constructor can pick them up by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guid_1, 13);
        sViewsWithIds.put(R.id.guid_2, 14);
        sViewsWithIds.put(R.id.nvForeground_v, 15);
        sViewsWithIds.put(R.id.nvCardMarBot_sp, 16);
        sViewsWithIds.put(R.id.nvCardMarTop_sp, 17);
        sViewsWithIds.put(R.id.nvHeader_layout, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback7;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 19-slot array (0 to 18) from the inflated view tree and the id table,
     * then hands it to the private constructor.
     */
    public ItemRecyclerviewFragMainNewsAndVideosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The array indices must match the order mapBindings used; for example slot 0 is the root
     * LinearLayout and slot 2 is the row container passed as nvLayout.
     */
    private ItemRecyclerviewFragMainNewsAndVideosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.Space) bindings[12]
            , (android.widget.Space) bindings[1]
            , (android.widget.Space) bindings[16]
            , (android.widget.Space) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Tags used to locate bound views are cleared once mapping is done.
        this.dateDotORGV.setTag(null);
        this.dotORGV.setTag(null);
        this.marginBotSp.setTag(null);
        this.marginTopSp.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Text views are given these literal tag strings instead of null.
        this.nvDateTv.setTag("text_reg");
        this.nvIconIv.setTag(null);
        this.nvLayout.setTag(null);
        this.nvSource2Tv.setTag("text_bold");
        this.nvSourceTv.setTag("text_bold");
        this.nvThumbnailIv.setTag(null);
        this.nvTitleNoImgTv.setTag("text_reg");
        this.nvTitleTv.setTag("text_reg");
        // Stores this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        // Forces a complete first pass so every view is filled even if the caller sets nothing.
        invalidateAll();
    }

    /**
     * Assigning only bit 0x4000 is enough: every mask tested in executeBindings includes it, so
     * all blocks run, including the one that attaches the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * True while any setter or invalidateAll has marked work that executeBindings has not yet
     * taken.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps variable ids to setters and returns false for an id this layout does not use. Passing
     * null for a boolean or int id throws NullPointerException when the cast unboxes it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (40 == variableId) {
            setIsFavorite((boolean) variable);
        }
        else if (24 == variableId) {
            setNews((News) variable);
        }
        else if (23 == variableId) {
            setShowTop((boolean) variable);
        }
        else if (12 == variableId) {
            setVideo((Video) variable);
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
            // Unknown ids are not an error; the false result tells the caller this binding ignored
            // the value.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its dirty bit under the lock,
     * notify observers of its id, then request a rebind. Bits run 0x1 for isFavorite, 0x2 news,
     * 0x4 showTop, 0x8 video, 0x10 hasThumbnailToShow, 0x20 appLang, 0x40 activity, 0x80 position,
     * 0x100 theme, 0x200 isLast, 0x400 sourceStr, 0x800 handler, 0x1000 iconDrawable and 0x2000
     * showDates.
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
    public void setNews(@Nullable News News) {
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
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setVideo(@Nullable Video Video) {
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
    @Override
    public void setActivity(@Nullable co.normetec.swips.BaseActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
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

    /**
     * The binding observes no fields, so no field change ever marks it dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Applies pending changes to the views; the dirty bits decide which handler calls and view
     * updates run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask together under the lock means a setter running during this
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int showIfTrueHandlerShowTop = 0;
        boolean isFavorite = mIsFavorite;
        News news = mNews;
        boolean showTop = mShowTop;
        Video video = mVideo;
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
        java.lang.String handlerGetFollowingIsFavoriteNewsVideoStr = null;
        android.graphics.drawable.Drawable handlerGetOrangeColorCircleContextGetContextHasThumbnailToShowThemeInt5DbObjectModelsAndroidDrawableDrawable = null;
        java.lang.String handlerGetDateStrContextGetContextNewsVideoAppLangStr = null;
        int intIsLastHandlerShowIfTrueIsLastInt0 = 0;
        int handlerGetOrangeColorContextGetContextHasThumbnailToShowThemeInt0 = 0;
        android.graphics.drawable.Drawable handlerGetOrangeColorCircleContextGetContextHasThumbnailToShowThemeInt1DbObjectModelsAndroidDrawableDrawable = null;
        java.lang.String handlerGetTitleNewsVideoStr = null;
        int intIsFavoriteHandlerShowIfFavoriteInt8 = 0;
        android.graphics.drawable.Drawable handlerGetNewsLayoutBgContextThemeHasThumbnailDbObjectModelsAndroidDrawableDrawable = null;
        int handlerGetDateVisibilityShowDatesInt = 0;
        int intHasThumbnailToShowHandlerGetVisibilityByViewTypeIsFavoriteIntTmp12 = 0;
        int intHasThumbnailToShowHandlerGetVisibilityByViewTypeHasThumbnailToShowIntTmp7 = 0;
        int handlerGetSrcDateColorContextHasThumbnailToShowThemeInt0 = 0;

        // 0x6b3f joins every bit that feeds a handler call; a change limited to activity,
        // position, sourceStr or iconDrawable skips all handler calls.
        if (((dirtyFlags & 0x6b3fL) != 0)) {


                // 0x4804 is the first-pass bit, the handler bit 0x800 and the showTop bit 0x4.
                if (((dirtyFlags & 0x4804L) != 0)
                        && (handler != null)) {
                    // read handler.showIfTrue(showTop)
                    showIfTrueHandlerShowTop = handler.showIfTrue(showTop);
                }
                // 0x4910 adds theme (0x100) and hasThumbnailToShow (0x10) to the first-pass and
                // handler bits; these five colour and background results depend only on those two
                // inputs.
                if (((dirtyFlags & 0x4910L) != 0)
                        && (handler != null)) {
                    // read handler.getOrangeColorCircle(getRoot().getContext(), hasThumbnailToShow, theme, 5)
                    handlerGetOrangeColorCircleContextGetContextHasThumbnailToShowThemeInt5DbObjectModelsAndroidDrawableDrawable = handler.getOrangeColorCircle(getRoot().getContext(), hasThumbnailToShow, theme, 5);
                    // read handler.getOrangeColor(getRoot().getContext(), hasThumbnailToShow, theme)
                    handlerGetOrangeColorContextGetContextHasThumbnailToShowThemeInt0 = handler.getOrangeColor(getRoot().getContext(), hasThumbnailToShow, theme);
                    // read handler.getNewsLayoutBg(getRoot().getContext(), theme, hasThumbnailToShow)
                    handlerGetNewsLayoutBgContextThemeHasThumbnailDbObjectModelsAndroidDrawableDrawable = handler.getNewsLayoutBg(getRoot().getContext(), theme, hasThumbnailToShow);
                    // read handler.getSrcDateColor(getRoot().getContext(), hasThumbnailToShow, theme)
                    handlerGetSrcDateColorContextHasThumbnailToShowThemeInt0 = handler.getSrcDateColor(getRoot().getContext(), hasThumbnailToShow, theme);
                    // read handler.getOrangeColorCircle(getRoot().getContext(), hasThumbnailToShow, theme, 1)
                    handlerGetOrangeColorCircleContextGetContextHasThumbnailToShowThemeInt1DbObjectModelsAndroidDrawableDrawable = handler.getOrangeColorCircle(getRoot().getContext(), hasThumbnailToShow, theme, 1);
                }
                // 0x4a00 covers isLast (0x200) with the handler and first-pass bits.
                if (((dirtyFlags & 0x4a00L) != 0)) {


                    // With no handler the value stays 0, so the bottom spacer becomes visible.
                    if (handler != null) {
                        // read handler.showIfTrue(isLast)
                        intIsLastHandlerShowIfTrueIsLastInt0 = handler.showIfTrue(isLast);
                    }
                }
                // 0x4801 ties the favorite flag (0x1) to the dot and second source visibility.
                if (((dirtyFlags & 0x4801L) != 0)
                        && (handler != null)) {
                    // read handler.hideIfFavorite(isFavorite)
                    intIsFavoriteHandlerShowIfFavoriteInt8 = handler.hideIfFavorite(isFavorite);
                }
                // 0x482a combines news 0x2, video 0x8 and appLang 0x20, the inputs of the date
                // string.
                if (((dirtyFlags & 0x482aL) != 0)
                        && (handler != null)) {
                    // read handler.getDateStr(getRoot().getContext(), news, video, appLang)
                    handlerGetDateStrContextGetContextNewsVideoAppLangStr = handler.getDateStr(getRoot().getContext(), news, video, appLang);
                }
                // 0x480b recomputes the second source text when the favorite flag, news or video
                // changes.
                if (((dirtyFlags & 0x480bL) != 0)
                        && (handler != null)) {
                    // read handler.getFollowing(isFavorite, news, video)
                    handlerGetFollowingIsFavoriteNewsVideoStr = handler.getFollowing(isFavorite, news, video);
                }
                if (((dirtyFlags & 0x480aL) != 0)
                        && (handler != null)) {
                    // read handler.getTitle(news, video)
                    handlerGetTitleNewsVideoStr = handler.getTitle(news, video);
                }
                // 0x6800 pairs showDates (0x2000) with the first-pass bit; the handler bit 0x800
                // is part of it as well.
                if (((dirtyFlags & 0x6800L) != 0)
                        && (handler != null)) {
                    // read handler.getDateVisibility(showDates)
                    handlerGetDateVisibilityShowDatesInt = handler.getDateVisibility(showDates);
                }
                // Both visibilities come from the same flag with different type arguments; type 0
                // feeds the thumbnail and main title, and type 1 feeds the no-image title.
                if (((dirtyFlags & 0x4810L) != 0)
                        && (handler != null)) {
                    // read handler.getVisibilityByViewType(hasThumbnailToShow, 1)
                    intHasThumbnailToShowHandlerGetVisibilityByViewTypeIsFavoriteIntTmp12 = handler.getVisibilityByViewType(hasThumbnailToShow, 1);
                    // read handler.getVisibilityByViewType(hasThumbnailToShow, 0)
                    intHasThumbnailToShowHandlerGetVisibilityByViewTypeHasThumbnailToShowIntTmp7 = handler.getVisibilityByViewType(hasThumbnailToShow, 0);
                }
        }
        // batch finished

        if ((dirtyFlags & 0x4910L) != 0) {

            // Applied as one group because all six values come from the same theme and thumbnail
            // inputs; nvSourceTv reuses the date text colour.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dateDotORGV, handlerGetOrangeColorCircleContextGetContextHasThumbnailToShowThemeInt5DbObjectModelsAndroidDrawableDrawable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dotORGV, handlerGetOrangeColorCircleContextGetContextHasThumbnailToShowThemeInt1DbObjectModelsAndroidDrawableDrawable);
            this.nvDateTv.setTextColor(handlerGetSrcDateColorContextHasThumbnailToShowThemeInt0);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.nvLayout, handlerGetNewsLayoutBgContextThemeHasThumbnailDbObjectModelsAndroidDrawableDrawable);
            this.nvSource2Tv.setTextColor(handlerGetOrangeColorContextGetContextHasThumbnailToShowThemeInt0);
            this.nvSourceTv.setTextColor(handlerGetSrcDateColorContextHasThumbnailToShowThemeInt0);
        }
        if ((dirtyFlags & 0x4a00L) != 0) {

            this.marginBotSp.setVisibility(intIsLastHandlerShowIfTrueIsLastInt0);
        }
        if ((dirtyFlags & 0x4804L) != 0) {

            this.marginTopSp.setVisibility(showIfTrueHandlerShowTop);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            // Date text and its dot share one visibility value, so they are always shown or hidden
            // together.
            this.dateDotORGV.setVisibility(handlerGetDateVisibilityShowDatesInt);
            this.nvDateTv.setVisibility(handlerGetDateVisibilityShowDatesInt);
        }
        if ((dirtyFlags & 0x482aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nvDateTv, handlerGetDateStrContextGetContextNewsVideoAppLangStr);
        }
        // 0x5000 is the icon bit 0x1000 plus the first-pass bit; the icon drawable is applied
        // directly without the handler.
        if ((dirtyFlags & 0x5000L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.nvIconIv, iconDrawable);
        }
        // Only the full invalidation sets this bit, so the listener is attached once per
        // invalidateAll rather than on each value change.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.nvLayout.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x4801L) != 0) {

            this.dotORGV.setVisibility(intIsFavoriteHandlerShowIfFavoriteInt8);
            this.nvSource2Tv.setVisibility(intIsFavoriteHandlerShowIfFavoriteInt8);
        }
        if ((dirtyFlags & 0x480bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nvSource2Tv, handlerGetFollowingIsFavoriteNewsVideoStr);
        }
        // 0x4400 is sourceStr (0x400) with the first-pass bit; the text is applied as given.
        if ((dirtyFlags & 0x4400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nvSourceTv, sourceStr);
        }
        if ((dirtyFlags & 0x4810L) != 0) {

            this.nvThumbnailIv.setVisibility(intHasThumbnailToShowHandlerGetVisibilityByViewTypeHasThumbnailToShowIntTmp7);
            this.nvTitleNoImgTv.setVisibility(intHasThumbnailToShowHandlerGetVisibilityByViewTypeIsFavoriteIntTmp12);
            this.nvTitleTv.setVisibility(intHasThumbnailToShowHandlerGetVisibilityByViewTypeHasThumbnailToShowIntTmp7);
        }
        if ((dirtyFlags & 0x480aL) != 0) {

            // Both title views always get the same text; which one the user sees depends only on
            // the visibility block above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nvTitleNoImgTv, handlerGetTitleNewsVideoStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nvTitleTv, handlerGetTitleNewsVideoStr);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        co.normetec.swips.main.newsandvideos.NvEvHandler handler = mHandler;
        // news
        News news = mNews;
        // position
        int position = mPosition;
        // video
        Video video = mVideo;
        // activity
        co.normetec.swips.BaseActivity activity = mActivity;

        // Without a handler the tap is ignored; sourceId is not checked because this binding
        // registers only callback 1.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            handler.clicked(activity, news, video, position);
        }
    }
}
