/*
 * Displays one match-preview card in the feed list and routes its taps. The constructor caches the
 * card's child views from the data-binding root and sizes the card from the screen width. bindData
 * then fills the views from a MaContent item and sets the click listeners, and it runs again each
 * time the holder is reused for another item. A tap on the card posts an event on the application
 * bus to open MatchPreviewActivity. A tap on the league name opens the detail screen only for
 * searchable league categories.
 */
package co.normetec.swips.main.feeds;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeVariant.matchCommon.MaContent;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.databinding.ItemRecyclerviewPreviewBinding;
import co.normetec.swips.normetecContents.MatchPreviewActivity;
import co.normetec.swips.main.MainActivity;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.DateUtilFuncs;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.otto.Bus;

public class PreviewViewHolder extends RecyclerView.ViewHolder {

    /**
     * Kept for the root view and for setShowMarginTop. The child views below are found by id once,
     * so bindData does not repeat the lookups.
     */
    ItemRecyclerviewPreviewBinding binding;

    RoundedImageView bg_iv;
    View overlay_v;
    ImageView icon_iv;
    TextView source_tv;
    ImageView topTeam_iv;
    TextView topTeam_tv;
    ImageView botTeam_iv;
    TextView botTeam_tv;
    TextView preview_tv;
    View dotLeftTime_v;
    TextView time_tv;
    View dotRightTime_v;

    public PreviewViewHolder(ItemRecyclerviewPreviewBinding binding) {
        super(binding.getRoot());

        this.binding = binding;

        bg_iv = binding.getRoot().findViewById(R.id.bg_iv);
        overlay_v = binding.getRoot().findViewById(R.id.overlay_v);
        icon_iv = binding.getRoot().findViewById(R.id.icon_iv);
        source_tv = binding.getRoot().findViewById(R.id.source_tv);
        topTeam_iv = binding.getRoot().findViewById(R.id.topTeam_iv);
        topTeam_tv = binding.getRoot().findViewById(R.id.topTeam_tv);
        botTeam_iv = binding.getRoot().findViewById(R.id.botTeam_iv);
        botTeam_tv = binding.getRoot().findViewById(R.id.botTeam_tv);
        preview_tv = binding.getRoot().findViewById(R.id.preview_tv);
        dotLeftTime_v = binding.getRoot().findViewById(R.id.dotLeftTime_v);
        time_tv = binding.getRoot().findViewById(R.id.time_tv);
        dotRightTime_v = binding.getRoot().findViewById(R.id.dotRightTime_v);

        // Runs once per holder, so the sizes follow the screen width at creation and are not
        // recomputed on later binds.
        drawWRTDeviceWidth();
    }

    public void drawWRTDeviceWidth() {
        // Every size is a fraction of the screen width in pixels. On a 1080 px screen the top
        // spacer is 1080/36 = 30 px high, and the card is 1080/3 = 360 px high with 30 px margins
        // on each side. Integer division drops any remainder.
        int deviceWidth = binding.getRoot().getContext().getResources().getDisplayMetrics().widthPixels;

        int verticalSpacing = deviceWidth / 36; //12/432
        Space marginTop_sp = binding.getRoot().findViewById(R.id.marginTop_sp);
        // LinearLayout params are set, so the spacer and the card must sit directly inside a
        // LinearLayout for them to apply.
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        verticalSpacing);
        marginTop_sp.setLayoutParams(layoutParams);



        ConstraintLayout preview_layout = binding.getRoot().findViewById(R.id.preview_layout);
        layoutParams =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        (deviceWidth/3));
        layoutParams.setMargins(verticalSpacing, 0, verticalSpacing, 0);
        preview_layout.setLayoutParams(layoutParams);
    }

    public void setImgDrawableForDotsAroundDateAndTime(Context context, int cornerRadius_dp) {
        // Both dots get rounded backgrounds in the theme's primary text color, using the given
        // corner radius.
        dotLeftTime_v.setBackground(GUIUtilFuncs.drawRoundedRect(
                context,
                cornerRadius_dp,
                R.attr.textColorPrimary,
                dotLeftTime_v));
        dotRightTime_v.setBackground(GUIUtilFuncs.drawRoundedRect(
                context,
                cornerRadius_dp,
                R.attr.textColorPrimary,
                dotRightTime_v));
    }

    public void bindData(Activity activity, MaContent previewData, String localTimeZone, boolean shouldRoundIcon, int cornerRadius_dp, boolean isFirst, int mainSportType) {
        try {
            // The fallback logo depends on both the item's sport and the main sport type, and it
            // is passed for both team images.
            int defaultTeamLogoResId = GUIUtilFuncs.defaultTeamIconResId(previewData.getSportType(), mainSportType);

            UtilFuncs.loadTeamPlayerImage(activity, Utils.getImageUrl(previewData.getTeam1(), 1), previewData.getTeam1ImageCacheLevel(), defaultTeamLogoResId, topTeam_iv, shouldRoundIcon, cornerRadius_dp);
            UtilFuncs.loadTeamPlayerImage(activity, Utils.getImageUrl(previewData.getTeam2(), 1), previewData.getTeam2ImageCacheLevel(), defaultTeamLogoResId, botTeam_iv, shouldRoundIcon, cornerRadius_dp);
            source_tv.setText(previewData.getFullLeagueName());
            topTeam_tv.setText(previewData.getTeam1Name());
            botTeam_tv.setText(previewData.getTeam2Name());
            preview_tv.setText(activity.getString(R.string.WO314));
            // The local date-time string is split on spaces, and only its first piece is shown.
            String[] ymd_hhmm = DateUtilFuncs.getLocal_yyMMdd_hhmm_TimeStringFromUTCDateString(previewData.getMatch_date(), localTimeZone).split(" ");
            String timeDiff = DateUtilFuncs.timeDifferenceForPreviewFromUTCToLocal(previewData.getMatch_date());
            String dateString = ymd_hhmm[0].trim();
            // A difference of "0" shows the date alone. Otherwise the text is the date, two
            // spaces, a dash and the difference, with everything after the date colored red. For
            // an 8-character date the span runs from index 8 to the end, covering "  -" and the
            // difference.
            if (timeDiff.equals("0"))
                time_tv.setText(dateString);
            else {
                SpannableString spanString = new SpannableString(dateString+"  -"+timeDiff);
                spanString.setSpan(new ForegroundColorSpan(GUIUtilFuncs.getColorRed(activity, mainSportType)), dateString.length(), spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                time_tv.setText(spanString);
            }

            // The listener captures previewData and localTimeZone from this bind and is replaced
            // on every bind, so a reused holder opens the item it shows now.
            overlay_v.setOnClickListener(v -> {
                Bus bus = ((AndroidApplication)activity.getApplication()).getBus();

                String source = "https://app.example/preview/";
                String header = "https://app.example/and";

                // The bundle carries the match and league ids, the card url and title, and the
                // sport type. The posted event names MatchPreviewActivity and
                // MATCH_PREVIEW_REQUESTCODE.
                Bundle bundle = new Bundle();
                bundle.putInt("infoType", 7);
                bundle.putString("tabOriginatedFrom", "fe");
                bundle.putString("match_id", String.valueOf(previewData.getMatch_id()));
                bundle.putString("newsUrl", UtilFuncs.previewCardUrl(localTimeZone, previewData.getMatch_id()));
                bundle.putString("title", UtilFuncs.previewCardTitle(previewData.getTeam1Name(), previewData.getTeam2Name(), previewData.getFullLeagueName()));
                bundle.putString("source",source);
                bundle.putString("header",header);
                bundle.putInt("infoId", previewData.getMatch_id());
                bundle.putInt("leagueId", previewData.getLeague());
                bundle.putInt("leagueCategory", previewData.getLeagueCategory());
                bundle.putInt("sportType", previewData.getSportType());
                bus.post(new StartAnotherActivityEvent(MatchPreviewActivity.class, bundle, Constants.MATCH_PREVIEW_REQUESTCODE));
            });

            if (Utils.isOneOfTheSearchableLeagueCategories(previewData.getLeagueCategory())) {
                // The activity's type is checked before the cast, so on any activity other than
                // MainActivity the tap does nothing.
                source_tv.setOnClickListener(v -> {
                    if (activity instanceof MainActivity)
                        ((MainActivity) activity).startDetailedActivity(
                            new StartDetailedActivityEvent(previewData.getLeague(), 0, previewData.getSportType(), 106, true, null, previewData.getLeagueCategory())
                        );
                });
            } else {
                // Holders are reused, so without clearing the listener a card for a non-searchable
                // league would keep the previous item's click action.
                source_tv.setOnClickListener(null);
            }


            // The top spacing is hidden only for the card marked as first.
            binding.setShowMarginTop(!isFirst);


        } catch (Exception e) {
            // A failure here is only logged, so the card can show a mix of new values and values
            // from its previous item.
            Crashlytics.logException(e);
        }
    }


}
