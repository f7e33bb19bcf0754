/*
 * Binds one match-review card in a feed list. The constructor caches the item's views and sizes
 * the card from the screen width, and setCommonBindingParams stores the theme. bindData then fills
 * team logos, team names, league and time from an MaContent and wires the tap handlers. bindData
 * reads themeType to pick the placeholder team icon, so setCommonBindingParams must run first or
 * the field keeps its default of 0. Tapping the card posts an event for MatchReviewActivity on the
 * application's Otto bus, while tapping the league name opens the league detail only when
 * MainActivity hosts the card.
 */
package co.normetec.swips.main.feeds;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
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
import co.normetec.swips.databinding.ItemRecyclerviewReviewBinding;
import co.normetec.swips.normetecContents.MatchReviewActivity;
import co.normetec.swips.main.MainActivity;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.DateUtilFuncs;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.otto.Bus;

public class ReviewViewHolder extends RecyclerView.ViewHolder {
    /**
     * Generated data binding for the review item; its root becomes this holder's itemView and is
     * where every view below is looked up.
     */
    ItemRecyclerviewReviewBinding binding;

    Space marginTop_sp;
    RoundedImageView bg_iv;
    View overlay_v;
    ImageView icon_iv;
    TextView source_tv;
    View dotLeftTime_v;
    TextView time_tv;
    ImageView topTeam_iv;
    TextView topTeam_tv;
    ImageView botTeam_iv;
    TextView botTeam_tv;
    TextView review_tv;

    public ReviewViewHolder(ItemRecyclerviewReviewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

        marginTop_sp = binding.getRoot().findViewById(R.id.marginTop_sp);
        bg_iv = binding.getRoot().findViewById(R.id.bg_iv);
        overlay_v = binding.getRoot().findViewById(R.id.overlay_v);
        icon_iv = binding.getRoot().findViewById(R.id.icon_iv);
        source_tv = binding.getRoot().findViewById(R.id.source_tv);
        dotLeftTime_v = binding.getRoot().findViewById(R.id.dotLeftTime_v);
        time_tv = binding.getRoot().findViewById(R.id.time_tv);
        topTeam_iv = binding.getRoot().findViewById(R.id.topTeam_iv);
        topTeam_tv = binding.getRoot().findViewById(R.id.topTeam_tv);
        botTeam_iv = binding.getRoot().findViewById(R.id.botTeam_iv);
        botTeam_tv = binding.getRoot().findViewById(R.id.botTeam_tv);
        review_tv = binding.getRoot().findViewById(R.id.review_tv);

        // Sizing runs once per holder here because it depends only on the screen width, not on the
        // item later bound.
        drawWRTDeviceWidth();
    }

    int themeType;

    public void drawWRTDeviceWidth() {
        Context context = binding.getRoot().getContext();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int deviceWidth = metrics.widthPixels;

        // The side margin and the top spacer height are both one thirty-sixth of the screen width,
        // so a 1080 px wide screen gives 30 px.
        int margin = deviceWidth / 36;

        {
            Space marginTop_sp = binding.getRoot().findViewById(R.id.marginTop_sp);
            LinearLayout.LayoutParams marginTop_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, margin);
            marginTop_sp.setLayoutParams(marginTop_params);

            ConstraintLayout banner_layout = binding.getRoot().findViewById(R.id.review_layout);
            // The card is a third of the screen width tall, so on a 1080 px screen it is 360 px
            // high with 30 px left and right margins.
            LinearLayout.LayoutParams feedsParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, deviceWidth / 3);
            feedsParams.setMargins(margin, 0, margin, 0);
            banner_layout.setLayoutParams(feedsParams);
        }
    }

    public void setCommonBindingParams(Context context, int themeType) {
        // Only the theme is kept, because bindData needs it to choose the default team drawable.
        this.themeType = themeType;
    }

    public void bindData(Activity activity, MaContent content, String userLifeStyle, boolean isLocalSearchTrue, int graphic_choice, boolean firstInDataset) {
        // Any exception while binding is logged to Crashlytics and swallowed, so a failure partway
        // leaves later views showing whatever this recycled holder displayed before.
        try {
            int sportType = content.getSportType();
            // One placeholder, chosen from sport and theme, serves both team images until or
            // unless the real logos load.
            int defaultDrawable = GUIUtilFuncs.defaultTeamIconResId(sportType, themeType);
            this.topTeam_iv.setVisibility(View.VISIBLE);
            this.botTeam_iv.setVisibility(View.VISIBLE);
            UtilFuncs.loadTeamPlayerImage(activity, Utils.getImageUrl(content.getTeam1(), 1), content.getTeam1ImageCacheLevel(), defaultDrawable, topTeam_iv, isLocalSearchTrue, graphic_choice);
            UtilFuncs.loadTeamPlayerImage(activity, Utils.getImageUrl(content.getTeam2(), 1), content.getTeam2ImageCacheLevel(), defaultDrawable, botTeam_iv, isLocalSearchTrue, graphic_choice);
            topTeam_tv.setText(content.getTeam1Name());
            botTeam_tv.setText(content.getTeam2Name());

            review_tv.setText(activity.getString(R.string.WO364));
            time_tv.setText(DateUtilFuncs.getDateToPrintInFeeds(content.getCreate_tmp(), activity, userLifeStyle));

            source_tv.setText(content.getFullLeagueName());

            // The listener captures this bind's content, and each bind replaces it, so a recycled
            // card always opens the match most recently bound to it.
            overlay_v.setOnClickListener(v -> {
                Bus bus = ((AndroidApplication) activity.getApplication()).getBus();
                Bundle b = new Bundle();
                b.putInt("infoId", content.getMatch_id());
                b.putInt("leagueId", content.getLeague());
                b.putInt("leagueCategory", content.getLeagueCategory());
                b.putInt("sportType", content.getSportType());
                bus.post(new StartAnotherActivityEvent(MatchReviewActivity.class, b, Constants.MATCH_REVIEW_REQUESTCODE));
            });
            // Only searchable league categories make the league name tappable; the else branch
            // clears the listener so a recycled holder does not keep the previous item's handler.
            if (Utils.isOneOfTheSearchableLeagueCategories(content.getLeagueCategory())) {
                source_tv.setOnClickListener(v -> {
                    // Under any host other than MainActivity the tap is ignored.
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).startDetailedActivity(new StartDetailedActivityEvent(content.getLeague(), 0, content.getSportType(), 106, true, null, content.getLeagueCategory()));
                    }
                });
            } else {
                source_tv.setOnClickListener(null);
            }

            // showMarginTop is false only for the first item of the dataset and true for every
            // later one.
            binding.setShowMarginTop(!firstInDataset);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
