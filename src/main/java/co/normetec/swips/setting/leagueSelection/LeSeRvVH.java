/*
 * Holds the views of one league row and fills them from a League. bindData reads appLang,
 * excludeImage and both backgrounds, so setTypeface, setDistortImage and
 * setCheckedUncheckedDrawables must run before it. bindData picks the name for the app language.
 * It then shows either a notice layout for national-team leagues that cannot be followed, or the
 * logo, flag and check background for the league's selection. Finally it sets a click that sends
 * an UpdateUserPreferenceEvent to the activity.
 */
package co.normetec.swips.setting.leagueSelection;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.swips.R;
import co.normetec.swips.adapters.UpdateUserPreferenceEvent;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

public class LeSeRvVH extends RecyclerView.ViewHolder{

        @BindView(R.id.checkDetailedActivity)
        ImageView checkDetailedActivity;
        @BindView(R.id.leagueLogoDetailedActivity)
        ImageView leagueLogoDetailedActivity;
        @BindView(R.id.countryFlagDetailedActivity)
        ImageView countryFlagDetailedActivity;
        @BindView(R.id.leagueNameDetailedActivity)
        TextView leagueNameDetailedActivity;
        @BindView(R.id.emptySpace)
        LinearLayout emptySpace;
        @BindView(R.id.line2Down)
        ImageView line2Down;
        @BindView(R.id.nationalTeamsLeagueNoti)
        TextView nationalTeamsLeagueNoti;
        /**
         * appLang must be non-null before bindData, because a switch on a null String throws
         * NullPointerException.
         */
        String appLang;
        boolean excludeImage;
        Drawable checkedBackground;
        Drawable uncheckedBackground;

        /**
         * The root item view is kept so bindData can attach the row's click listener to it.
         */
        View view;

        public LeSeRvVH(View itemView) {
            super(itemView);
            this.view = itemView;
            // Fills every @BindView field from the item view, so the layout must contain all seven
            // ids.
            ButterKnife.bind(this, view);
        }

        /**
         * Typefaces are applied here once per holder rather than on every bind, because they do
         * not depend on the item.
         */
        public void setTypeface(Typeface bold, Typeface regular, String appLang){
            leagueNameDetailedActivity.setTypeface(bold);
            nationalTeamsLeagueNoti.setTypeface(regular);

            this.appLang = appLang;
        }

        public void setCheckedUncheckedDrawables(Drawable checkedBackground, Drawable uncheckedBackground){
            this.checkedBackground = checkedBackground;
            this.uncheckedBackground = uncheckedBackground;
        }

        /**
         * The stored flag is passed to loadLeagueImage on each bind.
         */
        public void setDistortImage(boolean excludeImage){
            this.excludeImage = excludeImage;
        }

        public void bindData(LeagueSelectionActivity activity, League league, int pushLevel, boolean showEmptySpace){
            // With no activity the method returns before touching any view, so the row keeps
            // whatever it showed before.
            if (activity == null){
                return;
            }

            leagueNameDetailedActivity.setVisibility(View.VISIBLE);
            leagueNameDetailedActivity.postInvalidate();
            // The name getter follows the app language; for example "ko" uses getName_ko. Any code
            // not listed, such as "fr", leaves the name empty.
            switch (appLang){
                case "id":
                    leagueNameDetailedActivity.setText(league.getName_id());
                    break;
                case "vi":
                    leagueNameDetailedActivity.setText(league.getName_vi());
                    break;
                case "th":
                    leagueNameDetailedActivity.setText(league.getName_th());
                    break;
                case "ko":
                    leagueNameDetailedActivity.setText(league.getName_ko());
                    break;
                case "pt":
                    leagueNameDetailedActivity.setText(league.getName_pt());
                    break;
                case "en":
                    leagueNameDetailedActivity.setText(league.getName());
                    break;
                default:
                    leagueNameDetailedActivity.setText("");
            }

            leagueLogoDetailedActivity.setVisibility(View.VISIBLE);
            checkDetailedActivity.setVisibility(View.VISIBLE);
            line2Down.setVisibility(View.VISIBLE);

            // For these leagues the row shows the FS028 notice and the earth icon. The flag is
            // made INVISIBLE, so it still takes its space. The check always gets the unchecked
            // background, whatever isSelected returns.
            if (UtilFuncs.isNotFollowableNationalTeamGamesLeague(league.getCategory(), league.getId())){
                nationalTeamsLeagueNoti.setVisibility(View.VISIBLE);
                nationalTeamsLeagueNoti.setText(activity.getResources().getString(R.string.FS028));

                leagueLogoDetailedActivity.setImageDrawable(UtilFuncs.getImageDrawableFromContext(activity, R.drawable.tu03_1_earth));
                countryFlagDetailedActivity.setVisibility(View.INVISIBLE);

                checkDetailedActivity.setBackground(uncheckedBackground);
            }
            else {
                nationalTeamsLeagueNoti.setVisibility(View.INVISIBLE);
                // Trailing arguments are the cache version, the target view, the excludeImage flag
                // and 0.
                UtilFuncs.loadLeagueImage(activity, league.getMainImageUrl(), league.getImageCacheVersion(), leagueLogoDetailedActivity, excludeImage, 0);

                // For these ids or category 21 the flag is GONE, so it takes no space. Every other
                // league has its flag set up by the helper.
                if (league.getId() == 114 || league.getId() == 77 || league.getId() == 9806 || league.getId() == 9807 || league.getId() == 9808 || league.getId() == 9809 || league.getCategory() == 21) {
                    if (countryFlagDetailedActivity != null) countryFlagDetailedActivity.setVisibility(View.GONE);
                } else GUIUtilFuncs.setupCountryFlagForLeagues(activity, countryFlagDetailedActivity, league.getId(), league.getImageCacheVersion());

                // The check background follows the league's selected state, using the drawables
                // given at creation.
                if (league.isSelected())

                    checkDetailedActivity.setBackground(checkedBackground);

                else checkDetailedActivity.setBackground(uncheckedBackground);
            }

            // The listener is replaced on each bind, so it captures the league currently shown. It
            // tests the same condition as above: non-followable leagues send -1 in place of their
            // id, and every other argument is the same.
            view.setOnClickListener(v -> {
                if (UtilFuncs.isNotFollowableNationalTeamGamesLeague(league.getCategory(), league.getId()))
                    activity.updateFromTouch(new UpdateUserPreferenceEvent(-1, league.getInfoType(), pushLevel, league.getSport(), 0, league.getLeagueCategory()));
                else activity.updateFromTouch(new UpdateUserPreferenceEvent(league.getId(), league.getInfoType(), pushLevel, league.getSport(), 0, league.getLeagueCategory()));
            });

            // GONE removes the spacer from layout entirely, not just from view.
            if (showEmptySpace) emptySpace.setVisibility(View.VISIBLE);
            else emptySpace.setVisibility(View.GONE);
        }
}
