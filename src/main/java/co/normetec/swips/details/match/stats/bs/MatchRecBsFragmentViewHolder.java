/*
 * Serves both the header rows and the name rows of the names list. Each bind method sets
 * visibility, typeface, text, background and click listener every time, so a recycled view keeps
 * nothing from the row it showed before. bindHeader shows a single bold text. bindData picks a
 * layout from the row type, and it makes the row clickable only when the row has a player with a
 * non-zero league category; the click opens that player's detail screen.
 */
package co.normetec.swips.details.match.stats.bs;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.swips.BaseViewHolder;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.utils.GUIUtilFuncs;

import timber.log.Timber;

public class MatchRecBsFragmentViewHolder extends BaseViewHolder {

    RelativeLayout emptySpace;
    LinearLayout match_records_layout;
    RelativeLayout match_records_inner_layout;
    TextView itemCategory;
    TextView itemName;
    TextView wholeTextView;


    public MatchRecBsFragmentViewHolder(View itemView) {
        super(itemView);

        // Views are looked up once here and reused on every bind. A layout that lacks one of these
        // ids leaves that field null.
        emptySpace = (RelativeLayout) itemView.findViewById(R.id.emptySpace);
        match_records_layout = (LinearLayout) itemView.findViewById(R.id.match_records_layout);
        match_records_inner_layout = (RelativeLayout) itemView.findViewById(R.id.match_records_inner_layout);
        itemCategory = (TextView) itemView.findViewById(R.id.itemCategory);
        itemName = (TextView) itemView.findViewById(R.id.itemName);
        wholeTextView = (TextView) itemView.findViewById(R.id.wholeTextView);
    }

    public void setColor(int textColor, int colorTitleBox) {
        itemCategory.setTextColor(textColor);
        match_records_layout.setBackgroundColor(colorTitleBox);
    }

    /**
     * The listener and background are cleared because this holder may have shown a clickable
     * player row before.
     */
    public void bindHeader(String title) {
        wholeTextView.setVisibility(View.VISIBLE);
        itemName.setVisibility(View.INVISIBLE);
        itemCategory.setVisibility(View.INVISIBLE);

        wholeTextView.setTypeface(getBold());
        wholeTextView.setText(title);

        emptySpace.setVisibility(View.GONE);
        itemView.setOnClickListener(null);
        match_records_inner_layout.setBackground(null);

    }


    public void bindData(DetailedActivity deAct, MaStBsNameModel nameModel) {

        // Type 1 rows are shown bold with the spacer visible. Type 2 rows use two columns, and
        // other types use one plain text.
        boolean highlight = nameModel.getType()==1;
        String name = nameModel.getName();
        Player player = nameModel.getPlayer();


        if (highlight) {
            emptySpace.setVisibility(View.VISIBLE);

            wholeTextView.setVisibility(View.VISIBLE);
            itemName.setVisibility(View.GONE);
            itemCategory.setVisibility(View.GONE);

            wholeTextView.setTypeface(getBold());
            wholeTextView.setText(name);

        } else {
            Typeface typeface = getRegular();

            emptySpace.setVisibility(View.GONE);
            if (nameModel.getType()==2) {
                // "name#category" is shown in two columns; otherwise the whole text is indented
                wholeTextView.setVisibility(View.GONE);
                itemName.setVisibility(View.VISIBLE);
                itemCategory.setVisibility(View.VISIBLE);

                itemName.setTypeface(typeface);
                itemCategory.setTypeface(typeface);

                if (name != null && name.contains("#")) {
                    // A limit of -1 keeps trailing empty parts. For example, "A#B" shows "A" and
                    // "B", and "A#" shows "A" and an empty category.
                    String[] split = name.split("#", -1);
                    itemName.setText(split[0]);
                    itemCategory.setText(split[1]);
                } else {
                    // Without '#', the name column is blanked and the whole text is indented by
                    // four spaces in the category column.
                    itemName.setText("");
                    itemCategory.setText("    " + name);
                }
            } else {

                wholeTextView.setVisibility(View.VISIBLE);
                itemName.setVisibility(View.GONE);
                itemCategory.setVisibility(View.GONE);

                wholeTextView.setTypeface(typeface);
                wholeTextView.setText(name);
            }

        }

        // Only a player with a non-zero league category gets the overlay and a click listener.
        if (player != null && player.getLeagueCategory() != 0) {
            match_records_inner_layout.setBackground(GUIUtilFuncs.getOverlay(deAct, getThemeType(), R.attr.color_overlay, 0));
            itemView.setOnClickListener(view -> {
                Timber.d("CLICK EVENT!! MatchRecBsFragmentViewHolder.class");

                // Selects "26_pit" when Player.isABaseballPitcher is true for the player's
                // position, and "26_bat" otherwise.
                String ppp = "26_bat";
                if (Player.isABaseballPitcher(player.getPosition())) {
                    ppp = "26_pit";
                }
                deAct.startDetailedActivity(new StartDetailedActivityEvent(player.getId(), 2, 26, 103, true, ppp, player.getLeagueCategory()));
            });
        } else {
            // Resets both the listener and the background, so a recycled row never keeps an
            // earlier player's click action.
            itemView.setOnClickListener(null);
            match_records_inner_layout.setBackground(null);
        }

    }


}
