/*
 * Declares the typed holder for one news-or-video list row: it keeps references to the row's views
 * and the bindable values that decide their text, colours and visibility. The static inflate and
 * bind methods tie an instance to the item_recyclerview_frag_main_news_and_videos layout through
 * ViewDataBinding. The concrete subclass implements every abstract setter and pushes the values
 * into the views. Callers inflate or bind first, then supply news, video, handler, theme and flags
 * through the setters. The getters only return what those setters last stored.
 */
package co.normetec.swips.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.normetec.domain.entities.timeVariant.matchCommon.News;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.R;
import co.normetec.swips.main.newsandvideos.NvEvHandler;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Abstract so the view wiring and value-to-view updates live in the subclass, while callers depend
 * only on these fields, setters and getters.
 */
public abstract class ItemRecyclerviewFragMainNewsAndVideosBinding extends ViewDataBinding {
  /**
   * Dot shown beside the date; the subclass sets its background from the handler's circle drawable
   * and its visibility together with the date text.
   */
  @NonNull
  public final View dateDotORGV;

  /**
   * Dot beside the second source text; its visibility follows the favorite flag, and its
   * background is a circle drawable from the handler.
   */
  @NonNull
  public final View dotORGV;

  @NonNull
  public final Guideline guid1;

  @NonNull
  public final Guideline guid2;

  /**
   * Bottom spacer whose visibility the subclass derives from the is-last flag through the handler.
   */
  @NonNull
  public final Space marginBotSp;

  /**
   * Top spacer whose visibility the subclass derives from the show-top flag through the handler.
   */
  @NonNull
  public final Space marginTopSp;

  @NonNull
  public final Space nvCardMarBotSp;

  @NonNull
  public final Space nvCardMarTopSp;

  @NonNull
  public final AppCompatTextView nvDateTv;

  @NonNull
  public final View nvForegroundV;

  @NonNull
  public final ConstraintLayout nvHeaderLayout;

  @NonNull
  public final ImageView nvIconIv;

  /**
   * Row container that receives the background from the handler and the click listener that
   * reports taps.
   */
  @NonNull
  public final ConstraintLayout nvLayout;

  @NonNull
  public final AppCompatTextView nvSource2Tv;

  @NonNull
  public final AppCompatTextView nvSourceTv;

  @NonNull
  public final RoundedImageView nvThumbnailIv;

  /**
   * Title shown in place of nvTitleTv when the row has no thumbnail; both hold the same title text
   * and only their visibility differs.
   */
  @NonNull
  public final AppCompatTextView nvTitleNoImgTv;

  @NonNull
  public final AppCompatTextView nvTitleTv;

  /**
   * Bindable values are written only by the subclass's setters, so reading one through its getter
   * before any setter call gives the Java default (0, false or null).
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
  protected int mPosition;

  @Bindable
  protected Drawable mIconDrawable;

  @Bindable
  protected News mNews;

  @Bindable
  protected Video mVideo;

  @Bindable
  protected NvEvHandler mHandler;

  @Bindable
  protected BaseActivity mActivity;

  /**
   * Receives views the subclass has already located in the inflated layout and stores them once,
   * so every view field is final for the binding's life.
   */
  protected ItemRecyclerviewFragMainNewsAndVideosBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dateDotORGV, View dotORGV, Guideline guid1, Guideline guid2,
      Space marginBotSp, Space marginTopSp, Space nvCardMarBotSp, Space nvCardMarTopSp,
      AppCompatTextView nvDateTv, View nvForegroundV, ConstraintLayout nvHeaderLayout,
      ImageView nvIconIv, ConstraintLayout nvLayout, AppCompatTextView nvSource2Tv,
      AppCompatTextView nvSourceTv, RoundedImageView nvThumbnailIv,
      AppCompatTextView nvTitleNoImgTv, AppCompatTextView nvTitleTv) {
    // _localFieldCount is the number of observable fields the base class should track for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.dateDotORGV = dateDotORGV;
    this.dotORGV = dotORGV;
    this.guid1 = guid1;
    this.guid2 = guid2;
    this.marginBotSp = marginBotSp;
    this.marginTopSp = marginTopSp;
    this.nvCardMarBotSp = nvCardMarBotSp;
    this.nvCardMarTopSp = nvCardMarTopSp;
    this.nvDateTv = nvDateTv;
    this.nvForegroundV = nvForegroundV;
    this.nvHeaderLayout = nvHeaderLayout;
    this.nvIconIv = nvIconIv;
    this.nvLayout = nvLayout;
    this.nvSource2Tv = nvSource2Tv;
    this.nvSourceTv = nvSourceTv;
    this.nvThumbnailIv = nvThumbnailIv;
    this.nvTitleNoImgTv = nvTitleNoImgTv;
    this.nvTitleTv = nvTitleTv;
  }

  /**
   * Implementations store the value, mark it changed and request a rebind, so the views update on
   * the next binding pass rather than at once.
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

  public abstract void setSourceStr(String sourceStr);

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

  public abstract void setAppLang(String appLang);

  public String getAppLang() {
    return mAppLang;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  /**
   * The icon drawable is applied as the icon view's background as given, without passing through
   * the handler.
   */
  public abstract void setIconDrawable(Drawable iconDrawable);

  public Drawable getIconDrawable() {
    return mIconDrawable;
  }

  public abstract void setNews(News news);

  public News getNews() {
    return mNews;
  }

  public abstract void setVideo(Video video);

  public Video getVideo() {
    return mVideo;
  }

  public abstract void setHandler(NvEvHandler handler);

  public NvEvHandler getHandler() {
    return mHandler;
  }

  public abstract void setActivity(BaseActivity activity);

  public BaseActivity getActivity() {
    return mActivity;
  }

  /**
   * Inflates the row layout using the process-wide default binding component.
   */
  @NonNull
  public static ItemRecyclerviewFragMainNewsAndVideosBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the shorter overload but with an explicit binding component; when attachToRoot is true
   * the inflated view is added to root.
   */
  @NonNull
  @Deprecated
  public static ItemRecyclerviewFragMainNewsAndVideosBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the fixed row layout and returns the binding instance for it, so
    // callers never pass a layout id.
    return ViewDataBinding.<ItemRecyclerviewFragMainNewsAndVideosBinding>inflateInternal(inflater, R.layout.item_recyclerview_frag_main_news_and_videos, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecyclerviewFragMainNewsAndVideosBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Used when no parent is known yet; the view is inflated without a parent and left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerviewFragMainNewsAndVideosBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false attach mean layout params from a parent are not applied during
    // inflation.
    return ViewDataBinding.<ItemRecyclerviewFragMainNewsAndVideosBinding>inflateInternal(inflater, R.layout.item_recyclerview_frag_main_news_and_videos, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default binding component.
   */
  public static ItemRecyclerviewFragMainNewsAndVideosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecyclerviewFragMainNewsAndVideosBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from this row layout; the base bind call chooses the
    // binding class from the layout id.
    return (ItemRecyclerviewFragMainNewsAndVideosBinding)bind(component, view, R.layout.item_recyclerview_frag_main_news_and_videos);
  }
}
