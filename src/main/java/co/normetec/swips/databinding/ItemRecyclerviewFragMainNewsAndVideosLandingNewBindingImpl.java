/*
 * Binds one news-or-video card in a list. Callers pass values through typed setters or through the
 * integer-keyed setVariable. Each tracked setter records a bit in the shared mDirtyFlags word and
 * schedules a rebind. executeBindings later takes and clears that word under the lock, works out
 * text, colours and visibilities (mostly by asking the NvEvHandler), and updates only the views
 * whose input bits changed. The constructor builds ten click listeners, each with a numeric id,
 * and all of them lead into _internalCallbackOnClick, which forwards to the handler or the view
 * holder using the field values current at click time.
 */
package co.normetec.swips.databinding;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import co.normetec.domain.entities.timeVariant.matchCommon.News;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.R;
import co.normetec.swips.main.newsandvideos.NvEvHandler;
import co.normetec.swips.main.newsandvideos.NvFrag;
import co.normetec.swips.main.newsandvideos.NvNewLandingViewHolder;

/**
 * Implementing the callback Listener interface lets one method serve all ten click listeners. The
 * setters, executeBindings and the click method share the m* fields, but only the mDirtyFlags word
 * is guarded by synchronized(this).
 */
public class ItemRecyclerviewFragMainNewsAndVideosLandingNewBindingImpl
        extends ItemRecyclerviewFragMainNewsAndVideosLandingNewBinding implements
        co.normetec.swips.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout maps no included sub-layouts into the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Gives layout ids their slots 22 to 35 in the bindings array. Each slot here must match
        // the index the constructor casts for that view, or the view lands in the wrong field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vTopMarginView, 22);
        sViewsWithIds.put(R.id.guidParentTop36dpMargin, 23);
        sViewsWithIds.put(R.id.gLHeaderLayout, 24);
        sViewsWithIds.put(R.id.guidMarginTopParent47dp, 25);
        sViewsWithIds.put(R.id.gLEntireLayoutStart, 26);
        sViewsWithIds.put(R.id.gLEntireLayoutEnd, 27);
        sViewsWithIds.put(R.id.guidParentRight70dpMargin, 28);
        sViewsWithIds.put(R.id.vTopMarginView2, 29);
        sViewsWithIds.put(R.id.vBackground, 30);
        sViewsWithIds.put(R.id.iVNewsAndVideoThumbnail, 31);
        sViewsWithIds.put(R.id.vForeground, 32);
        sViewsWithIds.put(R.id.iVTopWhiteDivider, 33);
        sViewsWithIds.put(R.id.iVMediaDot, 34);
        sViewsWithIds.put(R.id.iVNoneThumbnailDivider, 35);
    }

    /**
     * Each listener is created once in the constructor. The number in a field's name is not the
     * source id it carries (mCallback8 carries id 1, mCallback17 carries id 10), so match
     * listeners to click cases by the constructor, not by the name.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Holds one bit per tracked variable, plus bit 0x8000000 for a full refresh. Starting at all
     * ones makes hasPendingBindings true from the start, until the constructor's invalidateAll
     * narrows the word to 0x8000000.
     */
    private long mDirtyFlags = -1L;

    public ItemRecyclerviewFragMainNewsAndVideosLandingNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 36 is the length of the bindings array: the highest slot used, 35, plus one. Adding a
        // view with a higher slot means raising this number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    private ItemRecyclerviewFragMainNewsAndVideosLandingNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot must hold a view of the cast type, or construction fails with a
        // ClassCastException. The 0 is the count of observed fields, which is why onFieldChange
        // never has anything to handle.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[19]
                , (android.widget.FrameLayout) bindings[16]
                , (androidx.constraintlayout.widget.Guideline) bindings[27]
                , (androidx.constraintlayout.widget.Guideline) bindings[26]
                , (androidx.constraintlayout.widget.Guideline) bindings[24]
                , (androidx.constraintlayout.widget.Group) bindings[15]
                , (androidx.constraintlayout.widget.Group) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[25]
                , (androidx.constraintlayout.widget.Guideline) bindings[28]
                , (androidx.constraintlayout.widget.Guideline) bindings[23]
                , (android.widget.ImageView) bindings[20]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
                , (android.widget.ImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
                , (android.widget.ImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (View) bindings[30]
                , (View) bindings[32]
                , (View) bindings[22]
                , (View) bindings[29]
        );
        // Once the views are found, the layout tags are cleared. The text views are instead left
        // with one of two fixed tag strings, text_reg or text_bold, rather than null.
        this.cBLikeCheckBox.setTag(null);
        this.cLBestReplyContainer.setTag(null);
        this.cLLikeAndReplyContainer.setTag(null);
        this.cLNewsAndVideosLandingEntire.setTag(null);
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
        this.tVMediaCreateTime.setTag("text_reg");
        this.tVMediaSource.setTag("text_bold");
        this.tVNewsAndVideoTitle.setTag("text_bold");
        this.tVNewsAndVideosBestReply.setTag("text_reg");
        this.tVNumComments.setTag("text_reg");
        this.tVNumLikes.setTag("text_reg");
        this.tVTeamCategory.setTag("text_bold");
        setRootTag(root);
        // listeners
        mCallback15 = new co.normetec.swips.generated.callback.OnClickListener(this, 8);
        mCallback11 = new co.normetec.swips.generated.callback.OnClickListener(this, 4);
        mCallback16 = new co.normetec.swips.generated.callback.OnClickListener(this, 9);
        mCallback12 = new co.normetec.swips.generated.callback.OnClickListener(this, 5);
        mCallback9 = new co.normetec.swips.generated.callback.OnClickListener(this, 2);
        mCallback17 = new co.normetec.swips.generated.callback.OnClickListener(this, 10);
        mCallback13 = new co.normetec.swips.generated.callback.OnClickListener(this, 6);
        mCallback8 = new co.normetec.swips.generated.callback.OnClickListener(this, 1);
        mCallback14 = new co.normetec.swips.generated.callback.OnClickListener(this, 7);
        mCallback10 = new co.normetec.swips.generated.callback.OnClickListener(this, 3);
        // Requests the first full bind. That bind is also what attaches the listeners above,
        // because executeBindings attaches them only while bit 0x8000000 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced. That loses nothing,
            // because 0x8000000 is part of every mask tested in executeBindings.
            mDirtyFlags = 0x8000000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending work, so this stays true from construction until
            // the first executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an id this layout does not bind, so the caller can tell a bound
        // variable from an unknown one. The casts unbox for int and boolean ids: a null there
        // throws NullPointerException, and a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (40 == variableId) {
            setIsFavorite((boolean) variable);
        } else if (24 == variableId) {
            setNews((News) variable);
        } else if (29 == variableId) {
            setPostId((int) variable);
        } else if (38 == variableId) {
            setShowingComments((int) variable);
        } else if (34 == variableId) {
            setIsThisNews((boolean) variable);
        } else if (23 == variableId) {
            setShowTop((boolean) variable);
        } else if (31 == variableId) {
            setHasBestReply((boolean) variable);
        } else if (12 == variableId) {
            setVideo((Video) variable);
        } else if (27 == variableId) {
            setIsLiked((boolean) variable);
        } else if (14 == variableId) {
            setHasThumbnailToShow((boolean) variable);
        } else if (9 == variableId) {
            setAppLang((String) variable);
        } else if (13 == variableId) {
            setType((String) variable);
        } else if (3 == variableId) {
            setViewHolder((NvNewLandingViewHolder) variable);
        } else if (41 == variableId) {
            setRobotoBold((Typeface) variable);
        } else if (5 == variableId) {
            setActivity((BaseActivity) variable);
        } else if (33 == variableId) {
            setRobotoRegular((Typeface) variable);
        } else if (37 == variableId) {
            setPosition((int) variable);
        } else if (39 == variableId) {
            setBestReply((String) variable);
        } else if (18 == variableId) {
            setLikeCounts((int) variable);
        } else if (20 == variableId) {
            setTheme((int) variable);
        } else if (8 == variableId) {
            setIsLast((boolean) variable);
        } else if (16 == variableId) {
            setSourceStr((String) variable);
        } else if (2 == variableId) {
            setHandler((NvEvHandler) variable);
        } else if (17 == variableId) {
            setIconDrawable((Drawable) variable);
        } else if (1 == variableId) {
            setShowDates((boolean) variable);
        } else if (15 == variableId) {
            setNvFrag((NvFrag) variable);
        } else if (32 == variableId) {
            setCommentsNumber((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsFavorite(boolean IsFavorite) {
        // Every flagged setter follows the same steps: store the field, OR in the variable's bit
        // under the lock, announce the change with the variable's id, and request a rebind. The
        // bit is set after the field is written, so the pass it triggers reads the new value.
        this.mIsFavorite = IsFavorite;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setNews(@Nullable News News) {
        this.mNews = News;
        synchronized (this) {
            // The news bit 0x2 feeds the title, the top-mark visibility and the date string, all
            // through the handler.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setPostId(int PostId) {
        // Only stores the value. No dirty bit, property notification or rebind follows, and the
        // same holds for the other setters that take a single line.
        this.mPostId = PostId;
    }

    @Override
    public void setShowingComments(int ShowingComments) {
        this.mShowingComments = ShowingComments;
        synchronized (this) {
            // Bit 0x8. The int goes straight to setVisibility of the comments group, so it has to
            // be one of View.VISIBLE, View.INVISIBLE or View.GONE.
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

    @Override
    public void setHasBestReply(boolean HasBestReply) {
        this.mHasBestReply = HasBestReply;
        synchronized (this) {
            // Bit 0x40. The handler turns it into the visibility of the best reply container.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setVideo(@Nullable Video Video) {
        this.mVideo = Video;
        synchronized (this) {
            // Bit 0x80. It pairs with news in the title, top-mark and date masks, so changing
            // either recomputes all three.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setIsLiked(boolean IsLiked) {
        this.mIsLiked = IsLiked;
        synchronized (this) {
            // Bit 0x100 drives only the checkbox's checked state. Clicks on the checkbox go to the
            // view holder, not through this value.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setHasThumbnailToShow(boolean HasThumbnailToShow) {
        this.mHasThumbnailToShow = HasThumbnailToShow;
        synchronized (this) {
            // Bit 0x200. Together with theme (0x80000) and the handler, it decides the text colour
            // of the team category.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setAppLang(@Nullable String AppLang) {
        this.mAppLang = AppLang;
        synchronized (this) {
            // Bit 0x400 takes part only in the date string computation.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setType(String Type) {
        this.mType = Type;
    }

    @Override
    public void setViewHolder(@Nullable NvNewLandingViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized (this) {
            // Bit 0x1000 appears in none of the masks executeBindings tests. The view holder is
            // read only when one of the two like views is clicked.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setRobotoBold(@Nullable Typeface RobotoBold) {
        this.mRobotoBold = RobotoBold;
    }

    @Override
    public void setActivity(@Nullable BaseActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Bit 0x4000. Like the view holder, the activity is read only by the click method,
            // which passes it to each handler or view-holder call.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setRobotoRegular(@Nullable Typeface RobotoRegular) {
        this.mRobotoRegular = RobotoRegular;
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized (this) {
            // Bit 0x10000. The position reaches only handler.clicked and handler.replyClicked on a
            // click.
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setBestReply(String BestReply) {
        this.mBestReply = BestReply;
        synchronized (this) {
            // Bit 0x20000 sets the best reply text directly, with no handler involved.
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setLikeCounts(int LikeCounts) {
        this.mLikeCounts = LikeCounts;
        synchronized (this) {
            // Bit 0x40000. Setting 12 leaves a dirty word of 0x40000, which matches 0x8040000, so
            // the like count text becomes "12".
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setTheme(int Theme) {
        this.mTheme = Theme;
        synchronized (this) {
            // Bit 0x80000 is used only for the team category colour.
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setIsLast(boolean IsLast) {
        this.mIsLast = IsLast;
    }

    @Override
    public void setSourceStr(@Nullable String SourceStr) {
        this.mSourceStr = SourceStr;
        synchronized (this) {
            // Bit 0x200000 sets the source text as given.
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable NvEvHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // Bit 0x400000 is part of every handler-derived mask. Replacing the handler recomputes
            // the colour, best-reply, favorite, top and date visibilities, the title and the date.
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setIconDrawable(@Nullable Drawable IconDrawable) {
        this.mIconDrawable = IconDrawable;
        synchronized (this) {
            // Bit 0x800000. The drawable is applied as the background of the media icon view, not
            // as its image.
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setShowDates(boolean ShowDates) {
        this.mShowDates = ShowDates;
        synchronized (this) {
            // Bit 0x1000000 drives, through the handler, the visibility of the date dot and the
            // date text.
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setNvFrag(@Nullable NvFrag NvFrag) {
        this.mNvFrag = NvFrag;
    }

    @Override
    public void setCommentsNumber(String CommentsNumber) {
        // Bit 0x4000000. It is tested together with the full-refresh bit as 0xc000000.
        this.mCommentsNumber = CommentsNumber;
        synchronized (this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The word is copied and zeroed in one locked step. A setter running during this pass then
        // sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so every view updated in this pass sees the same
        // read of each value.
        boolean isFavorite = mIsFavorite;
        News news = mNews;
        int showingComments = mShowingComments;
        boolean hasBestReply = mHasBestReply;
        Video video = mVideo;
        boolean isLiked = mIsLiked;
        boolean hasThumbnailToShow = mHasThumbnailToShow;
        String appLang = mAppLang;
        String bestReply = mBestReply;
        int likeCounts = mLikeCounts;
        int theme = mTheme;
        String sourceStr = mSourceStr;
        NvEvHandler handler = mHandler;
        Drawable iconDrawable = mIconDrawable;
        boolean showDates = mShowDates;
        String commentsNumber = mCommentsNumber;
        String likeCountsStr = null;
        String dateStr = null;
        String title = null;
        // These defaults apply whenever the handler is null. A visibility of 0 equals
        // View.VISIBLE, and a colour of 0 is fully transparent; title and dateStr stay null.
        int orangeColor = 0;
        int bestReplyVisibility = 0;
        int favoriteVisibility = 0;
        int topVisibility = 0;
        int dateVisibility = 0;

        // Continuing the like-count example: a dirty word of 0x40000 passes this test, and
        // String.valueOf(12) gives "12".
        if ((dirtyFlags & 0x8040000L) != 0) {
            likeCountsStr = String.valueOf(likeCounts);
        }
        // This mask is the union of the five masks inside the block. A word of only 0x40000 fails
        // it, so no handler method runs when just the like count changed.
        if ((dirtyFlags & 0x94806c3L) != 0) {
            // The colour needs the handler, hasThumbnailToShow and theme. Setting the theme alone
            // (0x80000) is enough to recompute it.
            if ((dirtyFlags & 0x8480200L) != 0 && handler != null) {
                orangeColor = handler.getOrangeColor(getRoot().getContext(), hasThumbnailToShow, theme);
            }
            if ((dirtyFlags & 0x8400040L) != 0 && handler != null) {
                bestReplyVisibility = handler.getBestReplyVisibility(hasBestReply);
            }
            // The date string depends on news, video, appLang and the handler. The root view's
            // context is passed so the handler can build it.
            if ((dirtyFlags & 0x8400482L) != 0 && handler != null) {
                dateStr = handler.getDateStr(getRoot().getContext(), news, video, appLang);
            }
            if ((dirtyFlags & 0x8400001L) != 0 && handler != null) {
                favoriteVisibility = handler.hideIfFavorite(isFavorite);
            }
            // Title and top-mark visibility share one mask (news, video, handler), so they are
            // always recomputed together.
            if ((dirtyFlags & 0x8400082L) != 0 && handler != null) {
                title = handler.getTitle(news, video);
                topVisibility = handler.getTopVisibility(news, video);
            }
        }
        // Date visibility depends only on showDates and the handler. The same value is applied to
        // both the dot and the create-time text.
        if ((dirtyFlags & 0x9400000L) != 0 && handler != null) {
            dateVisibility = handler.getDateVisibility(showDates);
        }

        // Only the isLiked bit, or a full refresh, rewrites the checked state.
        if ((dirtyFlags & 0x8000100L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cBLikeCheckBox, isLiked);
        }
        // Listeners are attached only on a full refresh. They read the current fields at click
        // time, so data changes never require reattaching them.
        if ((dirtyFlags & 0x8000000L) != 0) {
            this.cBLikeCheckBox.setOnClickListener(mCallback15);
            this.cLBestReplyContainer.setOnClickListener(mCallback9);
            this.cLLikeAndReplyContainer.setOnClickListener(mCallback13);
            this.cLNewsAndVideosLandingEntire.setOnClickListener(mCallback8);
            this.fLComments.setOnClickListener(mCallback16);
            this.fLLikeCheckBox.setOnClickListener(mCallback14);
            this.iVCommentsImg.setOnClickListener(mCallback17);
            this.iVNewsAndVideosReplyImage1.setOnClickListener(mCallback10);
            this.iVNewsAndVideosReplyImage2.setOnClickListener(mCallback11);
            this.tVNewsAndVideosBestReply.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x8400040L) != 0) {
            this.cLBestReplyContainer.setVisibility(bestReplyVisibility);
        }
        // The stored int is applied unchanged, so it has to be a valid visibility constant.
        if ((dirtyFlags & 0x8000008L) != 0) {
            this.gRShowingComments.setVisibility(showingComments);
        }
        if ((dirtyFlags & 0x8400001L) != 0) {
            // favoriteVisibility hides or shows the team category and media dot group, according
            // to what handler.hideIfFavorite returns.
            this.gRTeamCategoryMediaDot.setVisibility(favoriteVisibility);
        }
        if ((dirtyFlags & 0x9400000L) != 0) {
            this.iVCreateTimeDot.setVisibility(dateVisibility);
            this.tVMediaCreateTime.setVisibility(dateVisibility);
        }
        // A null drawable passed here clears the icon's background.
        if ((dirtyFlags & 0x8800000L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.iVMediaIcon, iconDrawable);
        }
        // The same mask that computed topVisibility and title applies them, so the views never
        // receive a default that was not recomputed.
        if ((dirtyFlags & 0x8400082L) != 0) {
            this.iVTopMark.setVisibility(topVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tVNewsAndVideoTitle, title);
        }
        if ((dirtyFlags & 0x8400482L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tVMediaCreateTime, dateStr);
        }
        if ((dirtyFlags & 0x8200000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tVMediaSource, sourceStr);
        }
        if ((dirtyFlags & 0x8020000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tVNewsAndVideosBestReply, bestReply);
        }
        // Only the commentsNumber bit, or a full refresh, updates the comment count text.
        if ((dirtyFlags & 0xc000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tVNumComments, commentsNumber);
        }
        if ((dirtyFlags & 0x8040000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tVNumLikes, likeCountsStr);
        }
        // Worked case: with the handler null, the colour stays 0 and the category text becomes
        // transparent whenever theme, thumbnail or handler changes.
        if ((dirtyFlags & 0x8480200L) != 0) {
            this.tVTeamCategory.setTextColor(orangeColor);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Reads the live fields rather than the last bound values. A click therefore uses data set
        // since the latest bind, even if that bind has not run yet.
        NvNewLandingViewHolder viewHolder = mViewHolder;
        NvEvHandler handler = mHandler;
        boolean handlerJavaLangObjectNull = false;
        News news = mNews;
        int position = mPosition;
        BaseActivity activity = mActivity;
        boolean viewHolderJavaLangObjectNull = false;
        Video video = mVideo;

        // Ids 1 and 6 (the whole card and the like-and-reply container) call handler.clicked. Ids
        // 7 and 8 (the like frame and the checkbox) call the view holder's likeClicked. Ids 2, 3,
        // 4, 5, 9 and 10 (the best reply container, both reply images, the best reply text, the
        // comments frame and the comments image) call handler.replyClicked. When the target is
        // null, the click does nothing.
        switch (sourceId) {
            case 5: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.replyClicked(activity, news, position);
                }
                break;
            }
            case 9: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.replyClicked(activity, news, position);
                }
                break;
            }
            case 6: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.clicked(activity, news, video, position);
                }
                break;
            }
            case 7: {
                // viewHolder != null
                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {
                    viewHolder.likeClicked(activity);
                }
                break;
            }
            case 4: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.replyClicked(activity, news, position);
                }
                break;
            }
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.clicked(activity, news, video, position);
                }
                break;
            }
            case 8: {
                // viewHolder != null
                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {
                    viewHolder.likeClicked(activity);
                }
                break;
            }
            case 10: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.replyClicked(activity, news, position);
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.replyClicked(activity, news, position);
                }
                break;
            }
            case 3: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.replyClicked(activity, news, position);
                }
                break;
            }
            // Any id outside 1 to 10 is ignored.
            default:
                break;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can arrive here. Returning false
        // means no rebind is requested.
        return false;
    }
}
