/*
 * Shows one text-only news post from a team board list and wires up its taps. The constructor
 * finds every child view once and opens the private preferences store. bindData reads themeType,
 * so setThemeType has to run first. It fills the texts and then sets the listeners. A row tap or a
 * comments tap opens InAppBrowserActivity through MainActivity with a Bundle describing the post.
 * A like tap flips the like state on screen, tells TeamBoardFragment, and sends a like or unlike
 * request, and failures go through postProcessingAfterResponseFailed.
 */
package co.normetec.swips.board;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BoardNewsNoImageViewHolder extends RecyclerView.ViewHolder {

    /**
     * Public so the adapter can reach these views directly; all of them are looked up once in the
     * constructor.
     */
    public AppCompatTextView tVMediaSource;
    public AppCompatTextView tVMediaCreateTime;
    public AppCompatImageView iVMediaDot;
    public AppCompatTextView tVNewsAndVideoTitle;
    public AppCompatTextView tVNewsAndVideosBestReply;
    public AppCompatTextView tVNumLikes;
    public AppCompatTextView tVNumComments;
    public AppCompatTextView tVPopularNews;
    private FrameLayout fLLikeCheckBox;
    private FrameLayout fLComments;
    private AppCompatCheckBox cBLikeCheckBox;

    private ConstraintLayout cLNewsAndVideosEntire;
    private ConstraintLayout cLBestReplyContainer;
    private ConstraintLayout cLLikeAndReplyContainer;

    /**
     * Opened in the constructor and read again on each like tap for language, country, user agent,
     * login state and the anonymous key, so each request reflects the current stored values.
     */
    private SharedPreferences pref;

    private Group gRShowingComments;

    /**
     * Navigation and like requests only happen when this is a MainActivity; the response callbacks
     * cast it to BaseActivity.
     */
    Activity mActivity;

    /**
     * Receives the new like count and state so the fragment's list data still matches after this
     * row view is recycled.
     */
    private TeamBoardFragment teamBoardFragment;
    /**
     * Holds the int default of zero until setThemeType is called.
     */
    private int themeType;


    /**
     * Each id must exist in the inflated row layout; otherwise its field stays null and bindData
     * throws when it touches that view.
     */
    public BoardNewsNoImageViewHolder(View view, Activity mActivity, TeamBoardFragment teamBoardFragment) {
        super(view);
        this.mActivity = mActivity;

        cLNewsAndVideosEntire = view.findViewById(R.id.cLNewsAndVideosEntire);
        cLBestReplyContainer = view.findViewById(R.id.cLBestReplyContainer);
        cLLikeAndReplyContainer = view.findViewById(R.id.cLLikeAndReplyContainer);

        tVMediaSource = view.findViewById(R.id.tVMediaSource);
        tVPopularNews = view.findViewById(R.id.tVPopularNews);
        tVMediaCreateTime = view.findViewById(R.id.tVMediaCreateTime);
        tVNewsAndVideoTitle = view.findViewById(R.id.tVNewsAndVideoTitle);
        tVNewsAndVideosBestReply = view.findViewById(R.id.tVNewsAndVideosBestReply);
        tVNumLikes = view.findViewById(R.id.tVNumLikes);
        tVNumComments = view.findViewById(R.id.tVNumComments);

        fLLikeCheckBox = view.findViewById(R.id.fLLikeCheckBox);
        fLComments = view.findViewById(R.id.fLComments);

        cBLikeCheckBox = view.findViewById(R.id.cBLikeCheckBox);
        pref = mActivity.getSharedPreferences("co.normetec.swipssports", Context.MODE_PRIVATE);

        iVMediaDot = view.findViewById(R.id.iVMediaDot);

        gRShowingComments = view.findViewById(R.id.gRShowingComments);

        this.teamBoardFragment = teamBoardFragment;


    }

    /**
     * Runs on every bind of a reused row, so each listener is replaced by one that captures the
     * current post; tz is handed to the date formatter for the create time.
     */
    public void bindData(BoardPostReceived contentInfo, String tz) {
        final BoardPostReceived.BoardNews post = contentInfo.getNews();
        tVMediaCreateTime.setText(DateUtilFuncs.getDateToPrintInFeeds(contentInfo.getCreate_time(), mActivity, tz));
        tVNewsAndVideoTitle.setText(post.getTitle());

        tVNumComments.setText(String.valueOf(post.getReply_count()));
        tVNumLikes.setText(String.valueOf(post.getLike_count()));

        tVMediaSource.setText(post.getSource());

        // is_liked is an int flag; only the value 1 checks the box, and any other value leaves it
        // unchecked.
        cBLikeCheckBox.setChecked(post.getIs_liked() == 1);

        // Both branches set visibility because the view is recycled; a null or empty best reply
        // hides the whole container instead of showing an empty bubble.
        if (post.getBest_re() != null && !post.getBest_re().equals("")) {
            cLBestReplyContainer.setVisibility(View.VISIBLE);
            tVNewsAndVideosBestReply.setText(post.getBest_re());
        } else {
            cLBestReplyContainer.setVisibility(View.GONE);
        }

        // The length check stops substring from throwing on short sources, so a source such as
        // "AB" goes to the else branch. A source starting with the five-character prefix gets the
        // theme's main colour and main dot drawable.
        if (post.getSource() != null && post.getSource().length() >= 5 && post.getSource().substring(0, 5).equals("SWIPS")) {
            tVMediaSource.setTextColor(GUIUtilFuncs.getColorMain(mActivity, themeType));
            iVMediaDot.setImageDrawable(GUIUtilFuncs.getDrawableFromAttr(mActivity, themeType, R.attr.drawable_circle_main));
        } else {
            // Any other source gets white text on the dark theme and black text otherwise, and the
            // white or black circle is chosen by theme.
            tVMediaSource.setTextColor(Color.parseColor(themeType == ConstantsData.THEME_DARK ? "#ffffff" : "#000000"));
            iVMediaDot.setImageResource(GUIUtilFuncs.chooseDrawableFromAppropriateTheme(
                    themeType, new int[]{R.drawable.circle_white, R.drawable.circle_black
                    }
            ));
        }

        // The tag cast unboxes an Integer, so the adapter must set the row index as the tag before
        // any tap, or this throws.
        itemView.setOnClickListener(view -> {
            if (mActivity instanceof MainActivity) {


                Bundle data = new Bundle();

                // Writes the logging parameters into the same bundle before the browser extras. It
                // passes 3, the same info type that is stored as infoType below.
                UtilFuncs.addParamsForLoggingNewsVideoOrSocialEvent(data,3,
                        post.getParticipant(), post.getSport(),post.getId(),post.getCreate_tmp(),post.getSource());

                data.putString("title", post.getTitle());
                data.putString("source", post.getSource());
                data.putString("newsUrl", post.getLink());
                data.putInt("infoType", 3);
                data.putString("typeId", String.valueOf(post.getParticipant()));
                // The index lets the opened screen report back which list row it came from.
                data.putInt("index", (int) itemView.getTag());
                data.putInt("postId", post.getId());
                data.putInt("is_Liked", post.getIs_liked());
                data.putInt("likeCount", post.getLike_count());
                data.putInt("replyCount", post.getReply_count());
                data.putInt("entryType", 2002);
                ((MainActivity) mActivity).startAnotherActivity(new StartAnotherActivityEvent(InAppBrowserActivity.class, data, Constants.INAPPBROWSER_REQUESTCODE));
            }
        });

        cBLikeCheckBox.setOnClickListener(view -> {

            String language = pref.getString("Language", "en");
            // Builds the locale string from two preference values, for example "en" and "US" give
            // "en-US"; a missing country gives "en-".
            String lang = language + "-" + pref.getString("Country", "");
            String userAgent = pref.getString("userAgent", "");
            // The pair's first value is the auth platform and its second is the user id; both go
            // into the request body.
            Pair<String, String> authPlatformNameAndUserId = UtilFuncs.getAuthPlatformNameAndUserId(pref);

            ReqPostBoardLike request = new ReqPostBoardLike();
            ReqBodyPostBoardLike requestBody = new ReqBodyPostBoardLike();
            requestBody.setAuth_platform(authPlatformNameAndUserId.first);
            requestBody.setUser_id(authPlatformNameAndUserId.second);


            request.setBody(requestBody);
            request.setLanguage(language);
            request.setUserAgent(userAgent);

            // A logged-in user is authorised with their user id; otherwise the stored anonymous
            // key is used.
            if (UtilFuncs.isThisLoginState(pref)) {
                request.setAuthorization(SwipsApi.createAuthorization(authPlatformNameAndUserId.second));
            } else {
                request.setAuthorization(SwipsApi.createAuthorization(String.valueOf(pref.getInt("AnonymousKey", 0))));
            }

            if (mActivity instanceof MainActivity) {

                // The post id is prefixed with three semicolons and sent as the post ids value for
                // both the like and the unlike call.
                request.setPostIds(";;;" + post.getId());


                // The screen, the post object and the fragment data all change before the request
                // is sent. The callbacks below do not undo them, and only hand failures to
                // MainActivity.
                if (post.getIs_liked() == 0) {
                    ((MainActivity) mActivity).sendFAN02RegularEvent(lang, String.valueOf(post.getId()), 1, "ne");
                    // Shows the stored count plus one, for example 4 becomes 5; the fragment
                    // receives the same value with 1 meaning liked.
                    tVNumLikes.setText(String.valueOf(post.getLike_count() + 1));
                    post.setIs_liked(1);
                    teamBoardFragment.updateLikeLocalData((int) itemView.getTag(), 3, post.getLike_count() + 1, 1);
                    SwipsApiCaller.postNewsOrVideoLikes().postNewsOrVideoLikes(request.getUserAgent(),
                            request.getAuthorization(),
                            request.getLanguage(),
                            request.getPostIds(),
                            request.getBody())
                            .enqueue(new Callback<Response<Void>>() {
                                @Override
                                public void onResponse(Call<Response<Void>> call,
                                                       Response<Response<Void>> response) {
                                    // Only response codes that isThisNetworkError flags are
                                    // reported; any other response keeps the new state.
                                    int responseCode = response.code();
                                    if (((BaseActivity) mActivity).isThisNetworkError(responseCode)) {
                                        postProcessingAfterResponseFailed(String.valueOf(post.getId()), String.valueOf(responseCode), 6);
                                    }
                                }

                                @Override
                                public void onFailure(Call<Response<Void>> call, Throwable t) {
                                    // With no response at all, the fixed code "800" is reported,
                                    // with 6 marking a failed like.
                                    postProcessingAfterResponseFailed(String.valueOf(post.getId()), "800", 6);
                                }
                            });
                } else {
                    ((MainActivity) mActivity).sendFAN02RegularEvent(lang, String.valueOf(post.getId()), 2, "ne");
                    // The shown count never drops below zero: 5 becomes 4, and 0 stays 0. The
                    // fragment gets the same value below with 2 meaning unliked.
                    tVNumLikes.setText(String.valueOf(post.getLike_count() > 0 ? post.getLike_count() - 1 : post.getLike_count()));
                    post.setIs_liked(0);
                    teamBoardFragment.updateLikeLocalData((int) itemView.getTag(), 3, post.getLike_count() > 0 ? post.getLike_count() - 1 : post.getLike_count(), 2);
                    SwipsApiCaller.delNewsOrVideoLikes().delNewsOrVideoLikes(request.getUserAgent(),
                            request.getAuthorization(),
                            request.getLanguage(),
                            request.getPostIds(),
                            request.getBody())
                            .enqueue(new Callback<Response<Void>>() {
                                @Override
                                public void onResponse(Call<Response<Void>> call,
                                                       Response<Response<Void>> response) {
                                    int responseCode = response.code();
                                    if (((BaseActivity) mActivity).isThisNetworkError(responseCode)) {
                                        // 7 marks a failed unlike, as opposed to 6 for a failed
                                        // like.
                                        postProcessingAfterResponseFailed(String.valueOf(post.getId()), String.valueOf(responseCode), 7);
                                    }
                                }

                                @Override
                                public void onFailure(Call<Response<Void>> call, Throwable t) {
                                    postProcessingAfterResponseFailed(String.valueOf(post.getId()), "800", 7);
                                }
                            });
                }
            }

        });

        // The wider frame forwards its tap to the checkbox. performClick toggles the box and then
        // runs the same like handler, so both touch targets behave the same.
        fLLikeCheckBox.setOnClickListener(view -> {
            cBLikeCheckBox.performClick();
        });

        // Tapping the best reply acts exactly like tapping the comments button.
        cLBestReplyContainer.setOnClickListener(view -> fLComments.performClick());

        // Opens the same browser screen as the row tap, adding isNewsShow and imageUrl. It skips
        // the logging parameters and passes the request code 948 directly.
        fLComments.setOnClickListener(view -> {
            if (mActivity instanceof MainActivity) {

                Bundle data = new Bundle();
                data.putInt("isNewsShow", 1);
                data.putString("title", post.getTitle());
                data.putString("imageUrl", post.getImage_link());
                data.putString("source", post.getSource());
                data.putString("newsUrl", post.getLink());
                data.putInt("infoType", 3);
                data.putString("typeId", String.valueOf(post.getParticipant()));
                data.putInt("index", (int) itemView.getTag());
                data.putInt("postId", post.getId());
                data.putInt("is_Liked", post.getIs_liked());
                data.putInt("likeCount", post.getLike_count());
                data.putInt("replyCount", post.getReply_count());
                data.putInt("entryType", 2002);
                ((MainActivity) mActivity).startAnotherActivity(new StartAnotherActivityEvent(InAppBrowserActivity.class, data, 948));
            }
        });

    }

    /**
     * Failure handling is delegated only when the host is a MainActivity; otherwise the failure is
     * dropped here.
     */
    final void postProcessingAfterResponseFailed(String postId, String errorCode, int isLikedToSaveLikeOrDislike) {

        if (mActivity instanceof MainActivity) {
            ((MainActivity) mActivity).saveLikeOrDislikeAndSendLog(postId, errorCode, isLikedToSaveLikeOrDislike);
        }
    }

    /**
     * Must be called before bindData, because bindData chooses the source text colour and dot
     * drawable from this value.
     */
    public void setThemeType(int themeType) {
        this.themeType = themeType;
    }
}
