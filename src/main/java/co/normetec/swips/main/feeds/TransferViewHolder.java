/*
 * Binds one player-transfer card in a feed list. The constructor caches every view, and
 * drawWRTDeviceWidth sizes the card and paints the position badge from the screen width and theme.
 * bindData then fills images, names, status, date and source from a Transfer and sets the tap
 * actions. drawWRTDeviceWidth and setTypeface both store themeType, and bindData reads it for
 * placeholders and colours, so one of them must run before binding. Taps build a
 * StartAnotherActivityEvent and hand it directly to a hosting MainActivity or DetailedActivity;
 * under any other activity they do nothing. The whole card opens TransferCommentsActivity, and the
 * source row opens InAppBrowserActivity.
 */
package co.normetec.swips.main.feeds;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.normetec.data.utils.ConstantsData;
import co.normetec.domain.entities.timeVariant.matchCommon.Transfer;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.databinding.ItemRecyclerviewTransferBinding;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.details.TransferCommentsActivity;
import co.normetec.swips.linkedContentsConnectors.InAppBrowserActivity;
import co.normetec.swips.main.MainActivity;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.DateUtilFuncs;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;

import de.hdodenhof.circleimageview.CircleImageView;

import timber.log.Timber;

public class TransferViewHolder extends RecyclerView.ViewHolder {
    /**
     * Generated data binding for the transfer item; its root is itemView, and setShowMarginTop on
     * it is updated at the end of each bind.
     */
    ItemRecyclerviewTransferBinding binding;

    Space marginTop_sp;
    ConstraintLayout transfer_layout;
    ImageView trHe_iv;
    TextView trHeStatus_tv;
    ImageView trHeDot_v;
    TextView trHe_tv;
    CircleImageView trHeDateDot_v;
    TextView trHeDate_tv;
    CircleImageView trPl_iv;
    TextView trPlPosition_tv;
    TextView trPl_tv;
    View trPlSource_v;
    View trPlDivider_v;
    View trPlChat;
    View trDivider_v;
    ImageView trTeFrom_iv;
    TextView trTeFrom_tv;
    ImageView trTeTo_iv;
    TextView trTeTo_tv;
    View trTeArrow_iv;

    public TransferViewHolder(ItemRecyclerviewTransferBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

        // Views are looked up once here and reused on every bind; unlike the review holder, no
        // sizing happens in the constructor, so drawWRTDeviceWidth must be called separately.
        marginTop_sp = binding.getRoot().findViewById(R.id.marginTop_sp);
        transfer_layout = binding.getRoot().findViewById(R.id.transfer_layout);

        trHe_iv = binding.getRoot().findViewById(R.id.trHe_iv);
        trHeStatus_tv = binding.getRoot().findViewById(R.id.trHeStatus_tv);
        trHeDot_v = binding.getRoot().findViewById(R.id.trHeDot_v);
        trHe_tv = binding.getRoot().findViewById(R.id.trHe_tv);
        trHeDateDot_v = binding.getRoot().findViewById(R.id.trHeDateDot_v);
        trHeDate_tv = binding.getRoot().findViewById(R.id.trHeDate_tv);

        trPl_iv = binding.getRoot().findViewById(R.id.trPl_iv);
        trPlPosition_tv = binding.getRoot().findViewById(R.id.trPlPosition_tv);
        trPl_tv = binding.getRoot().findViewById(R.id.trPl_tv);
        trPlSource_v = binding.getRoot().findViewById(R.id.trPlSource_v);
        trPlDivider_v = binding.getRoot().findViewById(R.id.trPlDivider_v);
        trPlChat = binding.getRoot().findViewById(R.id.trPlChat_v);
        trDivider_v = binding.getRoot().findViewById(R.id.trDivider_v);

        trTeFrom_iv = binding.getRoot().findViewById(R.id.trTeFrom_iv);
        trTeFrom_tv = binding.getRoot().findViewById(R.id.trTeFrom_tv);
        trTeTo_iv = binding.getRoot().findViewById(R.id.trTeTo_iv);
        trTeTo_tv = binding.getRoot().findViewById(R.id.trTeTo_tv);
        trTeArrow_iv = binding.getRoot().findViewById(R.id.trTeArrow_v);
    }

    int themeType;

    /**
     * Stores the theme and sizes the card; the badge colour comes from the theme passed here, not
     * from any later setTypeface call.
     */
    public void drawWRTDeviceWidth(int themeType) {
        this.themeType = themeType;

        Context context = binding.getRoot().getContext();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int deviceWidth = metrics.widthPixels;

        // The side margin and the top spacer are one thirty-sixth of the screen width, which is 30
        // px on a 1080 px screen.
        int margin = deviceWidth / 36;

        {
            marginTop_sp.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, margin));
            // The card is seven eighteenths of the width tall, 420 px at 1080 px; multiplying
            // before dividing keeps integer division from truncating early.
            LinearLayout.LayoutParams feedsParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, deviceWidth * 7 / 18);
            feedsParams.setMargins(margin, 0, margin, 0);
            transfer_layout.setLayoutParams(feedsParams);

            // The position badge is a circle one twentieth of the width across, 54 px at 1080 px,
            // filled with the theme's main colour attribute.
            trPlPosition_tv.setBackground(GUIUtilFuncs.drawCircle(context, deviceWidth / 20, deviceWidth / 20,
                    GUIUtilFuncs.getColorFromAttr(context, themeType, R.attr.main)));
        }
    }

    public void setTypeface(Typeface custom_bold, Typeface custom_font, int themeType) {
        // Only the theme is kept here, for bindData to read.
        this.themeType = themeType;
    }

    public void bindData(Activity activity, Transfer transfer, String dateFormat, String language, int sportType, int imageQuality, boolean isLocalSearchFalse, boolean firstInDataset) {
        // Exceptions are logged to Crashlytics and Timber and swallowed, so views after the
        // failing step keep this recycled holder's previous content.
        try {
            // The team logos share a placeholder from sport and theme, while the player image gets
            // its own sport-based drawable. Basketball and baseball each have one, and every other
            // sport falls back to ft_player.
            int defaultDrawable = GUIUtilFuncs.defaultTeamIconResId(sportType, themeType);
            int defaultDrawable2;
            switch (sportType) {
                case ConstantsData.BASKETBALL:
                    defaultDrawable2 = R.drawable.bk_player;
                    break;
                case ConstantsData.BASEBALL:
                    defaultDrawable2 = R.drawable.bs_player;
                    break;
                default:
                    defaultDrawable2 = R.drawable.ft_player;
                    break;
            }

            UtilFuncs.loadTeamPlayerImage(activity, transfer.getFrom_team_image_link(), transfer.getFrom_team_image_cache_level(), defaultDrawable,
                    trTeFrom_iv, isLocalSearchFalse, imageQuality);
            UtilFuncs.loadTeamPlayerImage(activity, transfer.getTo_team_image_link(), transfer.getTo_team_image_cache_level(), defaultDrawable,
                    trTeTo_iv, isLocalSearchFalse, imageQuality);
            UtilFuncs.loadTeamPlayerImage(activity, transfer.getPlayer_image_link(), transfer.getPlayer_image_cache_level(), defaultDrawable2,
                    trPl_iv, isLocalSearchFalse, imageQuality);

            {
                // An is_loan of 0 selects WO343, and any other value selects WO346.
                if (transfer.getIs_loan() == 0) {
                    trHe_tv.setText(activity.getString(R.string.WO343));
                } else {
                    trHe_tv.setText(activity.getString(R.string.WO346));
                }
                // Each comparison checks for null first, so a missing type falls through to the
                // last branch. Only "official" uses the main colour and the official arrow
                // drawable. "agreed", "bid" and any other or missing type use the secondary text
                // colour and the rumor drawable, differing only in the status string.
                if (transfer.getType() != null && transfer.getType().equals("official")) {
                    trHeStatus_tv.setText(activity.getString(R.string.WO345));
                    trHeStatus_tv.setTextColor(GUIUtilFuncs.getColorMain(activity, themeType));
                    trTeArrow_iv.setBackground(UtilFuncs.getImageDrawableFromContext(activity, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.fe_transfer_official, R.drawable.wh_le_transfer_card_official})));
                    trHeDot_v.setBackgroundColor(GUIUtilFuncs.getColorMain(activity, themeType));
                } else if (transfer.getType() != null && transfer.getType().equals("agreed")) {
                    trHeStatus_tv.setTextColor(GUIUtilFuncs.getTextColorSecondary(activity, themeType));
                    trHeStatus_tv.setText(activity.getString(R.string.WO383));
                    trTeArrow_iv.setBackground(UtilFuncs.getImageDrawableFromContext(activity, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.fe_transfer_rumor, R.drawable.wh_le_transfer_card_rumor})));
                    trHeDot_v.setBackgroundColor(GUIUtilFuncs.getTextColorSecondary(activity, themeType));
                } else if (transfer.getType() != null && transfer.getType().equals("bid")) {
                    trHeStatus_tv.setTextColor(GUIUtilFuncs.getTextColorSecondary(activity, themeType));
                    trHeStatus_tv.setText(activity.getString(R.string.WO382));
                    trTeArrow_iv.setBackground(UtilFuncs.getImageDrawableFromContext(activity, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.fe_transfer_rumor, R.drawable.wh_le_transfer_card_rumor})));
                    trHeDot_v.setBackgroundColor(GUIUtilFuncs.getTextColorSecondary(activity, themeType));
                } else {
                    trHeStatus_tv.setText(activity.getString(R.string.WO344));
                    trHeStatus_tv.setTextColor(GUIUtilFuncs.getTextColorSecondary(activity, themeType));
                    trTeArrow_iv.setBackground(UtilFuncs.getImageDrawableFromContext(activity, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.fe_transfer_rumor, R.drawable.wh_le_transfer_card_rumor})));
                    trHeDot_v.setBackgroundColor(GUIUtilFuncs.getTextColorSecondary(activity, themeType));
                }
            }

            trTeFrom_tv.setText(transfer.getFrom_team_name());
            trTeTo_tv.setText(transfer.getTo_team_name());
            // isUseFullName chooses between the player's full name and mid name for the label.
            if (transfer.isUseFullName())
                trPl_tv.setText(transfer.getPlayer_name());
            else trPl_tv.setText(transfer.getPlayer_mid_name());

            trPlPosition_tv.setText(transfer.getPosition());

            // The date label is formatted with the caller's dateFormat string.
            String dateToPrint = DateUtilFuncs.getDateToPrintInFeeds(transfer.getCreate_tmp(), activity, dateFormat);
            trHeDate_tv.setText(dateToPrint);

            //set transfer source
            if (transfer.getSource() == null || transfer.getSource().isEmpty()) {
                // The source row is handled only when the layout contains trPlSource_v; its
                // divider is shown and hidden together with it.
                if (trPlSource_v != null) {
                    trPlSource_v.setOnClickListener(null);
                    trPlSource_v.setVisibility(View.GONE);
                    trPlDivider_v.setVisibility(View.GONE);
                }
            } else {
                if (trPlSource_v != null) {
                    trPlSource_v.setVisibility(View.VISIBLE);
                    trPlDivider_v.setVisibility(View.VISIBLE);
                    trPlSource_v.setOnClickListener(v -> {

                        StartAnotherActivityEvent event;

                        Bundle b = new Bundle();
                        // The browser receives the source URL and the transfer id under val_int,
                        // with infoType fixed at 8.
                        b.putString("newsUrl", transfer.getSource());
                        b.putInt("infoType", 8);
                        b.putInt("val_int", transfer.getId());
                        event = new StartAnotherActivityEvent(InAppBrowserActivity.class, b, Constants.INAPPBROWSER_REQUESTCODE);

                        // Only MainActivity and DetailedActivity are handled, and each exposes its
                        // own differently named launch method.
                        if (activity instanceof MainActivity)
                            ((MainActivity) activity).startAnotherActivity(event);
                        else if (activity instanceof DetailedActivity)
                            ((DetailedActivity) activity).startAnotherActivityCalled(event);

                    });
                }
            }

            // Tapping anywhere on the card opens TransferCommentsActivity with a bundle that
            // copies the transfer's ids, names, image links and formatted details.
            itemView.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putInt("id", transfer.getId());
                bundle.putInt("sport", sportType);
                // The status code maps official to 0, agreed to 2, bid to 3, and null or any other
                // type to 1.
                int status = 1;
                if (transfer.getType() != null) {
                    if (transfer.getType().equals("official"))
                        status = 0;
                    else if (transfer.getType().equals("agreed"))
                        status = 2;
                    else if (transfer.getType().equals("bid"))
                        status = 3;

                }
                // The contract date and the fee are turned into display strings here, both using
                // the dateFormat argument.
                bundle.putString("contract_dt", UtilFuncs.datesToShowInTransfer(activity, transfer.getContract_dt(), transfer.getContract_info(), dateFormat));
                bundle.putString("fee", UtilFuncs.adjustTransferMoneyToLocalUnits(activity, dateFormat, transfer.getFee(), transfer.getFee_currency(), transfer.getFee_info()));
                bundle.putInt("NewsStatus", status);
                // MoveType is 1 only when is_loan equals 1, and 0 otherwise.
                bundle.putInt("MoveType", transfer.getIs_loan() == 1 ? 1 : 0);
                bundle.putInt("fromTeamId", transfer.getFrom_team_id());
                bundle.putString("fromTeamName", transfer.getFrom_team_name());
                bundle.putString("fromTeamImageLink", transfer.getFrom_team_image_link());
                // All three image cache levels are sent as 0, independent of the levels used to
                // load the images above.
                bundle.putInt("fromTeamImageCacheLevel", 0);
                bundle.putInt("toTeamId", transfer.getTo_team_id());
                bundle.putString("toTeamName", transfer.getTo_team_name());
                bundle.putString("toTeamImageLink", transfer.getTo_team_image_link());
                bundle.putInt("toTeamImageCacheLevel", 0);
                bundle.putInt("playerId", transfer.getPlayer_id());
                bundle.putString("playerName", transfer.getPlayer_name());
                bundle.putString("playerImageLink", transfer.getPlayer_image_link());
                bundle.putString("playerPosition", transfer.getPosition());
                bundle.putInt("playerImageCacheLevel", 0);
                bundle.putString("newsUrl", transfer.getSource());

                StartAnotherActivityEvent event;

                event = new StartAnotherActivityEvent(TransferCommentsActivity.class, bundle, Constants.TRANSFERACTIVITY_REQUESTCODE);

                if (activity instanceof MainActivity)
                    ((MainActivity) activity).startAnotherActivity(event);
                else if (activity instanceof DetailedActivity)
                    ((DetailedActivity) activity).startAnotherActivityCalled(event);
            });

            // showMarginTop is false only for the first item in the dataset.
            binding.setShowMarginTop(!firstInDataset);
        } catch (
                Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }
}
