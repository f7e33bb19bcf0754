/*
 * Holds one row of the player names list, either a header showing a single title or a player row
 * with a name and a category. The adapter sets the fonts once at creation, then calls one of the
 * bind methods and one of the color methods on each bind. Player rows become clickable and open
 * the player's details when the player has a non-zero league category.
 */
package co.normetec.swips.details.match.stats.bk;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.details.DetailedActivity;

public class MatchRecBkFragmentViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.wholeTextView) TextView wholeTextView;
    @BindView(R.id.itemName) TextView itemName;
    @BindView(R.id.itemCategory) TextView itemCategory;

    @BindView(R.id.emptySpace) RelativeLayout emptySpace;
    /**
     * Looked up as optional, so it is null in a layout without R.id.divider; this is why bindData
     * checks it before use.
     */
    @Nullable @BindView(R.id.divider) ImageView divider;

    @BindView(R.id.match_records_layout) LinearLayout match_records_layout;

    /**
     * Row root, used to attach or clear the click listener.
     */
    View wholeView;

    public MatchRecBkFragmentViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        this.wholeView = itemView;
    }

    /**
     * Name and category use the regular face, and the single title uses the bold one.
     */
    public void setTypeface(Typeface robotoBold, Typeface robotoRegular){
        itemCategory.setTypeface(robotoRegular);
        itemName.setTypeface(robotoRegular);
        wholeTextView.setTypeface(robotoBold);
    }

    /**
     * Used for header rows: sets a solid background; itemName's text color is left as it is.
     */
    public void setColor(int textColor, int backGroundColor){
        itemCategory.setTextColor(textColor);
        wholeTextView.setTextColor(textColor);
        match_records_layout.setBackgroundColor(backGroundColor);
    }

    /**
     * Used for player rows: the drawable replaces the background.
     */
    public void setColorSelector(int textColor, Drawable bgCol){
        itemCategory.setTextColor(textColor);
        wholeTextView.setTextColor(textColor);
        match_records_layout.setBackground(bgCol);
    }

    /**
     * INVISIBLE keeps name and category in the layout while hidden. The listener is cleared so a
     * header never keeps a click action from an earlier bind.
     */
    public void bindEntireViewData(String title){
        wholeTextView.setVisibility(View.VISIBLE);
        itemName.setVisibility(View.INVISIBLE);
        itemCategory.setVisibility(View.INVISIBLE);
        wholeTextView.setText(title);
        emptySpace.setVisibility(View.GONE);
        wholeView.setOnClickListener(null);

    }

    public void bindData(final DetailedActivity detailedActivity,String data, String proxyrow, final Player player, boolean isLast) {
        wholeTextView.setVisibility(View.GONE);
        itemName.setVisibility(View.VISIBLE);
        itemCategory.setVisibility(View.VISIBLE);
        // "A#B" shows "A" as the name and "B" as the category. A string without "#" leaves the
        // name empty and puts the whole string in the category.
        if(data.contains("#")){
            String[] oppos = data.split("#");
            itemName.setText(oppos[0]);
            itemCategory.setText(oppos[1]);

        }else{
            itemName.setText("");
            itemCategory.setText(data);

        }
        // The last row of a block shows the empty gap instead of the divider.
        if(isLast){
            emptySpace.setVisibility(View.VISIBLE);
            if(divider!=null)
                divider.setVisibility(View.GONE);
        }else{
            emptySpace.setVisibility(View.GONE);
            if(divider!=null)
                divider.setVisibility(View.VISIBLE);
        }

        // Rows with no player, or whose player has league category 0, are not clickable. Clearing
        // the listener stops a recycled holder from keeping one set by an earlier bind.
        if(player == null || player.getLeagueCategory() == 0){
            wholeView.setOnClickListener(null);
        }else{
            wholeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the player's details, passing its id, sport and league category along
                    // with fixed values.
                    detailedActivity.startDetailedActivity(
                            new StartDetailedActivityEvent(
                                    player.getId(),
                                    2,
                                    player.getSport(),
                                    103,
                                    true,
                                    "",
                                    player.getLeagueCategory()));
                }
            });
        }
    }
}
