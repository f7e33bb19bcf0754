/*
 * Renders one news or video card in a RecyclerView and handles its like button. The adapter calls
 * setCommonBindingParams, setTypeFace and setVarsUsedWhenBindingData first, then bindNewsData or
 * bindVideoData for each row. Both bind methods fill data-binding variables and pass to
 * bindDataInternal, which switches the card between a full-width thumbnail layout and a text-only
 * layout with a shared ConstraintSet and loads the image with Glide. likeClicked reads the state
 * kept in the binding, flips the like at once, tells the fragment and sends a Retrofit request; on
 * a network error or failure it hands the post to the hosting activity to save and log.
 */
package co.normetec.swips.main.newsandvideos;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import co.normetec.data.swips.SwipsApi;
import co.normetec.data.swips.SwipsApiCaller;
import co.normetec.data.swips.model.common.req.ReqBodyPostBoardLike;
import co.normetec.data.swips.model.common.req.ReqPostBoardLike;
import co.normetec.data.utils.ConstantsData;
import co.normetec.domain.entities.timeVariant.matchCommon.News;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.R;
import co.normetec.swips.databinding.ItemRecyclerviewFragMainNewsAndVideosNewBinding;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.main.MainActivity;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.crashlytics.android.Crashlytics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class NvNewViewHolder extends RecyclerView.ViewHolder {


    /**
     * Serves as the row's model as well as its view: likeClicked reads the post id, type, liked
     * flag, counts and position back from it instead of keeping its own fields.
     */
    private ItemRecyclerviewFragMainNewsAndVideosNewBinding binding;

    /**
     * Colors that depend on the theme, filled by setVarsUsedWhenBindingData.
     */
    int colorPrimaryText;
    int colorMain;
    int colorNormetecOrange;
    /**
     * A thumbnail is shown only when this is 0; any other value gives the text-only layout even
     * when an image link exists.
     */
    private int imageUsageLevel;
    private Drawable newsDrawable;
    private Drawable videoDrawable;
    /**
     * Kept as a resource id because Glide's placeholder and error take an id, and the failure
     * listener turns it into a Drawable again.
     */
    private int loadingDrawableResId;

    private View vForeground;
    private ImageView iVNewsAndVideoThumbnail;
    private TextView tVMediaSource;
    private ImageView iVNoneThumbnailDivider;
    private ConstraintLayout cLNewsAndVideosEntire;
    private TextView tVNewsAndVideoTitle;
    private TextView tVMediaCreateTime;
    private AppCompatCheckBox cBLikeCheckbox;
    /**
     * One instance is reused for every layout change; each use clones the layout's current
     * constraints first, so changes applied earlier in the same bind carry into later clones.
     */
    private ConstraintSet constraintSet;

    public NvNewViewHolder(ItemRecyclerviewFragMainNewsAndVideosNewBinding itemRecyclerviewFragMainNewsAndVideosNewBinding) {
        super(itemRecyclerviewFragMainNewsAndVideosNewBinding.getRoot());
        this.binding = itemRecyclerviewFragMainNewsAndVideosNewBinding;

        // These views are changed directly in bindDataInternal (visibility, constraints, colors),
        // so they are looked up once here rather than on every bind.
        this.vForeground = itemRecyclerviewFragMainNewsAndVideosNewBinding.getRoot().findViewById(R.id.vForeground);
        this.iVNewsAndVideoThumbnail = itemRecyclerviewFragMainNewsAndVideosNewBinding.getRoot().findViewById(R.id.iVNewsAndVideoThumbnail);
        this.tVMediaSource = itemRecyclerviewFragMainNewsAndVideosNewBinding.getRoot().findViewById(R.id.tVMediaSource);
        this.iVNoneThumbnailDivider = itemRecyclerviewFragMainNewsAndVideosNewBinding.getRoot().findViewById(R.id.iVNoneThumbnailDivider);
        this.cLNewsAndVideosEntire = itemRecyclerviewFragMainNewsAndVideosNewBinding.getRoot().findViewById(R.id.cLNewsAndVideosEntire);
        this.tVNewsAndVideoTitle = itemRecyclerviewFragMainNewsAndVideosNewBinding.getRoot().findViewById(R.id.tVNewsAndVideoTitle);
        this.tVMediaCreateTime = itemRecyclerviewFragMainNewsAndVideosNewBinding.getRoot().findViewById(R.id.tVMediaCreateTime);

        this.constraintSet = new ConstraintSet();
    }

    /**
     * The isFavorite flag is inverted when stored: a value of 0 stores true and anything else
     * stores false. bindDataInternal later reads both this flag and showDates back from the
     * binding.
     */
    public void setCommonBindingParams(NvFrag nvFrag, NvEvHandler nvEvHandler, int theme, String appLang, boolean showDates, int isFavorite) {
        binding.setViewHolder(this);
        binding.setNvFrag(nvFrag);
        binding.setHandler(nvEvHandler);
        binding.setTheme(theme);
        binding.setAppLang(appLang);
        binding.setIsFavorite(isFavorite == 0);
        binding.setShowDates(showDates);
    }

    /**
     * Stored on the binding so bindDataInternal can read them back and pick bold for thumbnail
     * cards and regular for text-only ones.
     */
    public void setTypeFace(Typeface robotoRegular, Typeface robotoBold) {
        binding.setRobotoRegular(robotoRegular);
        binding.setRobotoBold(robotoBold);
    }

    /**
     * Must run before any bind call, because the bind methods use the icon drawables, the loading
     * resource id and imageUsageLevel set here. Each pair of drawables is resolved to one entry
     * according to theme.
     */
    public void setVarsUsedWhenBindingData(Context context, int theme, int imageUsageLevel) {
        this.colorPrimaryText = GUIUtilFuncs.getTextColorPrimary(context, theme);
        this.colorMain = GUIUtilFuncs.getColorMain(context, theme);
        colorNormetecOrange = UtilFuncs.getColorFromContext(context, R.color.main_000);
        this.newsDrawable = UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(theme, new int[]{R.drawable.news_card_top, R.drawable.wh_news_card_top}));
        this.videoDrawable = UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(theme, new int[]{R.drawable.vod_card_top, R.drawable.wh_vod_card_top}));
        loadingDrawableResId = GUIUtilFuncs.chooseDrawableFromAppropriateTheme(theme, new int[]{R.drawable.news_thumbnail_loading, R.drawable.wh_news_thumbnail_loading});
        this.imageUsageLevel = imageUsageLevel;

    }

    /**
     * A null news item still binds: the source and thumbnail become empty, the id and counts 0 and
     * liked false, which leads to the text-only layout.
     */
    public void bindNewsData(BaseActivity baseActivity, News news, boolean showTop, boolean isLast, int position) {
        binding.setNews(news);
        binding.setType("news");
        binding.setIconDrawable(newsDrawable);
        binding.setShowTop(showTop);
        binding.setIsLast(isLast);
        binding.setActivity(baseActivity);
        binding.setPosition(position);

        String source = (news != null && news.getSource() != null) ? news.getSource() : "";
        String thumbnail = (news != null && news.getImage_link() != null) ? news.getImage_link() : "";
        // When there is no reply text, setBestReply is not called, so the value from an earlier
        // bind remains in the binding; the hasBestReply flag passed below is what tells the layout
        // whether a reply exists.
        boolean hasBestReply = news != null && news.getR_text() != null && !news.getR_text().isEmpty();
        if (hasBestReply) {
            binding.setBestReply(news.getR_text());
        }
        binding.setPostId(news != null ? news.getId() : 0);
        binding.setLikeCounts(news != null ? news.getLike() : 0);
        // Only an is_liked value of exactly 1 counts as liked.
        binding.setIsLiked(news != null && news.getIs_liked() == 1);
        binding.setShowingComments(View.VISIBLE);
        binding.setCommentsNumber(String.valueOf(news != null ? news.getReply() : 0));


        // The thumbnail layout is chosen only when there is a non-empty image link and
        // imageUsageLevel is 0.
        bindDataInternal(baseActivity, source, thumbnail, !thumbnail.equals("") && imageUsageLevel == 0, hasBestReply);
    }

    public void bindVideoData(BaseActivity baseActivity, Video video, boolean showTop,  boolean isLast, int position) {

        binding.setVideo(video);
        binding.setType("video");
        binding.setIconDrawable(videoDrawable);
        binding.setShowTop(showTop);
        binding.setIsLast(isLast);
        binding.setActivity(baseActivity);
        binding.setPosition(position);

        // Prefers video_source and falls back to source, treating null and "" alike; for example,
        // a video_source of "" and a source of "X" give "X", and both empty give "".
        String source =
                (video != null && video.getVideo_source() != null)
                && !video.getVideo_source().equals("")
                ? video.getVideo_source()
                : (video != null && video.getSource() != null)
                && !video.getSource().equals("")
                ? video.getSource() : "";

        String thumbnail = (video != null && video.getImage_link() != null) ? video.getImage_link() : "";

        binding.setPostId(video != null ? video.getId() : 0);
        binding.setLikeCounts(video != null ? video.getLike() : 0);
        binding.setIsLiked(video != null && video.getIs_liked() == 1);
        // Videos always get the string "0" and hidden comments; likeClicked parses this string
        // with Integer.parseInt, so it must stay numeric.
        binding.setCommentsNumber("0");
        binding.setShowingComments(View.GONE);


        bindDataInternal(baseActivity, source, thumbnail, !thumbnail.equals("") && imageUsageLevel == 0, false);
    }

    /**
     * fitToWidth selects the thumbnail layout. Every branch resets visibility, constraints,
     * typeface and text colors, so a recycled holder does not keep the previous row's layout.
     */
    private void bindDataInternal(BaseActivity baseActivity, final String source, final String thumbnail, boolean fitToWidth, boolean hasBestReply) {
        binding.setSourceStr(source);
        binding.setHasThumbnailToShow(fitToWidth);
        binding.setHasBestReply(hasBestReply);

        GUIUtilFuncs.boxSWIPSContents(baseActivity, tVMediaSource, source);

        // The pixel width sets the size Glide loads the thumbnail at.
        int deviceScreenWidth = baseActivity.getResources().getDisplayMetrics().widthPixels;
        // When the card is neither a favorite nor showing dates, the media icon's bottom is tied
        // to the top guideline and its top margin removed. This runs before the branch below, so
        // the later clone keeps the change.
        if (!binding.getIsFavorite() && !binding.getShowDates()) {
            constraintSet.clone(cLNewsAndVideosEntire);
            constraintSet.connect(R.id.iVMediaIcon, ConstraintSet.BOTTOM, R.id.guidParentTop36dpMargin, ConstraintSet.TOP);
            constraintSet.setMargin(R.id.iVMediaIcon, ConstraintSet.TOP, 0);
            constraintSet.applyTo(cLNewsAndVideosEntire);
        }
        // Example: a width of 1080 px loads a 1080 × 495 bitmap, since 1080 * 33 / 72 = 495 with
        // integer division. A width of 0 or less falls to the text-only layout.
        if (fitToWidth && deviceScreenWidth > 0) {
            vForeground.setVisibility(View.VISIBLE);
            iVNewsAndVideoThumbnail.setVisibility(View.VISIBLE);
            iVNoneThumbnailDivider.setVisibility(View.GONE);
            constraintSet.clone(cLNewsAndVideosEntire);
            constraintSet.connect(R.id.tVNewsAndVideoTitle, ConstraintSet.BOTTOM, R.id.iVNewsAndVideoThumbnail, ConstraintSet.BOTTOM);
            constraintSet.setVerticalBias(R.id.tVNewsAndVideoTitle, 1f);
            // The 10 dp bottom margin is turned into pixels by the screen density; at density 3.0
            // it becomes 30 px.
            constraintSet.setMargin(R.id.tVNewsAndVideoTitle, ConstraintSet.BOTTOM, (int) (baseActivity.getResources().getDisplayMetrics().density * 10));
            constraintSet.applyTo(cLNewsAndVideosEntire);

            tVNewsAndVideoTitle.setTypeface(binding.getRobotoBold());

            // Text on a thumbnail card is white whatever the theme.
            tVNewsAndVideoTitle.setTextColor(Color.parseColor("#ffffff"));
            tVMediaCreateTime.setTextColor(Color.parseColor("#ffffff"));
            tVMediaSource.setTextColor(Color.parseColor("#ffffff"));

            // Thumbnail spans the screen width with a 72:33 aspect ratio
            Glide.with(baseActivity)

                    .asBitmap().load(thumbnail)
                    .centerCrop()
                    .placeholder(loadingDrawableResId)
                    .error(loadingDrawableResId)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // Sets the loading drawable on the target directly, then returns false
                            // so that Glide's own error handling with the error drawable still
                            // runs.
                            target.onLoadFailed(UtilFuncs.getImageDrawableFromContext(baseActivity,loadingDrawableResId));
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // Passes the bitmap to the target with no transition; returning false
                            // lets Glide deliver it as well.
                            target.onResourceReady(resource, null);
                            return false;
                        }
                    })
                    .override(deviceScreenWidth, deviceScreenWidth * 33 / 72).into(iVNewsAndVideoThumbnail);
        } else {
            // Text-only layout, used when there is no thumbnail, imageUsageLevel is not 0, or the
            // screen width is not positive.
            tVNewsAndVideoTitle.setTypeface(binding.getRobotoRegular());

            vForeground.setVisibility(View.GONE);
            iVNewsAndVideoThumbnail.setVisibility(View.GONE);
            iVNoneThumbnailDivider.setVisibility(View.VISIBLE);
            constraintSet.clone(cLNewsAndVideosEntire);
            // Clearing the bottom constraint undoes the thumbnail branch's tie between the title
            // and the image bottom when this holder showed a thumbnail before.
            constraintSet.clear(R.id.tVNewsAndVideoTitle, ConstraintSet.BOTTOM);
            constraintSet.applyTo(cLNewsAndVideosEntire);

            // Text colors follow the activity's theme: white for the dark theme, black for any
            // other.
            tVNewsAndVideoTitle.setTextColor(binding.getActivity().getThemeType()==ConstantsData.THEME_DARK?Color.parseColor("#ffffff"):Color.parseColor("#000000"));
            tVMediaCreateTime.setTextColor(binding.getActivity().getThemeType()==ConstantsData.THEME_DARK?Color.parseColor("#ffffff"):Color.parseColor("#000000"));
            tVMediaSource.setTextColor(binding.getActivity().getThemeType()==ConstantsData.THEME_DARK?Color.parseColor("#ffffff"):Color.parseColor("#000000"));
        }

        // Applies pending binding expressions now instead of on the next frame, so the recycled
        // row shows the new data before it is measured and drawn.
        binding.executePendingBindings();
    }


    /**
     * Toggles the like state of the bound post. The UI, the count and the fragment are updated
     * before the request is sent, and the server's answer is never used to undo that change.
     */
    public void likeClicked(final BaseActivity baseActivity) {
        try {
            String lang;
            ReqPostBoardLike request;
            ReqBodyPostBoardLike body;
            SharedPreferences sharedPref;
            String userAgent;
            sharedPref = baseActivity.getApplicationContext().getSharedPreferences("co.normetec.swipssports", 0);
            userAgent = sharedPref.getString("userAgent", "");
            // Builds a tag such as "en-US"; with no stored country it becomes "en-".
            lang = sharedPref.getString("Language", "en") + "-" + sharedPref.getString("Country", "");
            Pair<String, String> AuthNameAndAuthId = UtilFuncs.getAuthPlatformNameAndUserId(sharedPref);

            request = new ReqPostBoardLike();
            body = new ReqBodyPostBoardLike();

            body.setAuth_platform(AuthNameAndAuthId.first);
            body.setUser_id(AuthNameAndAuthId.second);


            request.setBody(body);
            request.setUserAgent(userAgent);
            request.setLanguage(lang);
            // A logged-in user is authorized with the platform user id; otherwise the stored
            // AnonymousKey integer is used, which defaults to 0.
            if (UtilFuncs.isThisLoginState(sharedPref)) {
                request.setAuthorization(SwipsApi.createAuthorization(AuthNameAndAuthId.second));
            } else {
                request.setAuthorization(SwipsApi.createAuthorization(String.valueOf(sharedPref.getInt("AnonymousKey", 0))));
            }

            // Only these two activities provide saveLikeOrDislikeAndSendLog for the callbacks
            // below.
            if (baseActivity instanceof MainActivity || baseActivity instanceof DetailedActivity) {
                // News and videos put the post id into different slots of the id list
                final String postIdStr = String.valueOf(binding.getPostId());
                // Read now into finals because the callbacks run later, when this recycled holder
                // may already be bound to another row.
                final boolean isNews = binding.getType().equals("news");
                if (binding.getType().equals("news")) {
                    // The id goes into the fourth slot for news and the fifth for videos; for id
                    // 42 this gives ";;;42;" and ";;;;42". The event's action is read before the
                    // toggle: 1 when the post is about to be liked, 2 when it is about to be
                    // unliked.
                    request.setPostIds(";;;" + binding.getPostId() + ";");
                    baseActivity.sendFAN02RegularEvent(lang, String.valueOf(binding.getPostId()), !binding.getIsLiked() ? 1 : 2, "ne");
                } else {
                    request.setPostIds(";;;;" + binding.getPostId());
                    baseActivity.sendFAN02RegularEvent(lang, String.valueOf(binding.getPostId()), !binding.getIsLiked() ? 1 : 2, "vo");
                }

                // Already liked means this click removes the like.
                if (binding.getIsLiked()) {
                    binding.setIsLiked(false);
                    // The count never goes below 0, so a count of 0 stays 0.
                    binding.setLikeCounts(binding.getLikeCounts() > 0 ? binding.getLikeCounts() - 1 : binding.getLikeCounts());

                    Call<Response<Void>> call =
                            SwipsApiCaller.delNewsOrVideoLikes().delNewsOrVideoLikes(request.getUserAgent(), request.getAuthorization(), request.getLanguage(), request.getPostIds(), request.getBody());
                    // The last argument tells the fragment the new state: 0 here for unliked, 1 in
                    // the like branch.
                    binding.getNvFrag().updateLikeAndComments(binding.getPosition(), binding.getPostId(), binding.getLikeCounts(), Integer.parseInt(binding.getCommentsNumber()), 0);
                    call.enqueue(new Callback<Response<Void>>() {
                        @Override
                        public void onResponse(Call<Response<Void>> call, Response<Response<Void>> response) {
                            try {
                                int code = response.code();
                                // Only response codes that the activity reports as network errors
                                // are saved and logged; an unlike is logged with action 7 for news
                                // and 9 for video.
                                if (baseActivity.isThisNetworkError(code)) {
                                    if (baseActivity instanceof MainActivity)
                                        ((MainActivity) baseActivity).saveLikeOrDislikeAndSendLog(postIdStr, String.valueOf(code), !isNews ? 9 : 7);
                                    else
                                        ((DetailedActivity) baseActivity).saveLikeOrDislikeAndSendLog(postIdStr, String.valueOf(code), !isNews ? 9 : 7);
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                                Timber.e(e);
                            }
                        }

                        @Override
                        public void onFailure(Call<Response<Void>> call, Throwable t) {
                            try {
                                // "800" stands in for the HTTP code when the request fails without
                                // a response.
                                String code = "800";
                                if (baseActivity instanceof MainActivity)
                                    ((MainActivity) baseActivity).saveLikeOrDislikeAndSendLog(postIdStr, code, !isNews ? 9 : 7);
                                else
                                    ((DetailedActivity) baseActivity).saveLikeOrDislikeAndSendLog(postIdStr, code, !isNews ? 9 : 7);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                                Timber.e(e);
                            }
                        }
                    });
                } else {
                    // Like branch: the count goes up by one before the request is sent.
                    binding.setLikeCounts(binding.getLikeCounts() + 1);
                    binding.setIsLiked(true);


                    Call<Response<Void>> call =
                            SwipsApiCaller.postNewsOrVideoLikes().postNewsOrVideoLikes(request.getUserAgent(), request.getAuthorization(), request.getLanguage(), request.getPostIds(), request.getBody());
                    binding.getNvFrag().updateLikeAndComments(binding.getPosition(), binding.getPostId(), binding.getLikeCounts(), Integer.parseInt(binding.getCommentsNumber()), 1);
                    call.enqueue(new Callback<Response<Void>>() {
                        @Override
                        public void onResponse(Call<Response<Void>> call, Response<Response<Void>> response) {
                            try {
                                int code = response.code();
                                // A like is logged with action 6 for news and 8 for video.
                                if (baseActivity.isThisNetworkError(code)) {
                                    if (baseActivity instanceof MainActivity)
                                        ((MainActivity) baseActivity).saveLikeOrDislikeAndSendLog(postIdStr, String.valueOf(code), !isNews ? 8 : 6);
                                    else
                                        ((DetailedActivity) baseActivity).saveLikeOrDislikeAndSendLog(postIdStr, String.valueOf(code), !isNews ? 8 : 6);
                                }

                            } catch (Exception e) {
                                Crashlytics.logException(e);
                                Timber.e(e);
                            }
                        }

                        @Override
                        public void onFailure(Call<Response<Void>> call, Throwable t) {
                            try {
                                String code = "800";
                                if (baseActivity instanceof MainActivity)
                                    ((MainActivity) baseActivity).saveLikeOrDislikeAndSendLog(postIdStr, code, !isNews ? 8 : 6);
                                else
                                    ((DetailedActivity) baseActivity).saveLikeOrDislikeAndSendLog(postIdStr, code, !isNews ? 8 : 6);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                                Timber.e(e);
                            }
                        }
                    });

                }
            } else {
                // For any other activity, nothing is sent and the like state stays as it was.
                Timber.e("Is this activity main or detailed?");
            }
        } catch (Exception e) {
            // Any exception on the way, such as a non-numeric comment count, is logged; changes
            // already made to the binding stay in place.
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }
}
