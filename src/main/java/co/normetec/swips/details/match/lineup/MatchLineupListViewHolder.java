/*
 * Renders one player row of a match lineup list in a RecyclerView. The constructor caches the
 * row's views. setTypeface and setDistortImageAndImageLevel store fonts, image-loading options,
 * theme and theme-specific icons on the holder, and bindData reads that shared state to fill the
 * row for one Player. The image setup must run before bindData, since bindData shows the cached
 * goal, card and substitution drawables and passes the image options to the portrait loader.
 * bindData works in two modes: a pre-match mode that shows only name, position and the last-row
 * spacing, and an in-match mode that adds portrait, cards, substitutions and goals.
 */
package co.normetec.swips.details.match.lineup;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import de.hdodenhof.circleimageview.CircleImageView;

import timber.log.Timber;

public class MatchLineupListViewHolder extends RecyclerView.ViewHolder {

    /**
     * Each view is looked up once in the constructor. findViewById yields null when the inflated
     * layout lacks the id, which is why bindData null-checks several of these before use.
     */
    CircleImageView playerPortrait;
    TextView playerPosition;
    ImageView playerSubstitutionImage;
    TextView playerSubstitutionText;
    LinearLayout playerSubstitutionLayout;
    ImageView playerCards;
    ImageView playerGoalImage;
    TextView playerGoalText;
    LinearLayout playerGoalLayout;
    TextView playerName;
    RelativeLayout playerLayout;
    ImageView divider;
    LinearLayout emptySpace;

    LinearLayout dblSubLayout;
    View dblSubTopV;
    TextView dblSubTopTv;
    View dblSubBotV;
    TextView dblSubBotTv;

    /**
     * Theme-dependent icons that stay null until setDistortImageAndImageLevel runs; bindData only
     * reads them.
     */
    Drawable listGoalDrawable;
    Drawable listInDrawable;
    Drawable listOutDrawable;
    Drawable listRedDrawable;
    Drawable list2YellowDrawable;
    Drawable listYellowDrawable;

    Typeface regular;
    Typeface bold;

    /**
     * Stored with the drawables. excludeImage and imageUsageLevel are forwarded to the portrait
     * loader, and themeType also selects the substitution text colours in bindData.
     */
    boolean excludeImage;
    int imageUsageLevel;
    int themeType;

    public MatchLineupListViewHolder(View itemView) {
        super(itemView);
        this.playerPortrait = itemView.findViewById(R.id.playerPortrait);
        this.playerPosition = itemView.findViewById(R.id.playerPosition);
        this.playerSubstitutionImage = itemView.findViewById(R.id.playerSubstitutionImage);
        this.playerSubstitutionText = itemView.findViewById(R.id.playerSubstitutionText);
        this.playerSubstitutionLayout = itemView.findViewById(R.id.playerSubstitutionLayout);
        this.playerCards = itemView.findViewById(R.id.playerCards);
        this.playerGoalImage = itemView.findViewById(R.id.playerGoalImage);
        this.playerGoalText = itemView.findViewById(R.id.playerGoalText);
        this.playerGoalLayout = itemView.findViewById(R.id.playerGoalLayout);
        this.playerName = itemView.findViewById(R.id.playerName);
        this.playerLayout = itemView.findViewById(R.id.playerLayout);
        this.divider = itemView.findViewById(R.id.divider);
        this.emptySpace = itemView.findViewById(R.id.emptySpace);

        this.dblSubLayout = itemView.findViewById(R.id.dblSub_layout);
        this.dblSubTopV = itemView.findViewById(R.id.dblSubTop_v);
        this.dblSubTopTv = itemView.findViewById(R.id.dblSubTop_tv);
        this.dblSubBotV = itemView.findViewById(R.id.dblSubBot_v);
        this.dblSubBotTv = itemView.findViewById(R.id.dblSubBot_tv);
    }


    //Textview set
    public void setTypeface(Typeface regular, Typeface bold) {
        // Every listed text view, including both double-substitution labels, gets the regular
        // face.
        this.regular = regular;
        this.bold = bold;
        playerSubstitutionText.setTypeface(this.regular);
        playerName.setTypeface(this.regular);
        playerGoalText.setTypeface(this.regular);
        playerPosition.setTypeface(this.regular);

        dblSubTopTv.setTypeface(this.regular);
        dblSubBotTv.setTypeface(this.regular);

    }


    //Images set
    public void setDistortImageAndImageLevel(Context context, boolean distortImage, int imageUsageLevel, int themeType) {
        // Each drawable comes from a two-id array handed to chooseDrawableFromAppropriateTheme
        // together with themeType. Changing the theme therefore means calling this again to reload
        // all six icons.
        this.excludeImage = distortImage;
        this.imageUsageLevel = imageUsageLevel;
        this.themeType = themeType;

        listGoalDrawable = UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.list_lineup_goal, R.drawable.wh_ma04_list_goal}));
        listInDrawable = UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.lineup_sub_in, R.drawable.wh_ma04_sub_in}));
        listOutDrawable = UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.list_lineup_out, R.drawable.wh_ma04_list_out}));
        listRedDrawable = UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.list_lineup_red, R.drawable.wh_ma04_list_red}));
        list2YellowDrawable = UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.list_lineup_y_r, R.drawable.wh_ma04_list_second_yellow}));
        listYellowDrawable = UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.list_lineup_yellow, R.drawable.wh_ma04_list_yellow}));
        // The double-substitution markers are set here, once per setup: the in icon on top and the
        // out icon below. This matches the order of the times bindData writes into the top and
        // bottom labels.
        dblSubTopV.setBackground(listInDrawable);
        dblSubBotV.setBackground(listOutDrawable);

    }
    //write data into each field
    public void bindData(DetailedActivity context, Player player, String name, boolean isLast, boolean hideDetails,  boolean goalkeeperOnly, boolean isPre) {
        // Any exception during the bind is logged at debug level and swallowed. Steps after the
        // failing one are skipped, so those views keep whatever the previous bind of this recycled
        // row left in them.
        try {
            // The last row swaps its divider for a trailing empty space.
            if (isLast) {
                if (emptySpace != null)
                    emptySpace.setVisibility(View.VISIBLE);

                if (divider != null)
                    divider.setVisibility(View.GONE);

            } else {
                if (emptySpace != null)
                    emptySpace.setVisibility(View.GONE);

                if (divider != null)
                    divider.setVisibility(View.VISIBLE);


            }
            writePlayerName(playerName, UtilFuncs.combineFootballPlayerFullNameAndNumber(player, name));

            // Before the match the portrait is removed with GONE. Otherwise it is shown and loaded
            // from the player's main image URL and cache version, with R.drawable.ft_player and
            // the stored image options also passed.
            if (isPre) {
                if (playerPortrait != null)
                    playerPortrait.setVisibility(View.GONE);

            } else {
                if (playerPortrait != null) {
                    playerPortrait.setVisibility(View.VISIBLE);
                    UtilFuncs.loadTeamPlayerImage(context, player.getMainImageUrl(), player.getImageCacheVersion(), R.drawable.ft_player, playerPortrait, excludeImage, imageUsageLevel);
                }


            }

            if (playerPosition != null) {
                // twoLetterPosition abbreviates the raw position. Pre-match the slot falls back to
                // the raw text, then to blank. In-match it shows "GK" only when goalkeeperOnly is
                // set and either the abbreviation or the raw position equals "GK". Every other
                // in-match row is blank.
                String positionString = Utils.twoLetterPosition(1, player.getPosition());
                if (isPre) {
                    if (positionString != null && !positionString.isEmpty())
                        playerPosition.setText(positionString);
                    else if (player.getPosition() != null && !player.getPosition().isEmpty())
                        playerPosition.setText(player.getPosition());
                    else
                        playerPosition.setText("");

                } else {
                    if (goalkeeperOnly) {
                        if (positionString != null && positionString.equals("GK"))
                            playerPosition.setText("GK");
                        else if (player.getPosition() != null && player.getPosition().equals("GK"))
                            playerPosition.setText("GK");

                        else
                            playerPosition.setText("");

                    } else
                        playerPosition.setText("");
                }
            }
            if (!isPre) {
                // Card codes map to icons: 2 shows red, 1 yellow and 4 second yellow. Any other
                // value, such as 0, hides the icon with INVISIBLE so the column keeps its width.
                if (player.getCard() == 2) {
                    playerCards.setVisibility(View.VISIBLE);
                    playerCards.setImageDrawable(listRedDrawable);
                } else if (player.getCard() == 1) {
                    playerCards.setVisibility(View.VISIBLE);
                    playerCards.setImageDrawable(listYellowDrawable);
                } else if (player.getCard() == 4) {
                    playerCards.setVisibility(View.VISIBLE);
                    playerCards.setImageDrawable(list2YellowDrawable);
                } else {
                    playerCards.setVisibility(View.INVISIBLE);
                }

                // Branch order matters. A player who was both subbed in and out, say at 46 and 80,
                // gets the two-line layout showing 46' over 80', and the single layout is hidden.
                // hideDetails suppresses all three substitution branches.
                if (player.isSubIn() && player.isSubOut() && !hideDetails) {
                    //display double substitution
                    dblSubLayout.setVisibility(View.VISIBLE);

                    dblSubTopTv.setText(player.getSubInTime() + "'");
                    dblSubBotTv.setText(player.getSubOutTime() + "'");
                    playerSubstitutionLayout.setVisibility(View.GONE);


                } else if (player.isSubIn() && !hideDetails) {
                    dblSubLayout.setVisibility(View.GONE);
                    playerSubstitutionLayout.setVisibility(View.VISIBLE);
                    playerSubstitutionImage.setImageDrawable(listInDrawable);
                    playerSubstitutionText.setText(player.getSubInTime() + "'");
                    // The two single substitutions share one layout and are told apart by icon and
                    // colour: home colour for coming on, red for going off.
                    playerSubstitutionText.setTextColor(GUIUtilFuncs.getColorHome(context, themeType));

                } else if (player.isSubOut() && !hideDetails) {
                    dblSubLayout.setVisibility(View.GONE);

                    playerSubstitutionLayout.setVisibility(View.VISIBLE);
                    playerSubstitutionImage.setImageDrawable(listOutDrawable);
                    playerSubstitutionText.setText(player.getSubOutTime() + "'");
                    playerSubstitutionText.setTextColor(GUIUtilFuncs.getColorRed(context, themeType));

                } else {
                    dblSubLayout.setVisibility(View.GONE);

                    // INVISIBLE rather than GONE keeps the substitution column's width, so rows
                    // stay aligned.
                    playerSubstitutionLayout.setVisibility(View.INVISIBLE);
                }

                if (playerGoalLayout != null) {
                    int totalGoal = player.getNumGoals();
                    // One goal shows the ball icon alone. More goals print the count next to it;
                    // for example, 3 goals show "3".
                    if (totalGoal > 0) {
                        playerGoalLayout.setVisibility(View.VISIBLE);
                        playerGoalImage.setImageDrawable(listGoalDrawable);
                        if (totalGoal == 1)
                            playerGoalText.setText("");
                        else
                            playerGoalText.setText(String.valueOf(player.getNumGoals()));

                    } else
                        playerGoalLayout.setVisibility(View.INVISIBLE);

                }
            } else {
                // Pre-match rows remove the event columns entirely with GONE, unlike the INVISIBLE
                // used in-match.
                if (playerGoalLayout != null) {
                    playerGoalLayout.setVisibility(View.GONE);
                }
                if (playerCards != null)
                    playerCards.setVisibility(View.GONE);
                if (playerSubstitutionLayout != null)
                    playerSubstitutionLayout.setVisibility(View.GONE);
                if (dblSubLayout != null)
                    dblSubLayout.setVisibility(View.GONE);
            }

            if (playerLayout != null) {
                // The listener is replaced on every bind, so it captures the current player. Taps
                // on a player whose league category is 0 do nothing.
                playerLayout.setOnClickListener(v -> {
                    if (player.getLeagueCategory() != 0) {
                        context.startDetailedActivity(new StartDetailedActivityEvent(
                                player.getId(),
                                2,
                                1,
                                true, "fo", player.getLeagueCategory()));
                    }
                });
            }

        } catch (Exception e) {
            Timber.d("errorLineup" + e.toString());
        }
    }

    /**
     * Null-safe setter, so a layout without a name view simply skips the name.
     */
    public void writePlayerName(TextView playerNameTV, String nameToWrite) {
        if (playerNameTV != null)
            playerNameTV.setText(nameToWrite);
    }
}
