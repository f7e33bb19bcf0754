/*
 * Fills one list row from a BoardHistoryElement. bindData picks the icon, header, text, date,
 * deleted-state overlay and click target from the entry's type code, and createTitleForMyComments
 * builds the header with a coloured "[ label ]" prefix. Views are bound once in the constructor
 * and typefaces are set once after creation, but bindData runs on every rebind of a reused holder.
 * For that reason each branch sets background, visibility and the row click listener explicitly
 * rather than relying on earlier state. Clicks never start activities directly: they post a
 * StartAnotherActivityEvent carrying a Bundle and a request code on the application's Otto bus.
 */
package co.normetec.swips.main.mycomments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.data.utils.ConstantsData;
import co.normetec.domain.entities.BoardHistoryElement;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.board.ViewThreadActivity;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.details.TransferCommentsActivity;
import co.normetec.swips.linkedContentsConnectors.reply.ActivityNewsReply;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.DateUtilFuncs;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.squareup.otto.Bus;

public class MyCommentsViewHolder extends RecyclerView.ViewHolder {
    Context context;
    Typeface bold, regular;

    @BindView(R.id.myCommentsBoardInfo)
    TextView myCommentsBoardInfo;
    @BindView(R.id.myCommentsDate)
    TextView myCommentsDate;
    @BindView(R.id.myCommentsText)
    TextView myCommentsText;

    @BindView(R.id.myCommentsIcon)
    ImageView myCommentsIcon;
    @BindView(R.id.myCommentsBg)
    ImageView myCommentsBg;

    @BindView(R.id.erasedNotiText)
    TextView erasedNotiText;

    @BindView(R.id.erase)
    ImageView erase;

    /**
     * Binding has to happen here, before setTypeface or bindData touch any of the annotated view
     * fields.
     */
    public MyCommentsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Called once by the adapter right after creation. The header gets bold, and the comment text,
     * date and deleted notice get regular.
     */
    public void setTypeface(Typeface bold, Typeface regular) {
        this.bold = bold;
        this.regular = regular;

        myCommentsBoardInfo.setTypeface(bold);
        myCommentsText.setTypeface(regular);
        myCommentsDate.setTypeface(regular);
        erasedNotiText.setTypeface(regular);
    }

    /**
     * Branches on the type code: "ma", "tr", "ne", and "te"/"le"/"pl" each have their own layout
     * and click action, and any other code gets a blank row. Every listener casts context to
     * AndroidApplication, so the context passed in must be the application object. position is the
     * adapter position at bind time and is captured by the listeners.
     */
    public void bindData(final Context context, final BoardHistoryElement item, String appLang, final int position, int themeType) {
        // A null item or type gives a blank, non-clickable row with the default comment icon. The
        // early return stops the date and text lines below from dereferencing item.
        if (item == null || item.getType() == null) {
            myCommentsIcon.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.comments_icon, R.drawable.wh_se09_comments})));

            myCommentsDate.setText("");
            myCommentsBoardInfo.setText("");
            myCommentsText.setText("");

            myCommentsBg.setBackgroundColor(UtilFuncs.getColorFromContext(context, android.R.color.transparent));
            erasedNotiText.setVisibility(View.INVISIBLE);
            erase.setVisibility(View.GONE);

            itemView.setOnClickListener(null);

            return;
        }
        // Parses the UTC time string from getUt and formats it for appLang. This runs for every
        // typed item, and the unknown-type branch blanks it again afterwards.
        myCommentsDate.setText(DateUtilFuncs.getDateToPrintInCommentsOrFeeds(DomainUtils.getDateFromUTCTimeString(item.getUt()), context, appLang, true));

        myCommentsText.setText(item.getText());

        // "ma" rows are never shown as deleted. A click opens DetailedActivity with infoType 5,
        // pageNum 108, and the sport, participant, league and league-category values.
        if (item.getType().equals("ma")) {
            myCommentsIcon.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.comments_icon, R.drawable.wh_se09_comments})));

            myCommentsBoardInfo.setText(createTitleForMyComments(context, item, themeType));

            myCommentsBg.setBackgroundColor(UtilFuncs.getColorFromContext(context, android.R.color.transparent));
            erasedNotiText.setVisibility(View.INVISIBLE);
            erase.setVisibility(View.GONE);

            // The lambda captures item, so a click sends the values of the entry that was bound
            // last, not of any later entry.
            itemView.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putInt("infoType", 5);
                bundle.putInt("sportType", item.getSport());
                bundle.putInt("infoId", item.getParticipant());
                bundle.putInt("leagueId", item.getLeague());
                bundle.putInt("leagueCategory", item.getLeagueCategory());

                bundle.putInt("pageNum", 108);

                AndroidApplication androidApplication = (AndroidApplication) context;
                androidApplication.getBus().post(new StartAnotherActivityEvent(DetailedActivity.class, bundle, Constants.DETAILEDACTIVITY_REQUESTCODE));
            });
        } else if (item.getType().equals("tr")) {
            myCommentsIcon.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.comments_icon, R.drawable.wh_se09_comments})));
            myCommentsBoardInfo.setText(createTitleForMyComments(context, item, themeType));

            myCommentsBg.setBackgroundColor(UtilFuncs.getColorFromContext(context, android.R.color.transparent));
            erasedNotiText.setVisibility(View.INVISIBLE);
            erase.setVisibility(View.GONE);

            itemView.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putInt("sport", item.getSport());
                bundle.putInt("id", item.getParticipant());
                bundle.putInt("fromTeamId", item.getFrom_team_id());
                bundle.putString("fromTeamName", item.getFrom_team_name());
                bundle.putString("fromTeamImageLink", item.getFrom_team_image_link());
                bundle.putInt("fromTeamImageCacheLevel", 0);
                bundle.putInt("toTeamId", item.getTo_team_id());
                bundle.putString("toTeamName", item.getTo_team_name());
                bundle.putString("toTeamImageLink", item.getTo_team_image_link());
                bundle.putInt("toTeamImageCacheLevel", 0);
                bundle.putInt("playerId", item.getPlayer_id());
                bundle.putString("playerName", item.getPlayer_full_name());
                bundle.putString("playerImageLink", item.getPlayer_image_link());
                bundle.putInt("playerImageCacheLevel", 0);

                AndroidApplication androidApplication = (AndroidApplication) context;
                androidApplication.getBus().post(new StartAnotherActivityEvent(TransferCommentsActivity.class, bundle, Constants.TRANSFERACTIVITY_REQUESTCODE));
            });
        } else if (item.getType().equals("ne")) {
            myCommentsBoardInfo.setText(createTitleForMyComments(context, item, themeType));
            myCommentsIcon.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.comments_icon, R.drawable.wh_se09_comments})));
            // A "ne" item counts as not deleted only when del is exactly 0 and r_del is not
            // positive. A null del falls through to the deleted appearance.
            if (item.getDel() != null && item.getDel() == 0 && !(item.getR_del() != null && item.getR_del() > 0)) {
                myCommentsBg.setBackgroundColor(UtilFuncs.getColorFromContext(context, android.R.color.transparent));
                erasedNotiText.setVisibility(View.GONE);
                erase.setVisibility(View.GONE);

                itemView.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("isNewsShow", 1);
                    bundle.putString("title", item.getNews_title());
                    bundle.putString("imageUrl", item.getNews_image_link());
                    bundle.putString("newsUrl", item.getNews_link());
                    bundle.putInt("infoType", 3);
                    bundle.putInt("postId", item.getPost_id());
                    bundle.putInt("infoType", 3);
                    bundle.putBoolean("fromMyPost", true);

                    AndroidApplication androidApplication = (AndroidApplication) context;
                    androidApplication.getBus().post(new StartAnotherActivityEvent(ActivityNewsReply.class, bundle, Constants.GO_TO_REPLY_ACTIVITY));
                });
            } else if (item.getDel() != null && item.getR_del() > 0 && item.getDel() == 0) {
                myCommentsBg.setBackgroundColor(UtilFuncs.getColorFromContext(context, R.color.opacityBlack70));
                erasedNotiText.setVisibility(View.VISIBLE);

                erasedNotiText.setText(String.valueOf("*" + context.getString(R.string.SS112)));
                erase.setVisibility(View.VISIBLE);

                erase.setOnClickListener(view -> {
                    Bus bus = ((AndroidApplication) context).getBus();

                    Bundle bundle = new Bundle();
                    bundle.putInt("infoType", 3);

                    bundle.putInt("infoId", item.getParticipant());
                    bundle.putInt("index", position);
                    bundle.putInt("action", 201);

                    bundle.putInt("rootId", item.getRoot_id());
                    bundle.putInt("id", item.getId());
                    bundle.putString("boardType", item.getB_type());
                    bus.post(new StartAnotherActivityEvent(MyCommentsActivity.class, bundle, Constants.FIX_MY_WRITINGS_REQUESTCODE));
                });
                itemView.setOnClickListener(null);
            } else {
                myCommentsBg.setBackgroundColor(UtilFuncs.getColorFromContext(context, R.color.opacityBlack70));
                erasedNotiText.setVisibility(View.VISIBLE);
                erasedNotiText.setText(String.valueOf("*" + context.getString(R.string.FS058)));
                erase.setVisibility(View.VISIBLE);

                erase.setOnClickListener(view -> {
                    Bus bus = ((AndroidApplication) context).getBus();

                    Bundle bundle = new Bundle();
                    bundle.putInt("infoType", 3);

                    bundle.putInt("infoId", item.getParticipant());
                    bundle.putInt("index", position);
                    bundle.putInt("action", 201);

                    bundle.putInt("rootId", item.getRoot_id());
                    bundle.putInt("id", item.getId());
                    bundle.putString("boardType", item.getB_type());
                    bus.post(new StartAnotherActivityEvent(MyCommentsActivity.class, bundle, Constants.FIX_MY_WRITINGS_REQUESTCODE));
                });
                itemView.setOnClickListener(null);

            }
        } else if (item.getType().equals("te") || item.getType().equals("le") || item.getType().equals("pl")) {
            if (item.getB_type() != null && item.getB_type().equals("bo")) {
                if (item.getImg_width() != null && item.getImg_width() > 0 && item.getImg_height() != null && item.getImg_height() > 0) {
                    myCommentsIcon.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.se09_img, R.drawable.wh_se09_image})));
                    // Only whitespace-only text is replaced with "( Image )". Null text keeps
                    // whatever was set at the common text line above.
                    if (item.getText() != null && item.getText().trim().isEmpty()) {
                        myCommentsText.setText("( Image )");
                    }

                } else {
                    myCommentsIcon.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.community_icon, R.drawable.wh_se09_doc})));

                }
            } else {
                myCommentsIcon.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.comments_icon, R.drawable.wh_se09_comments})));
            }
            myCommentsBoardInfo.setText(createTitleForMyComments(context, item, themeType));

            // A row counts as deleted when either r_del or del is non-null and non-zero. r_del
            // takes precedence for the message, so r_del=1 with del=1 shows FS057 rather than
            // FS058.
            if ((item.getR_del() != null && item.getR_del() != 0) || (item.getDel() != null && item.getDel() != 0)) {
                myCommentsBg.setBackgroundColor(UtilFuncs.getColorFromContext(context, R.color.opacityBlack70));
                erasedNotiText.setVisibility(View.VISIBLE);
                if (item.getR_del() != null && item.getR_del() != 0) {
                    erasedNotiText.setText("*" + context.getResources().getString(R.string.FS057));
                } else {
                    erasedNotiText.setText("*" + context.getResources().getString(R.string.FS058));
                }

                erase.setVisibility(View.VISIBLE);

                // Unlike the "ne" erase actions, this one opens ViewThreadActivity with action 200
                // and sends infoType as the string type code rather than the int 3.
                erase.setOnClickListener(view -> {

                    Bus bus = ((AndroidApplication) context).getBus();

                    Bundle bundle = new Bundle();
                    bundle.putString("infoType", item.getType());

                    bundle.putInt("infoId", item.getParticipant());
                    bundle.putInt("index", position);
                    bundle.putInt("action", 200);

                    bundle.putInt("rootId", item.getRoot_id());
                    bundle.putInt("id", item.getId());
                    bundle.putString("boardType", item.getB_type());
                    bus.post(new StartAnotherActivityEvent(ViewThreadActivity.class, bundle, Constants.FIX_MY_WRITINGS_REQUESTCODE));
                });
                itemView.setOnClickListener(null);
            } else {
                myCommentsBg.setBackgroundColor(UtilFuncs.getColorFromContext(context, android.R.color.transparent));
                erasedNotiText.setVisibility(View.INVISIBLE);
                erase.setVisibility(View.GONE);

                // infoId is sent as a String here, while the other branches use an int.
                // infoTypeString carries the raw code next to the numeric getTypeInInt value.
                itemView.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("infoType", item.getTypeInInt());
                    bundle.putString("infoId", Integer.toString(item.getParticipant()));
                    // A "bo" entry opens its own post id, and any other b_type opens its root. For
                    // example, id 42 with root_id 7 sends 42 for "bo" and 7 otherwise.
                    if (item.getB_type() != null && item.getB_type().equals("bo"))
                        bundle.putInt("post_id", item.getId());
                    else
                        bundle.putInt("post_id", item.getRoot_id());


                    bundle.putString("infoTypeString", item.getType());

                    AndroidApplication androidApplication = (AndroidApplication) context;
                    androidApplication.getBus().post(new StartAnotherActivityEvent(ViewThreadActivity.class, bundle, Constants.VIEWTHREADACTIVITY_REQUESTCODE));
                });
            }

        } else {
            myCommentsIcon.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.comments_icon, R.drawable.wh_se09_comments})));

            myCommentsDate.setText("");
            myCommentsBoardInfo.setText("");
            myCommentsText.setText("");

            myCommentsBg.setBackgroundColor(UtilFuncs.getColorFromContext(context, android.R.color.transparent));
            erasedNotiText.setVisibility(View.INVISIBLE);
            erase.setVisibility(View.GONE);

            itemView.setOnClickListener(null);
            return;
        }

    }

    /**
     * Returns an empty span for a null item or type. Otherwise it builds "[ label ]" plus three
     * spaces plus details, and colours only the bracketed prefix with the span range from 0 to
     * type_string.length(). For example, a one-character label gives "[ X ]", so characters 0 to 5
     * are coloured and the details stay in the default colour.
     */
    private SpannableString createTitleForMyComments(Context context, BoardHistoryElement item, int themeType) {
        if (item == null || item.getType() == null)
            return new SpannableString("");
        String type;
        type = item.getType();

        SpannableString boardInfoText = new SpannableString("");

        String type_string;
        switch (type){

            case "ma": {

                type_string = "[ " + context.getString(R.string.WO328) + " ]";

                String score = "   ";
                // Football lists the from team first. Every other sport swaps the order and shows
                // the to team first.
                if (item.getSport() == ConstantsData.FOOTBALL)
                    score += item.getFrom_team_name() + "  vs  " + item.getTo_team_name();
                else
                    score += item.getTo_team_name() + "  vs  " + item.getFrom_team_name();

                boardInfoText = new SpannableString(type_string + score);
                boardInfoText.setSpan(new ForegroundColorSpan(GUIUtilFuncs.getColorMain(context, themeType)), 0, type_string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
            break;
            case "ne": {
                type_string = "[ " + context.getString(R.string.WO023) + " ]";
                String ad = "   " + item.getNews_title();

                boardInfoText = new SpannableString(type_string + ad);
                boardInfoText.setSpan(new ForegroundColorSpan(GUIUtilFuncs.getColorHome(context, themeType)), 0, type_string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            }
            case "tr": {

                type_string = "[ " + context.getString(R.string.WO343) + " ]";
                String player_name;
                // Prefers the full player name and falls back to getPlayer_name when the full name
                // is null or empty. The arrow is followed by the destination team.
                if (item.getPlayer_full_name() != null && !item.getPlayer_full_name().isEmpty())
                    player_name = "   " + item.getPlayer_full_name() + "  >>>>  " + item.getTo_team_name();
                else
                    player_name = "   " + item.getPlayer_name() + "  >>>>  " + item.getTo_team_name();
                boardInfoText = new SpannableString(type_string + player_name);
                boardInfoText.setSpan(new ForegroundColorSpan(GUIUtilFuncs.getColorAway(context, themeType)), 0, type_string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            }
            // "le", "te", "pl" and any unrecognised code share the board label with a red prefix.
            // A participant value of -100 or lower shows the fixed WO440 text instead of the
            // participant name.
            case "le":
            case "te":
            case "pl":
            default: {
                type_string = "[ " + context.getResources().getString(R.string.WO365) + " ]";
                String temp;
                if(item.getParticipant()<=-100) {
                     temp = "   " + context.getString(R.string.WO440);
                    boardInfoText = new SpannableString(type_string + temp);
                    boardInfoText.setSpan(new ForegroundColorSpan(GUIUtilFuncs.getColorRed(context, themeType)), 0, type_string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                else {
                     temp = "   " + item.getParticipant_name();
                    boardInfoText = new SpannableString(type_string + temp);
                    boardInfoText.setSpan(new ForegroundColorSpan(GUIUtilFuncs.getColorRed(context, themeType)), 0, type_string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                break;
            }
        }
        return boardInfoText;
    }


}
