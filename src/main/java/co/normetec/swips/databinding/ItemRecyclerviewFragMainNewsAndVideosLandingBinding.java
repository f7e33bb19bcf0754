/*
 * Declares the typed view handles and bindable variables for one news-or-video list row, and
 * leaves change tracking to a subclass. The static inflate and bind methods produce an instance
 * from the row layout resource. The constructor stores each view reference once, and callers then
 * push row state through the abstract setters. The getters only return the protected m-fields that
 * those setters write. The overloads without a component pass DataBindingUtil's default component
 * to the Object-typed overloads, so both paths end in the same ViewDataBinding call.
 */
package co.normetec.swips.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import co.normetec.swips.main.newsandvideos.NvEvHandler;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The constructor is protected, so callers obtain instances through inflate or bind. Those resolve
 * the concrete class for this layout, which supplies the setters and the view lookup.
 */
public abstract class ItemRecyclerviewFragMainNewsAndVideosLandingBinding extends ViewDataBinding {
  /**
   * View fields are final and assigned once in the constructor, so a row holder can cache them for
   * the life of the binding without re-finding views.
   */
  @NonNull
  public final ImageView boundaryIv;

  @NonNull
  public final View dateDotORGV;

  @NonNull
  public final View dotORGV;

  @NonNull
  public final Guideline guid1;

  @NonNull
  public final Guideline guid2;

  @NonNull
  public final Guideline guidA;

  @NonNull
  public final Space marginBotSp;

  @NonNull
  public final Space marginTopSp;

  @NonNull
  public final Space nvCardMarBotSp;

  @NonNull
  public final Space nvCardMarTopSp;

  @NonNull
  public final AppCompatTextView nvDateTv;

  @NonNull
  public final RelativeLayout nvForegroundV;

  @NonNull
  public final ConstraintLayout nvHeaderLayout;

  @NonNull
  public final ImageView nvIconIv;

  @NonNull
  public final ConstraintLayout nvLayout;

  @NonNull
  public final AppCompatTextView nvSource2Tv;

  @NonNull
  public final AppCompatTextView nvSourceTv;

  @NonNull
  public final RoundedImageView nvThumbnailIv;

  @NonNull
  public final AppCompatTextView nvTitleNoImgTv;

  @NonNull
  public final AppCompatTextView nvTitleTv;

  /**
   * These fields hold the row's current inputs. The subclass writes them in its setters and reads
   * them when it refreshes views, and the getters below read them with no side effects.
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

  /**
   * A row carries both a News and a Video slot, and the subclass hands both to every handler call
   * that needs row content, so handler code must cope with either being null.
   */
  @Bindable
  protected News mNews;

  @Bindable
  protected Video mVideo;

  /**
   * Supplies every computed colour, text, drawable and visibility, and receives row clicks. While
   * it is null, the subclass leaves those view values at their zero or null defaults.
   */
  @Bindable
  protected NvEvHandler mHandler;

  /**
   * The subclass uses the activity in no view value; it reads it only at click time and passes it
   * to the handler.
   */
  @Bindable
  protected BaseActivity mActivity;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track, and the subclass
   * passes 0. The view arguments arrive already cast from the subclass's lookup array.
   */
  protected ItemRecyclerviewFragMainNewsAndVideosLandingBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ImageView boundaryIv, View dateDotORGV, View dotORGV,
      Guideline guid1, Guideline guid2, Guideline guidA, Space marginBotSp, Space marginTopSp,
      Space nvCardMarBotSp, Space nvCardMarTopSp, AppCompatTextView nvDateTv,
      RelativeLayout nvForegroundV, ConstraintLayout nvHeaderLayout, ImageView nvIconIv,
      ConstraintLayout nvLayout, AppCompatTextView nvSource2Tv, AppCompatTextView nvSourceTv,
      RoundedImageView nvThumbnailIv, AppCompatTextView nvTitleNoImgTv,
      AppCompatTextView nvTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boundaryIv = boundaryIv;
    this.dateDotORGV = dateDotORGV;
    this.dotORGV = dotORGV;
    this.guid1 = guid1;
    this.guid2 = guid2;
    this.guidA = guidA;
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
   * Setters are abstract so the subclass can record which variable changed before it requests a
   * rebind. Getters read the field directly, so a value that is set but not yet bound is already
   * visible here.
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

  @NonNull
  public static ItemRecyclerviewFragMainNewsAndVideosLandingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, which matches the four-argument form called with root null and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemRecyclerviewFragMainNewsAndVideosLandingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With a null parent, LayoutInflater does not apply the layout parameters of the layout's root
    // element, so the returned root view has none until it is added somewhere.
    return ViewDataBinding.inflateInternal(inflater, co.normetec.swips.R.layout.item_recyclerview_frag_main_news_and_videos_landing, null, false, bindingComponent);
  }

  @NonNull
  public static ItemRecyclerviewFragMainNewsAndVideosLandingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // For a list row, pass the parent with attachToRoot false: layout parameters are then resolved
    // against the parent, while the list adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemRecyclerviewFragMainNewsAndVideosLandingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The explicit type argument fixes the return type of inflateInternal, so no cast is needed
    // here.
    return ViewDataBinding.<ItemRecyclerviewFragMainNewsAndVideosLandingBinding>inflateInternal(inflater, co.normetec.swips.R.layout.item_recyclerview_frag_main_news_and_videos_landing, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemRecyclerviewFragMainNewsAndVideosLandingBinding bind(@NonNull View view) {
    // Use bind for a view that was already inflated from this row layout, for example one created
    // without data binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemRecyclerviewFragMainNewsAndVideosLandingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up the binding class for this layout id and casts the result to this type.
    return (ItemRecyclerviewFragMainNewsAndVideosLandingBinding)bind(bindingComponent, view, co.normetec.swips.R.layout.item_recyclerview_frag_main_news_and_videos_landing);
  }
}
