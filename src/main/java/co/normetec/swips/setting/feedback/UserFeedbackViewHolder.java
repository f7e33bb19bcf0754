/*
 * Binds one received feedback entry (its text, post date, an optional image and an optional
 * answer) into a recycled list card. ButterKnife fills the view fields in the constructor,
 * setTypeface applies fonts, and bindData then sets every section's content and visibility, sizes
 * the image box from the image's stored dimensions, and starts Glide loads for a thumbnail and the
 * full image. A long press on the card posts an event on the application bus that opens
 * ViewThreadActivity in delete-only mode. Exceptions thrown while binding are logged and
 * swallowed, so a failure part-way leaves the remaining views as the previous bind left them.
 */
package co.normetec.swips.setting.feedback;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.domain.entities.UserFeedbackReceived;
import co.normetec.domain.entities.UserGeneratedImgInfo;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.board.BaseUserGeneratedContentViewHolder;
import co.normetec.swips.board.CustomGlideDrawableImageViewTarget;
import co.normetec.swips.board.ViewThreadActivity;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.DateUtilFuncs;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.squareup.otto.Bus;

import java.util.Date;

import timber.log.Timber;

/**
 * The base class supplies the three-typeface setTypeface, setUserMessage and getThemeType used
 * below.
 */
public class UserFeedbackViewHolder extends BaseUserGeneratedContentViewHolder {

    @BindView(R.id.entireCard)
    LinearLayout entireCard;


    @BindView(R.id.feedbackLayout)
    LinearLayout feedbackLayout;

    @BindView(R.id.feedbackPostDate)
    TextView feedbackPostDate;
    @BindView(R.id.listQuestion)
    ImageView listQuestion;
    @BindView(R.id.userGeneratedTextView)
    TextView feedback;


    @BindView(R.id.answerLayout)
    LinearLayout answerLayout;
    @BindView(R.id.listAnswer)
    ImageView listAnswer;
    @BindView(R.id.answerSWIPS)
    TextView answerSWIPS;
    @BindView(R.id.answerDate)
    TextView answerDate;
    @BindView(R.id.answer)
    TextView answer;

    @BindView(R.id.imgLayout)
    RelativeLayout feedbackImgLayout;
    @BindView(R.id.thumbnailImg)
    ImageView feedbackImgThumbnail;
    @BindView(R.id.loadingSign)
    ImageView feedbackImgLoadingSign;
    @BindView(R.id.img)
    ImageView feedbackImg;
    @BindView(R.id.emptySpaceAtTheBottom)
    View emptySpaceAtTheBottom;

    /**
     * Answer text handed in through setUserMessage together with the feedback text.
     */
    String answerMessage;

    public UserFeedbackViewHolder(View view) {
        super(view);
        // Runs after super so the @BindView fields are set before any other method touches them; a
        // missing or mistyped view throws here.
        ButterKnife.bind(this, view);
    }


    public void setTypeface(Typeface sceb0, Typeface nsr) {
        // The base receives null for its third typeface; sceb0 is used only for the answer label
        // below, and nsr for every other text view.
        super.setTypeface(sceb0, nsr, null);


        feedbackPostDate.setTypeface(nsr);
        feedback.setTypeface(nsr);
        answerDate.setTypeface(nsr);
        answerSWIPS.setTypeface(sceb0);
        answer.setTypeface(nsr);
    }


    public void setUserMessage(String userMessage, String answerMessage) {

        // Only the feedback text goes to the base; the answer is kept in this class.
        super.setUserMessage(userMessage);

        this.answerMessage = answerMessage;
    }


    /**
     * sharedPref may be null, in which case the saved-local-image check is skipped; listPostIdx is
     * carried into the long-click bundle as "index".
     */
    public void bindData(Context context, SharedPreferences sharedPref, String locale, UserFeedbackReceived feedbackReceived, String answer_SWIPS, boolean outGoingAnswer, int listPostIdx, int index, boolean scrollDown, boolean scrollToFeedback) {

        try {
            setUserMessage(feedbackReceived.getFeedback(), feedbackReceived.getAnswer());


            // The UTC time string is parsed and then formatted for the given locale, and the
            // result is upper-cased.
            Date date = DomainUtils.getDateFromUTCTimeString(feedbackReceived.getUt());
            String dateString = DomainUtils.getLocal_yyMMdd_DateStringToPrintInList(date, locale).toUpperCase();
            feedbackPostDate.setText(dateString);


            String feedbackStr = feedbackReceived.getFeedback();
            // Because holders are recycled, visibility is set in both branches so an earlier
            // item's state never carries over.
            if (feedbackStr == null || feedbackStr.isEmpty()) {
                feedback.setVisibility(View.GONE);
            } else {
                feedback.setVisibility(View.VISIBLE);
                feedback.setText(feedbackStr);
            }
            // The list icon is resolved from a theme attribute, so it follows the current theme
            // type.
            listQuestion.setImageDrawable(GUIUtilFuncs.getDrawableFromAttr(context, getThemeType(), R.attr.drawable_se01_5_list_question));


            int feedbackId = feedbackReceived.getId();

            boolean isImgSavedByUser = false;


            String userFeedbackUploadedBucketName = context.getResources().getString(R.string.bucket_name);
            UserGeneratedImgInfo img = feedbackReceived.getImg();

            // The image is shown only when width, height and extension are all set; the non-zero
            // checks also keep the ratio division below from dividing by zero.
            if (img != null && img.getWidth() != 0 && img.getHeight() != 0 && img.getExt() != null && !img.getExt().isEmpty() && feedbackImg != null) {


                // The original and the thumbnail URL differ only in the variant argument, 1 here
                // and 0 below.
                String originalImgUrl = UtilFuncs.createFeedbackImgUrl(userFeedbackUploadedBucketName, feedbackReceived.getId(), 1, img.getExt());
                // an image the user just uploaded is shown from its saved local copy
                if (sharedPref != null && feedbackReceived.getId() == sharedPref.getInt("lastFeedbackIdUserUploadedWithImg", -1)) {
                    // An empty string comes back if no path was saved; the flag set here hides the
                    // thumbnail and loading sign and bypasses Glide's caches below.
                    originalImgUrl = sharedPref.getString("savedFeedImgLocation", "");
                    isImgSavedByUser = true;
                }

                String thumbnailImgUrl = UtilFuncs.createFeedbackImgUrl(userFeedbackUploadedBucketName, feedbackReceived.getId(), 0, img.getExt());


                if (originalImgUrl == null || thumbnailImgUrl == null) {
                    feedbackImgLayout.setVisibility(View.GONE);
                } else {


                    feedbackImgLayout.setVisibility(View.VISIBLE);
                    // Clears any picture left by a previous bind so it does not show while the new
                    // loads run.
                    feedbackImg.setImageResource(android.R.color.transparent);
                    feedbackImgThumbnail.setImageResource(android.R.color.transparent);

                    float ratio = (float) img.getWidth() / (float) img.getHeight();
                    float scale = context.getResources().getDisplayMetrics().density;
                    int screenWidth = context.getResources().getDisplayMetrics().widthPixels;

                    // The height cap is the screen width divided by 1.125, e.g. 1080 px wide gives
                    // 960 px.
                    int maxHeight = (int) (screenWidth / 1.125f);


                    // The height fills the screen width at the image's aspect ratio; with 1080 px,
                    // 800x400 gives ratio 2.0 and 540 px, and 400x800 gives ratio 0.5 and 2160 px.
                    int height = (int) (screenWidth / ratio);
                    // The digits are concatenated, e.g. "800" + "400" = "800400", and combined
                    // with the timestamp to form the Glide cache signature.
                    String imgSize = Integer.toString(img.getWidth()) + Integer.toString(img.getHeight());


                    int imgHeightSmallerThanMax = height;
                    if (imgHeightSmallerThanMax > maxHeight) {
                        imgHeightSmallerThanMax = maxHeight;
                    }

                    // The width is recomputed from the capped height, so the aspect ratio holds;
                    // 400x800 capped to 960 px gets 480 px width, and 800x400 keeps 1080x540.
                    RelativeLayout.LayoutParams imgLp = new RelativeLayout.LayoutParams((int) (((float) imgHeightSmallerThanMax) * ratio), imgHeightSmallerThanMax);
                    imgLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    imgLp.setMargins(0, 0, 0, (int) (7 * scale));


                    feedbackImgThumbnail.setLayoutParams(imgLp);
                    feedbackImg.setLayoutParams(imgLp);


                    // The loading sign shows only when the box is taller than 85 dp, e.g. 255 px
                    // at density 3.
                    boolean makeLoadingSignVisible = shouldMakeLoadingSignVisible(imgHeightSmallerThanMax, 85, scale);
                    changeVisibilityOfLoadingSign(makeLoadingSignVisible, isImgSavedByUser);


                    // Falls back to a fixed string when ut is null, so the signature is never
                    // built from null and a changed ut or size forces a fresh load.
                    String sig1 = "0000-00-00 00:00:00";
                    if (feedbackReceived.getUt() != null) {
                        sig1 = feedbackReceived.getUt();
                    }
                    Timber.d("imgSig1 " + sig1 + imgSize);


                    if (isImgSavedByUser) {
                        feedbackImgThumbnail.setVisibility(View.GONE);
                    } else {
                        feedbackImgThumbnail.setVisibility(View.VISIBLE);
                        // An image narrower than the screen is loaded at its own size with its
                        // decoded result cached on disk; a wider one is resized to screenWidth by
                        // the uncapped height.
                        if (screenWidth > img.getWidth()) {
                            Glide.with(context).load(thumbnailImgUrl).signature(new ObjectKey(sig1 + imgSize)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(feedbackImgThumbnail);
                        } else {
                            Glide.with(context).load(thumbnailImgUrl).signature(new ObjectKey(sig1 + imgSize)).override(screenWidth, height).into(feedbackImgThumbnail);
                        }
                    }


                    // GIF and static branches differ only for locally saved copies: a GIF is
                    // loaded without an override size, while a static image is resized to
                    // screenWidth by height.
                    if (img.getExt().equalsIgnoreCase("gif")) {
                        //if img width is smaller than screen width


                        if (screenWidth > img.getWidth()) {
                            // Images narrower than the screen get the board-type target, wider
                            // ones the feedback-type target, both built for this feedback id.
                            CustomGlideDrawableImageViewTarget imageViewTarget = UtilFuncs.createCustomGlideDrawableImageViewTargetTypeBoard(feedbackImg, sharedPref, feedbackReceived.getId());
                            if (isImgSavedByUser) {
                                // A local copy skips both memory and disk cache, so every bind
                                // reads the file again.
                                Glide.with(context).load(originalImgUrl).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imageViewTarget);
                            } else {
                                Glide.with(context).load(originalImgUrl).signature(new ObjectKey(sig1 + imgSize)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageViewTarget);
                            }
                        } else {
                            CustomGlideDrawableImageViewTarget imageViewTarget = UtilFuncs.createCustomGlideDrawableImageViewTargetTypeFeedback(feedbackImg, sharedPref, feedbackReceived.getId());
                            if (isImgSavedByUser) {
                                Glide.with(context).load(originalImgUrl).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imageViewTarget);
                            } else {
                                Glide.with(context).load(originalImgUrl).signature(new ObjectKey(sig1 + imgSize)).override(screenWidth, height).into(imageViewTarget);
                            }
                        }

                    } else {

                        if (screenWidth > img.getWidth()) {
                            CustomGlideDrawableImageViewTarget imageViewTarget = UtilFuncs.createCustomGlideDrawableImageViewTargetTypeBoard(feedbackImg, sharedPref, feedbackReceived.getId());
                            if (isImgSavedByUser) {
                                Glide.with(context).load(originalImgUrl).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).override(screenWidth, height).into(imageViewTarget);
                            } else {
                                Glide.with(context).load(originalImgUrl).signature(new ObjectKey(sig1 + imgSize)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageViewTarget);
                            }

                        } else {
                            CustomGlideDrawableImageViewTarget imageViewTarget = UtilFuncs.createCustomGlideDrawableImageViewTargetTypeFeedback(feedbackImg, sharedPref, feedbackReceived.getId());
                            if (isImgSavedByUser) {
                                Glide.with(context).load(originalImgUrl).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).override(screenWidth, height).into(imageViewTarget);
                            } else {
                                Glide.with(context).load(originalImgUrl).signature(new ObjectKey(sig1 + imgSize)).override(screenWidth, height).into(imageViewTarget);
                            }
                        }
                    }
                }
            } else {
                //Set img view gone
                feedbackImgLayout.setVisibility(View.GONE);
            }


            String answerStr = feedbackReceived.getAnswer();
            // The answer block appears only for a non-null, non-empty answer, and its time comes
            // from getAnswerUt rather than from the feedback's ut.
            if (answerStr != null && !answerStr.isEmpty()) {

                answerLayout.setVisibility(View.VISIBLE);
                answer.setText(answerStr);

                String answer_ut = feedbackReceived.getAnswerUt();
                Date answerDateObj = DomainUtils.getDateFromUTCTimeString(answer_ut);

                answerDate.setText(DateUtilFuncs.getLocal_mmdd_TimeStringFromDate(answerDateObj, locale));
                listAnswer.setImageDrawable(GUIUtilFuncs.getDrawableFromAttr(context, getThemeType(), R.attr.drawable_se01_5_list_answer));

            } else {
                answerLayout.setVisibility(View.GONE);
            }


            entireCard.setOnLongClickListener(view -> {

                // context must be the AndroidApplication instance; this cast runs at long-press
                // time, outside the try below, so a wrong context throws then.
                Bus bus = ((AndroidApplication) context).getBus();


                Bundle args = new Bundle();
                // The bundle asks the thread screen to open this post with only deletion
                // available; index lets the caller find the list row afterwards.
                args.putInt("post_id", feedbackReceived.getId());
                args.putInt("index", listPostIdx);
                args.putBoolean("deleteOnly", true);


                bus.post(new StartAnotherActivityEvent(ViewThreadActivity.class, args, Constants.CREATE_FIX_MY_WRITINGS_POPUP_REQUESTCODE));

                // Returning true consumes the long press so no ordinary click follows.
                return true;
            });

        } catch (Exception e) {
            // Logged at debug level only; nothing is rethrown and no view is reset.
            Timber.d("error %s", e.toString());

        }
    }


    /**
     * The sign shows only when requested and the image is not a locally saved copy; a null view is
     * ignored.
     */
    public void changeVisibilityOfLoadingSign(boolean makeLoadingSignVisible, boolean isImgSavedByUser) {


        if (feedbackImgLoadingSign != null) {

            if (makeLoadingSignVisible && !isImgSavedByUser) {
                feedbackImgLoadingSign.setVisibility(View.VISIBLE);
            } else {
                feedbackImgLoadingSign.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Converts accuracyLess from dp to pixels and returns true only when strictly below maxHeight,
     * e.g. 85 × 2.0 = 170 < 200 is true, while 170 against 170 is false.
     */
    public boolean shouldMakeLoadingSignVisible(int maxHeight, int accuracyLess, float scale) {

        if (((float) accuracyLess) * scale < (float) maxHeight) {
            return true;
        } else {
            return false;
        }
    }
}
