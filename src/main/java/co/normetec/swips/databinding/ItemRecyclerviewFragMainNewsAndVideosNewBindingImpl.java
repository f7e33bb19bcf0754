/*
 * Binds one news-or-video list card to its data with the Android Data Binding library. Values
 * arrive through typed setters or the id-keyed setVariable; most of these setters set a bit in
 * mDirtyFlags and request a rebind. executeBindings later copies the fields, asks the NvEvHandler
 * for derived texts, colors and visibilities, and writes only to the views whose input bits
 * changed. Ten click listeners share this object as their target, and _internalCallbackOnClick
 * maps each listener's source id to handler.clicked, handler.replyClicked or
 * viewHolder.likeClicked, using the field values current at click time. mDirtyFlags is the state
 * shared between the setters and the binding pass, and it is only read or written under the
 * instance lock.
 */
package co.normetec.swips.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.normetec.swips.R;

/**
 * Implements the Listener interface so the click wrappers built in the constructor can call back
 * into _internalCallbackOnClick with the source id each one was given.
 */
public class ItemRecyclerviewFragMainNewsAndVideosNewBindingImpl extends ItemRecyclerviewFragMainNewsAndVideosNewBinding implements co.normetec.swips.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids that carry no binding expression to their slot in the bindings array,
     * slots 22 through 34. The lower slots 0 to 21 are the views that the constructor clears tags
     * on and writes values to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vTopMarginView, 22);
        sViewsWithIds.put(R.id.guidParentTop36dpMargin, 23);
        sViewsWithIds.put(R.id.guidParentTop40dpMargin, 24);
        sViewsWithIds.put(R.id.guidParentTop47dpMargin, 25);
        sViewsWithIds.put(R.id.guidParentLeft10dpMargin, 26);
        sViewsWithIds.put(R.id.guidParentRight10dpMargin, 27);
        sViewsWithIds.put(R.id.guidParentRight70dpMargin, 28);
        sViewsWithIds.put(R.id.vTopMarginView2, 29);
        sViewsWithIds.put(R.id.vBackground, 30);
        sViewsWithIds.put(R.id.iVNewsAndVideoThumbnail, 31);
        sViewsWithIds.put(R.id.vForeground, 32);
        sViewsWithIds.put(R.id.iVMediaDot, 33);
        sViewsWithIds.put(R.id.iVNoneThumbnailDivider, 34);
    }
    /**
     * One bit per observed variable that has changed since the last pass; 0x8000000 means
     * everything is stale. The -1 start value is overwritten by invalidateAll at the end of the
     * constructor, before any pass can run.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Each wrapper holds this binding and a fixed source id, which is always 17 below the number
     * in the field name (mCallback23 carries 6). The wrappers are created once and attached during
     * the first full pass.
     */
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback18;

    /**
     * Uses mapBindings to walk the inflated root and fill a 35-slot array of views, using
     * sViewsWithIds for the untagged ones, then hands that array to the private constructor.
     */
    public ItemRecyclerviewFragMainNewsAndVideosNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type the superclass field expects. The argument order must match
     * the superclass constructor, so reordering slots or arguments would bind the wrong views. The
     * 0 after root means no observable fields are tracked.
     */
    private ItemRecyclerviewFragMainNewsAndVideosNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (android.widget.ImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[29]
            );
        // Clears the tags that were used to find the bound views in the layout, leaving those
        // views with a null tag once they are mapped.
        this.cBLikeCheckBox.setTag(null);
        this.cLBestReplyContainer.setTag(null);
        this.cLLikeAndReplyContainer.setTag(null);
        this.cLNewsAndVideosEntire.setTag(null);
        this.fLComments.setTag(null);
        this.fLLikeCheckBox.setTag(null);
        this.gRShowingComments.setTag(null);
        this.gRTeamCategoryMediaDot.setTag(null);
        this.iVCommentsImg.setTag(null);
        this.iVCreateTimeDot.setTag(null);
        this.iVMediaIcon.setTag(null);
        this.iVNewsAndVideosReplyImage1.setTag(null);
        this.iVNewsAndVideosReplyImage2.setTag(null);
        this.iVTopMark.setTag(null);
        this.lLEntireCard.setTag(null);
        // The seven text views end with a fixed string tag, either text_reg or text_bold, instead
        // of null, so any code that reads their tag finds that string.
        this.tVMediaCreateTime.setTag("text_reg");
        this.tVMediaSource.setTag("text_bold");
        this.tVNewsAndVideoTitle.setTag("text_bold");
        this.tVNewsAndVideosBestReply.setTag("text_reg");
        this.tVNumComments.setTag("text_reg");
        this.tVNumLikes.setTag("text_reg");
        this.tVTeamCategory.setTag("text_bold");
        // Stores this binding on the root view so it can be looked up again from the root.
        setRootTag(root);
        // listeners
        mCallback27 = new co.normetec.swips.generated.callback.OnClickListener(this, 10);
        // Source ids 1 to 10 choose the case in _internalCallbackOnClick. Several ids lead to the
        // same call, and executeBindings decides which view gets which wrapper.
        mCallback23 = new co.normetec.swips.generated.callback.OnClickListener(this, 6);
        mCallback19 = new co.normetec.swips.generated.callback.OnClickListener(this, 2);
        mCallback24 = new co.normetec.swips.generated.callback.OnClickListener(this, 7);
        mCallback25 = new co.normetec.swips.generated.callback.OnClickListener(this, 8);
        mCallback21 = new co.normetec.swips.generated.callback.OnClickListener(this, 4);
        mCallback20 = new co.normetec.swips.generated.callback.OnClickListener(this, 3);
        mCallback26 = new co.normetec.swips.generated.callback.OnClickListener(this, 9);
        mCallback22 = new co.normetec.swips.generated.callback.OnClickListener(this, 5);
        mCallback18 = new co.normetec.swips.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty and schedules the first pass, so the views get their listeners
        // and initial values even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the flags instead of ORing them, because 0x8000000 appears in every mask
        // tested in executeBindings and therefore forces every branch to run.
        synchronized(this) {
                mDirtyFlags = 0x8000000L;
        }
        // Asks the library to schedule a pass that will run executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use. Any set bit, including the one set
        // at construction, means a pass is still due.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the variable id assigned to each layout variable. An unlisted id changes
        // nothing and returns false. Primitive variables are unboxed by the cast, so null throws
        // NullPointerException, and a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (40 == variableId) {
            setIsFavorite((boolean) variable);
        }
        else if (24 == variableId) {
            setNews((co.normetec.domain.entities.timeVariant.matchCommon.News) variable);
        }
        else if (29 == variableId) {
            setPostId((int) variable);
        }
        else if (38 == variableId) {
            setShowingComments((int) variable);
        }
        else if (34 == variableId) {
            setIsThisNews((boolean) variable);
        }
        else if (23 == variableId) {
            setShowTop((boolean) variable);
        }
        else if (31 == variableId) {
            setHasBestReply((boolean) variable);
        }
        else if (12 == variableId) {
            setVideo((co.normetec.domain.entities.timeVariant.matchCommon.Video) variable);
        }
        else if (27 == variableId) {
            setIsLiked((boolean) variable);
        }
        else if (14 == variableId) {
            setHasThumbnailToShow((boolean) variable);
        }
        else if (9 == variableId) {
            setAppLang((java.lang.String) variable);
        }
        else if (13 == variableId) {
            setType((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setViewHolder((co.normetec.swips.main.newsandvideos.NvNewViewHolder) variable);
        }
        else if (41 == variableId) {
            setRobotoBold((android.graphics.Typeface) variable);
        }
        else if (5 == variableId) {
            setActivity((co.normetec.swips.BaseActivity) variable);
        }
        else if (33 == variableId) {
            setRobotoRegular((android.graphics.Typeface) variable);
        }
        else if (37 == variableId) {
            setPosition((int) variable);
        }
        else if (39 == variableId) {
            setBestReply((java.lang.String) variable);
        }
        else if (18 == variableId) {
            setLikeCounts((int) variable);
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
        else if (15 == variableId) {
            setNvFrag((co.normetec.swips.main.newsandvideos.NvFrag) variable);
        }
        else if (32 == variableId) {
            setCommentsNumber((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each observed setter follows the same steps: store the field, set its own dirty bit under
     * the lock, notify listeners for its variable id, then request a rebind. isFavorite owns bit
     * 0x1 and feeds both the following text and the category group visibility.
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
    /**
     * Bit 0x2. News and video together feed the title, the top mark, the following text and the
     * date, so a change to either one reruns every handler call that takes them.
     */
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
    public void setPostId(int postId) {
        this.mPostId = postId;
    }
    /**
     * Bit 0x8. The value goes directly into setVisibility on the comments group, so callers must
     * pass a View visibility constant such as View.VISIBLE or View.GONE.
     */
    @Override
    public void setShowingComments(int ShowingComments) {
        this.mShowingComments = ShowingComments;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setIsThisNews(boolean IsThisNews) {
        this.mIsThisNews = IsThisNews;
    }
    @Override
    public void setShowTop(boolean ShowTop) {
        this.mShowTop = ShowTop;
    }
    /**
     * Bit 0x40. The handler turns this flag into the visibility of the best-reply container.
     */
    @Override
    public void setHasBestReply(boolean HasBestReply) {
        this.mHasBestReply = HasBestReply;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * Bit 0x80, which shares its handler calls with news.
     */
    @Override
    public void setVideo(@Nullable co.normetec.domain.entities.timeVariant.matchCommon.Video Video) {
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Bit 0x100. Only the like checkbox depends on it.
     */
    @Override
    public void setIsLiked(boolean IsLiked) {
        this.mIsLiked = IsLiked;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Bit 0x200. Together with theme, it selects the category text color through the handler.
     */
    @Override
    public void setHasThumbnailToShow(boolean HasThumbnailToShow) {
        this.mHasThumbnailToShow = HasThumbnailToShow;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Bit 0x400. Only the date string depends on it.
     */
    @Override
    public void setAppLang(@Nullable java.lang.String AppLang) {
        this.mAppLang = AppLang;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable java.lang.String Type) {
        this.mType = Type;
    }
    /**
     * Bit 0x1000 appears in no view-update mask. The holder is read only when a like click
     * happens, so a new holder takes effect without reattaching any listener.
     */
    @Override
    public void setViewHolder(@Nullable co.normetec.swips.main.newsandvideos.NvNewViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setRobotoBold(@Nullable android.graphics.Typeface RobotoBold) {
        this.mRobotoBold = RobotoBold;
    }
    /**
     * Bit 0x4000 likewise triggers a pass that updates no view. The activity is read when a click
     * happens and is passed to the handler or holder.
     */
    @Override
    public void setActivity(@Nullable co.normetec.swips.BaseActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setRobotoRegular(@Nullable android.graphics.Typeface RobotoRegular) {
        this.mRobotoRegular = RobotoRegular;
    }
    /**
     * Bit 0x10000 is used only as the item index passed to click calls, read at the moment of the
     * click.
     */
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    /**
     * Bit 0x20000. The text is shown as given in the best-reply text view.
     */
    @Override
    public void setBestReply(@Nullable java.lang.String BestReply) {
        this.mBestReply = BestReply;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    /**
     * Bit 0x40000. The count is shown through String.valueOf, so 12 becomes "12" and 0 becomes
     * "0".
     */
    @Override
    public void setLikeCounts(int LikeCounts) {
        this.mLikeCounts = LikeCounts;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Bit 0x80000. Only the category text color depends on it.
     */
    @Override
    public void setTheme(int Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setIsLast(boolean IsLast) {
        this.mIsLast = IsLast;
    }
    /**
     * Bit 0x200000. The text is shown as given in the media source view.
     */
    @Override
    public void setSourceStr(@Nullable java.lang.String SourceStr) {
        this.mSourceStr = SourceStr;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Bit 0x400000 is in every mask that calls the handler, so swapping the handler recomputes
     * every derived value. With a null handler those values keep their defaults of null and 0.
     */
    @Override
    public void setHandler(@Nullable co.normetec.swips.main.newsandvideos.NvEvHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x800000. The drawable is applied as the media icon's background, not as its image.
     */
    @Override
    public void setIconDrawable(@Nullable android.graphics.drawable.Drawable IconDrawable) {
        this.mIconDrawable = IconDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Bit 0x1000000. The handler turns it into one visibility shared by the date dot and the date
     * text.
     */
    @Override
    public void setShowDates(boolean ShowDates) {
        this.mShowDates = ShowDates;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setNvFrag(@Nullable co.normetec.swips.main.newsandvideos.NvFrag NvFrag) {
        this.mNvFrag = NvFrag;
    }
    /**
     * Bit 0x4000000. The text is shown as given in the comments counter.
     */
    @Override
    public void setCommentsNumber(@Nullable java.lang.String CommentsNumber) {
        this.mCommentsNumber = CommentsNumber;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is never a field change to react to. Updates
     * arrive only through the setters.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots the dirty bits and clears them under the lock. A setter that runs during the
        // pass therefore sets fresh bits and triggers another pass, and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so every view written in this pass sees one consistent set
        // of values.
        boolean isFavorite = mIsFavorite;
        co.normetec.domain.entities.timeVariant.matchCommon.News news = mNews;
        int showingComments = mShowingComments;
        boolean hasBestReply = mHasBestReply;
        co.normetec.domain.entities.timeVariant.matchCommon.Video video = mVideo;
        boolean isLiked = mIsLiked;
        boolean hasThumbnailToShow = mHasThumbnailToShow;
        java.lang.String appLang = mAppLang;
        int theme = mTheme;
        java.lang.String bestReply = mBestReply;
        int likeCounts = mLikeCounts;
        java.lang.String sourceStr = mSourceStr;
        co.normetec.swips.main.newsandvideos.NvEvHandler handler = mHandler;
        android.graphics.drawable.Drawable iconDrawable = mIconDrawable;
        boolean showDates = mShowDates;
        java.lang.String commentsNumber = mCommentsNumber;
        // These derived values start at null and 0 and are written to a view only when their mask
        // matches. They stay at the default only when the handler is null. As a visibility, 0
        // means View.VISIBLE; as a text color, 0 means fully transparent.
        java.lang.String handlerGetDateStrMNewsMVideoAppLangJavaLangObjectNullCheck = null;
        int handlerGetBestReplyVisibilityMHasBestReplyInt0 = 0;
        int handlerGetOrangeColorViewGetContextMHasThumbnailToShowInt0 = 0;
        java.lang.String likeCountsString = null;
        int handlerGetTopVisibilityMNewsMVideoInt0 = 0;
        int handlerGetDateVisibilityMShowDatesInt0 = 0;
        java.lang.String handlerGetTitleMNewsMVideoJavaLangObjectNullCheck = null;
        java.lang.String handlerGetFollowingMIsFavoriteMNewsMVideoJavaLangObjectNullCheck = null;
        int handlerHideIfFavoriteMIsFavoriteInt0 = 0;

        // Mask 0x8040000 is the likeCounts bit plus the full-invalidate bit. The same mask guards
        // the write to tVNumLikes below.
        if ((dirtyFlags & 0x8040000L) != 0) {

                // read String.valueOf(likeCounts)
                likeCountsString = java.lang.String.valueOf(likeCounts);
        }
        // The outer test is the union of the inner masks plus showDates, and each inner test lists
        // the exact inputs of one handler call. For example, if only setHasBestReply ran, the
        // flags hold 0x40, only getBestReplyVisibility runs, and only the best-reply container is
        // updated.
        if ((dirtyFlags & 0x94806c3L) != 0) {

                // Mask 0x8480200 is handler, theme and hasThumbnailToShow. The color is resolved
                // against the context of the inflated card.
                if ((dirtyFlags & 0x8480200L) != 0 && handler != null) {
                    // read handler.getOrangeColor(context, hasThumbnailToShow, theme)
                    handlerGetOrangeColorViewGetContextMHasThumbnailToShowInt0 = handler.getOrangeColor(getRoot().getContext(), hasThumbnailToShow, theme);
                }
                // Mask 0x8400040 is handler and hasBestReply.
                if ((dirtyFlags & 0x8400040L) != 0 && handler != null) {
                    // read handler.getBestReplyVisibility(hasBestReply)
                    handlerGetBestReplyVisibilityMHasBestReplyInt0 = handler.getBestReplyVisibility(hasBestReply);
                }
                // Mask 0x8400083 is handler, video, news and isFavorite; this value becomes the
                // category text.
                if ((dirtyFlags & 0x8400083L) != 0 && handler != null) {
                    // read handler.getFollowing(isFavorite, news, video)
                    handlerGetFollowingMIsFavoriteMNewsMVideoJavaLangObjectNullCheck = handler.getFollowing(isFavorite, news, video);
                }
                // Mask 0x8400482 is handler, appLang, video and news. The date string is built
                // with the card's context.
                if ((dirtyFlags & 0x8400482L) != 0 && handler != null) {
                    // read handler.getDateStr(context, news, video, appLang)
                    handlerGetDateStrMNewsMVideoAppLangJavaLangObjectNullCheck = handler.getDateStr(getRoot().getContext(), news, video, appLang);
                }
                // Mask 0x8400001 is handler and isFavorite; the result is the category group's
                // visibility.
                if ((dirtyFlags & 0x8400001L) != 0 && handler != null) {
                    // read handler.hideIfFavorite(isFavorite)
                    handlerHideIfFavoriteMIsFavoriteInt0 = handler.hideIfFavorite(isFavorite);
                }
                // The title and the top-mark visibility take the same inputs, handler, news and
                // video, so they are computed together under one mask.
                if ((dirtyFlags & 0x8400082L) != 0 && handler != null) {
                    // read handler.getTitle(news, video)
                    handlerGetTitleMNewsMVideoJavaLangObjectNullCheck = handler.getTitle(news, video);
                    // read handler.getTopVisibility(news, video)
                    handlerGetTopVisibilityMNewsMVideoInt0 = handler.getTopVisibility(news, video);
                }
        }
        // Mask 0x9400000 is handler and showDates. It is checked outside the block above, so a
        // showDates change still reaches the date views.
        if ((dirtyFlags & 0x9400000L) != 0 && handler != null) {

                // read handler.getDateVisibility(showDates)
                handlerGetDateVisibilityMShowDatesInt0 = handler.getDateVisibility(showDates);
        }

        // batch finished
        if ((dirtyFlags & 0x8000100L) != 0) {
            // The adapter writes the checked state only when it differs from the current one,
            // which avoids needless state changes on rebinds.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cBLikeCheckBox, isLiked);
        }
        if ((dirtyFlags & 0x8000000L) != 0) {
            // Listeners are attached only on a full invalidate. Each wrapper reads mHandler, mNews
            // and the other fields when it is clicked, so later setter calls need no reattachment.
            // Route map: the whole card and the like-and-reply container call clicked; the like
            // checkbox and its frame call likeClicked; the rest call replyClicked.
            this.cBLikeCheckBox.setOnClickListener(mCallback25);
            this.cLBestReplyContainer.setOnClickListener(mCallback19);
            this.cLLikeAndReplyContainer.setOnClickListener(mCallback23);
            this.cLNewsAndVideosEntire.setOnClickListener(mCallback18);
            this.fLComments.setOnClickListener(mCallback26);
            this.fLLikeCheckBox.setOnClickListener(mCallback24);
            this.iVCommentsImg.setOnClickListener(mCallback27);
            this.iVNewsAndVideosReplyImage1.setOnClickListener(mCallback20);
            this.iVNewsAndVideosReplyImage2.setOnClickListener(mCallback21);
            this.tVNewsAndVideosBestReply.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x8400040L) != 0) {
            // The best-reply container's visibility changes only when handler or hasBestReply
            // changes.
            this.cLBestReplyContainer.setVisibility(handlerGetBestReplyVisibilityMHasBestReplyInt0);
        }
        if ((dirtyFlags & 0x8000008L) != 0) {
            // The raw int from setShowingComments is used as the visibility here, without any
            // handler call.
            this.gRShowingComments.setVisibility(showingComments);
        }
        if ((dirtyFlags & 0x8400001L) != 0) {
            // The category group's visibility comes from the handler's result for isFavorite.
            this.gRTeamCategoryMediaDot.setVisibility(handlerHideIfFavoriteMIsFavoriteInt0);
        }
        if ((dirtyFlags & 0x9400000L) != 0) {
            // The dot and the create-time text share one visibility value, so they are always
            // shown or hidden together.
            this.iVCreateTimeDot.setVisibility(handlerGetDateVisibilityMShowDatesInt0);
            this.tVMediaCreateTime.setVisibility(handlerGetDateVisibilityMShowDatesInt0);
        }
        if ((dirtyFlags & 0x8800000L) != 0) {
            // Mask 0x8800000 is the iconDrawable bit plus the full-invalidate bit.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.iVMediaIcon, iconDrawable);
        }
        if ((dirtyFlags & 0x8400082L) != 0) {
            // The top mark and the title are updated together because they share the news, video
            // and handler mask.
            this.iVTopMark.setVisibility(handlerGetTopVisibilityMNewsMVideoInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tVNewsAndVideoTitle, handlerGetTitleMNewsMVideoJavaLangObjectNullCheck);
        }
        if ((dirtyFlags & 0x8400482L) != 0) {
            // The date text uses a wider mask than the date visibility above, so the text can
            // change while the views stay hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tVMediaCreateTime, handlerGetDateStrMNewsMVideoAppLangJavaLangObjectNullCheck);
        }
        if ((dirtyFlags & 0x8200000L) != 0) {
            // The source string needs no handler and is written as given.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tVMediaSource, sourceStr);
        }
        if ((dirtyFlags & 0x8020000L) != 0) {
            // The best-reply text is written as given. The container's visibility is handled
            // separately above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tVNewsAndVideosBestReply, bestReply);
        }
        if ((dirtyFlags & 0xc000000L) != 0) {
            // Mask 0xc000000 is the commentsNumber bit 0x4000000 plus the full-invalidate bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tVNumComments, commentsNumber);
        }
        if ((dirtyFlags & 0x8040000L) != 0) {
            // likeCountsString is written here under the same mask that built it above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tVNumLikes, likeCountsString);
        }
        if ((dirtyFlags & 0x8400083L) != 0) {
            // The category text and its color use different masks, so a theme change recolors the
            // text without recomputing it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tVTeamCategory, handlerGetFollowingMIsFavoriteMNewsMVideoJavaLangObjectNullCheck);
        }
        if ((dirtyFlags & 0x8480200L) != 0) {
            // Mask 0x8480200 is handler, theme and hasThumbnailToShow. With a null handler the
            // color is 0, which is fully transparent.
            this.tVTeamCategory.setTextColor(handlerGetOrangeColorViewGetContextMHasThumbnailToShowInt0);
        }
    }

        // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Called by a wrapper listener with the id it was built with. Each case copies fields into
        // locals before the null check, so the call uses the same handler it tested even if a
        // setter runs at the same time.
        switch(sourceId) {
            // Id 1 is the whole-card container. It passes both news and video, so the handler can
            // tell which kind of item this card holds.
            case 1: {
                // localize variables for thread safety
                co.normetec.swips.main.newsandvideos.NvEvHandler handler = mHandler;
                co.normetec.domain.entities.timeVariant.matchCommon.News news = mNews;
                int itemIndex = mPosition;
                co.normetec.domain.entities.timeVariant.matchCommon.Video video = mVideo;
                co.normetec.swips.BaseActivity activity = mActivity;

                // With a null handler the click does nothing. Activity, news and video are passed
                // as they are, null included.
                if (handler != null) {
                    handler.clicked(activity, news, video, itemIndex);
                }

                break;
            }
            // Id 2 is the best-reply container. Reply calls pass news and the index but not video.
            case 2: {
                // localize variables for thread safety
                co.normetec.swips.main.newsandvideos.NvEvHandler handler1 = mHandler;
                co.normetec.domain.entities.timeVariant.matchCommon.News news1 = mNews;
                int itemIndex1 = mPosition;
                co.normetec.swips.BaseActivity activity1 = mActivity;

                if (handler1 != null) {
                    handler1.replyClicked(activity1, news1, itemIndex1);
                }

                break;
            }
            // Id 3 is the first reply image, and it makes the same call as id 2.
            case 3: {
                // localize variables for thread safety
                co.normetec.swips.main.newsandvideos.NvEvHandler handler1 = mHandler;
                co.normetec.domain.entities.timeVariant.matchCommon.News news1 = mNews;
                int itemIndex1 = mPosition;
                co.normetec.swips.BaseActivity activity1 = mActivity;

                if (handler1 != null) {
                    handler1.replyClicked(activity1, news1, itemIndex1);
                }

                break;
            }
            // Id 4 is the second reply image, and it makes the same call as id 2.
            case 4: {
                // localize variables for thread safety
                co.normetec.swips.main.newsandvideos.NvEvHandler handler1 = mHandler;
                co.normetec.domain.entities.timeVariant.matchCommon.News news1 = mNews;
                int itemIndex1 = mPosition;
                co.normetec.swips.BaseActivity activity1 = mActivity;

                if (handler1 != null) {
                    handler1.replyClicked(activity1, news1, itemIndex1);
                }

                break;
            }
            // Id 5 is the best-reply text, and it makes the same call as id 2.
            case 5: {
                // localize variables for thread safety
                co.normetec.swips.main.newsandvideos.NvEvHandler handler1 = mHandler;
                co.normetec.domain.entities.timeVariant.matchCommon.News news1 = mNews;
                int itemIndex1 = mPosition;
                co.normetec.swips.BaseActivity activity1 = mActivity;

                if (handler1 != null) {
                    handler1.replyClicked(activity1, news1, itemIndex1);
                }

                break;
            }
            // Id 6 is the like-and-reply container. It makes the same call as id 1, so a tap there
            // acts like a tap on the card.
            case 6: {
                // localize variables for thread safety
                co.normetec.swips.main.newsandvideos.NvEvHandler handler = mHandler;
                co.normetec.domain.entities.timeVariant.matchCommon.News news = mNews;
                int itemIndex = mPosition;
                co.normetec.domain.entities.timeVariant.matchCommon.Video video = mVideo;
                co.normetec.swips.BaseActivity activity = mActivity;

                if (handler != null) {
                    handler.clicked(activity, news, video, itemIndex);
                }

                break;
            }
            // Id 7 is the frame around the like checkbox. Like clicks go to the view holder, not
            // the handler, so they do nothing until setViewHolder has been called.
            case 7: {
                // localize variables for thread safety
                co.normetec.swips.main.newsandvideos.NvNewViewHolder viewHolder = mViewHolder;
                co.normetec.swips.BaseActivity activity = mActivity;

                if (viewHolder != null) {
                    viewHolder.likeClicked(activity);
                }

                break;
            }
            // Id 8 is the like checkbox itself. Its checked state is set in executeBindings from
            // isLiked.
            case 8: {
                // localize variables for thread safety
                co.normetec.swips.main.newsandvideos.NvNewViewHolder viewHolder = mViewHolder;
                co.normetec.swips.BaseActivity activity = mActivity;

                if (viewHolder != null) {
                    viewHolder.likeClicked(activity);
                }

                break;
            }
            // Id 9 is the comments frame, which makes a reply call like ids 2 to 5.
            case 9: {
                // localize variables for thread safety
                co.normetec.swips.main.newsandvideos.NvEvHandler handler = mHandler;
                co.normetec.domain.entities.timeVariant.matchCommon.News news = mNews;
                int itemIndex = mPosition;
                co.normetec.swips.BaseActivity activity = mActivity;

                if (handler != null) {
                    handler.replyClicked(activity, news, itemIndex);
                }

                break;
            }
            // Id 10 is the comments image, which behaves the same as id 9.
            case 10: {
                // localize variables for thread safety
                co.normetec.swips.main.newsandvideos.NvEvHandler handler = mHandler;
                co.normetec.domain.entities.timeVariant.matchCommon.News news = mNews;
                int itemIndex = mPosition;
                co.normetec.swips.BaseActivity activity = mActivity;

                if (handler != null) {
                    handler.replyClicked(activity, news, itemIndex);
                }

                break;
            }
            // Ids outside 1 to 10 are ignored.
            default:
                break;
    }
    }
}
