/*
 * Binds one news or video entry of a RecyclerView list to a data-binding row layout and handles
 * the like button for that row. The caller sets shared row parameters with setCommonBindingParams
 * and theme-derived colours and drawables with setVarsUsedWhenBindingData. These must come before
 * bindNewsData or bindVideoData, which read those drawables and the image setting. Both bind
 * methods fill the binding variables, then share bindDataInternal, which lays out either a
 * full-width thumbnail with white text over it or a text-only row. likeClicked reads the post id,
 * type and like state back from the binding, updates them at once, and sends the like or unlike
 * request asynchronously.
 */
package co.normetec.swips.main.newsandvideos;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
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
import co.normetec.swips.databinding.ItemRecyclerviewFragMainNewsAndVideosLandingNewBinding;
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

public class NvNewLandingViewHolder extends RecyclerView.ViewHolder {

    /**
     * Only the value 0 allows thumbnails to load; any other value makes every row text-only.
     */
    private int imageUsageLevel;
    /**
     * Set in setVarsUsedWhenBindingData but never read by this class's own code; the three
     * package-visible colours can be reached through the holder passed to the layout by
     * setViewHolder.
     */
    int colorPrimaryText;
    int colorMain;
    int colorNormetecOrange;
    private Drawable newsDrawable;
    private Drawable videoDrawable;
    /**
     * Resource id rather than a Drawable because Glide's placeholder takes the id directly.
     */
    private int loadingDrawableResId;
    private ItemRecyclerviewFragMainNewsAndVideosLandingNewBinding binding;
    private AppCompatImageView iVNewsAndVideoThumbnail;
    private TextView tVNewsAndVideoTitle;
    private TextView tVMediaSource;
    private View vForeground;
    private AppCompatImageView iVNoneThumbnailDivider;
    private ConstraintLayout cLNewsAndVideosLandingEntire;
    private TextView tVMediaCreateTime;
    private Group gBestReplyGroup;
    /**
     * A single ConstraintSet is reused on every bind; each use starts with clone, so no
     * constraints carry over from an earlier bind.
     */
    private ConstraintSet constraintSet;

    NvNewLandingViewHolder(@NonNull ItemRecyclerviewFragMainNewsAndVideosLandingNewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // Views are looked up by id on the binding root and kept in fields so bindDataInternal can
        // change visibility, constraints and colours without going back through the binding.
        iVNewsAndVideoThumbnail = binding.getRoot().findViewById(R.id.iVNewsAndVideoThumbnail);
        vForeground = binding.getRoot().findViewById(R.id.vForeground);
        tVNewsAndVideoTitle = binding.getRoot().findViewById(R.id.tVNewsAndVideoTitle);
        tVMediaSource = binding.getRoot().findViewById(R.id.tVMediaSource);
        cLNewsAndVideosLandingEntire = binding.getRoot().findViewById(R.id.cLNewsAndVideosLandingEntire);
        iVNoneThumbnailDivider = binding.getRoot().findViewById(R.id.iVNoneThumbnailDivider);
        tVMediaCreateTime = binding.getRoot().findViewById(R.id.tVMediaCreateTime);
        constraintSet = new ConstraintSet();
    }

    /**
     * Sets the row variables that don't depend on the item itself; call before either bind method.
     */
    public void setCommonBindingParams(NvFrag frag, NvEvHandler handler, int theme, String appLang, boolean showDates
            , int isFavorite) {
        binding.setViewHolder(this);
        binding.setNvFrag(frag);
        binding.setHandler(handler);
        binding.setTheme(theme);
        binding.setAppLang(appLang);
        // The flag is true when isFavorite is 0 and false for every other value, so 0 here marks a
        // favorite.
        binding.setIsFavorite(isFavorite==0);
        binding.setShowDates(showDates);
    }

    /**
     * Resolves theme-dependent colours and the news, video and loading drawables once per holder,
     * so each bind only assigns them. Run it again if the theme changes, or rows keep the old
     * theme's drawables.
     */
    public void setVarsUsedWhenBindingData(Context context, int theme, int imageUsageLevel){
        this.colorPrimaryText = GUIUtilFuncs.getTextColorPrimary(context, theme);
        this.colorMain = GUIUtilFuncs.getColorMain(context, theme);
        this.colorNormetecOrange = UtilFuncs.getColorFromContext(context, R.color.main_000);
        this.newsDrawable = UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs
                .chooseDrawableFromAppropriateTheme(theme, R.drawable.news_card_top, R.drawable.wh_news_card_top));
        this.videoDrawable = UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs
                .chooseDrawableFromAppropriateTheme(theme, R.drawable.vod_card_top, R.drawable.wh_vod_card_top));
        this.loadingDrawableResId = (GUIUtilFuncs.chooseDrawableFromAppropriateTheme(theme, R.drawable.news_thumbnail_loading
                , R.drawable.wh_news_thumbnail_loading));
        this.imageUsageLevel = imageUsageLevel;
    }

    /**
     * Fills the binding from a News item; a null item is bound with empty source, no thumbnail, id
     * 0, zero likes, not liked and comment count "0".
     */
    public void bindNewsData(BaseActivity baseActivity, News news, boolean showTop, boolean isLast, int position) {
        binding.setNews(news);
        binding.setType("news");
        binding.setIconDrawable(newsDrawable);
        binding.setShowTop(showTop);
        binding.setIsLast(isLast);
        binding.setActivity(baseActivity);
        binding.setPosition(position);
        String sourceStr = news != null && news.getSource() != null ? news.getSource() : "";
        String thumbnailImageURL = news != null && news.getImage_link() != null ? news.getImage_link() : "";
        // A thumbnail is shown only if the item has a non-empty image link and imageUsageLevel is
        // 0; for example a link with level 1 still gives a text-only row.
        boolean hasThumbnailToShow = !thumbnailImageURL.equals("") && imageUsageLevel == 0;
        // A best reply counts only when the text is non-null and non-empty; otherwise the flag is
        // cleared, which also resets a recycled row that last showed a reply.
        if (news != null && news.getR_text() != null && !news.getR_text().isEmpty()) {
            binding.setHasBestReply(true);
            binding.setBestReply(news.getR_text());
        } else {
            binding.setHasBestReply(false);
        }
        binding.setPostId(news != null ? news.getId() : 0);
        binding.setLikeCounts(news != null ? news.getLike() : 0);
        binding.setIsLiked(news != null && news.getIs_liked()==1);
        // 0 is the value of View.VISIBLE, so news rows show the comments area; video rows pass
        // View.GONE instead.
        binding.setShowingComments(0);
        // Stored as a string; likeClicked parses it back to an int when it reports the new like
        // count to the fragment.
        binding.setCommentsNumber(String.valueOf(news != null ? news.getReply() : 0));
        bindDataInternal(baseActivity, sourceStr, thumbnailImageURL, hasThumbnailToShow);
    }

    /**
     * Fills the binding from a Video item. Unlike news, it always clears the best reply and hides
     * the comments area.
     */
    public void bindVideoData(BaseActivity baseActivity, Video video, boolean showTop, boolean isLast, int position) {
        binding.setVideo(video);
        binding.setType("video");
        binding.setIconDrawable(videoDrawable);
        binding.setShowTop(showTop);
        binding.setIsLast(isLast);
        binding.setActivity(baseActivity);
        binding.setPosition(position);
        // Prefers video_source, falls back to source, and uses "" if both are null or empty. For
        // example video_source "" with source "X" gives "X".
        String sourceStr = video != null && video.getVideo_source() != null && !video.getVideo_source().equals("")
                ? video.getVideo_source()
                : (video != null && video.getSource() != null &&!video.getSource().equals("") ? video.getSource() : "");
        String thumbnailImageURL = video != null && video.getImage_link() != null ? video.getImage_link() : "";
        boolean hasThumbnailToShow = !thumbnailImageURL.equals("") && imageUsageLevel == 0;
        binding.setHasBestReply(false);
        binding.setPostId(video != null ? video.getId() : 0);
        binding.setLikeCounts(video != null ? video.getLike() : 0);
        binding.setIsLiked(video != null && video.getIs_liked()==1);
        binding.setShowingComments(View.GONE);
        bindDataInternal(baseActivity, sourceStr, thumbnailImageURL, hasThumbnailToShow);
    }

    /**
     * Shared layout step for both item types. Every branch sets visibility, constraints and text
     * colours explicitly, because a recycled holder may still carry the other branch's state.
     */
    private void bindDataInternal(final BaseActivity baseActivity, String sourceStr,
                                  final String thumbnailImageURL,
                                  boolean hasThumbnailToShow){
        binding.setSourceStr(sourceStr);
        binding.setHasThumbnailToShow(hasThumbnailToShow);
        // Passes the source text view and string to the shared utility after the binding variable
        // is set.
        GUIUtilFuncs.boxSWIPSContents(baseActivity, tVMediaSource, sourceStr);
        // The screen width in pixels sizes the thumbnail request; if it is not positive the row
        // falls back to the text-only layout even when a thumbnail exists.
        int miliScreenWidth = baseActivity.getResources().getDisplayMetrics().widthPixels;
        if (hasThumbnailToShow && miliScreenWidth > 0) {
            vForeground.setVisibility(View.VISIBLE);
            iVNewsAndVideoThumbnail.setVisibility(View.VISIBLE);
            // Copies the layout's current constraints, pins the title's bottom to the thumbnail's
            // bottom with bias 1 so it sits at the foot of the image, then applies the result back
            // to the same layout.
            constraintSet.clone(cLNewsAndVideosLandingEntire);
            constraintSet.connect(tVNewsAndVideoTitle.getId(), ConstraintSet.BOTTOM, iVNewsAndVideoThumbnail.getId(), ConstraintSet.BOTTOM);
            constraintSet.setVerticalBias(tVNewsAndVideoTitle.getId(), 1f);
            // 15 dp converted to pixels by screen density; at density 3.0 this is a 45 px bottom
            // margin.
            constraintSet.setMargin(tVNewsAndVideoTitle.getId(), ConstraintSet.BOTTOM, (int) (15.0f * baseActivity.getResources().getDisplayMetrics().density));
            constraintSet.applyTo(cLNewsAndVideosLandingEntire);
            // Text over the thumbnail is always white whatever the theme, with vForeground shown
            // behind it.
            tVNewsAndVideoTitle.setTextColor(Color.parseColor("#ffffff"));
            tVMediaSource.setTextColor(Color.parseColor("#ffffff"));
            tVMediaCreateTime.setTextColor(Color.parseColor("#ffffff"));


            // Loads the thumbnail as a centre-cropped bitmap, showing the theme's loading drawable
            // until the request ends.
            Glide.with(baseActivity)
                    .asBitmap()
                    .load(thumbnailImageURL)
                    .centerCrop()
                    .placeholder(loadingDrawableResId)
                    .listener(new RequestListener<Bitmap>() {
                        // Returning true stops Glide from updating the target itself, so the
                        // listener sets the fallback image on the target manually.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // Failed loads show the an_img drawable in place of the thumbnail.
                            target.onLoadFailed(UtilFuncs.getImageDrawableFromContext(baseActivity, R.drawable.an_img));
                            return true;
                        }

                        // Hands the bitmap to the target directly with a null transition, so it
                        // appears without an animation; returning true stops Glide from setting it
                        // a second time.
                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            target.onResourceReady(resource, null);
                            return true;
                        }
                    })
                    .override(miliScreenWidth, miliScreenWidth * 11 / 18)
                    .into(iVNewsAndVideoThumbnail);
        } else {
            // Text-only layout: hides the thumbnail and its foreground, shows the divider, and
            // removes the title's bottom constraint that the thumbnail branch adds.
            vForeground.setVisibility(View.GONE);
            iVNewsAndVideoThumbnail.setVisibility(View.GONE);
            iVNoneThumbnailDivider.setVisibility(View.VISIBLE);
            constraintSet.clone(cLNewsAndVideosLandingEntire);
            constraintSet.clear(tVNewsAndVideoTitle.getId(), ConstraintSet.BOTTOM);
            constraintSet.applyTo(cLNewsAndVideosLandingEntire);
            // Text colour follows the activity's theme: white for the dark theme, black for every
            // other theme.
            tVNewsAndVideoTitle.setTextColor(binding.getActivity().getThemeType() == ConstantsData.THEME_DARK
                    ? Color.parseColor("#ffffff")
                    : Color.parseColor("#000000"));
            tVMediaCreateTime.setTextColor(binding.getActivity().getThemeType() == ConstantsData.THEME_DARK
                    ? Color.parseColor("#ffffff")
                    : Color.parseColor("#000000"));
            tVMediaSource.setTextColor(binding.getActivity().getThemeType() == ConstantsData.THEME_DARK
                    ? Color.parseColor("#ffffff")
                    : Color.parseColor("#000000"));
        }
        // Applies all binding variables now instead of on the next frame, so a recycled row
        // doesn't briefly show the previous item's data.
        binding.executePendingBindings();
    }

    /**
     * Toggles the like for the bound post. The binding and the fragment's copy change at once,
     * before the server call. If the server returns a network-error code or the call fails, the
     * activity's saveLikeOrDislikeAndSendLog is called. Any exception is logged to Crashlytics and
     * Timber and not rethrown.
     */
    public void likeClicked(BaseActivity baseActivity) {
        try{
            SharedPreferences preferences = baseActivity.getApplicationContext()
                    .getSharedPreferences("co.normetec.swipssports", Context.MODE_PRIVATE);
            // Request headers come from the app's shared preferences; a missing language defaults
            // to "en" and a missing country to "", giving for example "en-".
            String userAgent = preferences.getString("userAgent", "");
            String lang = preferences.getString("Language", "en");
            String country = preferences.getString("Country", "");
            String appLanguage = lang +"-"+ country;
            Pair<String, String> authPlatformNameAndUserId = UtilFuncs.getAuthPlatformNameAndUserId(preferences);

            // Build the like request
            ReqPostBoardLike reqData = new ReqPostBoardLike();
            // Body
            ReqBodyPostBoardLike reqBody = new ReqBodyPostBoardLike();
            reqBody.setAuth_platform(authPlatformNameAndUserId.first);
            reqBody.setUser_id(authPlatformNameAndUserId.second);
            reqData.setBody(reqBody);
            // Headers
            reqData.setUserAgent(userAgent);
            reqData.setLanguage(appLanguage);
            // Logged-in users are authorised by their user id; otherwise the stored AnonymousKey
            // integer is used, read with default 0.
            if (UtilFuncs.isThisLoginState(preferences))
                reqData.setAuthorization(SwipsApi.createAuthorization(authPlatformNameAndUserId.second));
            else
                reqData.setAuthorization(SwipsApi.createAuthorization(String.valueOf(preferences.getInt("AnonymousKey", 0))));

            // Requests are sent only from MainActivity or DetailedActivity, the two activities
            // whose saveLikeOrDislikeAndSendLog the callbacks call; from any other activity the
            // click does nothing.
            if (baseActivity instanceof MainActivity || baseActivity instanceof DetailedActivity) {
                // Captured as finals before the async call, so the callbacks log the post that was
                // clicked even if the holder has been rebound to another item by then.
                final String likedPostId = String.valueOf(binding.getPostId());
                final boolean likedIsNews = binding.getType().equals("news");
                if (binding.getType().equals("news")) {
                    // The post id goes in a different ';'-separated slot per type: id 42 gives
                    // ";;;42;" for news and ";;;;42" for video.
                    reqData.setPostIds(";;;"+binding.getPostId()+";");
                    // The event gets 2 when the post is currently liked, so this click unlikes it,
                    // and 1 when it likes it; "ne" or "vo" marks the type.
                    baseActivity.sendFAN02RegularEvent(appLanguage, String.valueOf(binding.getPostId()),
                            binding.getIsLiked() ? 2 : 1, "ne");
                } else {
                    reqData.setPostIds(";;;;"+binding.getPostId());
                    baseActivity.sendFAN02RegularEvent(appLanguage, String.valueOf(binding.getPostId()),
                            binding.getIsLiked() ? 2 : 1, "vo");
                }

                // The branch follows the like state from before this click; the binding is flipped
                // first so the row updates before any network reply.
                if (binding.getIsLiked()) {
                    binding.setIsLiked(false);
                    // The count never drops below zero: a count of 0 stays 0 on unlike.
                    binding.setLikeCounts(binding.getLikeCounts() > 0 ? binding.getLikeCounts() - 1 : binding.getLikeCounts());
                    Call<Response<Void>> call = SwipsApiCaller.delNewsOrVideoLikes().delNewsOrVideoLikes(
                            reqData.getUserAgent(),
                            reqData.getAuthorization(),
                            reqData.getLanguage(),
                            reqData.getPostIds(),
                            reqData.getBody()
                    );
                    // Sends the new count and 0, meaning not liked, to the fragment; the comment
                    // count string is parsed back to an int here.
                    binding.getNvFrag()
                            .updateLikeAndComments(binding.getPosition(), binding.getPostId(),
                                    binding.getLikeCounts(), Integer.parseInt(binding.getCommentsNumber()), 0);
                    // No success handling: the update above is already shown and is not rolled
                    // back on error.
                    call.enqueue(new Callback<Response<Void>>() {
                        @Override
                        public void onResponse(Call<Response<Void>> call, Response<Response<Void>> response) {
                            try{
                                int returnCode = response.code();
                                // Only codes that the activity classes as network errors are saved
                                // and logged: 7 for a news unlike, 9 for a video unlike.
                                if (baseActivity.isThisNetworkError(returnCode)) {
                                    if (baseActivity instanceof MainActivity)
                                        ((MainActivity)baseActivity)
                                                .saveLikeOrDislikeAndSendLog(likedPostId,
                                                        String.valueOf(returnCode),
                                                        likedIsNews ? 7 : 9);
                                    else if (baseActivity instanceof DetailedActivity)
                                        ((DetailedActivity)baseActivity)
                                                .saveLikeOrDislikeAndSendLog(likedPostId,
                                                        String.valueOf(returnCode),
                                                        likedIsNews ? 7 : 9);
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                                Timber.e(e);
                            }
                        }

                        @Override
                        public void onFailure(Call<Response<Void>> call, Throwable t) {
                            try{
                                // With no HTTP response there is no status code, so 800 is passed
                                // as the code, with the same 7 or 9 as on an error response.
                                if (baseActivity instanceof MainActivity)
                                    ((MainActivity)baseActivity)
                                            .saveLikeOrDislikeAndSendLog(likedPostId,
                                                    String.valueOf(800),
                                                    likedIsNews ? 7 : 9);
                                else if (baseActivity instanceof DetailedActivity)
                                    ((DetailedActivity)baseActivity)
                                            .saveLikeOrDislikeAndSendLog(likedPostId,
                                                    String.valueOf(800),
                                                    likedIsNews ? 7 : 9);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                                Timber.e(e);
                            }
                        }
                    });

                } else {
                    // Like path: count goes up by one and the row shows as liked before the
                    // request is sent.
                    binding.setLikeCounts(binding.getLikeCounts() + 1);
                    binding.setIsLiked(true);
                    Call<Response<Void>> call = SwipsApiCaller.postNewsOrVideoLikes().postNewsOrVideoLikes(
                            reqData.getUserAgent(),
                            reqData.getAuthorization(),
                            reqData.getLanguage(),
                            reqData.getPostIds(),
                            reqData.getBody()
                    );
                    // Sends the increased count and 1, meaning liked, to the fragment.
                    binding.getNvFrag()
                            .updateLikeAndComments(binding.getPosition(), binding.getPostId(),
                                    binding.getLikeCounts(), Integer.parseInt(binding.getCommentsNumber()), 1);
                    call.enqueue(new Callback<Response<Void>>() {
                        @Override
                        public void onResponse(Call<Response<Void>> call, Response<Response<Void>> response) {
                            try{
                                int returnCode = response.code();
                                // Like requests log with 6 for news and 8 for video, in place of
                                // the 7 and 9 the unlike path uses.
                                if (baseActivity.isThisNetworkError(returnCode)) {
                                    if (baseActivity instanceof MainActivity)
                                        ((MainActivity)baseActivity)
                                                .saveLikeOrDislikeAndSendLog(likedPostId,
                                                        String.valueOf(returnCode),
                                                        likedIsNews ? 6 : 8);
                                    else if (baseActivity instanceof DetailedActivity)
                                        ((DetailedActivity)baseActivity)
                                                .saveLikeOrDislikeAndSendLog(likedPostId,
                                                        String.valueOf(returnCode),
                                                        likedIsNews ? 6 : 8);
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                                Timber.e(e);
                            }
                        }

                        @Override
                        public void onFailure(Call<Response<Void>> call, Throwable t) {
                            try{
                                // Failure of a like request passes 800 as the code with 6 or 8,
                                // the same as the unlike failure path.
                                if (baseActivity instanceof MainActivity)
                                    ((MainActivity)baseActivity)
                                            .saveLikeOrDislikeAndSendLog(likedPostId,
                                                    String.valueOf(800),
                                                    likedIsNews ? 6 : 8);
                                else if (baseActivity instanceof DetailedActivity)
                                    ((DetailedActivity)baseActivity)
                                            .saveLikeOrDislikeAndSendLog(likedPostId,
                                                    String.valueOf(800),
                                                    likedIsNews ? 6 : 8);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                                Timber.e(e);
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            // Catches failures while building the request as well, such as a non-numeric comment
            // count, so a bad row never crashes the click handler.
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }

}
