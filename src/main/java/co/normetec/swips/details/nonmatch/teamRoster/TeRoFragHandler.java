/*
 * Turns raw roster data into the flat list that TeRoRvAdpt shows. fetchData asks the
 * DetailedActivity to start loading the roster. fillExtraInfoFromDb then runs updateInfo on the
 * returned TeRoServerData. For national teams, updateInfo first fills each player's team names
 * from Realm. createStringObjectList then groups players by position for football, basketball or
 * baseball, sorts each group and flattens the result into header strings followed by players.
 * deAct must be set for the string lookups and the message, and Player objects in the server data
 * are changed in place.
 */
package co.normetec.swips.details.nonmatch.teamRoster;

import co.normetec.data.storage.model.simple.RealmTeamSimple;
import co.normetec.data.utils.ConstantsData;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.BaseCallParams;
import co.normetec.swips.BasePgAdptFragHandler;
import co.normetec.swips.BaseViewState;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TeRoFragHandler extends BasePgAdptFragHandler<TeRoViewData, TeRoCallParams, TeRoServerData>
{

    /**
     * Used for string resources and to start fetching; specialMsgPreProcessing and
     * createStringObjectList use it without a null check.
     */
    DetailedActivity deAct;
    String appLang;
    String userAgent;
    String userId;
    String locale;

    public TeRoFragHandler(BaseViewState<TeRoViewData> baseViewState, RealmConfiguration realmConfiguration, DetailedActivity deAct,final String appLang,final String userAgent,final String userId,final String locale)
    {
        super(baseViewState, realmConfiguration);
        this.deAct = deAct;
        this.appLang = appLang;
        this.userAgent = userAgent;
        this.userId = userId;
        this.locale = locale;
    }

    public void setDeAct(DetailedActivity deAct)
    {
        this.deAct = deAct;
    }

    /**
     * The call params are not read here; loading is left entirely to the activity, and nothing
     * happens while deAct is null.
     */
    @Override
    public void fetchData(BaseCallParams<TeRoCallParams> baseCallParams)
    {
        if (deAct != null)
        {
            deAct.startRetrievingTeamRosterInfo();
        }
    }

    /**
     * The passed configuration is not used; inputTeamName opens Realm with the handler's own
     * realmConfiguration.
     */
    @Override
    public TeRoViewData fillExtraInfoFromDb(TeRoServerData baseServerData, RealmConfiguration realmConfiguration)
    {

        return updateInfo( baseServerData);
    }

    /**
     * True for a null or empty player list, which is the case that specialMsgPreProcessing
     * supplies a string for.
     */
    @Override
    public boolean showSpecialMsgPreProcessing(TeRoServerData t)
    {

        if(DomainUtils.isNullOrEmptyList(t.players)) return true;
        else return false;
    }

    @Override
    public String specialMsgPreProcessing(TeRoServerData t)
    {

        return deAct.getString(R.string.WO274);

    }

    /**
     * The IFTNV flag from the server data becomes the view data's showTextOnly flag. The language
     * comes from the server data, not from the handler's appLang field.
     */
    public TeRoViewData updateInfo(TeRoServerData serverData)
    {
        TeRoViewData viewData = new TeRoViewData(serverData.getSportType(),serverData.isNationalTeam(),serverData.isTeamWithIFTNV());

        List<Player> players = serverData.getPlayers();

        // Team names are looked up only for national-team rosters, before grouping, so the rows
        // show the updated names.
        if(serverData.isNationalTeam())
        {
            inputTeamName(serverData.getAppLang(), players);
        }

        createStringObjectList(viewData,serverData.getPlayers());

        return viewData;
    }

    /**
     * Looks up each player's team by id in Realm. If the team is not found, the player's team name
     * is copied into the mid name and the image cache version is set to 0. If it is found,
     * UtilFuncs copies the names for the given language. The first exception ends the loop and is
     * logged, so the players after it keep their old values.
     */
    public void inputTeamName(String _lang, List<Player> teamRo_players)
    {
        Realm realm = Realm.getInstance(realmConfiguration);

        RealmTeamSimplePresenter rtsp = new RealmTeamSimplePresenter();
        try
        {
            for (int i = 0; i < teamRo_players.size(); i++)
            {
                Player player = teamRo_players.get(i);
                RealmTeamSimple realmTeamSimple = rtsp.getRealmTeamSimpleById(player.getTeam(), realm);

                if (realmTeamSimple == null)
                {
                    player.setTeam_name(player.getTeam_name());
                    player.setTeam_mid_name(player.getTeam_name());
                    player.setTeamImageCacheVersion(0);
                }
                else
                {
                    UtilFuncs.storeTeamNameFromDbIntoPlayer(_lang, player, realmTeamSimple);
                }
            }
        } catch (Exception e)
        {
            Crashlytics.logException(e);
        } finally
        {
            // The Realm instance is closed whether the loop finished or failed.
            realm.close();
        }
    }

    /**
     * Builds the flat list of position headers and players for the three supported sports. For any
     * other sport type, playersAndTitles is left unset, so the view data stays empty. Within a
     * sport, positions[i] is the header for group i, and each player is placed by matching the
     * first comma-separated part of its position string exactly and case-sensitively.
     */
    public void createStringObjectList(TeRoViewData viewData, List<Player> teamRo_players)
    {
        List<Object> positionsAndPlayers;

        int sportType = viewData.getSportType();

        if (sportType == ConstantsData.FOOTBALL || sportType == ConstantsData.BASKETBALL || sportType == ConstantsData.BASEBALL)
        {
            String[] positions;
            String[] playerTypes;
            int length;
            String[] shortPlayerTypes;
            List<List<Player>> playersByPositions;

            if (sportType == ConstantsData.FOOTBALL)
            {
                positions = new String[]{deAct.getString(R.string.WO134).toUpperCase(), deAct.getString(R.string.WO133)
                        .toUpperCase(), deAct.getString(R.string.WO132).toUpperCase(), deAct.getString(R.string.WO131)
                        .toUpperCase()};
                // Index j in playerTypes is also the group index. For example, "defender" matches
                // at j = 2 and goes under the third header, with the abbreviation taken from the
                // same index in shortPlayerTypes.
                playerTypes = new String[]{"forward", "midfielder", "defender", "keeper"};
                shortPlayerTypes = new String[]{"FW", "MF", "DF", "GK"};
                length = positions.length;
                playersByPositions = new ArrayList<>();
                for (int i = 0; i < length; i++)
                {
                    playersByPositions.add(new ArrayList<>());
                }
                for (int i = 0; i < teamRo_players.size(); i++)
                {
                    String position;

                    // A null position becomes "", which matches no football type, so such players
                    // are left out of the roster.
                    if (teamRo_players.get(i).getPosition() == null)
                        position = "";
                    else
                    {
                        // Only a multi-position value is trimmed. For example, "defender,
                        // midfielder" gives "defender", while a single value with spaces around it
                        // stays as it is and does not match.
                        if (teamRo_players.get(i).getPosition().contains(","))
                            position = teamRo_players.get(i).getPosition().split(",")[0].trim();
                        else position = teamRo_players.get(i).getPosition();
                    }

                    for (int j = 0; j < length; j++)
                    {
                        if (position.equals(playerTypes[j]))
                        {
                            // position found and playerPositionList updated here.
                            teamRo_players.get(i)
                                    .setAbbreviatedPosition(UtilFuncs.twoLetterPosition(position, playerTypes, shortPlayerTypes));
                            playersByPositions.get(j).add(teamRo_players.get(i));
                            break;
                        }
                    }
                }
            }
            else if (sportType == ConstantsData.BASKETBALL)
            {
                positions = new String[]{deAct.getString(R.string.WO135).toUpperCase(), deAct.getString(R.string.WO136)
                        .toUpperCase(), deAct.getString(R.string.WO137).toUpperCase()};
                // Seven types map to three headers in runs of three, so the order of this array
                // decides the grouping.
                playerTypes = new String[]{"point guard", "shooting guard", "guard", "small forward", "power forward", "forward",
                        "center"};
                shortPlayerTypes = new String[]{"PG", "SG", "G", "SF", "PF", "F", "C"};
                length = positions.length;
                playersByPositions = new ArrayList<>();
                for (int i = 0; i < length; i++)
                {
                    playersByPositions.add(new ArrayList<>());
                }
                for (int i = 0; i < teamRo_players.size(); i++)
                {
                    String position;

                    if (teamRo_players.get(i).getPosition() == null)
                        position = "";
                    else
                    {
                        if (teamRo_players.get(i).getPosition().contains(","))
                            position = teamRo_players.get(i).getPosition().split(",")[0].trim();
                        else position = teamRo_players.get(i).getPosition();
                    }

                    for (int j = 0; j < playerTypes.length; j++)
                    {
                        if (position.equals(playerTypes[j]))
                        {
                            // position found and playerPositionList updated here.
                            teamRo_players.get(i)
                                    .setAbbreviatedPosition(UtilFuncs.twoLetterPosition(position, playerTypes, shortPlayerTypes));
                            // three position types per group: guards, forwards, center
                            playersByPositions.get(j / 3).add(teamRo_players.get(i));
                            break;
                        }
                    }
                }
            }
            else
            {
                positions = new String[]{deAct.getString(R.string.WO138).toUpperCase(), deAct.getString(R.string.WO139)
                        .toUpperCase(), deAct.getString(R.string.WO147).toUpperCase(), deAct.getString(R.string.WO148)
                        .toUpperCase()};
                // The four baseball headers take pitchers (group 0), catchers (group 1),
                // infielders (group 2) and everyone else (group 3), in that checking order.
                playerTypes = new String[]{"starter", "reliever", "pitcher"};
                shortPlayerTypes = new String[]{"SP", "RP", "P"};
                String[] infieldPlayerTypes = {"first base", "second base", "third base", "shortstop", "designated hitter", "infield"};
                String[] infieldShortPlayerTypes = {"1B", "2B", "3B", "SS", "DH", "IF"};
                String[] outfieldPlayerTypes = {"right outfield", "left outfield", "center outfield", "outfield"};
                String[] outfieldShortPlayerTypes = {"RF", "LF", "CF", "OF"};
                length = positions.length;
                playersByPositions = new ArrayList<>();
                for (int i = 0; i < length; i++)
                {
                    playersByPositions.add(new ArrayList<>());
                }
                for (int i = 0; i < teamRo_players.size(); i++)
                {
                    String position;

                    if (teamRo_players.get(i).getPosition() == null)
                        position = "";
                    else
                    {
                        if (teamRo_players.get(i).getPosition().contains(","))
                            position = teamRo_players.get(i).getPosition().split(",")[0].trim();
                        else position = teamRo_players.get(i).getPosition();
                    }

                    // Catchers are checked first and are given "C" directly, because catcher
                    // appears in none of the type arrays.
                    if (position.equals("catcher"))
                    {
                        //catcher
                        // Position found and playerPositionList updated here.
                        teamRo_players.get(i)
                                .setAbbreviatedPosition("C");
                        playersByPositions.get(1).add(teamRo_players.get(i));
                    }
                    else
                    {
                        boolean found = false;

                        for (int j = 0; j < playerTypes.length; j++)
                        {
                            if (playerTypes[j].equals(position))
                            {
                                // pitchers
                                // Position found and playerPositionList updated here.
                                teamRo_players.get(i)
                                        .setAbbreviatedPosition(UtilFuncs.twoLetterPosition(position, playerTypes, shortPlayerTypes));
                                playersByPositions.get(0).add(teamRo_players.get(i));
                                found = true;
                                break;
                            }
                        }
                        if (!found)
                        {
                            // infields
                            for (int j = 0; j < infieldPlayerTypes.length; j++)
                            {
                                if (infieldPlayerTypes[j].equals(position))
                                {
                                    // Position found and playerPositionList updated here.
                                    teamRo_players.get(i)
                                            .setAbbreviatedPosition(UtilFuncs
                                                    .twoLetterPosition(position, infieldPlayerTypes, infieldShortPlayerTypes));
                                    playersByPositions.get(2).add(teamRo_players.get(i));
                                    found = true;
                                    break;
                                }
                            }
                            // Every player not matched above lands here, including those with an
                            // empty position. So unlike football and basketball, no baseball
                            // player is dropped.
                            if (!found)
                            {
                                // outfields
                                teamRo_players.get(i)
                                        .setAbbreviatedPosition(UtilFuncs
                                                .twoLetterPosition(position, outfieldPlayerTypes, outfieldShortPlayerTypes));
                                playersByPositions.get(3).add(teamRo_players.get(i));
                            }
                        }
                    }

                }
            }

            int[] cumulativePlayerSize = new int[length];

            int prev = 0;
            for (int i = 0; i < length; i++)
            {
                cumulativePlayerSize[i] = prev;
                prev = prev + playersByPositions.get(i).size();

                // Each group is sorted on its own with Player.shirtNumberCompare, so the order
                // holds only within one header.
                Collections.sort(playersByPositions.get(i), new Player.shirtNumberCompare());
            }


            // Putting the sorted players into a single list for the purpose of using in the adapter.
            List<Object> playersAndPositions = new ArrayList<>();
            // Every header is added even when its group is empty; the adapter collapses such
            // headers. For example, a football roster with only two keepers becomes [FW, MF, DF,
            // GK, keeper1, keeper2], using the translated header texts.
            for (int i = 0; i < length; i++)
            {
                playersAndPositions.add(positions[i]);
                for (Player player : playersByPositions.get(i))
                {
                    playersAndPositions.add(player);
                }
            }
            positionsAndPlayers = playersAndPositions;



            viewData.setPlayersAndTitles(positionsAndPlayers);

        }
    }

    /**
     * Returns null; needExtraDataFetch always returns false for roster data.
     */
    @Override
    public Observable<TeRoViewData> fetchExtraData(TeRoViewData data, RealmConfiguration realmConfiguration)
    {
        return null;
    }

    /**
     * The view data is passed on unchanged.
     */
    @Override
    public TeRoViewData lastProcess(TeRoViewData data)
    {
        return data;
    }

    @Override
    public boolean needExtraDataFetch(TeRoViewData data)
    {
        return false;
    }

}
