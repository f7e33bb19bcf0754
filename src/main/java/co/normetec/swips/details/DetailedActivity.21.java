package co.normetec.swips.details;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import co.normetec.data.retrofit.RetrofitException;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeInvariant.Injury;
import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.entities.timeVariant.matchCommon.Standings;
import co.normetec.domain.entities.timeVariant.matchCommon.TournamentStandings;
import co.normetec.domain.entities.timeVariant.nonMatch.PersonalSeasonStat;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.BaseServerData;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.R;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.details.common.injuries.CoInServerData;
import co.normetec.swips.details.common.standings.StandingsFragment;
import co.normetec.swips.details.common.standings.WorldCupPrelimStandingFragment;
import co.normetec.swips.details.match.header.MatchHeaderView;
import co.normetec.swips.details.nonmatch.info.NonmatchInfoFragment;
import co.normetec.swips.details.nonmatch.leagueLeaders.LeLeServerData;
import co.normetec.swips.details.nonmatch.social.SocialFragment;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.OnKeyboardVisibilityListener;
import co.normetec.swips.utils.UtilFuncs;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.appbar.AppBarLayout;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class DetailedActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener,
        ReadyToWriteInterface,
        ClearPopupViewInterface,
        OnKeyboardVisibilityListener {
    //League activity data
    public int infoSportType;
    public int leagueCategory;

    int imageUsageLevel;
    int themeType;
    boolean excludeImage;

    public String appLang;

    public TextView leftTeamName;
    public TextView rightTeamName;

    public Team team;
    public Player player;
    public League league;

    boolean leagueInfoReceived = false;

    Group gRReviewAndPreview;
    MatchHeaderView matchHeaderView;
    TextView date, gameStatus;
    ConstraintLayout leftTeamLayout;
    ConstraintLayout rightTeamLayout;
    TextView left;
    TextView right;
    TextView leftTeamScoreView;
    TextView rightTeamScoreView;
    ConstraintLayout timeLayout;
    ImageView bsTopOrBot;
    LinearLayout timeLayoutTopEmptySpace;
    LinearLayout timeLayoutBottomEmptySpace;
    ImageView leftTeamImage;
    ImageView rightTeamImage;

    RelativeLayout centerCircleRelatedLayout;
    ProgressBar centerCircle;
    LinearLayout reviewIndicator;
    TextView reviewIndicatorText;
    TextView bsTimeTextView;

    RelativeLayout penaltyScoreViewLayout;
    TextView penaltyScoreView;
    TextView penaltyWinnerLeft;
    TextView penaltyWinnerRight;

    AppCompatTextView tVReview1;
    AppCompatTextView tVReview2;
    AppCompatTextView tVPreview1;
    AppCompatTextView tVPreview2;

    //For Standings info fill

    int standingsFragmentIndex;
    int infoFragmentIndex;
    int socialFragmentIndex;

    List<Standings> listStandings;
    List<TournamentStandings> listTournamentStandings;

    List<Team> teamListForStandings;
    List<Pair<Integer, Integer>> missingIndicesAndIdsForStandingsTeams;

    List<Pair<Integer, Integer>> playerRelatedTeamIndicesAndIdsNotFoundInDb;

    boolean retrievingPlayersTeamInfoAtTheMoment = false;

    @Inject
    RealmTeamSimplePresenter realmTeamSimplePresenter;

    @Inject
    @Named("RobotoRegular")
    Typeface robotoRegular;

    @Inject
    @Named("RobotoBold")
    Typeface robotoBold;

    @Inject
    Context context;

    boolean statusReceived = false;

    Fragment[] myFragments;

    public BaseServerData<CoInServerData> createTeamInjuriesServerData(List<Injury> injuryList, Throwable apiError) {
        return new BaseServerData<CoInServerData>(new CoInServerData(injuryList), apiError);
    }

    /**
     * Returns quietly when the social tab is absent or holds another fragment type.
     */
    public void updateSocialFragmentInCaseOfError(Throwable apiError) {
        if (!doesFragmentExist(socialFragmentIndex) || !(myFragments[socialFragmentIndex] instanceof SocialFragment))
            return;

        try {
            // A recoverable Retrofit error only marks the social id as failed to retrieve. Any
            // other error shows the not-available state.
            if (apiError instanceof RetrofitException && ((RetrofitException) apiError).isRecoverableError()) {
                ((SocialFragment) myFragments[socialFragmentIndex]).setFailedToRetrieveSocialId(true);
            } else {
                ((SocialFragment) myFragments[socialFragmentIndex]).showNotAvailableIfApplicable();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Puts in a single placeholder season stat when the player has none, whether the list is null
     * or empty. An existing non-empty list is kept as it is.
     */
    public void fillPlaceHolderSeasonStatsIfNotAvailable() {
        if (player.getPersonalSeasonStats() == null || player.getPersonalSeasonStats().size() == 0) {
            Timber.d("playerStat" + 0);
            player.setPersonalSeasonStats(new ArrayList<>());
            PersonalSeasonStat ps = new PersonalSeasonStat();
            ps.setThisPlaceHolder(true);
            // A null league name becomes "", while the short name is passed through unchecked.
            ps.setLeague_name(player.getLeague_name() != null ? player.getLeague_name() : "");
            ps.setLeague_short_name(player.getLeague_shortened_name());

            player.getPersonalSeasonStats().add(ps);
        }
    }

    /**
     * Builds a comma-joined id list such as "12,34," from the second value of each pair. The
     * trailing comma is dropped before the request, giving "12,34".
     */
    public void askForTeamNamesFromWebWhenNotFoundInDb(List<Pair<Integer, Integer>> indicesAndIdsNotFoundInDb) {
        String teamIdsOfInterest = "";

        for (int i = 0; i < indicesAndIdsNotFoundInDb.size(); i++) {
            teamIdsOfInterest += String.valueOf(indicesAndIdsNotFoundInDb.get(i).second) + ",";
        }

        if (!teamIdsOfInterest.equals("")) {
            // Stored before the request starts, so the positions and ids are already set when
            // playerTeamNamesFromWebView can run.
            this.playerRelatedTeamIndicesAndIdsNotFoundInDb = indicesAndIdsNotFoundInDb;

            // drop the trailing comma
            getMissingTeamNamesRightAway(
                    teamIdsOfInterest.substring(0, teamIdsOfInterest.length() - 1),
                    playerTeamNamesFromWebView);
        } else {
            // An empty list sends no request, so the in-progress flag is cleared here.
            retrievingPlayersTeamInfoAtTheMoment = false;
        }
    }

    /**
     * teamListForCareer is parallel to player.getCareers(): team i fills career i. Null entries
     * leave that career's names unchanged. The career list must be at least as long as the team
     * list.
     */
    public void inputCareerTeamListToPlayerCareer(Player player, List<Team> teamListForCareer) {
        for (int i = 0; i < teamListForCareer.size(); i++) {
            Team team = teamListForCareer.get(i);

            if (team != null) {
                UtilFuncs.putTeamNamesToPlayerCareer(player.getCareers().get(i), team, appLang);
            }
        }
    }

    public void updateLeagueInfoFragments() {

        // Set before the index check, so the flag is true even when no info tab exists (index -1).
        leagueInfoReceived = true;

        if (infoFragmentIndex != -1) {
            ((NonmatchInfoFragment) myFragments[infoFragmentIndex]).updateInfo(league, null);
        }
    }


    public void fillStandingsFragmentsForTabsInLeagueDetails() {
        // get(0) throws when the tournament conference list is empty or null. The catch then logs
        // it and the standings tab is not updated.
        try {
            league.setCategory(leagueCategory);
            ((StandingsFragment) myFragments[standingsFragmentIndex])
                    .updateInfo(league.getStandings(),
                            league.getTournamentConferenceStandingsList().get(0).getTournamentRoundStandingsList(),
                            league, null);

        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    public void fillWCQStandingsFragmentsForTabsInLeagueDetails(List<List<Standings>> standingsListList) {

        try {
            league.setCategory(leagueCategory);
            ((WorldCupPrelimStandingFragment) myFragments[standingsFragmentIndex])
                    .updateTournamentAllInfo(league, standingsListList);

        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }


    public void handleLeLeaderError(Throwable e) {
        // Error path: -1, 0, -1 and null data go out together with the error, so the handler
        // receives the failure in the same shape as a normal result.
        BaseServerData<LeLeServerData> leLeData = createLeLeServerData(
                -1, 0, -1,
                null, null, null,
                e);

        getLeLeFragHandler().updateNonUiThread(leLeData);
    }

    /**
     * Caches the header's child views in fields. drawMatchStatus uses these fields, so this must
     * run first.
     */
    public void populateMatchHeaderView(int sportType) {
        leftTeamLayout = matchHeaderView.getLeftTeamLayout();

        left = matchHeaderView.getLeftTextView();
        leftTeamImage = matchHeaderView.getLeftTeamImage();
        leftTeamScoreView = matchHeaderView.getLeftTeamScore();
        leftTeamName = matchHeaderView.getLeftTeamName();

        rightTeamLayout = matchHeaderView.getRightTeamLayout();
        right = matchHeaderView.getRightTextView();
        rightTeamImage = matchHeaderView.getRightTeamImage();
        rightTeamScoreView = matchHeaderView.getRightTeamScore();
        rightTeamName = matchHeaderView.getRightTeamName();

        timeLayout = matchHeaderView.getTimeLayout();
        centerCircleRelatedLayout = matchHeaderView.getCenterCircleRelatedLayout();
        centerCircle = matchHeaderView.getCenterCircle();

        gameStatus = matchHeaderView.getGameStatus();
        bsTopOrBot = matchHeaderView.getBsTopOrBot();

        penaltyScoreViewLayout = matchHeaderView.getPenaltyScoreViewLayout();
        penaltyScoreView = matchHeaderView.getPenaltyScoreView();
        penaltyWinnerLeft = matchHeaderView.getPenaltyWinnerLeft();
        penaltyWinnerRight = matchHeaderView.getPenaltyWinnerRight();

        timeLayoutBottomEmptySpace = matchHeaderView.getTimeLayoutBottomEmptySpace();
        timeLayoutTopEmptySpace = matchHeaderView.getTimeLayoutTopEmptySpace();
        bsTimeTextView = matchHeaderView.getBsTimeTextView();

        gRReviewAndPreview = matchHeaderView.getgRReviewAndPreview();
        tVPreview1 = matchHeaderView.gettVPreview1();
        tVPreview2 = matchHeaderView.gettVPreview2();
        tVReview1 = matchHeaderView.gettVReview1();
        tVReview2 = matchHeaderView.gettVReview2();

        // Sport type 23 shows its own time text and hides both spacers and the penalty row. The
        // bottom spacer may be absent, so it is null-checked.
        if (infoSportType == 23) {
            bsTimeTextView.setVisibility(View.VISIBLE);
            timeLayoutTopEmptySpace.setVisibility(View.GONE);

            if (timeLayoutBottomEmptySpace != null)
                timeLayoutBottomEmptySpace.setVisibility(View.GONE);

            penaltyScoreViewLayout.setVisibility(View.GONE);
        }

        //Date textview
        date = findViewById(R.id.date);

        //Implementing typefaces etc
        if (left != null) left.setTypeface(robotoRegular);
        if (right != null) right.setTypeface(robotoRegular);

        leftTeamName.setTypeface(robotoRegular);
        rightTeamName.setTypeface(robotoRegular);

        leftTeamScoreView.setTypeface(robotoBold);
        rightTeamScoreView.setTypeface(robotoBold);

        gameStatus.setTypeface(robotoRegular);
        date.setTypeface(robotoRegular);

        if (reviewIndicator != null) reviewIndicatorText.setTypeface(robotoRegular);

        matchHeaderView.getScheduleItem().setVisibility(View.VISIBLE);
    }

    public void drawMatchStatus(String valueLeft,
                                String valueRight,
                                int leftTeam,
                                int rightTeam,
                                int leftTeamImageVersion,
                                int rightTeamImageVersion, String textLeft, String textRight,
                                String status, int leagueCategory1, int leagueCategory2,
                                boolean isThereCommentary, boolean hasHighlights) {


        try {
            // A null status leaves the whole header untouched and statusReceived unchanged. An
            // unrecognised status skips the visibility changes but still draws teams and scores.
            if (status != null) {
                statusReceived = true;
                // Not started: the date is shown, the centre status is cleared and the scores use
                // the secondary colour. Started or finished matches hide the date and use the
                // primary colour.
                if (status.equals("notstarted")) {
                    centerCircleRelatedLayout.setVisibility(View.INVISIBLE);

                    date.setVisibility(View.VISIBLE);
                    gameStatus.setText("");
                    updateScoreTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));
                } else if (status.equals("inprogress")) {
                    date.setVisibility(View.GONE);
                    centerCircleRelatedLayout.setVisibility(View.VISIBLE);
                    updateScoreTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));

                } else if (status.equals("finished")) {
                    date.setVisibility(View.GONE);
                    centerCircleRelatedLayout.setVisibility(View.VISIBLE);
                    gameStatus.setText("FT");
                    // Finished matches also hide bsTopOrBot. In-progress matches keep the current
                    // gameStatus text.
                    bsTopOrBot.setVisibility(View.GONE);

                    updateScoreTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));
                }

                int defaultDrawable = GUIUtilFuncs.defaultTeamIconResId(infoSportType, getThemeType());


                // Sport type 1 draws leftTeam on the left. A score of "-" is shown as blank.
                if (infoSportType == 1) {

                    //setting the left team score
                    leftTeamScoreView.setText(
                            valueLeft.equals("-") ? "" : valueLeft);


                    //setting the left team image
                    UtilFuncs.loadTeamPlayerImage(context, Utils.teamImageUrl(leftTeam), leftTeamImageVersion,
                            defaultDrawable, leftTeamImage, excludeImage, imageUsageLevel);

                    //setting the left team name
                    adjustTeamNameTextSizeToFitOneLineIfNoSpaceInTeamName(leftTeamName, textLeft, imageUsageLevel);

                    //setting the AWAY/HOME textview at the top left
                    if (left != null) left.setText(getString(R.string.WO060));

                    // Team taps are wired only when the league category is non-zero.
                    if (leagueCategory1 != 0)
                        setOnClickListenerToTeamEmblemOrNameInMatchDetailsPage(imageUsageLevel, leftTeamLayout,
                                leftTeamName, leftTeam, infoSportType, leagueCategory1);


                    //setting the right team score
                    rightTeamScoreView.setText(
                            valueRight.equals("-") ? "" : valueRight);

                    //setting the right team image
                    UtilFuncs.loadTeamPlayerImage(context, Utils.teamImageUrl(rightTeam), rightTeamImageVersion,
                            defaultDrawable, rightTeamImage, excludeImage, imageUsageLevel);

                    //setting the right team name
                    adjustTeamNameTextSizeToFitOneLineIfNoSpaceInTeamName(rightTeamName, textRight, imageUsageLevel);

                    //setting the AWAY/HOME textview at the top right
                    if (right != null) right.setText(getString(R.string.WO061));

                    if (leagueCategory2 != 0)
                        setOnClickListenerToTeamEmblemOrNameInMatchDetailsPage(imageUsageLevel, rightTeamLayout,
                                rightTeamName, rightTeam, infoSportType, leagueCategory2);

                } else {
                    // Every other sport draws the sides mirrored. rightTeam and valueRight go on
                    // the left, leftTeam and valueLeft go on the right, and the WO060/WO061 labels
                    // swap with them. Scores are shown raw here, including "-".
                    leftTeamScoreView.setText(valueRight);

                    // For sport type 23, each image uses the cache version of the team it shows.
                    if (infoSportType == 23) {
                        UtilFuncs.loadTeamPlayerImage(context, Utils.teamImageUrl(rightTeam), rightTeamImageVersion,
                                defaultDrawable, leftTeamImage, excludeImage, imageUsageLevel);
                        if (leagueCategory2 != 0)
                            setOnClickListenerToTeamEmblemOrNameInMatchDetailsPage(imageUsageLevel, leftTeamLayout,
                                    leftTeamName, rightTeam, infoSportType, leagueCategory2);

                    } else {
                        UtilFuncs.loadTeamPlayerImage(context, Utils.teamImageUrl(rightTeam), leftTeamImageVersion,
                                defaultDrawable, leftTeamImage, excludeImage, imageUsageLevel);
                        if (leagueCategory2 != 0)
                            setOnClickListenerToTeamEmblemOrNameInMatchDetailsPage(imageUsageLevel, leftTeamLayout,
                                    leftTeamName, rightTeam, infoSportType, leagueCategory2);
                    }

                    // The name shown on the left is textRight, matching the mirrored team.
                    adjustTeamNameTextSizeToFitOneLineIfNoSpaceInTeamName(leftTeamName, textRight, imageUsageLevel);

                    if (left != null) left.setText(getString(R.string.WO061));

                    rightTeamScoreView.setText(valueLeft);

                    if (infoSportType == 23) {
                        UtilFuncs.loadTeamPlayerImage(context, Utils.teamImageUrl(leftTeam), rightTeamImageVersion,
                                defaultDrawable, rightTeamImage, excludeImage, imageUsageLevel);
                        if (leagueCategory1 != 0)
                            setOnClickListenerToTeamEmblemOrNameInMatchDetailsPage(imageUsageLevel, rightTeamLayout,
                                    rightTeamName, leftTeam, infoSportType, leagueCategory1);

                    } else {
                        UtilFuncs.loadTeamPlayerImage(context, Utils.teamImageUrl(leftTeam), leftTeamImageVersion,
                                defaultDrawable, rightTeamImage, excludeImage, imageUsageLevel);
                        if (leagueCategory1 != 0)
                            setOnClickListenerToTeamEmblemOrNameInMatchDetailsPage(imageUsageLevel, rightTeamLayout,
                                    rightTeamName, leftTeam, infoSportType, leagueCategory1);

                    }

                    adjustTeamNameTextSizeToFitOneLineIfNoSpaceInTeamName(rightTeamName, textLeft, imageUsageLevel);

                    if (right != null) right.setText(getString(R.string.WO060));
                }
            }

        } catch (Exception e) {
            // Any failure while drawing is logged, and the header stays partly drawn.
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }

    /**
     * Collects team ids in a fixed order: every league standing's team first, then team1 and team2
     * of each tournament standing. fillStandingsTeamInfo reads the resolved teams back by
     * position, so the two orders must stay identical.
     */
    public void fillStandingsTeamInfoPreRoutine() {

        List<Integer> teamIds = new ArrayList<>();

        // With neither list present there is nothing to resolve, and the fragment is refreshed as
        // it is.
        if (listStandings == null && listTournamentStandings == null) {
            updateAppropriateStandingsFragment();
            return;
        }

        if (listStandings != null) {
            for (int i = 0; i < listStandings.size(); i++) {
                teamIds.add(listStandings.get(i).getTeam());
            }
        }

        if (listTournamentStandings != null) {
            for (int i = 0; i < listTournamentStandings.size(); i++) {

                TournamentStandings lTS = listTournamentStandings.get(i);

                teamIds.add(lTS.getTeam1());
                teamIds.add(lTS.getTeam2());
            }
        }

        // A fresh list is handed over here and later read by index. Its positions must line up
        // with teamIds.
        teamListForStandings = new ArrayList<>();

        missingIndicesAndIdsForStandingsTeams =
                realmTeamSimplePresenter.getRealmTeamSimplesByIdsConverted(teamIds,
                        teamListForStandings, true, realm, appLang);

        String keysToRetrieve = UtilFuncs.extractMissingIdsInString(missingIndicesAndIdsForStandingsTeams);


        // An empty id string means every team was found locally, so filling and the fragment
        // update happen at once. Otherwise both are left to showMissingTeamNamesForStandings.
        if (!keysToRetrieve.equals(""))
            getMissingTeamNamesRightAway(keysToRetrieve, showMissingTeamNamesForStandings);
        else {
            fillStandingsTeamInfo(listStandings, listTournamentStandings, teamListForStandings);
            updateAppropriateStandingsFragment();
        }

    }

    /**
     * The league category is set before either try block, so it holds even when a team fails. Each
     * team has its own try, so a failing team, such as a null one, blanks only its own fields and
     * leaves the other side intact.
     */
    public void fillTournamentStandingsTeamInfo(TournamentStandings standings, Team team1, Team team2, String appLang, int leagueCategory) {

        standings.setLeagueCategory(leagueCategory);

        try {
            standings.setTeam1_name(team1.getNameLocal(appLang));
            standings.setTeam1_mid_name(team1.getMidNameLocal(appLang));
            standings.setTeam1_short_name(team1.getShort_name(appLang));
            standings.setTeam1_image_location(team1.getMainImageUrl());
            standings.setTeam1ImageCacheVersion(team1.getImageCacheVersion());
            standings.setTeam1_league_category(team1.getLeagueCategory());
        } catch (Exception e) {
            // Fallback values for team1: empty strings and zero cache version and category.
            standings.setTeam1_name("");
            standings.setTeam1_mid_name("");
            standings.setTeam1_short_name("");
            standings.setTeam1_image_location("");
            standings.setTeam1ImageCacheVersion(0);
            standings.setTeam1_league_category(0);
        }

        try {
            standings.setTeam2_name(team2.getNameLocal(appLang));
            standings.setTeam2_mid_name(team2.getMidNameLocal(appLang));
            standings.setTeam2_short_name(team2.getShort_name(appLang));
            standings.setTeam2_image_location(team2.getMainImageUrl());
            standings.setTeam2ImageCacheVersion(team2.getImageCacheVersion());
            standings.setTeam2_league_category(team2.getLeagueCategory());
        } catch (Exception e) {
            standings.setTeam2_name("");
            standings.setTeam2_mid_name("");
            standings.setTeam2_short_name("");
            standings.setTeam2_image_location("");
            standings.setTeam2ImageCacheVersion(0);
            standings.setTeam2_league_category(0);
        }
    }

    /**
     * Unlike the tournament variant, the league category here comes from the team. It is reset to
     * 0 when the team cannot be read.
     */
    public void fillStandingsTeamInfo(Standings standings, Team team, String appLang) {
        try {
            standings.setTeam_name(team.getNameLocal(appLang));
            standings.setTeam_mid_name(team.getMidNameLocal(appLang));
            standings.setTeam_short_name(team.getShort_name(appLang));

            standings.setTeam_image_location(team.getMainImageUrl());
            standings.setTeamImageCacheVersion(team.getImageCacheVersion());
            standings.setLeagueCategory(team.getLeagueCategory());

        } catch (Exception e) {
            // Any failure reading the team, including a null team, leaves these empty or zero
            // defaults in place.
            standings.setTeam_name("");
            standings.setTeam_mid_name("");
            standings.setTeam_short_name("");

            standings.setTeam_image_location("");
            standings.setTeamImageCacheVersion(0);
            standings.setLeagueCategory(0);
        }
    }

    public void fillStandingsTeamInfo(List<Standings> listStandings,
                                      List<TournamentStandings> listTournamentStandings,
                                      List<Team> teamListForStandings) {

        // A null list counts as empty, so either list may be absent.
        int lLSSize = listStandings == null ? 0 : listStandings.size();
        int lTSSize = listTournamentStandings == null ? 0 : listTournamentStandings.size();

        // Standings entry i pairs with team i, because league teams come first in
        // teamListForStandings.
        for (int i = 0; i < lLSSize; i++) {
            Standings ls = listStandings.get(i);

            fillStandingsTeamInfo(ls, teamListForStandings.get(i), appLang);
        }

        // tournament teams follow the league teams, two per tournament standing
        for (int i = lLSSize; i < lTSSize * 2 + lLSSize; i = i + 2) {

            // Tournament teams sit after the league teams, two per standing. Example: with 3
            // league standings and 2 tournament standings, i takes 3 and 5. Standing 0 gets teams
            // 3 and 4, and standing 1 gets teams 5 and 6. teamListForStandings therefore needs at
            // least lLSSize + 2 * lTSSize entries.
            TournamentStandings ls = listTournamentStandings.get(
                    (i - lLSSize) / 2
            );

            fillTournamentStandingsTeamInfo(ls, teamListForStandings.get(i),
                    teamListForStandings.get(i + 1), appLang, leagueCategory);
        }
    }
}
