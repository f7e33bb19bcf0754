/*
 * Feeds a RecyclerView from one mixed list of VaryingInfo items: board posts, post comments, user
 * feedback, a refresh row and ad placeholders. getItemViewType maps each item to a layout code,
 * onCreateViewHolder inflates and styles the matching holder, and onBindViewHolder casts the item
 * back to its concrete type and binds it. Ad slots carry no ad data of their own; the current
 * network in mNativeAdType and fbAdType, plus the last ad object handed to the ad setters, decide
 * what every slot shows. The public mutators change boardEntriesAndAds and send the matching
 * change notification together, so the list should only be edited through them.
 */
package co.normetec.swips.board;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.AdInfo;
import co.normetec.domain.entities.UserFeedbackReceived;
import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostCommentReceived;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostReceived;
import co.normetec.domain.entities.timeVariant.matchCommon.NativeAdPlaceHolder;
import co.normetec.swips.R;
import co.normetec.swips.main.BaseMainViewModel;
import co.normetec.swips.main.ExtraCallFailed;
import co.normetec.swips.main.FetchMoreViewHolder;
import co.normetec.swips.main.ads.FbAdVhNative;
import co.normetec.swips.main.ads.NativeAdViewHolderAdMob;
import co.normetec.swips.main.ads.NativeAdViewHolderNormetec;
import co.normetec.swips.main.ads.NativeAdViewHolderMobVistaFull;
import co.normetec.swips.main.feeds.EmptyViewHolder;
import co.normetec.swips.setting.feedback.UserFeedbackViewHolder;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.MtgNativeHandler;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class BoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private boolean mBoardEntryWithComments;
    private boolean mIsAdmin;
    private String mUserId;
    private int mLoginType;
    private boolean mEmailConfirmed;
    Typeface mBold;
    Typeface mRegular;
    int lastUploadedId;
    /**
     * The single backing list; an index here is the adapter position used by every notify call,
     * getItemViewType and onBindViewHolder.
     */
    private java.util.List<VaryingInfo> boardEntriesAndAds = new ArrayList<>();
    private LayoutInflater inflater;
    private NativeAd nativeAd;
    private MtgNativeHandler mvNativeHandler;
    private SharedPreferences mPref;
    private String mAppLang;
    private Context mContext;
    private Activity mActivity;
    private AdInfo adInfo;

    /**
     * Ad network for placeholder rows, compared against the Constants.ADTYPE_* values in
     * getItemViewType and setCampaignAndHandler.
     */
    private int mNativeAdType;

    /**
     * Screen density used to turn dp into pixels when the AdMob card is built in code.
     */
    private float mDisplayDensity;
    private boolean mIsBoardActivity;
    private boolean mExcludeImg;

    /**
     * Theme code handed to every holder and used to pick the themed AdMob background.
     */
    private int mThemeType;


    /**
     * Only stores the arguments and sends no notification; fbAdType keeps its default of 0 until
     * initFbAdType or an ad setter assigns it.
     */
    public BoardAdapter(Context context, Activity activity, final SharedPreferences pref, final Typeface bold, final Typeface regular,
                 final LayoutInflater inflater, final float displayDensity, final String appLang, String userId,
                 boolean boardEntryWithComments, final int loginType, final boolean emailConfirmed, final boolean admin, int themeType, final boolean excludeImg, final boolean isBoardActivity) {
        this.mContext = context;
        this.mBold = bold;
        this.mRegular = regular;
        this.inflater = inflater;
        this.mAppLang = appLang;
        this.mUserId = userId;
        this.mBoardEntryWithComments = boardEntryWithComments;
        this.mIsBoardActivity = isBoardActivity;

        this.mDisplayDensity = displayDensity;

        this.mLoginType = loginType;
        this.mEmailConfirmed = emailConfirmed;
        this.mIsAdmin = admin;
        this.lastUploadedId = -1;

        this.mPref = pref;
        this.mThemeType = themeType;
        this.mExcludeImg = excludeImg;

        this.mActivity = activity;
    }

    //NativeAdCards
    private static final int VIEWTYPE_AD_ADMOB = 61;
    /**
     * Ad view types sit in the 60s so they can never collide with the content view types 0 to 8
     * below.
     */
    private static final int VIEWTYPE_AD_MINTEGRAL = 62;
    private static final int VIEWTYPE_AD_FB = 63;
    private static final int VIEWTYPE_AD_NORMETEC = 64;
    private static final int VIEWTYPE_AD_NONE = 60;


    /**
     * Decides which card a Facebook-type slot shows; setCampaignAndHandler switches it to
     * FBAD_MINTEGRAL and updateFbAd switches it back to FBAD_FB.
     */
    private int fbAdType;

    private static final int VIEWTYPE_BOARDENTRY = 0;
    private static final int VIEWTYPE_BOARDCOMMENT = 1;

    private static final int VIEWTYPE_GETMORE = 3;
    private static final int VIEWTYPE_USERFEEDBACK = 4;

    private static final int VIEWTYPE_MATCH = 5;
    private static final int VIEWTYPE_TRANSFER = 6;
    private static final int VIEWTYPE_NEWS = 7;
    private static final int VIEWTYPE_NEWS_NO_IMAGE = 8;


    /**
     * Reloaded from the "dataLevel" preference on every getItemViewType call, so a change to that
     * preference takes effect the next time a row's type is computed.
     */
    private int imageUsageLevel;

    /**
     * Resets the Facebook slot state, so slots show the Facebook card again until a Mintegral
     * campaign is set.
     */
    public void initFbAdType() {
        fbAdType = BaseMainViewModel.FBAD_INIT;
    }

    /**
     * Appends the whole batch and rebinds every row with notifyDataSetChanged instead of a range
     * insert.
     */
    public void addMoreBoardEntries(java.util.List<VaryingInfo> newBoardEntries){
        int oldSize = boardEntriesAndAds.size();
        boardEntriesAndAds.addAll(newBoardEntries);
        notifyDataSetChanged();
    }

    /**
     * Only the newest top post keeps its image: after inserting at 0, the post that was on top
     * (now index 1) has its image URL cleared. For example [A with image, B] plus N gives [N, A
     * without image, B]. Only the insert at 0 is notified, so A shows the cleared URL once its row
     * is bound again.
     */
    public void addJustPostedEntryOnTop(VaryingInfo justPostedEntry){
        if (boardEntriesAndAds == null)
            boardEntriesAndAds = new ArrayList<>();

        boardEntriesAndAds.add(0,justPostedEntry);
        if (boardEntriesAndAds.size() > 1){
            if (boardEntriesAndAds.get(1) instanceof BoardPostReceived){
                if (((BoardPostReceived) (boardEntriesAndAds.get(1))).getImgUrl() != null) {
                    ((BoardPostReceived) (boardEntriesAndAds.get(1))).setImgUrl(null);
                }
            }
        }

        notifyItemInserted(0);
    }

    /**
     * Passed into the match, transfer and news holders when they are created, so it must be set
     * before those rows are first laid out.
     */
    TeamBoardFragment teamBoardFragment;
    public void setTeamBoardFragment(TeamBoardFragment teamBoardFragment) {
        this.teamBoardFragment = teamBoardFragment;
    }

    /**
     * Replaces the item at index 0 and needs a non-empty list, because ArrayList.set throws on an
     * empty one.
     */
    public void editTopEntry(VaryingInfo justEditedEntry){
        boardEntriesAndAds.set(0,justEditedEntry);
        notifyItemChanged(0);
    }

    /**
     * Too-large positions and items that are not BoardPostReceived are ignored silently. A
     * negative position is not checked here, so it must be non-negative.
     */
    public void updateCommentOfNthBoardPostReceived(int position, final String newComment){
        if (boardEntriesAndAds == null || boardEntriesAndAds.size() <= position)
            return;

        if (boardEntriesAndAds.get(position) instanceof BoardPostReceived){
            ((BoardPostReceived) (boardEntriesAndAds.get(position))).setText(newComment);
            notifyItemChanged(position);
        }
    }

    /**
     * ExtraCallFailed maps to VIEWTYPE_GETMORE in getItemViewType, so this appends a fetch-more
     * row at the end.
     */
    public void addRefreshButtonAtTheBottom(ExtraCallFailed extraCallFailed){
        boardEntriesAndAds.add(extraCallFailed);
        notifyItemInserted(boardEntriesAndAds.size()-1);
    }

    /**
     * Removes whatever item is last without checking its type, so call it only while the refresh
     * row is at the bottom. An empty list makes remove(-1) throw.
     */
    public void removeRefreshButtonAtTheBottom(){
        int lastPosition = boardEntriesAndAds.size()-1;
        boardEntriesAndAds.remove(lastPosition);
        notifyItemRemoved(lastPosition);
    }

    /**
     * Does nothing on an empty list, so it never sends a zero-length range notification.
     */
    public void removeEverything(){
        if (boardEntriesAndAds != null && !boardEntriesAndAds.isEmpty()) {
            notifyItemRangeRemoved(0, boardEntriesAndAds.size());
            boardEntriesAndAds.clear();
        }
    }

    public void updateItems(){
        notifyDataSetChanged();
    }

    /**
     * Unlike updateCommentOfNthBoardPostReceived, this checks both bounds and only rebinds the row
     * without touching its data.
     */
    public void updateNthItem(int position){
        if (boardEntriesAndAds == null || position >= boardEntriesAndAds.size() || position < 0) {
            return;
        }

        notifyItemChanged(position);
    }

    /**
     * Rebinds every row because the user id, login type, email confirmation and admin flag are
     * passed into each post, comment and feedback bind.
     */
    public void setUserId(String userId, final int loginType, final boolean emailConfirmed, final boolean isAdmin) {
        mUserId = userId;
        mLoginType = loginType;
        mEmailConfirmed = emailConfirmed;
        mIsAdmin = isAdmin;
        notifyDataSetChanged();
    }

    /**
     * Only stores the type and sends no notification; rows already on screen keep their ad layout
     * until they are rebound or the ad setters below notify them.
     */
    public void setNativeAdAndAdType(int adType) {
        mNativeAdType = adType;
    }

    /**
     * The Mintegral holder receives both the previous campaign and the current one on every bind.
     */
    Campaign lastCampaign;
    Campaign campaign;
    /**
     * Moves the current campaign into lastCampaign before storing the new one. Mintegral takes
     * over only when the type is ADTYPE_MOBVISTA, or ADTYPE_FB with adLoaded true; then fbAdType
     * becomes FBAD_MINTEGRAL. For example, with ADTYPE_FB and adLoaded false the campaign is
     * stored, but the slots stay on the Facebook card and are not notified.
     */
    public void setCampaignAndHandler(final Campaign campaign, final MtgNativeHandler handler, final boolean adLoaded){
        lastCampaign = this.campaign;
        this.campaign = campaign;
        this.mvNativeHandler = handler;

        if (mNativeAdType == Constants.ADTYPE_MOBVISTA || (mNativeAdType == Constants.ADTYPE_FB && adLoaded)) {
            fbAdType = BaseMainViewModel.FBAD_MINTEGRAL;

            // Each placeholder is notified one by one. Because getItemViewType is asked again, a
            // Facebook-type slot gets a new Mintegral holder instead of rebinding the old Facebook
            // one.
            for (int i=0; i < getItemCount() ; i++) {
                if (boardEntriesAndAds.get(i) instanceof NativeAdPlaceHolder)
                    notifyItemChanged(i);
            }
        }
    }

    /**
     * Stores the Normetec ad and rebinds all placeholders, leaving fbAdType and mNativeAdType
     * unchanged.
     */
    public void setNewNormetecAd(final AdInfo adInfo){
        this.adInfo = adInfo;

        for (int i=0; i < getItemCount() ; i++) {
            if (boardEntriesAndAds.get(i) instanceof NativeAdPlaceHolder)
                notifyItemChanged(i);
        }
    }


    /**
     * Forcing fbAdType to FBAD_FB turns Facebook-type slots back to the Facebook layout even after
     * an earlier Mintegral takeover. The following notifications make them rebind with the new
     * NativeAd.
     */
    public void updateFbAd(final NativeAd nativeAd){
        this.nativeAd = nativeAd;

        if (fbAdType != BaseMainViewModel.FBAD_FB)
            fbAdType = BaseMainViewModel.FBAD_FB;

        for (int i=0; i < getItemCount() ; i++) {
            if (boardEntriesAndAds.get(i) instanceof NativeAdPlaceHolder)
                notifyItemChanged(i);
        }
    }

    /**
     * Each branch inflates with attachToRoot false, because RecyclerView attaches the item view
     * itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        try {

            switch (viewType) {
                case VIEWTYPE_BOARDENTRY:
                    View view = inflater.inflate(R.layout.item_recyclerview_board_entries, parent, false);
                    BoardEntryViewHolder boardEntryViewHolder= new BoardEntryViewHolder(view);
                    boardEntryViewHolder.setTypeface(mBold, mRegular);
                    boardEntryViewHolder.setThemeType(mThemeType);
                    boardEntryViewHolder.setExcludeImage(mExcludeImg);

                    return boardEntryViewHolder;

                case VIEWTYPE_BOARDCOMMENT:
                    view = inflater.inflate(R.layout.item_recyclerview_board_entry_comments, parent, false);
                    BoardEntryCommentViewHolder boardEntryCommentViewHolder= new BoardEntryCommentViewHolder(view);
                    boardEntryCommentViewHolder.setTypeface(mBold, mRegular);
                    boardEntryCommentViewHolder.setThemeType(mThemeType);

                    return boardEntryCommentViewHolder;

                case VIEWTYPE_GETMORE:
                    view = inflater.inflate(R.layout.item_cardview_fetchmore_bottom_mainactivity, parent, false);
                    return new FetchMoreViewHolder(view);

                case VIEWTYPE_USERFEEDBACK:
                    view = inflater.inflate(R.layout.item_recyclerview_board_userfeedback, parent, false);
                    UserFeedbackViewHolder userFeedbackViewHolder= new UserFeedbackViewHolder(view);
                    userFeedbackViewHolder.setTypeface(mBold, mRegular);
                    userFeedbackViewHolder.setThemeType(mThemeType);

                    return userFeedbackViewHolder;

                case VIEWTYPE_MATCH:
                    view = inflater.inflate(R.layout.item_recyclerview_board_match, parent, false);
                    // The match, transfer and news holders get the activity and teamBoardFragment
                    // as they are when the holder is created.
                    BoardMatchViewHolder boardMatchViewHolder = new BoardMatchViewHolder(view, mActivity, teamBoardFragment);
                    boardMatchViewHolder.tVPopularMatch.setTypeface(mBold);
                    boardMatchViewHolder.tVLeagueName.setTypeface(mBold);
                    boardMatchViewHolder.tVElapsedTime.setTypeface(mBold);
                    boardMatchViewHolder.tVHomeTeamScore.setTypeface(mBold);
                    boardMatchViewHolder.tVAwayTeamScore.setTypeface(mBold);
                    boardMatchViewHolder.tVHomeTeamCheerPercent.setTypeface(mBold);
                    boardMatchViewHolder.tVAwayTeamCheerPercent.setTypeface(mBold);
                    boardMatchViewHolder.tVHomeCheerCount.setTypeface(mBold);
                    boardMatchViewHolder.tVAwayCheerCount.setTypeface(mBold);

                    boardMatchViewHolder.tVHomeTeamName.setTypeface(mRegular);
                    boardMatchViewHolder.tVAwayTeamName.setTypeface(mRegular);
                    boardMatchViewHolder.tVCreateTime.setTypeface(mRegular);
                    boardMatchViewHolder.tVMatchReplyPeopleCount.setTypeface(mRegular);
                    boardMatchViewHolder.setThemeType(mThemeType);
                    return boardMatchViewHolder;
                case VIEWTYPE_TRANSFER:
                    view = inflater.inflate(R.layout.item_recyclerview_board_transfer, parent, false);
                    BoardTransferViewHolder boardTransferViewHolder = new BoardTransferViewHolder(view, mActivity, teamBoardFragment);
                    boardTransferViewHolder.tVNoticeableTransfer.setTypeface(mBold);
                    boardTransferViewHolder.tVTransferOfficialOrRumor.setTypeface(mBold);
                    boardTransferViewHolder.tVPlayerName.setTypeface(mBold);
                    boardTransferViewHolder.tVCreateTime.setTypeface(mRegular);
                    boardTransferViewHolder.tVFromTeamName.setTypeface(mRegular);
                    boardTransferViewHolder.tVToTeamName.setTypeface(mRegular);
                    boardTransferViewHolder.tVTransferLikeCount.setTypeface(mRegular);
                    boardTransferViewHolder.tVTransferHateCount.setTypeface(mRegular);
                    boardTransferViewHolder.tVTransferReplyPeopleCount.setTypeface(mRegular);
                    boardTransferViewHolder.setThemeType(mThemeType);
                    return boardTransferViewHolder;
                case VIEWTYPE_NEWS:
                    view = inflater.inflate(R.layout.item_recyclerview_board_news, parent, false);
                    BoardNewsViewHolder boardNewsViewHolder = new BoardNewsViewHolder(view, mActivity, teamBoardFragment);
                    boardNewsViewHolder.tVMediaSource.setTypeface(mBold);
                    boardNewsViewHolder.tVPopularNews.setTypeface(mBold);
                    boardNewsViewHolder.tVMediaCreateTime.setTypeface(mRegular);

                    boardNewsViewHolder.tVNewsAndVideoTitle.setTypeface(mBold);
                    boardNewsViewHolder.tVNewsAndVideosBestReply.setTypeface(mRegular);
                    boardNewsViewHolder.tVNumLikes.setTypeface(mRegular);
                    boardNewsViewHolder.tVNumComments.setTypeface(mRegular);
                    boardNewsViewHolder.setThemeType(mThemeType);
                    return boardNewsViewHolder;
                case VIEWTYPE_NEWS_NO_IMAGE:
                    view = inflater.inflate(R.layout.item_recyclerview_board_news_no_image, parent, false);
                    BoardNewsNoImageViewHolder boardNewsNoImageViewHolder = new BoardNewsNoImageViewHolder(view, mActivity, teamBoardFragment);
                    boardNewsNoImageViewHolder.tVMediaSource.setTypeface(mBold);
                    boardNewsNoImageViewHolder.tVPopularNews.setTypeface(mBold);
                    boardNewsNoImageViewHolder.tVMediaCreateTime.setTypeface(mRegular);

                    // Unlike the image variant, the no-image news card sets its title in the
                    // regular typeface.
                    boardNewsNoImageViewHolder.tVNewsAndVideoTitle.setTypeface(mRegular);
                    boardNewsNoImageViewHolder.tVNewsAndVideosBestReply.setTypeface(mRegular);
                    boardNewsNoImageViewHolder.tVNumLikes.setTypeface(mRegular);
                    boardNewsNoImageViewHolder.tVNumComments.setTypeface(mRegular);
                    boardNewsNoImageViewHolder.setThemeType(mThemeType);
                    return boardNewsNoImageViewHolder;
                // An empty holder still fills the placeholder position, so positions stay aligned
                // with the list when ads are off.
                case VIEWTYPE_AD_NONE:
                    view = inflater.inflate(R.layout.item_recyclerview_ad_empty, parent, false);
                    return new EmptyViewHolder(view);
                case VIEWTYPE_AD_ADMOB:
                    // The AdMob card is built in code: a RelativeLayout with 10 dp side padding,
                    // full screen pixel width and 140 dp height. At density 3.0 that is 30 px
                    // padding and 420 px height.
                    RelativeLayout rl = new RelativeLayout(mContext);
                    rl.setPadding((int) (10f * mDisplayDensity), 0, (int) (10f * mDisplayDensity), 0);

                    final NativeExpressAdView adView = new NativeExpressAdView(mContext);
                    final RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                            mContext.getResources().getDisplayMetrics().widthPixels,
                            (int) (140 * mDisplayDensity)
                    );
                    relativeParams.setMargins(0, (int) (10f * mDisplayDensity), 0, 0);

                    relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    rl.setLayoutParams(relativeParams);

                    // themed placeholder background
                    rl.setBackground(UtilFuncs.getImageDrawableFromContext(mContext,
                            GUIUtilFuncs.chooseDrawableFromAppropriateTheme(mThemeType, new int[]{R.drawable.main_ad_news_140, R.drawable.wh_ad_news_140}))
                    );

                    // The AdSize is in dp: the screen width in dp minus 20 for the two 10 dp
                    // paddings. For a 1080 px screen at density 3.0 that gives 360 - 20 = 340 dp
                    // wide by 140 dp high.
                    adView.setAdSize(new AdSize(
                            (int) (mContext.getResources().getDisplayMetrics().widthPixels / mDisplayDensity) - 20, //minus padding
                            140) //dp unit
                    );
                    adView.setAdUnitId(mContext.getResources().getString(R.string.native_main_newsvideo_basic));

                    adView.setId(R.id.nativeAdView);
                    // FOCUS_BLOCK_DESCENDANTS keeps the ad's inner views from taking focus away
                    // from the list.
                    adView.setDescendantFocusability( ViewGroup.FOCUS_BLOCK_DESCENDANTS );

                    rl.addView(adView);

                    return new NativeAdViewHolderAdMob(rl);
                case VIEWTYPE_AD_MINTEGRAL:
                    // The inflated Mintegral layout is wrapped in a match-parent, wrap-content
                    // RelativeLayout, and that wrapper becomes the holder's item view.
                    RelativeLayout rlayout = new RelativeLayout(mContext);
                    final RelativeLayout.LayoutParams relativeParams1 = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    relativeParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    rlayout.setLayoutParams(relativeParams1);

                    // using xml
                    View viewMV = inflater.inflate(R.layout.ad_mobvista_full_big, parent, false);
                    rlayout.addView(viewMV);
                    // 自定义广告View
                    NativeAdViewHolderMobVistaFull mvholder = new NativeAdViewHolderMobVistaFull(rlayout);

                    mvholder.setTypeface(mBold, mRegular);

                    return mvholder;
                case VIEWTYPE_AD_FB:
                    view = inflater.inflate(R.layout.ad_fb_native_board, parent, false);
                    FbAdVhNative favn = new FbAdVhNative(view, mThemeType, 3, 0);
                    favn.setTypeface(mBold, mRegular, 3);

                    return favn;
                case VIEWTYPE_AD_NORMETEC:
                // VIEWTYPE_AD_NORMETEC and any unlisted type both get the Normetec card.
                default:
                    view = inflater.inflate(R.layout.ad_normetec_native_board_full, parent, false);
                    NativeAdViewHolderNormetec nativeAdViewHolderNormetec = new NativeAdViewHolderNormetec(view, 2, 0);
                    nativeAdViewHolderNormetec.setThemeType(mThemeType);

                    return nativeAdViewHolderNormetec;
            }
        } catch (Exception e){
            // Creation failures are logged to Crashlytics and Timber, then rethrown, because this
            // method must return a holder and has no fallback row.
            Crashlytics.log("BoardAdapter");
            Crashlytics.logException(e);
            Timber.e(e);
            throw new RuntimeException("BoardAdapter: could not create view holder for type " + viewType, e);
        }
    }

    boolean mIncludeLanding;
    public void setIncludeLanding(boolean includeLanding){
        mIncludeLanding = includeLanding;
    }

    /**
     * Bind failures, such as a bad cast, are only logged, so the row keeps whatever it showed
     * before. Positions outside the list are skipped.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        try {

            if (position >= boardEntriesAndAds.size() || position < 0)
                return;

            switch (getItemViewType(position)) {
                case VIEWTYPE_BOARDENTRY:
                    ((BoardEntryViewHolder) viewHolder).bindData(mContext, mPref, mAppLang,
                            (BoardPostReceived) boardEntriesAndAds.get(position), mUserId, mBoardEntryWithComments, position,
                            mLoginType, mEmailConfirmed, mIsAdmin, mThemeType, mIsBoardActivity);

                    break;

                case VIEWTYPE_BOARDCOMMENT:
                    ((BoardEntryCommentViewHolder) viewHolder).bindData(mContext, mAppLang,
                            (BoardPostCommentReceived) boardEntriesAndAds.get(position), mUserId,
                            position == boardEntriesAndAds.size() - 1, position, mLoginType, mEmailConfirmed, mIsAdmin);

                    break;

                case VIEWTYPE_GETMORE:
                    ((FetchMoreViewHolder) viewHolder).bindData(mActivity, (ExtraCallFailed) boardEntriesAndAds.get(position));

                    break;

                case VIEWTYPE_USERFEEDBACK:
                    ((UserFeedbackViewHolder) viewHolder).bindData(mContext, mPref, mAppLang,
                            (UserFeedbackReceived) boardEntriesAndAds.get(position), mUserId,
                            position == boardEntriesAndAds.size() - 1, position, mLoginType, mEmailConfirmed, mIsAdmin);

                    break;

                case VIEWTYPE_MATCH:
                    ((BoardMatchViewHolder) viewHolder).bindData((BoardPostReceived) boardEntriesAndAds.get(position), mAppLang);
                    // The row's adapter position at bind time is stored as the item view's tag.
                    viewHolder.itemView.setTag(position);

                    break;

                case VIEWTYPE_TRANSFER:
                    ((BoardTransferViewHolder) viewHolder).bindData((BoardPostReceived) boardEntriesAndAds.get(position), mAppLang);
                    viewHolder.itemView.setTag(position);

                    break;

                case VIEWTYPE_NEWS:
                    ((BoardNewsViewHolder) viewHolder).bindData((BoardPostReceived) boardEntriesAndAds.get(position), mAppLang);
                    viewHolder.itemView.setTag(position);

                    break;

                case VIEWTYPE_NEWS_NO_IMAGE:
                    ((BoardNewsNoImageViewHolder) viewHolder).bindData((BoardPostReceived) boardEntriesAndAds.get(position), mAppLang);
                    viewHolder.itemView.setTag(position);

                    break;

                case VIEWTYPE_AD_ADMOB:
                    ((NativeAdViewHolderAdMob) viewHolder).loadAd(mContext, false);
                    break;

                case VIEWTYPE_AD_MINTEGRAL:
                    ((NativeAdViewHolderMobVistaFull) viewHolder).bindData(mContext, lastCampaign, campaign, mvNativeHandler);
                    break;

                case VIEWTYPE_AD_FB:
                    ((FbAdVhNative) viewHolder).bindData(mContext, nativeAd);
                    break;

                case VIEWTYPE_AD_NORMETEC:
                    ((NativeAdViewHolderNormetec) viewHolder).bindData(mContext, adInfo, 2, 0);
                    break;
            }
        } catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Chooses a layout per item. Posts are matched by their type code, then comments, feedback and
     * the refresh row; anything else counts as an ad slot and follows mNativeAdType: -1 gives an
     * empty row, 0 AdMob, 1 Mintegral, 3 Facebook (or Mintegral once fbAdType is 1103), and any
     * other value the Normetec card.
     */
    @Override
    public int getItemViewType(int position) {
        VaryingInfo varyingInfoAndAd = boardEntriesAndAds.get(position);

        // Read on every call, so the news image choice follows the current preference and not one
        // cached in the adapter.
        imageUsageLevel = mPref.getInt("dataLevel", 0);

        if (varyingInfoAndAd instanceof  BoardPostReceived) {
            BoardPostReceived item = (BoardPostReceived) varyingInfoAndAd;
            // A post with a null type skips this switch and drops through to the ad branch below.
            // A post with an unknown type code is drawn as a Normetec ad.
            if (item.getType() != null) {
                switch (item.getType()) {
                    case "ne":
                        // An image layout is used only when the image link is non-empty and
                        // dataLevel is 0. For example, a link with level 0 gives VIEWTYPE_NEWS;
                        // the same link with level 1, or an empty link, gives
                        // VIEWTYPE_NEWS_NO_IMAGE.
                        if (!item.getNews().getImage_link().equals("") && imageUsageLevel == 0)
                            return VIEWTYPE_NEWS;
                        else
                            return VIEWTYPE_NEWS_NO_IMAGE;

                    case "ma":
                        return VIEWTYPE_MATCH;

                    case "te":
                        return VIEWTYPE_BOARDENTRY;

                    case "tr":
                        return VIEWTYPE_TRANSFER;
                    default:
                        return VIEWTYPE_AD_NORMETEC;
                }
            }
        }

        // These checks are reached by any item that did not return above, including
        // BoardPostReceived items with a null type.
        if (varyingInfoAndAd instanceof  BoardPostCommentReceived)
            return VIEWTYPE_BOARDCOMMENT;

        if (varyingInfoAndAd instanceof  UserFeedbackReceived)
            return VIEWTYPE_USERFEEDBACK;

        if (varyingInfoAndAd instanceof ExtraCallFailed)
            return VIEWTYPE_GETMORE;

        // From here on the item is treated as an ad slot, whatever its class, so the result
        // depends only on mNativeAdType and fbAdType.
        if (mNativeAdType == Constants.ADTYPE_NONE) {
            return VIEWTYPE_AD_NONE;

        } else {
            //ad
            switch (mNativeAdType) {
                case Constants.ADTYPE_ADMOB:
                    return VIEWTYPE_AD_ADMOB;

                case Constants.ADTYPE_MOBVISTA:
                    return VIEWTYPE_AD_MINTEGRAL;

                case Constants.ADTYPE_FB:
                    // Mintegral replaces the Facebook card only after setCampaignAndHandler has
                    // switched fbAdType and before updateFbAd switches it back.
                    if (fbAdType == BaseMainViewModel.FBAD_MINTEGRAL) {
                        return VIEWTYPE_AD_MINTEGRAL;
                    }
                    return VIEWTYPE_AD_FB;
            }

            return VIEWTYPE_AD_NORMETEC;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView sees zero rows instead of a crash.
        if (boardEntriesAndAds == null) return 0;
        else return boardEntriesAndAds.size();
    }

}
