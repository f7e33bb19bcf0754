/*
 * Binds one news post on a team board to its list row and handles taps on that row. bindData fills
 * the texts, colours the source label, shows or hides the best reply, loads the thumbnail through
 * Glide and sets every click listener. A like tap updates the row, the bound model and the
 * fragment's local list at once, then sends an add or delete request. Failed requests go to
 * MainActivity through postProcessingAfterResponseFailed. The itemView tag must hold the row's
 * Integer index before any click, and setThemeType should run before bindData so the colours and
 * placeholder match the theme.
 */
package co.normetec.swips.board;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import co.normetec.data.swips.SwipsApi;
import co.normetec.data.swips.SwipsApiCaller;
import co.normetec.data.swips.model.common.req.ReqBodyPostBoardLike;
import co.normetec.data.swips.model.common.req.ReqPostBoardLike;
import co.normetec.data.utils.ConstantsData;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostReceived;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.linkedContentsConnectors.InAppBrowserActivity;
import co.normetec.swips.main.MainActivity;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.DateUtilFuncs;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BoardNewsViewHolder extends RecyclerView.ViewHolder {
    public AppCompatTextView tVMediaSource;
    public AppCompatTextView tVPopularNews;
    public AppCompatTextView tVMediaCreateTime;
    public AppCompatTextView tVNewsAndVideoTitle;
    public AppCompatTextView tVNewsAndVideosBestReply;
    public AppCompatTextView tVNumLikes;
    public AppCompatTextView tVNumComments;
    /**
     * The post from the latest bindData call; the listeners read this field when clicked, so after
     * a rebind they act on the new post.
     */
    BoardPostReceived.BoardNews boardNews;
    /**
     * Host activity; navigation, event logging and failure handling only run when it is a
     * MainActivity, and the request callbacks cast it to BaseActivity.
     */
    Activity mActivity;
    private TeamBoardFragment teamBoardFragment;
    private ConstraintLayout cLNewsAndVideosEntire;
    private ConstraintLayout cLBestReplyContainer;
    private ConstraintLayout cLLikeAndReplyContainer;
    private FrameLayout fLLikeCheckBox;
    private FrameLayout fLComments;
    private AppCompatCheckBox cBLikeCheckBox;
    private Group gRShowingComments;
    private AppCompatImageView iVNewsAndVideoThumbnail;
    private AppCompatImageView iVMediaDot;

    private SharedPreferences pref;
    /**
     * Stays 0 until setThemeType is called, so the constructor always picks the placeholder for
     * theme 0.
     */
    private int themeType;
    /**
     * Used as the Glide placeholder, the error image and the drawable handed to the target on
     * failure.
     */
    private int loadingDrawableResId;

    public BoardNewsViewHolder(View itemView, Activity activity, TeamBoardFragment teamBoardFragment) {
        super(itemView);
        mActivity = activity;

        cLNewsAndVideosEntire = itemView.findViewById(R.id.cLNewsAndVideosEntire);
        cLBestReplyContainer = itemView.findViewById(R.id.cLBestReplyContainer);
        cLLikeAndReplyContainer = itemView.findViewById(R.id.cLLikeAndReplyContainer);
        tVMediaSource = itemView.findViewById(R.id.tVMediaSource);
        tVPopularNews = itemView.findViewById(R.id.tVPopularNews);
        tVMediaCreateTime = itemView.findViewById(R.id.tVMediaCreateTime);
        tVNewsAndVideoTitle = itemView.findViewById(R.id.tVNewsAndVideoTitle);
        tVNewsAndVideosBestReply = itemView.findViewById(R.id.tVNewsAndVideosBestReply);
        tVNumLikes = itemView.findViewById(R.id.tVNumLikes);
        tVNumComments = itemView.findViewById(R.id.tVNumComments);
        fLLikeCheckBox = itemView.findViewById(R.id.fLLikeCheckBox);
        fLComments = itemView.findViewById(R.id.fLComments);
        cBLikeCheckBox = itemView.findViewById(R.id.cBLikeCheckBox);
        gRShowingComments = itemView.findViewById(R.id.gRShowingComments);
        iVNewsAndVideoThumbnail = itemView.findViewById(R.id.iVNewsAndVideoThumbnail);
        iVMediaDot = itemView.findViewById(R.id.iVMediaDot);

        int[] loadingDrawableIds = {R.drawable.news_thumbnail_loading, R.drawable.wh_news_thumbnail_loading};
        // Picks the loading placeholder from its two theme variants. setThemeType picks it again
        // for the theme set later.
        loadingDrawableResId = GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, loadingDrawableIds);

        // Read at click time, not at bind time, for language, country, user agent, login state and
        // credentials.
        pref = activity.getSharedPreferences("co.normetec.swipssports", Context.MODE_PRIVATE);

        this.teamBoardFragment = teamBoardFragment;

    }

    /*==============================================================================================

        Binds data

        ==============================================================================================*/
    @SuppressLint("SetTextI18n")
    public void bindData(BoardPostReceived news, String languageCommon) {
        boardNews = news.getNews();

        DisplayMetrics displayMetrics = mActivity.getResources().getDisplayMetrics();
        // Full screen width in pixels, used below to size the decoded thumbnail.
        int px_width = displayMetrics.widthPixels;

        tVMediaCreateTime.setText(DateUtilFuncs.getDateToPrintInFeeds(news.getCreate_time(), mActivity, languageCommon));
        tVNewsAndVideoTitle.setText(boardNews.getTitle());
        tVNumComments.setText(String.valueOf(boardNews.getReply_count()));
        tVNumLikes.setText(String.valueOf(boardNews.getLike_count()));
        tVMediaSource.setText(boardNews.getSource());
        // Only an is_liked of exactly 1 checks the box; any other value leaves it unchecked.
        cBLikeCheckBox.setChecked(boardNews.getIs_liked() == 1);

        // Only sources whose first five characters are "SWIPS" get the theme's main colour and
        // dot. A null source or one shorter than five characters gets white text and a white dot
        // on the dark theme's card (themeType 0) and black ones on the light theme's white card.
        if (boardNews.getSource() == null || boardNews.getSource().length() < 5 || !boardNews.getSource().substring(0, 5).equals("SWIPS")) {
            tVMediaSource.setTextColor(Color.parseColor(themeType == ConstantsData.THEME_DARK ? "#ffffff" : "#000000"));
            iVMediaDot.setImageResource(GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, R.drawable.circle_white, R.drawable.circle_black));
        } else {
            tVMediaSource.setTextColor(GUIUtilFuncs.getColorMain(mActivity, themeType));
            iVMediaDot.setImageDrawable(GUIUtilFuncs.getDrawableFromAttr(mActivity, themeType, R.attr.drawable_circle_main));
        }

        // A null or empty best reply hides the whole container, which also removes its click
        // target.
        if (boardNews.getBest_re() == null || boardNews.getBest_re().equals("")){
            cLBestReplyContainer.setVisibility(View.GONE);
        } else {
            cLBestReplyContainer.setVisibility(View.VISIBLE);
            tVNewsAndVideosBestReply.setText(boardNews.getBest_re());
        }

        // Decoded at screen width and 33/72 of it in height, so 1080 px gives 1080 * 33 / 72 = 495
        // px; multiplying before the integer divide keeps the result from rounding to 0. Both
        // listener methods return true, so Glide leaves the target alone and the listener updates
        // it itself.
        Glide.with(mActivity)
                .asBitmap()
                .load(boardNews.getImage_link())
                .centerCrop()
                .placeholder(loadingDrawableResId)
                .error(loadingDrawableResId)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Shows the loading drawable as the failure image, so a broken link looks
                        // the same as one still loading.
                        target.onLoadFailed(UtilFuncs.getImageDrawableFromContext(mActivity, loadingDrawableResId));
                        return true; // target already updated here
                    }
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // A null transition sets the bitmap with no animation.
                        target.onResourceReady(resource, null);
                        return true; // target already updated here
                    }
                })
                .override(px_width, px_width * 33 / 72)
                .into(iVNewsAndVideoThumbnail);

        // Replaced on every bind, so a recycled row opens the post bound last. Nothing happens if
        // the host is not a MainActivity.
        itemView.setOnClickListener(view -> {
            if (mActivity instanceof MainActivity){
                Bundle bundle = new Bundle();
                UtilFuncs.addParamsForLoggingNewsVideoOrSocialEvent(bundle, 3, boardNews.getParticipant(),
                        boardNews.getSport(), boardNews.getId(), boardNews.getCreate_tmp(), boardNews.getSource());
                bundle.putString("title", boardNews.getTitle());
                bundle.putString("source", boardNews.getSource());
                bundle.putString("newsUrl", boardNews.getLink());
                bundle.putInt("infoType", 3);
                bundle.putString("typeId", String.valueOf(boardNews.getParticipant()));
                // Unboxes the tag; a missing or non-Integer tag throws here.
                bundle.putInt("index", (Integer) itemView.getTag());
                bundle.putInt("postId", boardNews.getId());

                bundle.putInt("is_Liked", boardNews.getIs_liked());
                bundle.putInt("likeCount", boardNews.getLike_count());
                bundle.putInt("replyCount", boardNews.getReply_count());
                bundle.putInt("entryType", 2002);

                // Row taps use the shared in-app browser request code, while comment taps below
                // pass 948.
                StartAnotherActivityEvent startAnotherActivityEvent = new StartAnotherActivityEvent(InAppBrowserActivity.class, bundle, Constants.INAPPBROWSER_REQUESTCODE);
                ((MainActivity) mActivity).startAnotherActivity(startAnotherActivityEvent);
            }
        });
        // Decides from the model's is_liked, not from the checkbox, which has already toggled
        // itself by the time this listener runs.
        cBLikeCheckBox.setOnClickListener(view -> {
            String language = pref.getString("Language", "en");
            String country = pref.getString("Country", "");
            // Joined with a hyphen even when the country is empty, so "en" and "" give "en-".
            String languageCountry = language + "-" + country;
            String userAgent = pref.getString("userAgent", "");
            // The pair's first value is sent as the auth platform and its second as the user id.
            Pair<String, String> pair = UtilFuncs.getAuthPlatformNameAndUserId(pref);

            ReqPostBoardLike author = new ReqPostBoardLike();
            ReqBodyPostBoardLike b = new ReqBodyPostBoardLike();
            b.setAuth_platform(pair.first);
            b.setUser_id(pair.second);
            author.setBody(b);
            author.setLanguage(language);
            author.setUserAgent(userAgent);
            
            // A logged-in user is authorised with the user id; otherwise the stored anonymous key
            // number is turned into text and used instead.
            if (UtilFuncs.isThisLoginState(pref)){
                author.setAuthorization(SwipsApi.createAuthorization(pair.second));
            } else {
                author.setAuthorization(SwipsApi.createAuthorization(String.valueOf(pref.getInt("AnonymousKey", 0))));
            }

            if (mActivity instanceof MainActivity) {
                // The id is sent after a fixed ";;;" prefix.
                author.setPostIds(";;;" + boardNews.getId());
                // Copied into a final local so the async callbacks report this post even if the
                // row is rebound first.
                final String likedPostId = String.valueOf(boardNews.getId());

                // The UI, the model and the fragment change before the request, so a failure does
                // not roll them back here and is only passed to postProcessingAfterResponseFailed.
                if (boardNews.getIs_liked() == 0) {
                    /*
                     *  post the like to the server and update the local like count
                     */
                    ((MainActivity) mActivity).sendFAN02RegularEvent(languageCountry, String.valueOf(boardNews.getId()), 1, "ne");
                    
                    // The new count comes from the model's like_count, so 4 likes show as 5.
                    tVNumLikes.setText(String.valueOf(boardNews.getLike_count() + 1));
                    boardNews.setIs_liked(1);
                    // Passes the row index, the same type 3 used as infoType in the bundles, the
                    // new count and 1 for a like; the unlike branch passes 2.
                    teamBoardFragment.updateLikeLocalData((Integer) itemView.getTag(), 3, boardNews.getLike_count() + 1, 1);

                    SwipsApiCaller.postNewsOrVideoLikes()
                            .postNewsOrVideoLikes(author.getUserAgent(),
                                    author.getAuthorization(),
                                    author.getLanguage(),
                                    author.getPostIds(),
                                    author.getBody()).enqueue(new Callback<Response<Void>>() {
                                @Override
                                public void onResponse(Call<Response<Void>> call, Response<Response<Void>> response) {
                                    // Any HTTP reply arrives here; only codes that
                                    // isThisNetworkError accepts take the failure path, with 6
                                    // marking an added like.
                                    int errorCode = response.code();
                                    boolean isNetworkError = ((BaseActivity) mActivity).isThisNetworkError(errorCode);
                                    if (isNetworkError) {
                                        postProcessingAfterResponseFailed(likedPostId, String.valueOf(errorCode), 6);
                                    }
                                }
                                @Override
                                public void onFailure(Call<Response<Void>> call, Throwable t) {
                                    // A transport failure has no HTTP code, so "800" is reported
                                    // instead.
                                    postProcessingAfterResponseFailed(likedPostId, "800", 6);
                                }
                            });
                } else {
                    /*
                     *  delete the like on the server and update the local like count
                     */
                    ((MainActivity) mActivity).sendFAN02RegularEvent(languageCountry, String.valueOf(boardNews.getId()), 2, "ne");
                    // Lowers the count but not below zero: 3 shows as 2, 0 stays 0.
                    tVNumLikes.setText(String.valueOf(boardNews.getLike_count() > 0? boardNews.getLike_count() - 1: boardNews.getLike_count()));
                    boardNews.setIs_liked(0);

                    // Uses the same floored count as the text above, with 2 marking an unlike.
                    teamBoardFragment.updateLikeLocalData((Integer) itemView.getTag(), 3, boardNews.getLike_count() > 0? boardNews.getLike_count() - 1: boardNews.getLike_count(), 2);

                    SwipsApiCaller.delNewsOrVideoLikes()
                            .delNewsOrVideoLikes(author.getUserAgent(),
                                    author.getAuthorization(),
                                    author.getLanguage(),
                                    author.getPostIds(),
                                    author.getBody()).enqueue(new Callback<Response<Void>>() {
                                @Override
                                public void onResponse(Call<Response<Void>> call, Response<Response<Void>> response) {
                                    int errorCode = response.code();
                                    boolean isNetworkError = ((BaseActivity) mActivity).isThisNetworkError(errorCode);
                                    if (isNetworkError) {
                                        // 7 marks a failed like removal, against 6 for adding one.
                                        postProcessingAfterResponseFailed(likedPostId, String.valueOf(errorCode), 7);
                                    }
                                }
                                @Override
                                public void onFailure(Call<Response<Void>> call, Throwable t) {
                                    postProcessingAfterResponseFailed(likedPostId, "800", 7);
                                }
                            });
                }
            }
        });

        // Forwards taps on the larger frame to the checkbox; performClick toggles the box and runs
        // its listener, so both targets behave the same.
        fLLikeCheckBox.setOnClickListener(view -> cBLikeCheckBox.performClick());

        // A tap on the best reply behaves like a tap on the comment button.
        cLBestReplyContainer.setOnClickListener(view -> {
            fLComments.performClick();
        });
        // Opens the same browser screen as a row tap but also passes isNewsShow = 1 and the image
        // URL, with request code 948.
        fLComments.setOnClickListener(view -> {
            if (mActivity instanceof MainActivity) {
                Bundle bundle = new Bundle();
                bundle.putInt("isNewsShow", 1);
                bundle.putString("title", boardNews.getTitle());
                bundle.putString("imageUrl", boardNews.getImage_link());
                bundle.putString("source", boardNews.getSource());
                bundle.putString("newsUrl", boardNews.getLink());
                bundle.putInt("infoType", 3);
                bundle.putString("typeId", String.valueOf(boardNews.getParticipant()));
                bundle.putInt("index", (Integer) itemView.getTag());
                bundle.putInt("postId", boardNews.getId());

                bundle.putInt("is_Liked", boardNews.getIs_liked());
                bundle.putInt("likeCount", boardNews.getLike_count());
                bundle.putInt("replyCount", boardNews.getReply_count());
                bundle.putInt("entryType", 2002);

                StartAnotherActivityEvent startAnotherActivityEvent = new StartAnotherActivityEvent(InAppBrowserActivity.class, bundle, 948);
                ((MainActivity) mActivity).startAnotherActivity(startAnotherActivityEvent);
            }
        });
    }

    /**
     * Stores the theme used by later bindData calls for the source colour, the dot and the
     * placeholder, and picks the placeholder again from the same two drawables the constructor
     * uses.
     */
    public void setThemeType(int themeType) {
        this.themeType = themeType;
        loadingDrawableResId = GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, R.drawable.news_thumbnail_loading, R.drawable.wh_news_thumbnail_loading);
    }

    /**
     * Forwards a failed like or unlike with its post id, error code and action code (6 add, 7
     * delete); with any other host activity it does nothing.
     */
    final void postProcessingAfterResponseFailed(String newsId, String errorCode, int like) {
        if (mActivity instanceof MainActivity) {
            ((MainActivity) mActivity).saveLikeOrDislikeAndSendLog(newsId, errorCode, like);
        }
    }
}
