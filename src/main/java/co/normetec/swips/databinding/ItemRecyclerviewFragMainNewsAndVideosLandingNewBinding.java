/*
 * Holds typed references to the views of one news-and-videos list item layout, together with the
 * bindable values that drive it. It also creates instances, either by inflating that layout or by
 * binding a view already inflated from it. Callers get an instance from inflate or bind, push the
 * item's data (news or video, counts, flags, typefaces, collaborators) through the abstract
 * setters, and read it back through the getters. The view fields are fixed at construction, while
 * the m-prefixed state fields are protected so that a subclass implementing the setters can write
 * them. Every static factory points at the same layout resource and differs only in parent, attach
 * flag and binding component.
 */
package co.normetec.swips.databinding;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.normetec.domain.entities.timeVariant.matchCommon.News;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.R;
import co.normetec.swips.main.newsandvideos.NvEvHandler;
import co.normetec.swips.main.newsandvideos.NvFrag;
import co.normetec.swips.main.newsandvideos.NvNewLandingViewHolder;

/**
 * Abstract because every setter is left abstract; this class supplies only view fields, state
 * fields, plain getters and the static factories.
 */
public abstract class ItemRecyclerviewFragMainNewsAndVideosLandingNewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cBLikeCheckBox;

  @NonNull
  public final ConstraintLayout cLBestReplyContainer;

  @NonNull
  public final ConstraintLayout cLLikeAndReplyContainer;

  @NonNull
  public final ConstraintLayout cLNewsAndVideosLandingEntire;

  @NonNull
  public final FrameLayout fLComments;

  @NonNull
  public final FrameLayout fLLikeCheckBox;

  /**
   * Guidelines are invisible positioning anchors inside a ConstraintLayout; they are kept here for
   * reference but show no content.
   */
  @NonNull
  public final Guideline gLEntireLayoutEnd;

  @NonNull
  public final Guideline gLEntireLayoutStart;

  @NonNull
  public final Guideline gLHeaderLayout;

  /**
   * A ConstraintLayout Group, so changing its visibility changes the visibility of every view it
   * references at once rather than one by one.
   */
  @NonNull
  public final Group gRShowingComments;

  @NonNull
  public final Group gRTeamCategoryMediaDot;

  @NonNull
  public final Guideline guidMarginTopParent47dp;

  @NonNull
  public final Guideline guidParentRight70dpMargin;

  @NonNull
  public final Guideline guidParentTop36dpMargin;

  @NonNull
  public final ImageView iVCommentsImg;

  @NonNull
  public final AppCompatImageView iVCreateTimeDot;

  @NonNull
  public final AppCompatImageView iVMediaDot;

  @NonNull
  public final ImageView iVMediaIcon;

  @NonNull
  public final AppCompatImageView iVNewsAndVideoThumbnail;

  @NonNull
  public final ImageView iVNewsAndVideosReplyImage1;

  @NonNull
  public final ImageView iVNewsAndVideosReplyImage2;

  @NonNull
  public final AppCompatImageView iVNoneThumbnailDivider;

  @NonNull
  public final ImageView iVTopMark;

  @NonNull
  public final AppCompatImageView iVTopWhiteDivider;

  @NonNull
  public final LinearLayout lLEntireCard;

  @NonNull
  public final AppCompatTextView tVMediaCreateTime;

  @NonNull
  public final AppCompatTextView tVMediaSource;

  @NonNull
  public final AppCompatTextView tVNewsAndVideoTitle;

  @NonNull
  public final AppCompatTextView tVNewsAndVideosBestReply;

  @NonNull
  public final AppCompatTextView tVNumComments;

  @NonNull
  public final AppCompatTextView tVNumLikes;

  @NonNull
  public final AppCompatTextView tVTeamCategory;

  @NonNull
  public final View vBackground;

  @NonNull
  public final View vForeground;

  @NonNull
  public final View vTopMarginView;

  @NonNull
  public final View vTopMarginView2;

  /**
   * Bindable state starts at Java defaults (null for references, false for booleans, 0 for ints)
   * until a setter implementation writes it.
   */
  @Bindable
  protected Typeface mRobotoRegular;

  @Bindable
  protected Typeface mRobotoBold;

  /**
   * An int, so getTheme returns 0 before any theme is set, and callers cannot tell 0 apart from
   * unset.
   */
  @Bindable
  protected int mTheme;

  @Bindable
  protected boolean mShowDates;

  @Bindable
  protected boolean mHasThumbnailToShow;

  @Bindable
  protected String mSourceStr;

  @Bindable
  protected boolean mShowTop;

  @Bindable
  protected boolean mIsLast;

  @Bindable
  protected boolean mIsFavorite;

  @Bindable
  protected String mAppLang;

  @Bindable
  protected boolean mHasBestReply;

  @Bindable
  protected boolean mIsThisNews;

  @Bindable
  protected String mBestReply;

  @Bindable
  protected int mLikeCounts;

  /**
   * Kept as text, while the like count in mLikeCounts is an int.
   */
  @Bindable
  protected String mCommentsNumber;

  @Bindable
  protected boolean mIsLiked;

  @Bindable
  protected int mShowingComments;

  @Bindable
  protected String mType;

  /**
   * Like mPosition, defaults to 0, so a real id or position of 0 looks the same as no value.
   */
  @Bindable
  protected int mPostId;

  @Bindable
  protected int mPosition;

  @Bindable
  protected Drawable mIconDrawable;

  /**
   * News and video are separate fields next to the mIsThisNews flag; nothing in this class checks
   * that only one is set or that it agrees with that flag.
   */
  @Bindable
  protected News mNews;

  @Bindable
  protected Video mVideo;

  /**
   * These four fields hold references to the view holder, event handler, fragment and activity for
   * as long as they stay set, so the binding keeps those objects reachable until they are replaced
   * or cleared.
   */
  @Bindable
  protected NvNewLandingViewHolder mViewHolder;

  @Bindable
  protected NvEvHandler mHandler;

  @Bindable
  protected NvFrag mNvFrag;

  @Bindable
  protected BaseActivity mActivity;

  /**
   * Receives every view already resolved from the inflated layout; the binding component, root
   * view and local field count go straight to the ViewDataBinding base.
   */
  protected ItemRecyclerviewFragMainNewsAndVideosLandingNewBinding(Object _bindingComponent,
      View _root, int _localFieldCount, AppCompatCheckBox cBLikeCheckBox,
      ConstraintLayout cLBestReplyContainer, ConstraintLayout cLLikeAndReplyContainer,
      ConstraintLayout cLNewsAndVideosLandingEntire, FrameLayout fLComments,
      FrameLayout fLLikeCheckBox, Guideline gLEntireLayoutEnd, Guideline gLEntireLayoutStart,
      Guideline gLHeaderLayout, Group gRShowingComments, Group gRTeamCategoryMediaDot,
      Guideline guidMarginTopParent47dp, Guideline guidParentRight70dpMargin,
      Guideline guidParentTop36dpMargin, ImageView iVCommentsImg,
      AppCompatImageView iVCreateTimeDot, AppCompatImageView iVMediaDot, ImageView iVMediaIcon,
      AppCompatImageView iVNewsAndVideoThumbnail, ImageView iVNewsAndVideosReplyImage1,
      ImageView iVNewsAndVideosReplyImage2, AppCompatImageView iVNoneThumbnailDivider,
      ImageView iVTopMark, AppCompatImageView iVTopWhiteDivider, LinearLayout lLEntireCard,
      AppCompatTextView tVMediaCreateTime, AppCompatTextView tVMediaSource,
      AppCompatTextView tVNewsAndVideoTitle, AppCompatTextView tVNewsAndVideosBestReply,
      AppCompatTextView tVNumComments, AppCompatTextView tVNumLikes,
      AppCompatTextView tVTeamCategory, View vBackground, View vForeground, View vTopMarginView,
      View vTopMarginView2) {
    // Base setup has to come first, as Java requires; the assignments after it only copy
    // references and do not depend on each other's order.
    super(_bindingComponent, _root, _localFieldCount);
    this.cBLikeCheckBox = cBLikeCheckBox;
    this.cLBestReplyContainer = cLBestReplyContainer;
    this.cLLikeAndReplyContainer = cLLikeAndReplyContainer;
    this.cLNewsAndVideosLandingEntire = cLNewsAndVideosLandingEntire;
    this.fLComments = fLComments;
    this.fLLikeCheckBox = fLLikeCheckBox;
    this.gLEntireLayoutEnd = gLEntireLayoutEnd;
    this.gLEntireLayoutStart = gLEntireLayoutStart;
    this.gLHeaderLayout = gLHeaderLayout;
    this.gRShowingComments = gRShowingComments;
    this.gRTeamCategoryMediaDot = gRTeamCategoryMediaDot;
    this.guidMarginTopParent47dp = guidMarginTopParent47dp;
    this.guidParentRight70dpMargin = guidParentRight70dpMargin;
    this.guidParentTop36dpMargin = guidParentTop36dpMargin;
    this.iVCommentsImg = iVCommentsImg;
    this.iVCreateTimeDot = iVCreateTimeDot;
    this.iVMediaDot = iVMediaDot;
    this.iVMediaIcon = iVMediaIcon;
    this.iVNewsAndVideoThumbnail = iVNewsAndVideoThumbnail;
    this.iVNewsAndVideosReplyImage1 = iVNewsAndVideosReplyImage1;
    this.iVNewsAndVideosReplyImage2 = iVNewsAndVideosReplyImage2;
    this.iVNoneThumbnailDivider = iVNoneThumbnailDivider;
    this.iVTopMark = iVTopMark;
    this.iVTopWhiteDivider = iVTopWhiteDivider;
    this.lLEntireCard = lLEntireCard;
    this.tVMediaCreateTime = tVMediaCreateTime;
    this.tVMediaSource = tVMediaSource;
    this.tVNewsAndVideoTitle = tVNewsAndVideoTitle;
    this.tVNewsAndVideosBestReply = tVNewsAndVideosBestReply;
    this.tVNumComments = tVNumComments;
    this.tVNumLikes = tVNumLikes;
    this.tVTeamCategory = tVTeamCategory;
    this.vBackground = vBackground;
    this.vForeground = vForeground;
    this.vTopMarginView = vTopMarginView;
    this.vTopMarginView2 = vTopMarginView2;
  }

  /**
   * Setters are abstract, so storing the value in mRobotoRegular and refreshing the views is up to
   * the implementing subclass; the getter below returns whatever that implementation stored, or
   * null if nothing has been set.
   */
  public abstract void setRobotoRegular(@Nullable Typeface robotoRegular);

  @Nullable
  public Typeface getRobotoRegular() {
    return mRobotoRegular;
  }

  public abstract void setRobotoBold(@Nullable Typeface robotoBold);

  @Nullable
  public Typeface getRobotoBold() {
    return mRobotoBold;
  }

  public abstract void setTheme(int theme);

  public int getTheme() {
    return mTheme;
  }

  public abstract void setShowDates(boolean showDates);

  /**
   * Returns false until a setter implementation stores true, so an item that was never configured
   * reads as not showing dates.
   */
  public boolean getShowDates() {
    return mShowDates;
  }

  public abstract void setHasThumbnailToShow(boolean hasThumbnailToShow);

  public boolean getHasThumbnailToShow() {
    return mHasThumbnailToShow;
  }

  public abstract void setSourceStr(@Nullable String sourceStr);

  @Nullable
  public String getSourceStr() {
    return mSourceStr;
  }

  public abstract void setShowTop(boolean showTop);

  public boolean getShowTop() {
    return mShowTop;
  }

  public abstract void setIsLast(boolean isLast);

  public boolean getIsLast() {
    return mIsLast;
  }

  public abstract void setIsFavorite(boolean isFavorite);

  public boolean getIsFavorite() {
    return mIsFavorite;
  }

  public abstract void setAppLang(@Nullable String appLang);

  @Nullable
  public String getAppLang() {
    return mAppLang;
  }

  public abstract void setHasBestReply(boolean hasBestReply);

  public boolean getHasBestReply() {
    return mHasBestReply;
  }

  public abstract void setIsThisNews(boolean isThisNews);

  public boolean getIsThisNews() {
    return mIsThisNews;
  }

  public abstract void setBestReply(@Nullable String bestReply);

  @Nullable
  public String getBestReply() {
    return mBestReply;
  }

  public abstract void setLikeCounts(int likeCounts);

  /**
   * Returns 0 before any count is set, the same value as a real count of zero likes.
   */
  public int getLikeCounts() {
    return mLikeCounts;
  }

  public abstract void setCommentsNumber(@Nullable String commentsNumber);

  @Nullable
  public String getCommentsNumber() {
    return mCommentsNumber;
  }

  public abstract void setIsLiked(boolean isLiked);

  public boolean getIsLiked() {
    return mIsLiked;
  }

  public abstract void setShowingComments(int showingComments);

  /**
   * An int rather than a boolean, returned exactly as stored, with 0 as the starting value.
   */
  public int getShowingComments() {
    return mShowingComments;
  }

  public abstract void setType(@Nullable String type);

  @Nullable
  public String getType() {
    return mType;
  }

  public abstract void setPostId(int postId);

  public int getPostId() {
    return mPostId;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setIconDrawable(@Nullable Drawable iconDrawable);

  @Nullable
  public Drawable getIconDrawable() {
    return mIconDrawable;
  }

  public abstract void setNews(@Nullable News news);

  @Nullable
  public News getNews() {
    return mNews;
  }

  public abstract void setVideo(@Nullable Video video);

  @Nullable
  public Video getVideo() {
    return mVideo;
  }

  public abstract void setViewHolder(@Nullable NvNewLandingViewHolder viewHolder);

  @Nullable
  public NvNewLandingViewHolder getViewHolder() {
    return mViewHolder;
  }

  public abstract void setHandler(@Nullable NvEvHandler handler);

  @Nullable
  public NvEvHandler getHandler() {
    return mHandler;
  }

  public abstract void setNvFrag(@Nullable NvFrag nvFrag);

  @Nullable
  public NvFrag getNvFrag() {
    return mNvFrag;
  }

  public abstract void setActivity(@Nullable BaseActivity activity);

  @Nullable
  public BaseActivity getActivity() {
    return mActivity;
  }

  /**
   * Convenience form that uses the process-wide default binding component and passes parent and
   * attach flag through unchanged.
   */
  @NonNull
  public static ItemRecyclerviewFragMainNewsAndVideosLandingNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, LayoutInflater ignores attachToRoot and does not apply parent layout
    // params to the item's root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller supply an explicit binding component instead of the default; marked
   * deprecated.
   */
  @Deprecated
  @NonNull
  public static ItemRecyclerviewFragMainNewsAndVideosLandingNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the fixed item layout resource and returns its binding typed as
    // this class; when attachToRoot is true the new views are added to root.
    return ViewDataBinding.<ItemRecyclerviewFragMainNewsAndVideosLandingNewBinding>inflateInternal(inflater, R.layout.item_recyclerview_frag_main_news_and_videos_landing_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent at all, so the result is never attached and its root layout params are
   * not resolved against a container.
   */
  @NonNull
  public static ItemRecyclerviewFragMainNewsAndVideosLandingNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecyclerviewFragMainNewsAndVideosLandingNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false here is the same as the three-argument form with no parent, but with
    // the caller's component.
    return ViewDataBinding.<ItemRecyclerviewFragMainNewsAndVideosLandingNewBinding>inflateInternal(inflater, R.layout.item_recyclerview_frag_main_news_and_videos_landing_new, null, false, component);
  }

  /**
   * For a view that was already inflated from this same item layout; uses the default binding
   * component.
   */
  public static ItemRecyclerviewFragMainNewsAndVideosLandingNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecyclerviewFragMainNewsAndVideosLandingNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is given this layout's resource id, and its result is cast to this type so
    // callers get typed view fields back.
    return (ItemRecyclerviewFragMainNewsAndVideosLandingNewBinding)bind(component, view, R.layout.item_recyclerview_frag_main_news_and_videos_landing_new);
  }
}
