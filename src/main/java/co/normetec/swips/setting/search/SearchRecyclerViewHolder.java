/*
 * Binds one search result row to its views: the row is a league, team or player according to its
 * info type, cast to League for 0, Team for 1 and Player otherwise. bindData sets the name, a top
 * spacer, the image, a row click that opens a detailed page, and a drop-down arrow that opens a
 * popup list of navigation choices. setTypeface and setFullLeagues must run before bindData, which
 * uses the stored activity and typefaces and picks one of the choice arrays built by
 * setFullLeagues. While the popup is showing, its adapter is kept in currentlyViewedAdapter so
 * showGreyTextsOnUnavailableMatchInfo can recolor its rows; dismissing the popup drops that
 * reference.
 */
package co.normetec.swips.setting.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.data.utils.ConstantsData;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeInvariant.Info;
import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;

public class SearchRecyclerViewHolder extends RecyclerView.ViewHolder {
    TextView name;
    CircleImageView playerImage;
    ImageView teamImage;
    View view;
    ImageView popDropDownMenu;
    boolean excludeImage;
    Typeface robotoBold, regular;
    SearchActivity searchActivity;
    /**
     * choices holds the array picked by the latest bindData and is what the popup lists; the other
     * arrays are filled once by setFullLeagues.
     */
    String[] choices, reg_team_fobs_spinner_choices, full_team_fo_spinner_choices, full_team_bsbk_spinner_choices, league_fo_spinner_choices, league_bsbk_spinner_choices, player_spinner_choices;
    private int popupNum;
    /**
     * Non-null only while a popup opened from this row is showing, so callers that grey rows do
     * nothing otherwise.
     */
    SearchResultNavigationRecyclerViewAdapter currentlyViewedAdapter;
    private boolean threadOn;
    private PopupWindow popupWindow;
    RelativeLayout itemLayout;
    Space marginTop_sp;

    public SearchRecyclerViewHolder(View v) {
        super(v);

        view = v;

        itemLayout = (RelativeLayout) v.findViewById(R.id.item_layout);
        marginTop_sp = (Space) v.findViewById(R.id.marginTop_sp);

        name = (TextView) v.findViewById(R.id.team_name);
        teamImage = (ImageView) v.findViewById(R.id.team_image);
        playerImage = (CircleImageView) v.findViewById(R.id.player_image_circle);
        popDropDownMenu = (ImageView) v.findViewById(R.id.dropDownBox);

        popupNum = 0;
        choices = null;

    }

    public void setTypeface(SearchActivity activity, Typeface bold, Typeface regular) {
        this.robotoBold = bold;
        this.regular = regular;
        this.searchActivity = activity;

        name.setTypeface(bold);
    }

    /**
     * The flag is passed unchanged as the excludeImage argument of every image load in bindData.
     */
    public void setDistortImage(boolean excludeImage) {
        this.excludeImage = excludeImage;
    }


    /**
     * itemType is passed as the adapter's dateDiff, so 0 recolors the popup's first row and 1 its
     * second row.
     */
    public void showGreyTextsOnUnavailableMatchInfo(int itemType, int themeType) {

        if (currentlyViewedAdapter != null)
            currentlyViewedAdapter.greyTextUnavailableDates(itemType, themeType);

    }

    /**
     * Builds every choice array from string resources; the seasonal statistics label is looked up
     * once and shared by five of the arrays.
     */
    public void setFullLeagues(Context context) {

        String seasonalStatistics = context.getString(R.string.WO040);

        league_fo_spinner_choices = new String[]{
            seasonalStatistics,
            context.getString(R.string.WO038)
        };

        league_bsbk_spinner_choices = new String[]{
            seasonalStatistics,
            context.getString(R.string.WO039)
        };

        full_team_fo_spinner_choices = new String[]{
            context.getString(R.string.WO279),
            context.getString(R.string.WO280),
            seasonalStatistics,
            context.getString(R.string.WO043)
        };

        full_team_bsbk_spinner_choices = new String[]{
            context.getString(R.string.WO279),
            context.getString(R.string.WO280),
            seasonalStatistics,
            context.getString(R.string.WO044)
        };

        // Regular teams get the first three football full-team entries, dropping only the fourth,
        // and this one array serves both football and baseball regular teams.
        reg_team_fobs_spinner_choices = Arrays.copyOfRange(full_team_fo_spinner_choices, 0, 3);

        player_spinner_choices = new String[]{
            context.getString(R.string.WO035),
            context.getString(R.string.WO036)
        };

    }

    /**
     * Sets text, spacer, click handlers and image for one row; position is also handed to the
     * popup adapter and, for teams, sent with the popup request.
     */
    public void bindData(Info info, int itemType, int position, String language_cd, int themeType, float deviceDensity) {

        name.setText(info.getNameLocal(language_cd));

        // Only the first row shows the spacer above it, so the list gets a top margin without
        // every row having one.
        marginTop_sp.setVisibility(GUIUtilFuncs.getVisibility(position == 0));

        view.setOnClickListener(view -> {

            // Leagues always open with page number 106 and an empty category code, whatever page
            // number the Info carries.
            if (info.getInfoType() == 0 ) {

                searchActivity.startDetailedActivity(
                        new StartDetailedActivityEvent(
                                info.getId(), info.getInfoType(), info.getSport(), 106, false, "", info.getLeagueCategory()));

            } else if (info.getInfoType() == 2) {

                Player player = (Player) info;

                String category_cd = String.valueOf(player.getSport());

                // If baseball player
                if (player.getSport() == ConstantsData.BASEBALL) {

                    // For baseball players the category code is the sport value as a decimal
                    // string followed by the suffix Player derives from the position; other sports
                    // send an empty code.
                    category_cd += Player.suffixForBaseballPlayerPosition(player.getPosition());

                    searchActivity.startDetailedActivity(
                            new StartDetailedActivityEvent(
                                    info.getId(), info.getInfoType(), info.getSport(), info.getPageNum(), false, category_cd, info.getLeagueCategory()));

                } else {

                    searchActivity.startDetailedActivity(
                            new StartDetailedActivityEvent(
                                    info.getId(), info.getInfoType(), info.getSport(), info.getPageNum(), false, "", info.getLeagueCategory()));
                }


            } else {

                searchActivity.startDetailedActivity(
                        new StartDetailedActivityEvent(
                                info.getId(), info.getInfoType(), info.getSport(), info.getPageNum(), false, "", info.getLeagueCategory()));

            }

        });

        // Decides when to display the drop down image.
        // Hiding is critical because we do not want to give an impression of a clickable drop down button where it is not.
        if (info.getInfoType() == 0) {
            popDropDownMenu.setVisibility(View.VISIBLE);
            if (info.getSport() == ConstantsData.FOOTBALL) {
                choices = league_fo_spinner_choices;
            } else {
                choices = league_bsbk_spinner_choices;
            }
        } else if (info.getInfoType() == 1) {
            // A team counts as national when getIs_national is above zero; full or national teams
            // get the four-entry array for their sport.
            boolean isFullTeam = Utils.isAFullTeam(((Team) info).getLeagueCategory(), ((Team) info).getSport());
            int isNationalValue = ((Team) info).getIs_national();
            boolean isNational = (isNationalValue > 0) ? true : false;
            if (isFullTeam || isNational) {
                popDropDownMenu.setVisibility(View.VISIBLE);
                if (info.getSport() == ConstantsData.FOOTBALL) {
                    choices = full_team_fo_spinner_choices;
                } else {
                    choices = full_team_bsbk_spinner_choices;
                }
            } else {
                // Regular teams outside football and baseball get no popup, and INVISIBLE keeps
                // the arrow's layout space so rows stay aligned.
                if ((info.getSport() == ConstantsData.FOOTBALL) || (info.getSport() == ConstantsData.BASEBALL)) {
                    popDropDownMenu.setVisibility(View.VISIBLE);
                    choices = reg_team_fobs_spinner_choices;
                } else {
                    popDropDownMenu.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            popDropDownMenu.setVisibility(View.VISIBLE);
            choices = player_spinner_choices;
        }

        popDropDownMenu.setOnClickListener(popDropDownMenuView -> {

            // Highlights the row and swaps in the open arrow; the dismiss listener below restores
            // the transparent background and closed arrow.
            itemLayout.setBackgroundColor(GUIUtilFuncs.getColorMain(searchActivity, themeType));
            popDropDownMenu.setImageDrawable(
                UtilFuncs.getImageDrawableFromContext(
                    searchActivity, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.open_button, R.drawable.wh_se06_arrow_on})
                ));

            LayoutInflater inflater = (LayoutInflater) searchActivity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent; the PopupWindow below supplies the size instead.
            View popUpView = inflater.inflate(R.layout.popup_activity_search, null, false);

            FrameLayout fLBoundaryLayout = (FrameLayout) popUpView.findViewById(R.id.fLBoundaryLayout);
            fLBoundaryLayout.setBackground(
                GUIUtilFuncs.drawRoundedRectBoundary(searchActivity, themeType, R.attr.main, 5f * deviceDensity, (int) deviceDensity)
            );

            RecyclerView recyclerView = (RecyclerView) popUpView.findViewById(R.id.searchChoices);

            String category_cd = "";

            // Built the same way as the row click's category code, so only baseball players get a
            // non-empty code.
            if (info.getInfoType() == 2) {

                Player player = (Player) info;

                // If baseball player
                if (player.getSport() == ConstantsData.BASEBALL) {

                    category_cd = String.valueOf(player.getSport()) + Player.suffixForBaseballPlayerPosition(player.getPosition());

                }

            }


            searchActivity.sendSearchDropDownEvent(info.getInfoType(), info.getId());

            // A new adapter is made on each open and remembers this row's position as its
            // currentItemIndex.
            currentlyViewedAdapter = new SearchResultNavigationRecyclerViewAdapter(
                searchActivity, robotoBold, regular, position, category_cd);
            recyclerView.setAdapter(currentlyViewedAdapter);
            currentlyViewedAdapter.updateInfo(info);
            // updateInfo notifies the adapter but setChoices does not; the rows are counted when
            // the RecyclerView lays out after this listener returns.
            currentlyViewedAdapter.setChoices(choices);

            // For teams, opening the popup also sends a detailed-page request carrying this row
            // position as a string.
            if (info.getInfoType() == 1) {

                searchActivity.startDetailedActivity(new StartDetailedActivityEvent(
                    info.getId(), info.getInfoType(), info.getSport(), false, String.valueOf(position), info.getLeagueCategory()));

            }

            int width, height;

            // Widths are in dp scaled by screen density; team popups are widened from 120 to 180
            // dp for the in, id and vi language codes.
            if (language_cd.equals("in") || language_cd.equals("id") || language_cd.equals("vi") ){
                if(info.getInfoType() == 1) {
                    width = (int) (180 *
                            searchActivity.getResources().getDisplayMetrics().density);
                }else{
                    width = (int) (120 *
                            searchActivity.getResources().getDisplayMetrics().density);
                }
            }else{
                width = (int) (120 *
                        searchActivity.getResources().getDisplayMetrics().density);
            }

            // Height allows 30 dp plus 31 dp per choice; for 4 choices that is 154 dp, or 308 px
            // at density 2.
            height = (int) ((30 + 31 * choices.length) *
                searchActivity.getResources().getDisplayMetrics().density);


            int yOffset = (int) (15 * searchActivity.getResources().getDisplayMetrics().density);
            int xOffset;
            if(language_cd.equals("in") || language_cd.equals("id") || language_cd.equals("vi")) {
                if(info.getInfoType() == 1) {
                    // Each x offset is 25 dp less than its width, so the right edge lands 25 dp
                    // right of the arrow's left edge in both cases: -95 + 120 = 25 and -155 + 180
                    // = 25.
                    xOffset = (int) (-155 * searchActivity.getResources().getDisplayMetrics().density);
                }else {
                    xOffset = (int) (-95 * searchActivity.getResources().getDisplayMetrics().density);
                }
            }else{
                xOffset = (int) (-95 * searchActivity.getResources().getDisplayMetrics().density);
            }
            // The popup is focusable and outside-touchable on a transparent background, so a tap
            // outside it dismisses it.
            popupWindow = new PopupWindow(popUpView, width, height, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(popDropDownMenu, xOffset, yOffset);
            popupWindow.update();
            popupWindow.setOnDismissListener(() -> {

                itemLayout.setBackgroundColor(
                    UtilFuncs.getColorFromContext(searchActivity, android.R.color.transparent));

                popDropDownMenu.setImageDrawable(
                    UtilFuncs.getImageDrawableFromContext(
                        searchActivity,
                        GUIUtilFuncs.chooseDrawableFromAppropriateTheme(
                            themeType,
                            new int[]{R.drawable.close_button, R.drawable.wh_se06_arrow_off}
                        )
                    )
                );

                // Clearing the reference makes later grey-out calls no-ops once the popup is gone.
                currentlyViewedAdapter = null;

            });

        });

        // Leagues and teams use the square image view and players use the circular one; the unused
        // view is made invisible so a recycled row never shows both.
        if (info.getInfoType() == 1 || info.getInfoType() == 0) {

            teamImage.setVisibility(View.VISIBLE);

            if (info.getInfoType() == 1) {
                Team team = (Team)info;
                // The cache version goes to the loader with the URL, together with a sport- and
                // theme-specific default team icon.
                int image_version = team.getImageCacheVersion();
                UtilFuncs.loadTeamPlayerImage(
                        searchActivity, info.getMainImageUrl(), image_version,
                        GUIUtilFuncs.defaultTeamIconResId(info.getSport(), themeType), teamImage,
                        excludeImage, 0);
            } else if(info.getInfoType() == 0){
                League league = (League)info;
                int image_version = league.getImageCacheVersion();
                UtilFuncs.loadLeagueImage(searchActivity, info.getMainImageUrl(), image_version, teamImage, excludeImage, 0);
            }

            playerImage.setVisibility(View.INVISIBLE);

        } else {

            playerImage.setVisibility(View.VISIBLE);

            Player player = (Player)info;
            int imageCacheVersion = player.getImageCacheVersion();
            if (info.getSport() == ConstantsData.FOOTBALL) {
                UtilFuncs.loadTeamPlayerImage(
                        searchActivity, info.getMainImageUrl(), imageCacheVersion,
                        R.drawable.ft_player, playerImage, excludeImage, 0);
            } else if (info.getSport() == ConstantsData.BASEBALL) {
                UtilFuncs.loadTeamPlayerImage(
                        searchActivity, info.getMainImageUrl(), imageCacheVersion,
                        R.drawable.bs_player, playerImage, excludeImage, 0);
            } else if (info.getSport() == ConstantsData.BASKETBALL) {
                UtilFuncs.loadTeamPlayerImage(
                        searchActivity, info.getMainImageUrl(), imageCacheVersion,
                        R.drawable.bk_player, playerImage, excludeImage, 0);
            } else {
                // Sports with no player placeholder get the view cleared so an image from a
                // recycled binding does not remain.
                Glide.with(searchActivity).clear(playerImage);
            }


            teamImage.setVisibility(View.INVISIBLE);

        }

    }

}
