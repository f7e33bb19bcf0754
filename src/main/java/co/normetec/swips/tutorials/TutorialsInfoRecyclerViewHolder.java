/*
 * Fills one row of a tutorial selection list with a league, team or player, and lets the user tick
 * or untick it. bindData picks the name, image and placeholder by the item's concrete type, then
 * styles the text and check icon by selection state and adapterType. Tapping the row flips the
 * selection flag stored on the Info object, restyles the row the same way, and posts an
 * UpdateUserPreferenceEvent on the application's bus. setTypeface has to be called before
 * bindData, or the bold and regular typefaces are still null.
 */
package co.normetec.swips.tutorials;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.data.utils.ConstantsData;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeInvariant.Info;
import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.R;
import co.normetec.swips.adapters.UpdateUserPreferenceEvent;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import de.hdodenhof.circleimageview.CircleImageView;

public class TutorialsInfoRecyclerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Shown only when the group being bound has no items (groupLength is 0).
     */
    @BindView(R.id.emptyLayout) LinearLayout emptyLayout;
    @BindView(R.id.representativeImage) ImageView itemImage;
    @BindView(R.id.itemName) TextView leagueItem;
    @BindView(R.id.representativeCircularImage) CircleImageView circularItemImage;
    /**
     * Shows the add or check icon, swapped to match the selection state.
     */
    @BindView(R.id.addOrRemoveItem) ImageView removeLeagueItem;

    Typeface bold, regular;
    public TutorialsInfoRecyclerViewHolder(final View itemView) {
        super(itemView);
        // Assigns the @BindView fields from itemView, looking each one up by id.
        ButterKnife.bind(this, itemView);
    }

    public void setTypeface(Typeface regular, Typeface bold){
        this.bold = bold;
        this.regular = regular;
    }

    /**
     * The click handler casts context to AndroidApplication, so the caller must pass the
     * application context or a tap throws ClassCastException; requiredId is only forwarded into
     * the posted event.
     */
    public void bindData(final Context context, final Info currentObject, final String inputLanguage,
                         final int requiredId, int groupLength, final boolean loadFromCache, final int adapterType) {

        if (currentObject != null) {

            String imageUrl = null;

            if (currentObject instanceof League) {
                League league = (League) currentObject;
                GUIUtilFuncs.setupCountryFlagForLeagues(context, itemImage, league.getId(), league.getImageCacheVersion());
                // Only "ko", "pt", "vi", "id" and "th" choose a localized league name; any other
                // code falls back to getName(). inputLanguage must not be null, because equals is
                // called on it.
                if (inputLanguage.equals("ko"))
                    leagueItem.setText(league.getName_ko());
                else if (inputLanguage.equals("pt"))
                    leagueItem.setText(league.getName_pt());
                else if (inputLanguage.equals("vi"))
                    leagueItem.setText(league.getName_vi());
                else if (inputLanguage.equals("id"))
                    leagueItem.setText(league.getName_id());
                else if (inputLanguage.equals("th"))
                    leagueItem.setText(league.getName_th());
                else
                    leagueItem.setText(league.getName());
            } else {
                // Teams and players get their label from getMidNameLocal, which takes the language
                // code directly instead of using the branch above.
                leagueItem.setText(currentObject.getMidNameLocal(inputLanguage));
                // Anything that is neither a League nor a Team is cast to Player, so another Info
                // subtype would throw ClassCastException here.
                if (currentObject instanceof Team) {
                    imageUrl = Utils.teamImageUrl(currentObject.getId());
                    Team team = (Team) currentObject;
                    int defaultImageResource = GUIUtilFuncs.defaultTeamIconResId(team.getSport(), adapterType);

                    // Team images load into the square itemImage, with the round view hidden;
                    // players do the reverse below.
                    circularItemImage.setVisibility(View.GONE);
                    UtilFuncs.loadTeamPlayerImage(context, imageUrl, team.getImageCacheVersion(), defaultImageResource, itemImage, loadFromCache, 0);
                } else {
                    imageUrl = Utils.playerImageUrl(currentObject.getId());
                    Player player = (Player) currentObject;
                    int defaultImageResource;
                    // Sport ids: 23 uses the basketball placeholder, 26 the baseball one
                    switch (player.getSport()) {
                        case ConstantsData.BASKETBALL:
                            defaultImageResource = R.drawable.bk_player;
                            break;
                        case ConstantsData.BASEBALL:
                            defaultImageResource = R.drawable.bs_player;
                            break;
                        default:
                            defaultImageResource = R.drawable.ft_player;
                            break;
                    }

                    // INVISIBLE hides the square image while still keeping its layout space,
                    // unlike the GONE used for the round view in the team branch.
                    itemImage.setVisibility(View.INVISIBLE);
                    UtilFuncs.loadTeamPlayerImage(context, imageUrl, player.getImageCacheVersion(), defaultImageResource, circularItemImage, loadFromCache, 0);
                }
            }

            // Selected items are drawn in bold and unselected ones in the regular face.
            if (currentObject.isSelected())
                leagueItem.setTypeface(bold);
            else
                leagueItem.setTypeface(regular);

            // For example, a selected item with adapterType 1 gets main_001 and wh_tu03_following,
            // while an unselected item with any other adapterType gets white and tu_add.
            Pair<Integer, Integer> resIds = getResIdsForTextColorAndCheckDrawable(adapterType, currentObject.isSelected());
            int textColorResId = resIds.first, checkDrawableResId = resIds.second;

            leagueItem.setTextColor(UtilFuncs.getColorFromContext(context, textColorResId));
            removeLeagueItem.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, checkDrawableResId));


            if (groupLength == 0)
                emptyLayout.setVisibility(View.VISIBLE);
            else
                emptyLayout.setVisibility(View.GONE);


            // The flag is flipped on the Info object itself, so a later bindData of the same
            // object shows the new state. The restyling repeats the bind-time logic, and the event
            // carries id, info type, requiredId, sport, 0 and league category.
            itemView.setOnClickListener(v -> {
                currentObject.setSelected(!currentObject.isSelected());
                if (currentObject.isSelected())
                    leagueItem.setTypeface(bold);
                else
                    leagueItem.setTypeface(regular);

                Pair<Integer, Integer> resIds1 = getResIdsForTextColorAndCheckDrawable(adapterType, currentObject.isSelected());
                int textColorResId1 = resIds1.first, checkDrawableResId1 = resIds1.second;

                leagueItem.setTextColor(UtilFuncs.getColorFromContext(context, textColorResId1));
                removeLeagueItem.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, checkDrawableResId1));

                ((AndroidApplication) context).getBus().post(new UpdateUserPreferenceEvent(currentObject.getId(), currentObject.getInfoType(), requiredId, currentObject.getSport(), 0, currentObject.getLeagueCategory()));
            });
        } else {
            // With no object to show, the click listener is removed so a recycled row does not
            // toggle the item it held before.
            if (itemView != null)
                itemView.setOnClickListener(null);
        }

    }

    /**
     * Returns a (color resource, drawable resource) pair: adapterType 1 selects one set of
     * resources, and every other value selects the other.
     */
    private Pair<Integer, Integer> getResIdsForTextColorAndCheckDrawable(final int adapterType, final boolean isSelected){
        if (isSelected) {
            if (adapterType == 1)
                return new Pair<>(R.color.main_001, R.drawable.wh_tu03_following);
            else
                return new Pair<>(R.color.main_000, R.drawable.tu_check);
        } else {
            if (adapterType == 1)
                return new Pair<>(R.color.textColorPrimary_001, R.drawable.wh_tu03_follow);
            else
                return new Pair<>(android.R.color.white, R.drawable.tu_add);
        }

    }
}
