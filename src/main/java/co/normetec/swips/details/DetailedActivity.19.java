package co.normetec.swips.details;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.UserPreference;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.BaseServerData;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.R;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.details.match.commentary.MaCoFrag;
import co.normetec.swips.details.match.commentary.MaCoServerData;
import co.normetec.swips.details.match.facts.bkbs.MaFaBkServerData;
import co.normetec.swips.details.match.facts.bkbs.MaFaBsServerData;
import co.normetec.swips.details.match.facts.bkbs.MatchFactsBkFragment;
import co.normetec.swips.details.match.facts.bkbs.MatchFactsBsFragment;
import co.normetec.swips.details.match.facts.fo.MaFaFoServerData;
import co.normetec.swips.details.match.facts.fo.MatchFactsFoFragment;
import co.normetec.swips.details.match.info.MaInServerData;
import co.normetec.swips.details.match.info.MatchInfoFragment;
import co.normetec.swips.details.match.lineup.MaLiFoServerData;
import co.normetec.swips.details.match.lineup.MatchLineupFootballFragment;
import co.normetec.swips.details.match.stats.bk.MaStBkServerData;
import co.normetec.swips.details.match.stats.bk.MatchStatsBkFragment;
import co.normetec.swips.details.match.stats.bs.MaStBsServerData;
import co.normetec.swips.details.match.stats.bs.MatchStatsBsFragment;
import co.normetec.swips.details.match.stats.fo.MaStFoServerData;
import co.normetec.swips.details.match.stats.fo.MatchStatsFoFragment;
import co.normetec.swips.main.newsandvideos.NvFrag;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.OnKeyboardVisibilityListener;
import co.normetec.swips.utils.UtilFuncs;
import com.google.android.material.appbar.AppBarLayout;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class DetailedActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, ReadyToWriteInterface, ClearPopupViewInterface, OnKeyboardVisibilityListener {

    @Inject
    Context context;

    @Inject
    RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter;

    @Inject
    @Named("RobotoRegular")
    Typeface robotoRegular;

    @BindView(R.id.followingThisImage)
    ImageView followThisEntityImage;

    /**
     * These identify the entity this page shows. The follow state and logging compare against
     * them.
     */
    public int infoType;
    public int infoId;
    int matchLeagueId;

    /**
     * A negative index means that tab is absent. The disconnect handler checks for this before
     * indexing myFragments.
     */
    int infoFragmentIndex;
    int matchLineupFragmentIndex;
    int matchStatsFragmentIndex;
    int matchFactsFragmentIndex;
    int matchCommentaryFragmentIndex;
    int videosFragmentIndex;



    int themeType;

    float density;

    Fragment[] myFragments;


    /**
     * This is reset to 0 whenever a download fails.
     */
    int firstTimeCounter = 0;
    boolean isThisFollowed;

    boolean processingMatchInfoAtTheMoment;

    boolean processingMatchAllAtTheMoment;


    /**
     * A null team yields the placeholder "x" rather than null, so callers always get a string.
     */
    private String getTeamImageLocation(Team team){

        if(team == null){
            return "x";
        }

        return team.getMainImageUrl();

    }


    /**
     * This is only ever true on a page of info type 5. Each team is looked up as an entity of type
     * 1.
     */
    private boolean isFollowingATeamInThisMatch(int homeTeamId, int awayTeamId) {
        return (infoType == 5) && (isFollowingThisTeam(homeTeamId) || isFollowingThisTeam(awayTeamId));
    }

    private boolean isFollowingThisTeam(int teamId) {
        return realmUserPreferenceSimplePresenter.isThisEntityFollowed(teamId, 1, realm);
    }


    /**
     * A preference must match both id and type. For type 5 the follow icon is left alone, but the
     * flag is still set. The flag is never cleared here, so an empty list leaves the earlier
     * state.
     */
    public void onUserPreferenceInfoReceived(List<UserPreference> userPreferences) {

        for (int i = 0; i < userPreferences.size(); i++) {

            UserPreference thisUserPreference = userPreferences.get(i);

            if ((thisUserPreference.getInfoId() == infoId) && (thisUserPreference.getInfoType() == infoType)) {

                if (thisUserPreference.getInfoType() != 5) {

                    followThisEntityImage.setImageDrawable(GUIUtilFuncs.getDrawableFromAttr(context, themeType, R.attr.drawable_ma01_following_on));

                }

                isThisFollowed = true;

            }

        }

    }

    public void sendPageMoveEvent(int newElementInfoType, int newElementInfoId, int previousElementInfoType, int entryType, boolean isAnAdOnTop) {

        // Locale.US keeps the uppercase event name the same on every device locale.
        String newElementInfoTypeName = Utils.getInfoTypeString(newElementInfoType).toUpperCase(Locale.US);

        Map<String, String> params = new ArrayMap<>();
        params.put("val_int", String.valueOf(newElementInfoId));

        params.put("category", String.valueOf(entryType));

        if (isAnAdOnTop) {

            Intent intent = getIntent();

            String adInfo = UtilFuncs.adOnlyString(intent);

            params.put("ad", adInfo);


        } else {

            // When no ad is on top, "[]" is sent so the key is always present.
            params.put("ad", "[]");

        }


        // The league id is attached only when the new page is of type 5.
        if(newElementInfoType == 5){

            params.put("val_cnt", Integer.toString(matchLeagueId));

        }

        sendPageMoveEvent(UtilFuncs.createPageMoveEventNameForLogging(newElementInfoTypeName, previousElementInfoType), params);

    }

    public void onConnectionDisconnected(int sportType, int dataDownloadType, Throwable t) {

        // A failed download clears the in-progress flag for its own type: 0 covers the full match
        // load, 1 the match info load. The value -1 clears neither flag but still pushes an error
        // to every matching fragment below.
        firstTimeCounter = 0;


        if (dataDownloadType == 0) {

            processingMatchAllAtTheMoment = false;

        } else if (dataDownloadType == 1) {

            processingMatchInfoAtTheMoment = false;

        }


        // Each fragment gets server data built with null payloads and the Throwable, so it can
        // show an error state instead of waiting. The instanceof check keeps a fragment of another
        // class at that index from being handed the wrong data type.
        if ((infoFragmentIndex >= 0) &&
            ((dataDownloadType == 1) ||
                (dataDownloadType == -1)) &&
            doesFragmentExist(infoFragmentIndex) &&
            (myFragments[infoFragmentIndex] instanceof MatchInfoFragment)) {

            BaseServerData<MaInServerData> baseServerData = createMaInServerData(null,null,null,null,null,null,t);

            getMaInFragHandler().updateNonUiThread(baseServerData);

        }

        if ((matchFactsFragmentIndex >= 0) &&
            ((dataDownloadType == 0) || (dataDownloadType == -1))) {

            // Only sport types 1, 23 and 26 are handled. For any other sport type, no facts or
            // stats error is delivered.
            switch (sportType) {

                case 1: {

                    if ((doesFragmentExist(infoFragmentIndex)) &&
                        (myFragments[matchFactsFragmentIndex] instanceof MatchFactsFoFragment)) {

                        BaseServerData<MaFaFoServerData> baseServerData = createMaFaFoServerData(null, null, false, null, 0, t);

                        getMaFaFoFragHandler().updateNonUiThread(baseServerData);

                    }

                    break;

                }
                case 23: {

                    if ((doesFragmentExist(infoFragmentIndex)) &&
                        (myFragments[matchFactsFragmentIndex] instanceof MatchFactsBkFragment)) {

                        BaseServerData<MaFaBkServerData> baseServerData = createMaFaBkServerData(null, null, false, null, t);

                        getMaFaBkFragHandler().updateNonUiThread(baseServerData);

                    }

                    break;

                }
                case 26: {

                    if ((doesFragmentExist(infoFragmentIndex)) &&
                        (myFragments[matchFactsFragmentIndex] instanceof MatchFactsBsFragment)) {

                        BaseServerData<MaFaBsServerData> baseServerData = createMaFaBsServerData(null, null, null, null, false, null, t);

                        getMaFaBsFragHandler().updateNonUiThread(baseServerData);

                    }

                    break;

                }

            }

        }

        if ((matchStatsFragmentIndex >= 0) &&
            ((dataDownloadType == 0) || (dataDownloadType == -1))) {

            switch (sportType) {

                case 1: {

                    if ((doesFragmentExist(matchStatsFragmentIndex)) &&
                        (myFragments[matchStatsFragmentIndex] instanceof MatchStatsFoFragment)) {

                        BaseServerData<MaStFoServerData> baseServerData = createMaStFoServerData(null, null, t);

                        getMaStFoFragHandler().updateNonUiThread(baseServerData);

                    }

                    break;

                }
                case 23: {

                    if ((doesFragmentExist(matchStatsFragmentIndex)) &&
                        (myFragments[matchStatsFragmentIndex] instanceof MatchStatsBkFragment)) {

                        BaseServerData<MaStBkServerData> baseServerData = createMaStBkServerData(null, null, t);

                        getMaStBkFragHandler().updateNonUiThread(baseServerData);

                    }

                    break;

                }
                case 26: {

                    if ((doesFragmentExist(matchStatsFragmentIndex)) &&
                        (myFragments[matchStatsFragmentIndex] instanceof MatchStatsBsFragment)) {

                        BaseServerData<MaStBsServerData> baseServerData = createMaStBsServerData(null, null, t);

                        getMaStBsFragHandler().updateNonUiThread(baseServerData);

                    }

                    break;

                }

            }

        }

        // Lineup and commentary exist only for sport type 1, so other sports skip these two
        // blocks.
        if ((sportType == 1) && ((dataDownloadType == 0) || (dataDownloadType == -1))) {

            if ((doesFragmentExist(matchLineupFragmentIndex)) && (myFragments[matchLineupFragmentIndex] instanceof MatchLineupFootballFragment)) {

                BaseServerData<MaLiFoServerData> baseServerData = createMaLiFoServerData(null,null,null,-1,null,-1,t);

                getMaLiFoFragHandler().updateNonUiThread(baseServerData);

            }

        }

        if ((sportType == 1) && (dataDownloadType == 0 || dataDownloadType == -1)) {

            if ((doesFragmentExist(matchCommentaryFragmentIndex)) && (myFragments[matchCommentaryFragmentIndex] instanceof MaCoFrag)) {

                BaseServerData<MaCoServerData> baseServerData = createMaCoServerData(null,null,t);

                getMaCoFragHandler().updateNonUiThread(baseServerData);

            }

        }

        // The videos fragment reacts only to type 0, not to -1.
        if ((dataDownloadType == 0) && (doesFragmentExist(videosFragmentIndex)) && (myFragments[videosFragmentIndex] instanceof NvFrag)) {

            ((NvFrag) myFragments[videosFragmentIndex]).handleError(t);

        }

    }


    // Shrinks the text size of a team name without spaces until it fits on one line
    private void adjustTeamNameTextSizeToFitOneLineIfNoSpaceInTeamName(TextView teamNameText, String teamName, int maxTextHeightInDp) {


        int height = 11;


        // The size drops 1dp per pass while the name measures two lines at width 105. For example,
        // if 11 and 10 give two lines and 9 gives one, the text is set at 9dp.
        while(teamName != null && teamName.indexOf(' ') == -1){

            int lineCount = Utils.getLineCount(teamName, density, 105, height, 0, robotoRegular, 2);

            if(lineCount == 2){

                height--;

            }else{

                break;

            }

        }

        // A null name leaves the view untouched.
        if((teamName != null) && (teamNameText != null)) {

            teamNameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, height);
            teamNameText.setText(teamName);

        }

    }




    public void setOnClickListenerToTeamEmblemOrNameInMatchDetailsPage(int thisTeamIndexInMatchList, View emblem, View name, int teamId, int currentInfoType, int currentId){

        // Indexes 0 and 1 get the listener on the emblem; any other index gets it on the name.
        if ((thisTeamIndexInMatchList == 0) || (thisTeamIndexInMatchList == 1)) {

            setOnClickListenerToThisViewInMatchDetailsPage(emblem, teamId, currentInfoType, currentId);

        }else{

            //NOT EMBLEM, NAME

            setOnClickListenerToThisViewInMatchDetailsPage(name, teamId, currentInfoType, currentId);

        }

    }

    public void setOnClickListenerToThisViewInMatchDetailsPage(View view, int newInfoId, int newInfoType, int previousInfoType) {


        // The lambda replaces any earlier click listener on the view. When previousInfoType is 0,
        // a click does nothing.
        view.setOnClickListener(v -> {

            if(previousInfoType != 0) {

                startDetailedActivity(new StartDetailedActivityEvent(newInfoId, 1, newInfoType, true, "abc", previousInfoType));

            }

        });

    }


}
