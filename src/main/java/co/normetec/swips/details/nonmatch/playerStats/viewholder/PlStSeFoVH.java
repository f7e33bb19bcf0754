/*
 * Shows one season-statistics row of four value/label pairs inside a RecyclerView list item. The
 * constructor looks up the eight text views and a spacer layout once. setTypeface gives the values
 * the bold face and the labels the regular face. bindData fills the values according to whether
 * the stat is a placeholder, a goalkeeper or another player, takes the labels from the stat, and
 * shows or hides the spacer.
 */
package co.normetec.swips.details.nonmatch.playerStats.viewholder;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeVariant.nonMatch.PersonalSeasonStat;
import co.normetec.swips.R;

public class PlStSeFoVH extends RecyclerView.ViewHolder {

    /**
     * Each stat value view is paired with the name view beside it; bindData fills values and names
     * separately.
     */
    TextView stat1Name, stat1, stat2Name, stat2, stat3Name, stat3, stat4Name, stat4;
    LinearLayout emptySpace;

    public PlStSeFoVH(View itemView) {
        super(itemView);
        stat1Name = (TextView) itemView.findViewById(R.id.stat1Name);
        stat1 = (TextView) itemView.findViewById(R.id.stat1);
        stat2Name = (TextView) itemView.findViewById(R.id.stat2Name);
        stat2 = (TextView) itemView.findViewById(R.id.stat2);
        stat3Name = (TextView) itemView.findViewById(R.id.stat3Name);
        stat3 = (TextView) itemView.findViewById(R.id.stat3);
        stat4Name = (TextView) itemView.findViewById(R.id.stat4Name);
        stat4 = (TextView) itemView.findViewById(R.id.stat4);
        emptySpace = (LinearLayout) itemView.findViewById(R.id.emptySpace);
    }

    /**
     * bindData never sets typefaces, so this has to be called for the faces to change.
     */
    public void setTypeface(Typeface bold, Typeface regular) {
        stat1.setTypeface(bold);
        stat1Name.setTypeface(regular);
        stat2.setTypeface(bold);
        stat2Name.setTypeface(regular);
        stat3.setTypeface(bold);
        stat3Name.setTypeface(regular);
        stat4.setTypeface(bold);
        stat4Name.setTypeface(regular);
    }

    public void bindData(PersonalSeasonStat stat) {
        // getStatNames must return at least four entries, or the label assignments below throw
        // ArrayIndexOutOfBoundsException; labels are taken in every branch, placeholder included.
        String[] stats = stat.getStatNames();
        boolean isThisPlaceHolder = stat.isThisPlaceHolder();

        // A placeholder shows zeros, with the first value kept in the same "played(bench)" shape
        // as real rows.
        if (isThisPlaceHolder) {
            stat1.setText("0(0)");
            stat2.setText("0");
            stat3.setText("0");
            stat4.setText("0");
        } else if (Player.isAFootballGoalkeeper(stat.getPosition())) {
            // appearances, with appearances not in the starting lineup in brackets
            stat1.setText(String.valueOf(stat.getPlayed()) + "(" + String.valueOf(stat.getPlayed() - stat.getPlayedlineup()) + ")");
            // Goalkeepers show clean sheets and goals conceded where other players show goals and
            // assists; the fourth column is yellow cards in both branches.
            stat2.setText(String.valueOf(stat.getCleansheets()));
            stat3.setText(String.valueOf(stat.getConceded()));
            stat4.setText(String.valueOf(stat.getYcards()));
        } else {
            // For example, played 10 with playedlineup 7 gives "10(3)".
            stat1.setText(String.valueOf(stat.getPlayed()) + "(" + String.valueOf(stat.getPlayed() - stat.getPlayedlineup()) + ")");
            stat2.setText(String.valueOf(stat.getGoals()));
            stat3.setText(String.valueOf(stat.getAssists()));
            stat4.setText(String.valueOf(stat.getYcards()));
        }

        stat1Name.setText(stats[0]);
        stat2Name.setText(stats[1]);
        stat3Name.setText(stats[2]);
        stat4Name.setText(stats[3]);

        // The spacer is visible only for the item that reports the last position; GONE removes it
        // from the layout so it takes no space elsewhere.
        if (stat.isLastPostion())
            emptySpace.setVisibility(View.VISIBLE);
        else
            emptySpace.setVisibility(View.GONE);
    }
}
