/*
 * Gives typed access to every view of the news-and-videos card layout and holds the variables that
 * the layout's binding expressions read, such as the news or video item, like and comment counts,
 * fonts and display flags. Callers get an instance only through the static inflate or bind
 * methods, which all resolve to the same layout resource and cast the result to this type. Data
 * flows in through the abstract setters, which a concrete subclass implements, and the getters
 * simply return the last value stored in the matching protected field. The view references are
 * fixed at construction, while the variables can be set again at any time to rebind the same
 * instance to new content.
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
import co.normetec.swips.main.newsandvideos.NvEvHandler;
import co.normetec.swips.main.newsandvideos.NvFrag;
import co.normetec.swips.main.newsandvideos.NvNewViewHolder;

/**
 * Abstract because every setter is left to a subclass, so this type is only ever obtained by
 * casting what the inflate and bind methods return.
 */
public abstract class ItemRecyclerviewFragMainNewsAndVideosNewBinding extends ViewDataBinding {
  /**
   * View references are final and assigned exactly once in the constructor, so each field keeps
   * pointing at the same view for the life of the binding; they are marked NonNull because the
   * constructor receives every one of them.
   */
  @NonNull
  public final AppCompatCheckBox cBLikeCheckBox;

  @NonNull
  public final ConstraintLayout cLBestReplyContainer;

  @NonNull
  public final ConstraintLayout cLLikeAndReplyContainer;

  @NonNull
  public final ConstraintLayout cLNewsAndVideosEntire;

  @NonNull
  public final FrameLayout fLComments;

  @NonNull
  public final FrameLayout fLLikeCheckBox;

  @NonNull
  public final Group gRShowingComments;

  @NonNull
  public final Group gRTeamCategoryMediaDot;

  /**
   * Guideline fields are exposed like the other views, though they only serve as layout anchors
   * and draw nothing themselves.
   */
  @NonNull
  public final Guideline guidParentLeft10dpMargin;

  @NonNull
  public final Guideline guidParentRight10dpMargin;

  @NonNull
  public final Guideline guidParentRight70dpMargin;

  @NonNull
  public final Guideline guidParentTop36dpMargin;

  @NonNull
  public final Guideline guidParentTop40dpMargin;

  @NonNull
  public final Guideline guidParentTop47dpMargin;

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
   * Bindable variables are protected so the subclass setters can write them; until a setter runs,
   * the object fields read as null, the ints as 0 and the booleans as false, and that is exactly
   * what the getters return.
   */
  @Bindable
  protected Typeface mRobotoRegular;

  @Bindable
  protected Typeface mRobotoBold;

  /**
   * Held as a plain int, so any code that reads the theme through getTheme before setTheme is
   * called sees 0.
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

  /**
   * Likes arrive as an int while comments arrive as a String, so callers must hand the comment
   * count in already formatted and the like count as a raw number.
   */
  @Bindable
  protected int mLikeCounts;

  @Bindable
  protected String mCommentsNumber;

  @Bindable
  protected boolean mIsLiked;

  /**
   * Stored as an int rather than a boolean, so whatever reads it gets the exact number last passed
   * to setShowingComments.
   */
  @Bindable
  protected int mShowingComments;

  @Bindable
  protected String mType;

  @Bindable
  protected int mPostId;

  @Bindable
  protected int mPosition;

  @Bindable
  protected Drawable mIconDrawable;

  /**
   * Fragment, view holder, handler and activity references are kept here as bindable variables,
   * making them reachable from the layout's expressions for as long as this binding holds them.
   */
  @Bindable
  protected NvFrag mNvFrag;

  @Bindable
  protected News mNews;

  @Bindable
  protected Video mVideo;

  @Bindable
  protected NvNewViewHolder mViewHolder;

  @Bindable
  protected NvEvHandler mHandler;

  @Bindable
  protected BaseActivity mActivity;

  /**
   * Receives the binding component, the root view, the count of observed local fields and then
   * every view reference; the view arguments must be passed in this exact order, because each one
   * is matched to its field by position.
   */
  protected ItemRecyclerviewFragMainNewsAndVideosNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox cBLikeCheckBox,
      ConstraintLayout cLBestReplyContainer, ConstraintLayout cLLikeAndReplyContainer,
      ConstraintLayout cLNewsAndVideosEntire, FrameLayout fLComments, FrameLayout fLLikeCheckBox,
      Group gRShowingComments, Group gRTeamCategoryMediaDot, Guideline guidParentLeft10dpMargin,
      Guideline guidParentRight10dpMargin, Guideline guidParentRight70dpMargin,
      Guideline guidParentTop36dpMargin, Guideline guidParentTop40dpMargin,
      Guideline guidParentTop47dpMargin, ImageView iVCommentsImg,
      AppCompatImageView iVCreateTimeDot, AppCompatImageView iVMediaDot, ImageView iVMediaIcon,
      AppCompatImageView iVNewsAndVideoThumbnail, ImageView iVNewsAndVideosReplyImage1,
      ImageView iVNewsAndVideosReplyImage2, AppCompatImageView iVNoneThumbnailDivider,
      ImageView iVTopMark, LinearLayout lLEntireCard, AppCompatTextView tVMediaCreateTime,
      AppCompatTextView tVMediaSource, AppCompatTextView tVNewsAndVideoTitle,
      AppCompatTextView tVNewsAndVideosBestReply, AppCompatTextView tVNumComments,
      AppCompatTextView tVNumLikes, AppCompatTextView tVTeamCategory, View vBackground,
      View vForeground, View vTopMarginView, View vTopMarginView2) {
    // Java requires the superclass call first; ViewDataBinding keeps the component, root and field
    // count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cBLikeCheckBox = cBLikeCheckBox;
    this.cLBestReplyContainer = cLBestReplyContainer;
    this.cLLikeAndReplyContainer = cLLikeAndReplyContainer;
    this.cLNewsAndVideosEntire = cLNewsAndVideosEntire;
    this.fLComments = fLComments;
    this.fLLikeCheckBox = fLLikeCheckBox;
    this.gRShowingComments = gRShowingComments;
    this.gRTeamCategoryMediaDot = gRTeamCategoryMediaDot;
    this.guidParentLeft10dpMargin = guidParentLeft10dpMargin;
    this.guidParentRight10dpMargin = guidParentRight10dpMargin;
    this.guidParentRight70dpMargin = guidParentRight70dpMargin;
    this.guidParentTop36dpMargin = guidParentTop36dpMargin;
    this.guidParentTop40dpMargin = guidParentTop40dpMargin;
    this.guidParentTop47dpMargin = guidParentTop47dpMargin;
    this.iVCommentsImg = iVCommentsImg;
    this.iVCreateTimeDot = iVCreateTimeDot;
    this.iVMediaDot = iVMediaDot;
    this.iVMediaIcon = iVMediaIcon;
    this.iVNewsAndVideoThumbnail = iVNewsAndVideoThumbnail;
    this.iVNewsAndVideosReplyImage1 = iVNewsAndVideosReplyImage1;
    this.iVNewsAndVideosReplyImage2 = iVNewsAndVideosReplyImage2;
    this.iVNoneThumbnailDivider = iVNoneThumbnailDivider;
    this.iVTopMark = iVTopMark;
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
   * Each variable follows the same pair pattern: an abstract setter that the subclass implements
   * to store the value and refresh the views, and a concrete getter that only reads the field
   * without touching any view.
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

  /**
   * The theme is passed as an int and stored unchanged; this class attaches no further meaning to
   * the number.
   */
  public abstract void setTheme(int theme);

  public int getTheme() {
    return mTheme;
  }

  public abstract void setShowDates(boolean showDates);

  public boolean getShowDates() {
    return mShowDates;
  }

  public abstract void setHasThumbnailToShow(boolean hasThumbnailToShow);

  public boolean getHasThumbnailToShow() {
    return mHasThumbnailToShow;
  }

  /**
   * Nullable String setters accept null, and the matching getter then returns null until another
   * value is set.
   */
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

  /**
   * Takes a raw count; a negative or zero value is stored as given, since no range check happens
   * at this level.
   */
  public abstract void setLikeCounts(int likeCounts);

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

  /**
   * Position and postId are separate ints, so one binding can carry both the item's index in the
   * list and the post's own identifier.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setIconDrawable(@Nullable Drawable iconDrawable);

  @Nullable
  public Drawable getIconDrawable() {
    return mIconDrawable;
  }

  public abstract void setNvFrag(@Nullable NvFrag nvFrag);

  @Nullable
  public NvFrag getNvFrag() {
    return mNvFrag;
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

  /**
   * The parameter name starts with a capital letter but behaves like the other setters; it stores
   * the holder for later reads through getViewHolder.
   */
  public abstract void setViewHolder(@Nullable NvNewViewHolder ViewHolder);

  @Nullable
  public NvNewViewHolder getViewHolder() {
    return mViewHolder;
  }

  public abstract void setHandler(@Nullable NvEvHandler Handler);

  @Nullable
  public NvEvHandler getHandler() {
    return mHandler;
  }

  public abstract void setActivity(@Nullable BaseActivity Activity);

  @Nullable
  public BaseActivity getActivity() {
    return mActivity;
  }

  /**
   * Convenience overload that supplies DataBindingUtil.getDefaultComponent(), which is null unless
   * a default component has been registered, and delegates to the four-argument inflate.
   */
  @NonNull
  public static ItemRecyclerviewFragMainNewsAndVideosNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} and explicitly set
   *             the bindingComponent
   */
  @NonNull
  @Deprecated
  public static ItemRecyclerviewFragMainNewsAndVideosNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, the inflated card is added to root immediately; with false, root
    // only supplies layout params, which is the usual choice for RecyclerView items because the
    // adapter attaches the view later.
    return (ItemRecyclerviewFragMainNewsAndVideosNewBinding)ViewDataBinding.<ItemRecyclerviewFragMainNewsAndVideosNewBinding>inflateInternal(inflater, co.normetec.swips.R.layout.item_recyclerview_frag_main_news_and_videos_new, root, attachToRoot, component);
  }

  /**
   * Parentless variant that also forwards the default binding component to the two-argument
   * inflate below.
   */
  @NonNull
  public static ItemRecyclerviewFragMainNewsAndVideosNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} and explicitly set
   *             the bindingComponent
   */
  @NonNull
  @Deprecated
  public static ItemRecyclerviewFragMainNewsAndVideosNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attach, so the card's root layout params are not resolved
    // against any container; layout_width and layout_height from the XML root may therefore be
    // ignored until the view is added to a parent.
    return (ItemRecyclerviewFragMainNewsAndVideosNewBinding)ViewDataBinding.<ItemRecyclerviewFragMainNewsAndVideosNewBinding>inflateInternal(inflater, co.normetec.swips.R.layout.item_recyclerview_frag_main_news_and_videos_new, null, false, component);
  }

  /**
   * For a view already inflated from this layout, wraps it in a binding using the default
   * component instead of inflating again.
   */
  @NonNull
  public static ItemRecyclerviewFragMainNewsAndVideosNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} and explicitly set
   *             the bindingComponent
   */
  @Deprecated
  @NonNull
  public static ItemRecyclerviewFragMainNewsAndVideosNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's resource id so the view is checked
    // against the expected layout, then casts the result to this type; the view must come from
    // item_recyclerview_frag_main_news_and_videos_new for the cast to hold.
    return (ItemRecyclerviewFragMainNewsAndVideosNewBinding)bind(component, view, co.normetec.swips.R.layout.item_recyclerview_frag_main_news_and_videos_new);
  }
}
