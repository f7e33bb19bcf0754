/*
 * Binds one board post to a card, in one of two layouts picked by isViewThread: a compact list
 * entry or an expanded thread view. bindData is the only entry point. It sets visibility, sizes
 * and margins, the text (cut short with a "view more" suffix in list mode), an optional image
 * loaded through Glide with a thumbnail, the writer name and logo, the like and reply counts, and
 * the click listeners. No click navigates directly; each one posts a StartAnotherActivityEvent on
 * the application's Otto Bus, carrying a Bundle and a request code. setExcludeImage must be called
 * before bindData for its value to reach the logo load.
 */
package co.normetec.swips.board;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostReceived;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.main.MainActivity;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.CustomTypefaceSpan;
import co.normetec.swips.utils.DateUtilFuncs;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.SwipsClickableSpan;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.SelectableHelperTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.crashlytics.android.Crashlytics;
import com.squareup.otto.Bus;

import timber.log.Timber;

public class BoardEntryViewHolder extends BaseUserGeneratedContentViewHolder {

    @BindView(R.id.iVInfoLogo)
    ImageView iVInfoLogo;

    @BindView(R.id.iVMyPostDotGrey)
    ImageView iVMyPostDotGrey;

    @BindView(R.id.tVWriterFollowing)
    AppCompatTextView tVWriterFollowing;

    @BindView(R.id.tVMyPostDate)
    TextView tVMyPostDate;

    @BindView(R.id.lLWriterName)
    LinearLayout lLWriterName;

    @BindView(R.id.textHeaderDivider)
    View textHeaderDivider;

    @BindView(R.id.textFooterDivider)
    View textFooterDivider;

    @BindView(R.id.iVBoardEntryLoadingSign)
    ProgressBar iVBoardEntryLoadingSign;

    @BindView(R.id.iVBoardEntryImg)
    ImageView iVBoardEntryImg;

    @BindView(R.id.lLEntireCard)
    LinearLayout lLEntireCard;

    @BindView(R.id.tVBoardEntryBestReply)
    AppCompatTextView tVBoardEntryBestReply;

    @BindView(R.id.rLBoardEntryReplyContainer)
    RelativeLayout rLBoardEntryReplyContainer;

    @BindView(R.id.tVNumLikes)
    TextView tVNumLikes;

    @BindView(R.id.tVNumReComments)
    TextView tVNumReComments;

    @BindView(R.id.iVMyPostAdditionalAction)
    ImageView iVMyPostAdditionalAction;

    @BindView(R.id.lLWriterInfo_layout)
    LinearLayout lLWriterInfoLayout;

    @BindView(R.id.topMarginView)
    View topMarginView;

    @BindView(R.id.rLBoardEntryImgLayout)
    RelativeLayout rLBoardEntryImgLayout;

    @BindView(R.id.iVReCommentsImg)
    ImageView iVReCommentsImg;

    @BindView(R.id.lLReCommentsLayout)
    LinearLayout lLReCommentsLayout;

    @BindView(R.id.iVTopEntry)
    ImageView iVTopEntry;

    @BindView(R.id.iVCreateTimeDot)
    AppCompatImageView iVCreateTimeDot;

    @BindView(R.id.tVCreateTime)
    AppCompatTextView tVCreateTime;

    @BindView(R.id.lLWriterFollowingPostDate)
    LinearLayout lLWriterFollowingPostDate;

    @BindView(R.id.lLLikeImg)
    ImageView lLLikeImg;

    @BindView(R.id.lLLikeLayout)
    LinearLayout lLLikeLayout;

    @BindView(R.id.rLEntryInfoContainer)
    RelativeLayout rLEntryInfoContainer;

    @BindView(R.id.tVWriterName)
    AppCompatTextView tVWriterName;

    @BindView(R.id.adminCheck)
    ImageView adminCheck;

    @BindView(R.id.userGeneratedTextView)
    SelectableHelperTextView userGeneratedTextView;

    /**
     * Passed to UtilFuncs.loadTeamPlayerImage when the writer logo is drawn; it stays false until
     * setExcludeImage is called.
     */
    private boolean excludeImg;


    BoardEntryViewHolder(View itemView) {
        super(itemView);
        // Fills every @BindView field from itemView; the bind methods below dereference those
        // fields, so this must run first.
        ButterKnife.bind(this, itemView);

    }

    public void setTypeface(Typeface nameTypeface, Typeface bodyTypeface) {
        // The base class gets null as its third typeface argument. In this class only the writer
        // name uses nameTypeface, and every other text view gets bodyTypeface.
        super.setTypeface(nameTypeface, bodyTypeface, null);
        tVWriterName.setTypeface(nameTypeface);
        tVWriterFollowing.setTypeface(bodyTypeface);
        userGeneratedTextView.setTypeface(bodyTypeface);
        tVNumLikes.setTypeface(bodyTypeface);
        tVNumReComments.setTypeface(bodyTypeface);
        tVMyPostDate.setTypeface(bodyTypeface);
        tVBoardEntryBestReply.setTypeface(bodyTypeface);
    }

    public void setExcludeImage(boolean doNotIncludeImage){
        // Only read later in bindData, so a change takes effect on the next bind.
        excludeImg = doNotIncludeImage;
    }


    /**
     * Re-applies every visual property on each call, because the same holder can be bound to
     * different posts; a property one branch sets, the other branch resets. index is echoed into
     * every Bundle so the receiver can locate the row. theme selects colors and drawables
     * throughout.
     */
    public void bindData(final Context context, final SharedPreferences sharedPreferences, final String lang, final BoardPostReceived data,
                         final String accountId, final boolean isViewThread, final int index, final int userAccountLevel, final boolean userCanEditFreetalk, final boolean adminFeatureEnabled, final int theme, final boolean isBoard) {

        // Any exception aborts the rest of the binding. It is logged through Timber and
        // Crashlytics, and the views are left in whatever state earlier steps set.
        try {


            // One span object serves both the thread and list text paths. A tapped link is sent as
            // "urlStr" with the browser request code, addressed to BoardActivity when isBoard is
            // set, otherwise to ViewThreadActivity in thread view, otherwise to MainActivity;
            // isBoard takes priority over isViewThread.
            SwipsClickableSpan clickableSpan = new SwipsClickableSpan();
            clickableSpan.setClickListener(link -> {
                final Bus bus = ((AndroidApplication) context).getBus();

                Bundle tempBundle = new Bundle();


                tempBundle.putString("urlStr", link);

                if (isBoard) {
                    bus.post(new StartAnotherActivityEvent(BoardActivity.class, tempBundle, Constants.GO_TO_INTERNET_BROWSER));
                } else if (isViewThread) {
                    bus.post(new StartAnotherActivityEvent(ViewThreadActivity.class, tempBundle, Constants.GO_TO_INTERNET_BROWSER));
                } else {
                    bus.post(new StartAnotherActivityEvent(MainActivity.class, tempBundle, Constants.GO_TO_INTERNET_BROWSER));
                }
            });


            //admin features
            boolean isMyPost = false;
            // A post counts as the viewer's own only when the account ids match as strings and
            // userAccountLevel is non-zero. A level 0 viewer never owns a post, even with matching
            // ids.
            if (UtilFuncs.twoStringSame(String.valueOf(data.getAccount_id()), accountId) && userAccountLevel != 0) {
                isMyPost = true;
            }

            boolean isAdmin;
            String tempAccountType = data.getAccount_type();
            // Only the exact type string "admin" marks an admin writer; a null type is treated as
            // not admin.
            if (tempAccountType != null && tempAccountType.equals("admin")) {
                isAdmin = true;
            } else {
                isAdmin = false;
            }
            //end of admin features


            int sport = data.getSport();


            // isShowMargin toggles the spacer view above the card; it uses GONE, so no space
            // remains when it is off.
            if (data.isShowMargin()) {
                topMarginView.setVisibility(View.VISIBLE);
            } else {
                topMarginView.setVisibility(View.GONE);
            }


            // Made visible up front; the layout branches and the image block below may change its
            // margins or hide it again.
            textFooterDivider.setVisibility(View.VISIBLE);

            //set author's message

            setUserMessage(data.getText());
            userGeneratedTextView.setTextSelectable();
            // Density converts dp values to pixels; at density 3.0, the 15 dp side margin below
            // becomes 45 px.
            final float scale = context.getResources().getDisplayMetrics().density;

            // Thread view: full text, an optional action menu, a larger header and the post date.
            // The else branch builds the list entry instead.
            if (isViewThread) {


                // A null or empty body removes the text view entirely, so it takes no space.
                if (data.getText() == null || data.getText().isEmpty()) {

                    if (userGeneratedTextView != null) {
                        userGeneratedTextView.setVisibility(View.GONE);
                    }


                } else {

                    if (userGeneratedTextView != null) {
                        userGeneratedTextView.setVisibility(View.VISIBLE);

                        userGeneratedTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                        // The full text is shown here, up to 100 lines, with no "view more" cut.
                        userGeneratedTextView.setMaxLines(100);

                        clickableSpan.setLink(data.getText())
                                .setColorURL(R.color.fanzone_link_highlight)
                                .setUnderlineURL(true)
                                .into(userGeneratedTextView, theme);

                    }


                }

                //~~ myPost

                if (adminFeatureEnabled || (isMyPost && (userAccountLevel != 4 || userCanEditFreetalk))) {
                    // Shown when admin features are enabled, or for the viewer's own post; for
                    // userAccountLevel 4 an own post also needs userCanEditFreetalk.
                    iVMyPostAdditionalAction.setVisibility(View.VISIBLE);


                    // Copied into a final local so the lambda below can capture it.
                    final boolean finalIsMyPost = isMyPost;
                    iVMyPostAdditionalAction.setOnClickListener(view -> {
                        final Bus bus = ((AndroidApplication) context).getBus();
                        Bundle tempBundle = new Bundle();
                        // Carries everything the edit popup needs to rebuild the post: text, image
                        // extension, size, orientation and edit time.
                        tempBundle.putInt("infoType", data.getTypeInInt());
                        tempBundle.putString("infoId", Integer.toString(data.getParticipant()));
                        tempBundle.putInt("post_id", data.getId());
                        tempBundle.putInt("index", index);
                        tempBundle.putString("postText", data.getText());
                        tempBundle.putString("postExt", data.getImg_ext());
                        tempBundle.putInt("img_width", data.getImg_width());
                        tempBundle.putInt("img_height", data.getImg_height());
                        tempBundle.putInt("orientation", data.getOrientation());
                        tempBundle.putString("editTime", data.getEdit_time());
                        // deleteOnly and isAdmin get the same value. Both are true when the menu
                        // appears only through adminFeatureEnabled, e.g. an admin viewing another
                        // user's post, where finalIsMyPost is false.
                        tempBundle.putBoolean("deleteOnly", !(finalIsMyPost && (userAccountLevel != 4 || userCanEditFreetalk)));
                        tempBundle.putBoolean("isAdmin", !(finalIsMyPost && (userAccountLevel != 4 || userCanEditFreetalk)));

                        bus.post(new StartAnotherActivityEvent(ViewThreadActivity.class, tempBundle, Constants.CREATE_FIX_MY_WRITINGS_POPUP_REQUESTCODE));

                    });
                }
                //~~ end of myPost
                else {
                    // INVISIBLE keeps the button's space so the header does not shift. The
                    // listener is cleared so a recycled holder cannot fire a stale handler.
                    iVMyPostAdditionalAction.setVisibility(View.INVISIBLE);
                    iVMyPostAdditionalAction.setOnClickListener(null);
                }


                // Thread view header: 15 dp side margins and a 13 dp top margin.
                LinearLayout.LayoutParams rLEntryInfoContainerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int tempMargin = (int) (15 * scale);
                rLEntryInfoContainerParams.setMargins(tempMargin, (int) (13 * scale), tempMargin, 0);
                rLEntryInfoContainer.setLayoutParams(rLEntryInfoContainerParams);

                tVWriterName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                tVWriterFollowing.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);


                ViewGroup.LayoutParams vL = iVInfoLogo.getLayoutParams();

                // The logo becomes a 30 dp square. vL is the logo's own params object, so both
                // lines edit it in place, and vL.width is reused below as the footer's top margin.
                vL.width = (int) (30 * scale);
                iVInfoLogo.getLayoutParams().height = vL.width;

                tVWriterFollowing.setVisibility(View.VISIBLE);


                // Thread view shows the date beside the grey dot and hides the create-time pair,
                // which only the list layout uses.
                textHeaderDivider.setVisibility(View.VISIBLE);
                tVMyPostDate.setVisibility(View.VISIBLE);
                iVMyPostDotGrey.setVisibility(View.VISIBLE);
                tVCreateTime.setVisibility(View.GONE);
                iVCreateTimeDot.setVisibility(View.GONE);


                // The UTC create_time string is parsed into a date, then formatted for the given
                // language.
                tVMyPostDate.setText(DateUtilFuncs.getDateToPrintInCommentsOrFeeds(DomainUtils.getDateFromUTCTimeString(data.getCreate_time()), context, lang, true));


                LinearLayout.LayoutParams textFooter = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (1 * scale));
                // The footer's top gap equals the logo size in pixels, e.g. 30 dp × 3.0 = 90 px.
                textFooter.setMargins(0, vL.width, 0, 0);
                textFooterDivider.setLayoutParams(textFooter);
                textFooterDivider.setVisibility(View.VISIBLE);


                LinearLayout.LayoutParams userGeneratedTextViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                userGeneratedTextViewParams.setMargins(tempMargin, (int) (10 * scale), tempMargin, 0);
                userGeneratedTextView.setLayoutParams(userGeneratedTextViewParams);

                // A participant value of -100 or lower takes the freetalk path: a fixed label from
                // resources and no logo click. Otherwise the logo opens the participant's info
                // screen with infoType 1.
                if (data.getParticipant() <= -100) {
                    //freetalk
                    tVWriterFollowing.setText(context.getString(R.string.WO440));


                    iVInfoLogo.setOnClickListener(null);


                } else {
                    tVWriterFollowing.setText(data.getParticipantName());

                    iVInfoLogo.setOnClickListener(view -> {
                        final Bus bus = ((AndroidApplication) context).getBus();
                        Bundle tempBundle = new Bundle();
                        tempBundle.putString("infoId", String.valueOf(data.getParticipant()));
                        tempBundle.putInt("infoType", 1);
                        bus.post(new StartAnotherActivityEvent(ViewThreadActivity.class, tempBundle, Constants.BOARDACTIVITY_REQUESTCODE));
                    });

                }



            } else {

                // The top-entry icon appears only when getTop() is exactly 1.
                if (data.getTop() == 1) {
                    iVTopEntry.setVisibility(View.VISIBLE);
                } else {
                    iVTopEntry.setVisibility(View.GONE);
                }


                // List layout: the body gets 10 dp side margins and a 7 dp top margin. The same
                // side margin is reused for the footer divider, which sits 20 dp below.
                LinearLayout.LayoutParams userGeneratedTextViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int tempMargin = (int) (10 * scale);
                userGeneratedTextViewParams.setMargins(tempMargin, (int) (7 * scale), tempMargin, 0);
                userGeneratedTextView.setLayoutParams(userGeneratedTextViewParams);


                LinearLayout.LayoutParams textFooterDividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (1 * scale));
                textFooterDividerParams.setMargins(tempMargin, (int) (20 * scale), tempMargin, 0);
                textFooterDivider.setLayoutParams(textFooterDividerParams);
                textFooterDivider.setVisibility(View.VISIBLE);


                userGeneratedTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                // The header divider belongs only to the thread layout.
                textHeaderDivider.setVisibility(View.GONE);


                if (data.getText() == null || data.getText().isEmpty()) {
                    if (userGeneratedTextView != null) {
                        userGeneratedTextView.setVisibility(View.GONE);
                    }
                } else {
                    if (userGeneratedTextView != null) {
                        userGeneratedTextView.setVisibility(View.VISIBLE);



                        // Errors in the text cutting, e.g. offsets from getBeg or getEnd outside
                        // the text, are logged to Crashlytics. bindData then continues with the
                        // reply, image and header steps.
                        try {
                            final String beginningText;
                            final SpannableString endText;
                            // long posts are cut and followed by a "view more" suffix
                            if (data.getLineCount() > 5) {
                                // getBeg and getEnd are used as character offsets into the text.
                                final int beginningLength = data.getBeg();
                                final int endLength = data.getEnd();
                                // When the two offsets are at most 10 apart, the text is cut at
                                // the end offset. A trailing newline is dropped so the "... "
                                // suffix stays on the same line.
                                if (endLength - beginningLength <= 10) {
                                    beginningText = data.getText().substring(0, endLength);
                                    if (beginningText.charAt(beginningText.length() - 1) == '\n'){
                                        endText = getViewMoreIncludedString(beginningText.substring(0,beginningText.length()-1),context,theme);
                                    }else {
                                        endText = getViewMoreIncludedString(beginningText, context,theme);
                                    }
                                } else {
                                    // Otherwise the cut falls 5 characters past the midpoint of
                                    // the offsets. For beg 100 and end 140, (140 + 100 + 10) / 2 =
                                    // 125, so the first 125 characters are kept.
                                    beginningText = data.getText().substring(0, (endLength+beginningLength+10)/2);
                                    endText = getViewMoreIncludedString(beginningText, context,theme);
                                }
                                // The shortened text, with its styled suffix, goes through the
                                // same link span, so URLs inside it stay tappable.
                                clickableSpan.setLink(endText)
                                        .setColorURL(R.color.fanzone_link_highlight)
                                        .setUnderlineURL(true)
                                        .into(userGeneratedTextView, theme);
                            } else {
                                // Posts of 5 lines or fewer are shown whole.
                                beginningText = data.getText();
                                clickableSpan.setLink(beginningText)
                                        .setColorURL(R.color.fanzone_link_highlight)
                                        .setUnderlineURL(true)
                                        .into(userGeneratedTextView, theme);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }


                // The reply container appears only when getR_text is non-empty; it shows that
                // text.
                if (data.getR_text() == null || data.getR_text().isEmpty()) {
                    rLBoardEntryReplyContainer.setVisibility(View.GONE);
                } else {
                    rLBoardEntryReplyContainer.setVisibility(View.VISIBLE);
                    tVBoardEntryBestReply.setText(data.getR_text());
                }


                tVWriterFollowing.setVisibility(View.VISIBLE);

                tVWriterFollowing.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                // List entries use 11 dp for both the name and the participant label, against 13
                // dp and 11 dp in thread view.
                tVWriterName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);


                // List entries never show the action menu, and use GONE so it takes no space. The
                // create-time pair replaces the date pair used in thread view.
                iVMyPostAdditionalAction.setVisibility(View.GONE);
                iVMyPostAdditionalAction.setOnClickListener(null);
                tVCreateTime.setVisibility(View.VISIBLE);
                iVCreateTimeDot.setVisibility(View.VISIBLE);
                tVMyPostDate.setVisibility(View.GONE);
                iVMyPostDotGrey.setVisibility(View.GONE);

                tVCreateTime.setText(DateUtilFuncs.getDateToPrintInCommentsOrFeeds(DomainUtils.getDateFromUTCTimeString(data.getCreate_time()), context, lang, true));


                if (data.getParticipant() <= -100) {
                    tVWriterFollowing.setText(context.getString(R.string.WO440));
                    iVInfoLogo.setOnClickListener(null);

                } else {
                    tVWriterFollowing.setText(data.getParticipantName());

                    // On the board screen the participant logo is not clickable, even for a
                    // regular participant.
                    if (isBoard) {
                        iVInfoLogo.setOnClickListener(null);
                    } else {
                        iVInfoLogo.setOnClickListener(view -> {
                            final Bus bus = ((AndroidApplication) context).getBus();
                            Bundle tempBundle = new Bundle();
                            tempBundle.putString("infoId", String.valueOf(data.getParticipant()));
                            tempBundle.putInt("infoType", 1);
                            bus.post(new StartAnotherActivityEvent(ViewThreadActivity.class, tempBundle, Constants.BOARDACTIVITY_REQUESTCODE));
                        });
                    }
                }

                // Both taps open the thread. The card tap keeps the default scroll; the reply
                // container tap sets rollToFirstComment to true.
                lLEntireCard.setOnClickListener(view -> {
                    final Bus bus = ((AndroidApplication) context).getBus();
                    Bundle tempBundle = createBundleForStartThreadActivity(data, index, false);
                    bus.post(new StartAnotherActivityEvent(ViewThreadActivity.class, tempBundle, Constants.VIEWTHREADACTIVITY_REQUESTCODE));
                });

                rLBoardEntryReplyContainer.setOnClickListener(view -> {
                    final Bus bus = ((AndroidApplication) context).getBus();
                    Bundle tempBundle = createBundleForStartThreadActivity(data, index, true);
                    bus.post(new StartAnotherActivityEvent(ViewThreadActivity.class, tempBundle, Constants.VIEWTHREADACTIVITY_REQUESTCODE));
                });

                //an encircled empty area to click and redirect
                lLReCommentsLayout.setOnClickListener(view -> rLBoardEntryReplyContainer.performClick());
                //user generated text view click to redirect
                userGeneratedTextView.setOnClickListener(view -> lLEntireCard.performClick());

            }



            // An image is shown only when width, height and extension are all present. The
            // non-zero checks also protect the width / height division further down.
            if (data.getImg_width() != 0 && data.getImg_height() != 0 && data.getImg_ext() != null && !data.getImg_ext().isEmpty() && iVBoardEntryImg != null) {
                // With an image, the thread footer moves to 10 dp below it with no side margins;
                // in list mode the footer is hidden, so the image ends the card.
                if (isViewThread) {
                    LinearLayout.LayoutParams textFooterDividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (1 * scale));
                    textFooterDividerParams.setMargins(0, (int) (10 * scale), 0, 0);
                    textFooterDivider.setLayoutParams(textFooterDividerParams);
                    textFooterDivider.setVisibility(View.VISIBLE);

                } else
                    textFooterDivider.setVisibility(View.GONE);

                // Builds the full-image URL; the call differs from thumb_url only in the 1 passed
                // here versus 0 there.
                String img_url = UtilFuncs.createBoardImgUrl(context, data.getType(), data.getParticipant(), data.getId(), 1, data.getImg_ext());

                //for freshly upload the image locally and save the url in shared reference

                boolean useUserUploadedUrl;
                // URL choice, in priority order: a URL already on the post; else, if this post id
                // matches the one stored under "lastBoardIdUserUploadedWithImg", the location
                // saved under "savedBoardImgLocation"; else the built URL. The stored id defaults
                // to -1 when absent.
                if (data.getImgUrl() != null) {
                    useUserUploadedUrl = true;
                } else {
                    useUserUploadedUrl = false;
                }
                if (useUserUploadedUrl) {
                    img_url = data.getImgUrl();
                } else if (sharedPreferences != null) {

                    int lastUserBoardId = sharedPreferences.getInt("lastBoardIdUserUploadedWithImg", -1);
                    if (data.getId() == lastUserBoardId) {

                        img_url = sharedPreferences.getString("savedBoardImgLocation", "");
                    }
                }
                // Final copy for capture by the photo view click handler.
                final String finalImgUrl = img_url;


                String thumb_url = UtilFuncs.createBoardImgUrl(context, data.getType(), data.getParticipant(), data.getId(), 0, data.getImg_ext());

                String thumbSignature;
                // The cache signature is the edit time, or a fixed placeholder when it is null,
                // followed by the width and height digits; e.g. 1080 × 720 appends "1080720". An
                // edit or size change produces a new key, so Glide fetches again instead of
                // reusing the cache.
                String thumbSignatureEdit = "0000-00-00 00:00:00";
                if (data.getEdit_time() != null) {
                    thumbSignatureEdit = data.getEdit_time();
                }

                String imgResolution = Integer.toString(data.getImg_width()) + Integer.toString(data.getImg_height());
                thumbSignature = thumbSignatureEdit + imgResolution;


                final String photoSignature;
                // The photo view receives the same signature string, so both screens key the cache
                // the same way.
                photoSignature = thumbSignature;


                // Without either URL the image area is hidden and nothing is loaded.
                if (img_url == null || (thumb_url == null)) {
                    if (rLBoardEntryImgLayout.getVisibility() == View.VISIBLE) {
                        rLBoardEntryImgLayout.setVisibility(View.GONE);
                    }

                } else {

                    rLBoardEntryImgLayout.setVisibility(View.VISIBLE);

                    // Clears the previous post's bitmap so a recycled holder shows nothing while
                    // the new load runs.
                    iVBoardEntryImg.setImageResource(android.R.color.transparent);
                    // Width / height is the aspect ratio, and actualHeight is the height at full
                    // screen width. With screenWidth 1080 and a 1200 × 800 image, the ratio is 1.5
                    // and actualHeight is 720.
                    float imgResolutionRatio = (float) data.getImg_width() / (float) data.getImg_height();

                    int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                    float maximumRatioForTakingActualHeight = 2.57142857f;
                    int actualHeight = (int) (screenWidth / imgResolutionRatio);
                    int desiredHeight;
                    // outside the thread view, images that are not very wide get a fixed banner height
                    if (!(imgResolutionRatio > maximumRatioForTakingActualHeight) && !isViewThread) {
                        desiredHeight = (int) (screenWidth / maximumRatioForTakingActualHeight);
                    } else {
                        desiredHeight = actualHeight;
                    }

                    RelativeLayout.LayoutParams rLParams;
                    // In thread view desiredHeight already equals actualHeight, so this branch
                    // differs from the other only by centering an image no wider than the screen.
                    if (isViewThread && data.getImg_width() <= screenWidth) {
                        rLParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, actualHeight);
                        rLParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                        desiredHeight = actualHeight;
                    } else {
                        rLParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, desiredHeight);
                    }
                    iVBoardEntryImg.setLayoutParams(rLParams);


                    // The spinner appears only for image areas taller than 85 dp; at density 3.0
                    // that threshold is 255 px, so a 420 px area shows it.
                    changeVisibilityOfLoadingSign(shouldMakeLoadingSignVisible(desiredHeight, scale));

                    RequestBuilder<Drawable> thumbRequest;

                    // The thumbnail request uses the thumb URL, the same signature, cached decoded
                    // resources and center crop. It is attached with .thumbnail below, so it can
                    // display until the full image arrives.
                    thumbRequest = Glide.with(context)
                            .load(thumb_url)
                            .signature(new ObjectKey(thumbSignatureEdit + imgResolution))
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .centerCrop();



                    // Both callbacks return false, so Glide still delivers the result to the
                    // target as usual. Only a successful load hides the spinner.
                    final RequestListener<Drawable> imageLoadRequestListener = new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            iVBoardEntryLoadingSign.setVisibility(View.GONE);
                            return false;
                        }
                    };


                    // Eight load paths are split by GIF or not, image narrower than the screen or
                    // not, and thread or list mode. Inside each, a URL from getImgUrl skips both
                    // the disk and memory caches and sets no signature, while other URLs are keyed
                    // by thumbSignature.
                    if (data.getImg_ext().equalsIgnoreCase("gif")) {

                        // A GIF narrower than the screen loads without a size override: uncropped
                        // in thread view, center-cropped in the list.
                        if (screenWidth > data.getImg_width()) {

                            if (isViewThread) {
                                // Each path builds its target from the image view, the shared
                                // preferences and the post id.
                                CustomGlideDrawableImageViewTarget target = UtilFuncs.createCustomGlideDrawableImageViewTargetTypeBoard(iVBoardEntryImg, sharedPreferences, data.getId());
                                if (useUserUploadedUrl) {
                                    Glide.with(context).load(img_url).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).thumbnail(thumbRequest).listener(imageLoadRequestListener).into(target);
                                } else {
                                    Glide.with(context).load(img_url).signature(new ObjectKey(thumbSignature)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).listener(imageLoadRequestListener).into(target);
                                }
                            } else {
                                CustomGlideDrawableImageViewTarget target = UtilFuncs.createCustomGlideDrawableImageViewTargetTypeBoard(iVBoardEntryImg, sharedPreferences, data.getId());

                                if (useUserUploadedUrl) {
                                    Glide.with(context).load(img_url).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                                            .centerCrop()
                                            .thumbnail(thumbRequest).listener(imageLoadRequestListener)
                                            .into(target);

                                } else {
                                    Glide.with(context).load(img_url).signature(new ObjectKey(thumbSignature)).diskCacheStrategy(DiskCacheStrategy.RESOURCE)

                                            .thumbnail(thumbRequest).centerCrop()
                                            .listener(imageLoadRequestListener)
                                            .into(target);
                                }
                            }
                        } else {
                            CustomGlideDrawableImageViewTarget target = UtilFuncs.createCustomGlideDrawableImageViewTargetTypeBoard(iVBoardEntryImg, sharedPreferences, data.getId());

                            if (useUserUploadedUrl) {
                                Glide.with(context).load(img_url).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).thumbnail(thumbRequest).listener(imageLoadRequestListener).into(target);

                            } else {
                                // This path keeps Glide's default disk cache strategy and decodes
                                // at screen width by actualHeight.
                                Glide.with(context).load(img_url).signature(new ObjectKey(thumbSignature)).thumbnail(thumbRequest).override(screenWidth, actualHeight).listener(imageLoadRequestListener).into(target);

                            }


                        }
                    } else {
                        // A narrow non-GIF image in list mode is cropped to screenWidth by
                        // desiredHeight when not uploaded locally, matching the fixed banner
                        // height above. A locally uploaded one is cropped to actualHeight instead.
                        if (screenWidth > data.getImg_width()) {
                            if (isViewThread) {
                                CustomGlideDrawableImageViewTarget target = UtilFuncs.createCustomGlideDrawableImageViewTargetTypeBoard(iVBoardEntryImg, sharedPreferences, data.getId());
                                if (useUserUploadedUrl) {
                                    Glide.with(context).load(img_url).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                                            .thumbnail(thumbRequest)
                                            .listener(imageLoadRequestListener)
                                            .into(target);
                                } else {
                                    Glide.with(context).load(img_url).signature(new ObjectKey(thumbSignature)).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                            .thumbnail(thumbRequest)
                                            .listener(imageLoadRequestListener)
                                            .into(target);
                                }
                            } else {
                                CustomGlideDrawableImageViewTarget target = UtilFuncs.createCustomGlideDrawableImageViewTargetTypeBoard(iVBoardEntryImg, sharedPreferences, data.getId());
                                if (useUserUploadedUrl) {
                                    Glide.with(context).load(img_url).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                                            .override(screenWidth, actualHeight)
                                            .thumbnail(thumbRequest)
                                            .centerCrop()
                                            .listener(imageLoadRequestListener)
                                            .into(target);
                                } else {
                                    Glide.with(context).load(img_url).signature(new ObjectKey(thumbSignature))
                                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                            .thumbnail(thumbRequest)
                                            .override(screenWidth, desiredHeight)
                                            .centerCrop()
                                            .listener(imageLoadRequestListener)
                                            .into(target);
                                }

                            }
                        } else {
                            // A non-GIF image at least as wide as the screen is decoded at screen
                            // width by actualHeight and center-cropped, in both modes.
                            CustomGlideDrawableImageViewTarget target = UtilFuncs.createCustomGlideDrawableImageViewTargetTypeBoard(iVBoardEntryImg, sharedPreferences, data.getId());
                            if (useUserUploadedUrl) {
                                Glide.with(context).load(img_url).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                                        .override(screenWidth, actualHeight)
                                        .thumbnail(thumbRequest)
                                        .centerCrop()
                                        .listener(imageLoadRequestListener)
                                        .into(target);
                            } else {
                                Glide.with(context).load(img_url).signature(new ObjectKey(thumbSignature))
                                        .override(screenWidth, actualHeight)
                                        .thumbnail(thumbRequest)
                                        .centerCrop()
                                        .listener(imageLoadRequestListener)
                                        .into(target);
                            }
                        }
                    }

                    // In thread view the photo viewer opens only once the spinner is gone, which
                    // happens after a successful load or when the area was too short to show it.
                    // List mode forwards the tap to the card.
                    if (isViewThread) {
                        rLBoardEntryImgLayout.setOnClickListener(v -> {
                            if (iVBoardEntryLoadingSign.getVisibility() == View.GONE) {
                                final Bus bus = ((AndroidApplication) context).getBus();
                                Bundle tempBundle = new Bundle();
                                tempBundle.putString("photo_view_url", finalImgUrl);
                                tempBundle.putString("photo_view_thumb_url", thumb_url);
                                tempBundle.putInt("photo_view_width", data.getImg_width());
                                tempBundle.putInt("photo_view_height", data.getImg_height());
                                tempBundle.putString("photo_view_signature", photoSignature);
                                bus.post(new StartAnotherActivityEvent(ViewThreadActivity.class, tempBundle, Constants.BOARD_PHOTO_VIEW));
                            }
                        });
                    } else {

                        rLBoardEntryImgLayout.setOnClickListener(view -> lLEntireCard.performClick());
                    }

                }

            } else {
                // No image data: hide the image area so a recycled holder drops an earlier post's
                // picture.
                if (rLBoardEntryImgLayout.getVisibility() == View.VISIBLE) {
                    rLBoardEntryImgLayout.setVisibility(View.GONE);
                }
            }


            // The admin check icon is shown only for admin writers. An own post's name uses the
            // theme's main color; every other name uses the primary text color.
            if (isAdmin) {
                tVWriterName.setText(data.getUser_name());
                tVWriterName.setTextColor(GUIUtilFuncs.getTextColorPrimary(context,theme));
                adminCheck.setVisibility(View.VISIBLE);
            } else {
                tVWriterName.setText(data.getUser_name());
                adminCheck.setVisibility(View.GONE);
                if (isMyPost) {
                    tVWriterName.setTextColor(GUIUtilFuncs.getColorMain(context,theme));
                } else {
                    tVWriterName.setTextColor(GUIUtilFuncs.getTextColorPrimary(context,theme));
                }

            }


            // Picks the default logo resource: a player icon for type "pl", the freetalk drawable
            // for participant -100 or lower, and otherwise a team icon. This resource is passed to
            // loadTeamPlayerImage below.
            int participantImgDrawable;
            if (data.getType() != null && data.getType().equals("pl")) {

                participantImgDrawable = GUIUtilFuncs.defaultPlayerIconResId(sport,theme);
            } else if (data.getParticipant() <= -100) {//freetalk
                participantImgDrawable = R.drawable.fz_freetalk;
            } else {
                participantImgDrawable = GUIUtilFuncs.defaultTeamIconResId(sport,theme);
            }

            updateReplyCount(data.getReply_count());

            // A getIs_liked value of 1 or more counts as liked; the theme picks between the two
            // drawable variants.
            if (data.getIs_liked() >= 1) {
                lLLikeImg.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(theme,new int[]{R.drawable.fz_heart_on,R.drawable.wh_fz_heart_on})));
            } else {
                lLLikeImg.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(theme,new int[]{R.drawable.fz_heart,R.drawable.wh_fz_heart})));
            }

            updateLikeCount(data.getLike_count());

            // Admin writers always get the admin logo. Types "te", "pl" and "le" load the
            // participant image with identical arguments; any other type leaves the logo as it
            // was.
            if (isAdmin || data.getType() != null) {

                if (isAdmin) {
                    iVInfoLogo.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(theme,new int[]{R.drawable.fz_swips_admin,R.drawable.wh_fz_swips_admin})));
                } else if (data.getType().equals("te") || data.getType().equals("pl")) {
                    UtilFuncs.loadTeamPlayerImage(context, data.getParticipantImgUrl(), data.getParticipantImgCacheLevel(), participantImgDrawable, iVInfoLogo,excludeImg,0);
                } else if (data.getType().equals("le")) {
                    UtilFuncs.loadTeamPlayerImage(context, data.getParticipantImgUrl(), data.getParticipantImgCacheLevel(), participantImgDrawable, iVInfoLogo,excludeImg,0);

                }
            }

            // The tap updates the view without waiting for the event's result. It flips is_liked
            // on the post object, adjusts its count, swaps the icon and posts the new state. For a
            // liked post with 5 likes, the tap sends like 0 and numLike 4.
            lLLikeLayout.setOnClickListener(view -> {
                final Bus bus = ((AndroidApplication) context).getBus();
                Bundle tempBundle = new Bundle();

                tempBundle.putInt("post_id", data.getId());
                tempBundle.putString("infoId", Integer.toString(data.getParticipant()));
                tempBundle.putString("infoTypeString", data.getType());
                tempBundle.putInt("index", index);

                if (data.getIs_liked() >= 1) {
                    tempBundle.putInt("like", 0);

                    data.setIs_liked(0);
                    data.setLike_count(data.getLike_count() - 1);

                    lLLikeImg.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(theme,new int[]{R.drawable.fz_heart,R.drawable.wh_fz_heart})));

                } else {
                    tempBundle.putInt("like", 1);

                    data.setIs_liked(1);
                    data.setLike_count(data.getLike_count() + 1);


                    lLLikeImg.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(theme,new int[]{R.drawable.fz_heart_on,R.drawable.wh_fz_heart_on})));


                }

                tempBundle.putInt("numLike", data.getLike_count());
                bus.post(new StartAnotherActivityEvent(ViewThreadActivity.class, tempBundle, Constants.POST_LIKE_REQUESTCODE));
                // Runs after the event is posted, so the label shows the count already written to
                // the data object.
                updateLikeCount(data.getLike_count());
            });
        } catch (Exception e) {
            Timber.d(e.toString());
            Crashlytics.logException(e);

        }

    }


    private void updateLikeCount(int likeCount) {
        tVNumLikes.setText(String.valueOf(likeCount));
    }

    private void updateReplyCount(int replyCount){
        tVNumReComments.setText(String.valueOf(replyCount));
    }

    /**
     * Appends "... " and the view-more string; the offset 4 is the length of "... ". With a 20
     * character prefix and a 9 character suffix, characters 0 to 24 get the regular face at 13 dp,
     * and 24 to 33 get the bold face at 11 dp in the theme's main color.
     */
    private SpannableString getViewMoreIncludedString(String preStringBeforeViewMoreText, Context context,int theme) {
        String viewMore = context.getResources().getString(R.string.WO236);
        int preStringLength = preStringBeforeViewMoreText.length();
        int viewMoreLength = viewMore.length();

        SpannableString spannableString = new SpannableString(preStringBeforeViewMoreText + "... " + viewMore);
        spannableString.setSpan(new ForegroundColorSpan(GUIUtilFuncs.getColorMain(context, theme)), preStringBeforeViewMoreText.length() + 4, preStringBeforeViewMoreText.length() + 4 + viewMore.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new CustomTypefaceSpan("regular", getRegular()), 0, preStringLength + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new CustomTypefaceSpan("bold", getBold()), preStringLength + 4, preStringLength + 4 + viewMoreLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new AbsoluteSizeSpan(13, true), 0, preStringLength + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(11, true), preStringLength + 4, preStringLength + 4 + viewMoreLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }


    private void changeVisibilityOfLoadingSign(boolean load) {
        // Skips the change when the spinner view is not bound.
        if (iVBoardEntryLoadingSign != null) {
            if (load) {
                iVBoardEntryLoadingSign.setVisibility(View.VISIBLE);
            } else {
                iVBoardEntryLoadingSign.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Builds the Bundle for opening the thread. It passes the current like state and count, so the
     * thread screen starts from the values shown on the card.
     */
    private Bundle createBundleForStartThreadActivity(BoardPostReceived data, int index, boolean rollToFirstComment) {

        final Bundle tempBundle = new Bundle();
        tempBundle.putInt("post_id", data.getId());
        tempBundle.putString("postExt", data.getImg_ext());
        tempBundle.putString("infoId", Integer.toString(data.getParticipant()));
        tempBundle.putString("infoTypeString", data.getType());
        tempBundle.putInt("like", data.getIs_liked());
        tempBundle.putInt("numLikes", data.getLike_count());
        tempBundle.putInt("index", index);
        tempBundle.putBoolean("rollToFirstComment", rollToFirstComment);
        return tempBundle;
    }


    private boolean shouldMakeLoadingSignVisible(int finalHeight, float scale) {


        // Compares pixel heights: true when the area is taller than 85 dp converted through the
        // density.
        return scale * 85 < finalHeight;
    }
}
