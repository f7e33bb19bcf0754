package co.normetec.swips.details.common.standings.helper;

import android.content.Context;

import androidx.core.util.Pair;

import co.normetec.data.utils.ConstantsData;
import co.normetec.domain.entities.timeVariant.matchCommon.Standings;
import co.normetec.swips.R;
import co.normetec.swips.utils.UtilFuncs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import timber.log.Timber;

/**
 So that we can order and alter the Standings data as required for each league, we are using this class
 */
public class LeagueAllStandings {
    /**
     * Holds, in display order: String conference headers, String[] subgroup header rows, Standings
     * team rows and, for sport 1, Integer color codes appended after every row.
     */
    List<Object> objectListToDisplay;
    List<Standings> standingsList;
    List<StandingsHelper> detailedStandingsHelperList;
    StandingsHelperComparator standingsHelperComparator;
    int totalNumLines;
    boolean includeFinal;
    Context context;
    int leagueId;
    /**
     * Positions in objectListToDisplay (not in detailedStandingsHelperList) of rows that belong to
     * a wildcard group.
     */
    List<Integer> wildCardIndices;
    List<Integer> colorList;

    /**
     * A null standingsList builds nothing, so getTotalNumLines() returns 0. Passing -1 for both
     * participant ids keeps every group; otherwise only groups containing one of them are shown.
     */
    public LeagueAllStandings(Context context, List<Standings> standingsList, int sportID, int variantId, final int leagueID, final int participant1Id, final int participant2Id) {
        //Prepare the object list, which we are going to display in UI
        this.context = context;
        this.leagueId = leagueID;
        wildCardIndices = new ArrayList<>();
        objectListToDisplay = new ArrayList<>();
        standingsHelperComparator = new StandingsHelperComparator();
        detailedStandingsHelperList = new ArrayList<>();
        colorList = new ArrayList<>();
        if (standingsList == null) {
            totalNumLines = 0;
            this.standingsList = new ArrayList<>();
        } else {
            this.standingsList = standingsList;
            updateConferenceAndDivisionName(standingsList, sportID, variantId, leagueID, participant1Id, participant2Id);
        }
    }

    /**
     * Counts every display entry, including header and color entries, not only teams.
     */
    public int getTotalNumLines() {
        return objectListToDisplay.size();
    }

    public boolean isThisWildCardIndex(int index) {
        for (int i = 0; i < wildCardIndices.size(); i++) {
            // The stored Integer is unboxed against the int, so values are compared, not
            // references.
            if (wildCardIndices.get(i) == index)
                return true;
        }
        return false;
    }

    public List<Object> getObjectListToDisplay() {
        return objectListToDisplay;
    }

    /**
     * Prepares the final listToDisplay which is displayed to the user
     * appropriately setting the subheading data in it.
     */
    private void updateConferenceAndDivisionName(List<Standings> standingsList, int sportID, int variantID, int leagueID, int home, int away) {
        int totalGroups, conferenceIndex, currentRank;
        boolean isAtLeastOneConference = false;

        //league 426 needs wildcard groups
        if (leagueID == 426) {
            // Wildcard groups for league 426 hold at most 5 teams, and the first 2 of them are the
            // qualifying places.
            createStandingsHelperListFromStandingsListWithWildCardAndReturnConfNames(standingsList, leagueID, 5, 2);
        } else
            createStandingsHelperListFromStandingsListAndReturnConfNames(standingsList, leagueID);
        //creates a conference group, each of which contains one or more division group

        totalGroups = detailedStandingsHelperList.size();

        /**
         Input: home, away has to have some entry and it has to match with the
         team_id field of the Standings object

         This step hides all the groups that contain neither "home" nor "away".
         According to the heirarchy :
         --> detailedStandingsHelperList : contains the helper for each
         sub group
         --> standingsList : contains all the standings information for
         that particular subgroup
         */
        if (home != -1 || away != -1) {
            // Walks backwards so remove(i) never shifts a group that has not been checked yet.
            for (int i = detailedStandingsHelperList.size() - 1; i >= 0; i--) {
                StandingsHelper standingsInThisGroup = detailedStandingsHelperList.get(i);
                boolean teamFound = false;
                // Look for home or away team in this standing list
                for (int j = 0; j < standingsInThisGroup.getStandingsList().size(); j++) {
                    if ((standingsInThisGroup.getStandingsList().get(j).getTeam() == home) || (standingsInThisGroup.getStandingsList().get(j).getTeam() == away)) {
                        teamFound = true;
                        break;
                    }
                }
                // If we didn't find any of the two team, lets remove this entire group
                if (!teamFound) {
                    detailedStandingsHelperList.remove(i);
                }
            }

        }
        //This is used to set the flags either to care about conference or not
        List<String> individualConferenceNames = new ArrayList<>();
        if (standingsList != null && !standingsList.isEmpty()) {
            // totalGroups was counted before the home/away filter, so this single-group branch
            // depends on the unfiltered group count.
            if (totalGroups == 1) {
                String divisionName = standingsList.get(0).getDiv();
                //a single group shows a conference header when there's a division, or for league 77 except variant 48
                if (divisionName != null && !divisionName.isEmpty() || (leagueID == 77 && variantID != 48))
                    isAtLeastOneConference = true;
                else
                    isAtLeastOneConference = false;
            } else {
                // Groups of one conference are expected to be contiguous, so each conference name
                // is added once, when its first group is reached.
                isAtLeastOneConference = true;
                //detailedStandingsHelperList contains the list in order
                for (int i = 0; i < detailedStandingsHelperList.size(); i++) {
                    //to check is the conf is present in the list or not
                    boolean isConferenceFound = false;
                    for (int j = 0; j < individualConferenceNames.size(); j++) {
                        //  loop through the individualConferenceName, if found, break
                        if (individualConferenceNames.get(j).equals(detailedStandingsHelperList.get(i).getConferenceNameEnglish())) {
                            isConferenceFound = true;
                            break;
                        }
                    }
                    if (isConferenceFound == false) {
                        //conference is not found, in the list, so add it
                        individualConferenceNames.add(detailedStandingsHelperList.get(i).getConferenceNameEnglish());
                        //mark the last team of the previous group as the last one of its conference or wildcards
                        if (i != 0) {
                            if (detailedStandingsHelperList.get(i - 1).getDivisionNameEnglish().equals("Wildcards")) {
                                // The last team of the previous group closes either its wildcard
                                // block or its conference.
                                detailedStandingsHelperList.get(i - 1).getStandingsList().get(detailedStandingsHelperList.get(i - 1).getStandingsList().size() - 1).setLastElementInWildcards(true);
                            } else
                                detailedStandingsHelperList.get(i - 1).getStandingsList().get(detailedStandingsHelperList.get(i - 1).getStandingsList().size() - 1).setLastElementInConf(true);
                        }
                    }
                }
            }
        }
        // The last group closes the final conference. Every group reaching this point needs at
        // least one team, or get(size - 1) throws.
        if (detailedStandingsHelperList.size() > 0) {
            if (detailedStandingsHelperList.get(detailedStandingsHelperList.size() - 1).divisionNameEnglish.equals("Wildcards")) {
                detailedStandingsHelperList.get(detailedStandingsHelperList.size() - 1).getStandingsList().get(detailedStandingsHelperList.get(detailedStandingsHelperList.size() - 1).getStandingsList().size() - 1).setLastElementInWildcards(true);
            } else
                detailedStandingsHelperList.get(detailedStandingsHelperList.size() - 1).getStandingsList().get(detailedStandingsHelperList.get(detailedStandingsHelperList.size() - 1).getStandingsList().size() - 1).setLastElementInConf(true);
            conferenceIndex = -1;
            // currentRank tracks the display index where the next subgroup header row will go.
            // This lets wildcard rows be recorded by their display position.
            currentRank = 0;
            for (int i = 0; i < detailedStandingsHelperList.size(); i++) {
                StandingsHelper standingsInThisSubgroup = detailedStandingsHelperList.get(i);
                if (isAtLeastOneConference) {
                    //a conference header is added whenever a new conference starts
                    if ((i == 0 || !individualConferenceNames.get(conferenceIndex).equals(standingsInThisSubgroup.getConferenceNameEnglish()))) {
                        conferenceIndex++;
                        currentRank++;
                        String header = "";

                        if (leagueID == 77 && home != -1 && away != -1) {
                            //the confederation is the second ';'-separated part of the info field

                            try {
                                // Needs at least two ';'-separated parts in the info of the
                                // group's first team. A missing part or a null info is caught and
                                // leaves header empty.
                                String conferenceName = standingsInThisSubgroup.getStandingsList().get(0).getInfo().split(";")[1].trim();
                                header += conferenceName + " ";
                            } catch (Exception e) {
                                //failed to get the conferenceName for conferenceHeader
                            }
                            // The parsed prefix is shown only when it equals one of these names
                            // exactly. Any other value, including an empty one, falls back to the
                            // name without a prefix.
                            String[] conName = {"UEFA", "AFC", "CONMEBOL", "CONCACAF", "CAF", "OFC"};

                            boolean isException = true;
                            for(String s: conName){
                                if(s.equals(header.trim())){
                                    isException = false;
                                    break;
                                }
                            }
                            if(isException){
                                objectListToDisplay.add(appropriateConfName(standingsInThisSubgroup.getConferenceNameEnglish(), leagueID, true));
                            }else
                                objectListToDisplay.add(header + appropriateConfName(standingsInThisSubgroup.getConferenceNameEnglish(), leagueID, false));
                        } else {
                            // League 77 in variant 48 takes the generic label instead of the
                            // formatted conference name.
                            boolean isFor = leagueID == 77 && variantID == 48;
                            //Objects are added here to the list
                            objectListToDisplay.add(appropriateConfName(standingsInThisSubgroup.getConferenceNameEnglish(), leagueID, isFor));
                        }
                    }
                }

                /**
                 Objects are added here to the list:
                 String[] consist of all the headers
                 StandingsObject: for each of the teams in that subgroup.
                 */
                updateSubgroupNamesAndVsStandingsPerRound(objectListToDisplay, standingsInThisSubgroup, leagueID, subgroupEntries(context, sportID, leagueID, standingsInThisSubgroup.getDivisionNameEnglish()), currentRank);
                // The +1 accounts for the subgroup header row. For example, a header at 0 followed
                // by a 5-team group (rows 1 to 6) moves currentRank from 1 to 7, the next free
                // index.
                currentRank += standingsInThisSubgroup.getStandingsList().size() + 1;
            }
            // Color legend entries are appended after all team rows, and only for sport 1.
            if (sportID == ConstantsData.FOOTBALL) {
                //only to football teams
                setDescForColorsInStandingsInFootballLeagues();
            }
        }
    }

    public void setDescForColorsInStandingsInFootballLeagues() {
        //adds every distinct color_type found in the standings to the display list
        for (Standings standing : standingsList) {
            // An unparsable or missing color yields 0, which is treated as no color and skipped.
            int color = UtilFuncs.parseIntReturn0IfFailed(standing.getColor_type());
            if (color != 0) {
                //if not 0, (i.e) valid entry
                //checked if this is repeatitive or not
                boolean isUnique = true;
                for (int colorCode : colorList) {
                    if (colorCode == color) {
                        isUnique = false;
                        break;
                    }
                }
                //if this is valid, add it to color list
                if (isUnique) {
                    colorList.add(color);
                    // Each distinct color is added once, in the order it is first met.
                    objectListToDisplay.add(color);
                }
            }
        }

    }

    /**
     * Groups teams by conference and division in input order, and sets each team's games-behind
     * relative to the first team placed in its group. Input is therefore expected best-first.
     * getConf() must be non-null, and so must getDiv() except for league 390.
     */
    private void createStandingsHelperListFromStandingsListAndReturnConfNames(List<Standings> standingsList, int leagueID) {
        if (standingsList != null && standingsList.size() > 0) {
            //get all the confgroup,divisionGroup pair and set it in the list
            for (int i = 0; i < standingsList.size(); i++) {
                Standings standings = standingsList.get(i);
                /**
                 We're checking here if given standings, is already present in the HeleprList
                 i.e) detailedStandingsHelperList

                 If Conf, Sub Name match the helperList, just update the value

                 */
                boolean isThisInTheConfDivListAlready = false;
                StandingsHelper currentHelper;
                for (int j = 0; j < detailedStandingsHelperList.size(); j++) {
                    currentHelper = detailedStandingsHelperList.get(j);
                    // Appending this team to an old group
                    // We first check for the names match
                    if (standings.getConf().equals(currentHelper.getConferenceNameEnglish()) &&
                            (leagueID == 390 || standings.getDiv().equals(currentHelper.getDivisionNameEnglish()))) {
                        isThisInTheConfDivListAlready = true;
                        currentHelper.addTeamStandings(standings);

                        // GB is measured against the group's first team, which is whichever team
                        // came first in the input.
                        String gb = calculateGBString(currentHelper, standings);
                        standings.setGB(gb);
                        break;
                    }
                }
                if (!isThisInTheConfDivListAlready) {
                    // Adding a new group to this
                    currentHelper = new StandingsHelper();
                    currentHelper.setConferenceNameEnglish(standingsList.get(i).getConf());
                    if (leagueID != 390)
                        currentHelper.setDivisionNameEnglish(standingsList.get(i).getDiv());
                    else
                        currentHelper.setDivisionNameEnglish("");
                    currentHelper.addTeamStandings(standings);
                    // The team that opens a group is its leader, shown with "-".
                    standings.setGB("-");
                    detailedStandingsHelperList.add(currentHelper);
                }
            }
            // Only league 426 has a fixed order. Every other league is sorted by conference and
            // then division name.
            List<Pair<String, String>> confNamesDivPairOrder = createConfDivPairOrder(leagueID);
            /**
             * If there's no predefined order - just sort normally
             * else apply order, and append the groups not in it at the end
             */
            if (confNamesDivPairOrder == null) {
                // This is the most general scenario
                Collections.sort(detailedStandingsHelperList, standingsHelperComparator);
            } else {
                // This is for MLB case, otherwise it's untouched.
                List<StandingsHelper> reorderedList = new ArrayList<>();
                for (int i = 0; i < confNamesDivPairOrder.size(); i++) {
                    for (int j = 0; j < detailedStandingsHelperList.size(); j++) {
                        StandingsHelper standingsListForTheGroup = detailedStandingsHelperList.get(j);
                        String conf = standingsListForTheGroup.getConferenceNameEnglish();
                        String division = standingsListForTheGroup.getDivisionNameEnglish();
                        if (conf.equals(confNamesDivPairOrder.get(i).first) && division.equals(confNamesDivPairOrder.get(i).second)) {
                            reorderedList.add(detailedStandingsHelperList.get(j));
                            // remove(j) followed by break keeps the inner index valid. Each pair
                            // claims at most one group.
                            detailedStandingsHelperList.remove(j);
                            break;
                        }
                    }
                }
                if (!detailedStandingsHelperList.isEmpty()) {
                    // Groups matching no pair keep their creation order and are not sorted.
                    reorderedList.addAll(detailedStandingsHelperList);
                }
                detailedStandingsHelperList = reorderedList;
            }
            /**
             * change the champions color for the standings
             */
            if (leagueID == 426) {
                for (StandingsHelper subGroup: detailedStandingsHelperList){
                    // Marks the first team of every group as champion.
                    subGroup.getStandingsList().get(0).setColor_type(String.valueOf(UtilFuncs.getColorFromContext(context, R.color.standings_champs)));
                }
            }else if(leagueID == 390){
                for(StandingsHelper subGroup: detailedStandingsHelperList){
                    // Marks up to the first eight teams of each conference. Math.min handles
                    // groups with fewer teams.
                    for(int i = 0; i < Math.min(8,subGroup.getStandingsList().size()); i++){
                        subGroup.getStandingsList().get(i).setColor_type(String.valueOf(UtilFuncs.getColorFromContext(context, R.color.standings_champs)));
                    }
                }
            }
        }
    }

    private List<Pair<String, String>> createConfDivPairOrder(int leagueID) {
        if (leagueID == 426) {
            List<Pair<String, String>> mbl_order = new ArrayList<>();
            String[] conference, division;
            conference = context.getResources().getStringArray(R.array.detailedActivity_match_standings_mlb_conference);
            division = context.getResources().getStringArray(R.array.detailedActivity_match_standings_mlb_divisions);
            // Conference-major cartesian product. For example, 2 conferences and 3 divisions give
            // 6 pairs: (c0,d0), (c0,d1), (c0,d2), (c1,d0) and so on.
            for (int i = 0; i < conference.length; i++) {
                for (int j = 0; j < division.length; j++) {
                    mbl_order.add(new Pair<>(conference[i], division[j]));
                }
            }
            return mbl_order;
        } else return null;
    }

    /**
     * Creates the standings groups and adds a wildcard group at the end of each conference.
     */

    private void createStandingsHelperListFromStandingsListWithWildCardAndReturnConfNames(List<Standings> list, int leagueID, int sizeOfDivisionForWildCard, int howManyWildCardInConf) {
        //works similar to CreateStandingsHelper
        createStandingsHelperListFromStandingsListAndReturnConfNames(list, leagueID);
        //From the detailedStandingsList, need to find and add wildCard data
        List<String> wildCardConfNames = new ArrayList<>();
        // These are positions in detailedStandingsHelperList where wildcard groups are inserted,
        // one per conference. They are separate from the display-index field of the same name.
        List<Integer> wildCardIndices = new ArrayList<>();
        // The first team of each division is its leader and is never placed in a wildcard group.
        List<Integer> teamsAlreadyFirstInThisDivision = new ArrayList<>();
        StandingsHelper currentHelper;
        //offset for the wildcard groups inserted before this position
        int incrementor = 0;
        // With groups [A-E, A-C, A-W, N-E, N-C, N-W], conference N starts at i=3, giving index 3.
        // The last group gives 5 + 1 + 1 = 7, so each wildcard group lands right after its
        // conference.
        for (int i = 0; i < detailedStandingsHelperList.size(); i++) {
            currentHelper = detailedStandingsHelperList.get(i);

            try {
                teamsAlreadyFirstInThisDivision.add(currentHelper.getStandingsList().get(0).getTeam());
            } catch (Exception e) {
                Timber.d("No Team in this division");
            }

            //do we have the conference added in the confNames
            boolean isConfAlreadyAdded = false;
            for (int k = 0; k < wildCardConfNames.size(); k++) {
                if (wildCardConfNames.get(k).equals(currentHelper.getConferenceNameEnglish())) {
                    isConfAlreadyAdded = true;
                    break;
                }
            }
            if (!isConfAlreadyAdded) {
                wildCardConfNames.add(currentHelper.getConferenceNameEnglish());
                if (i != 0) {
                    wildCardIndices.add(i + incrementor);
                    // Each recorded insert shifts later groups by one, and incrementor applies
                    // that shift to the next index.
                    incrementor++;
                }
            }
            if (i == detailedStandingsHelperList.size() - 1) {
                wildCardIndices.add(i + 1 + incrementor);
                incrementor++;
            }
        }

        // Adding the necessary new objects for wildcards
        for (int l = 0; l < wildCardIndices.size(); l++) {
            currentHelper = new StandingsHelper();
            // The l-th wildcard follows the l-th conference, so the names line up by position.
            currentHelper.setConferenceNameEnglish(wildCardConfNames.get(l));
            currentHelper.setDivisionNameEnglish("Wildcards");
            // Indices are ascending and already include earlier inserts, so inserting in this
            // order lands each group correctly.
            detailedStandingsHelperList.add(wildCardIndices.get(l), currentHelper);
        }

        //Adding the standings to the appropriate wildcards if its not the first in the respective div.
        for (int m = 0; m < list.size(); m++) {
            // Uses the input order, not the group order, so the first non-leaders of a conference
            // in the input fill its wildcard slots.
            Standings currentStanding = list.get(m);
            String conf = currentStanding.getConf();
            // Check whether its the best team in that division. If yes, then don't add it to wildcards
            boolean isBest = false;
            for (int l = 0; l < teamsAlreadyFirstInThisDivision.size(); l++)
                if (teamsAlreadyFirstInThisDivision.get(l) == currentStanding.getTeam()) {
                    isBest = true;
                    break;
                }
            if (!isBest) {
                for (int i = 0; i < wildCardIndices.size(); i++) {
                    currentHelper = detailedStandingsHelperList.get(wildCardIndices.get(i));
                    if (currentHelper.getConferenceNameEnglish().equals(conf)) {
                        // Core logic goes here [START]
                        int sizeCurrentGroup = currentHelper.getStandingsList().size();
                        // Once a wildcard group holds sizeOfDivisionForWildCard teams, further
                        // teams of that conference are not shown in it.
                        if (sizeCurrentGroup < sizeOfDivisionForWildCard) {
                            // When the last qualifying team arrives, the teams above it are
                            // measured against it. Because calculateGB(cutoff, team) subtracts the
                            // better team's difference, they get negative values: a cutoff diff of
                            // 10 and a team diff of 20 give (10 - 20) * 0.5 = -5.0. The first
                            // team's wcGB is only ever set here.
                            if (sizeCurrentGroup == howManyWildCardInConf - 1) {
                                // Calculate the wildcard gap to be inserted in all the standings
                                for (int n = 0; n < howManyWildCardInConf - 1; n++) {
                                    Standings s = currentHelper.getStandingsList().get(n);
                                    s.setWcGB(calculateGB(currentStanding, s));
                                    if (leagueID == 426)
                                        s.setColor_type_wc(String.valueOf(UtilFuncs.getColorFromContext(context, R.color.standings_champs_qual)));
                                }
                                currentStanding.setWcGB("-");
                                // The cutoff team always gets the qualifying color. The teams
                                // above it get it only for league 426.
                                currentStanding.setColor_type_wc(String.valueOf(UtilFuncs.getColorFromContext(context, R.color.standings_champs_qual)));
                            } else if (sizeCurrentGroup >= howManyWildCardInConf) {
                                // calculate the gap
                                Standings s = currentHelper.getStandingsList().get(howManyWildCardInConf - 1);
                                // Teams below the cutoff are measured against the team at index
                                // howManyWildCardInConf - 1.
                                currentStanding.setWcGB(calculateGB(s, currentStanding));
                            }

                            detailedStandingsHelperList.get(wildCardIndices.get(i)).addTeamStandings(currentStanding);
                        }
                        // Core logic ends here [END]
                    }
                }
            }
        }
    }

    public String calculateGBString(StandingsHelper helper, Standings currentStanding) {
        //compare with the first inserted team of the group
        Standings firstStanding = helper.getStandingsList().get(0);

        return calculateGB(firstStanding, currentStanding);
    }

    /**
     * GB = ((leaderWins - leaderLosses) - (wins - losses)) / 2. For example, 10-4 against 8-6
     * gives (6 - 2) * 0.5 = 2.0. The result is negative when the current team is ahead.
     */
    public String calculateGB(Standings firstStanding, Standings currentStanding) {
        int leadingTeamWinDiff = 0, currentTeamWinDiff = 0;

        double GB;
        leadingTeamWinDiff = firstStanding.getWins() - firstStanding.getDefeits();
        currentTeamWinDiff = currentStanding.getWins() - currentStanding.getDefeits();

        // An equal win-loss difference, including the leading team compared with itself, shows
        // "-".
        if ((leadingTeamWinDiff - currentTeamWinDiff) != 0) {
            GB = (leadingTeamWinDiff - currentTeamWinDiff);
            GB = GB * 0.5;
            // String.valueOf(double) always keeps a decimal, e.g. "2.0" or "0.5".
            return String.valueOf(GB);
        } else {
            return "-";

        } //for leading team
    }

    /**
     * The function is called for the conference case, based on the leagueIDs
     */
    private String appropriateConfName(String conferenceName, int leagueID, boolean isForEventsWithNoConferenceAfterAll) {
        // For the array-based leagues, only the first two array entries are recognised; any other
        // conference name yields an empty label. Indexing [1] requires each array to have at least
        // two entries.
        String conName;
        String[] conferenceList;
        switch (leagueID) {
            case 390:
                conferenceList = context.getResources().getStringArray(R.array.detailedActivity_match_standings_nba_conference);
                if (conferenceName.equals(conferenceList[0]))
                    conName = context.getString(R.string.WO105);
                else if (conferenceName.equals(conferenceList[1]))
                    conName = context.getString(R.string.WO106);
                else
                    conName = "";
                break;
            case 130:
                conferenceList = context.getResources().getStringArray(R.array.detailedActivity_match_standings_mls_conference);
                if (conferenceName.equals(conferenceList[0]))
                    conName = context.getString(R.string.WO105);
                else if (conferenceName.equals(conferenceList[1]))
                    conName = context.getString(R.string.WO106);
                else
                    conName = "";
                break;
            case 77:
                // The flag picks the generic label over the formatted conference name.
                if (isForEventsWithNoConferenceAfterAll)
                    conName = context.getString(R.string.WO245);
                else
                    conName = String.format(context.getString(R.string.WO067), conferenceName);
                break;
            case 426:

                conferenceList = context.getResources().getStringArray(R.array.detailedActivity_match_standings_mlb_conference);
                if (conferenceName.equals(conferenceList[0]))
                    conName = context.getString(R.string.WO109);
                else if (conferenceName.equals(conferenceList[1]))
                    conName = context.getString(R.string.WO110);
                else
                    conName = "";
                break;

            case 9449: {
                conferenceList = context.getResources().getStringArray(R.array.detailedActivity_match_standings_npb_conference);
                if (conferenceName.equals(conferenceList[0])) {

                    conName = context.getString(R.string.WO336);
                } else if (conferenceName.equals(conferenceList[1])) {

                    conName = context.getString(R.string.WO337);
                } else {
                    conName = "";
                }
                break;
            }
            default:
                conName = context.getString(R.string.WO245);
        }
        return conName;
    }


    /*
        Team following content is ready in each standings.
        Rank, FootballTeam, Win-Loss, Points

        contains the subgroup names in the first entry. If the subgroup is created by wildcard qualification,
        set isWC true and appropriate subgroup name will be set.
     */
    private void updateSubgroupNamesAndVsStandingsPerRound(List<Object> listToDisplay, StandingsHelper detailedStandingsList, int leagueID, String[] subgroupNames, int currentRank) {
        // Numbers rows from 1 within the group. Rows of a wildcard group get their wildcard rank
        // and their display index recorded in wildCardIndices.
        boolean isThisWildCard = false;
        //contains list of standings which is used finally to show the list
        List<Standings> standingsListWithDesiredGross;
        standingsListWithDesiredGross = detailedStandingsList.getStandingsList();

        if (standingsListWithDesiredGross != null && standingsListWithDesiredGross.size() > 0) {
            // The header array always precedes its rows. An empty group adds nothing, not even a
            // header.
            listToDisplay.add(subgroupNames);
            String divisionNameEnglish = detailedStandingsList.getDivisionNameEnglish();
            if (divisionNameEnglish != null && divisionNameEnglish.equals("Wildcards")) {
                isThisWildCard = true;
            }
            for (int i = 0; i < standingsListWithDesiredGross.size(); i++) {
                if (isThisWildCard) {
                    standingsListWithDesiredGross.get(i).setRankWithinWildcardGroup(i + 1);
                    // currentRank is the header's display index, so row i sits at currentRank + i
                    // + 1.
                    wildCardIndices.add(currentRank + i + 1);
                } else
                    standingsListWithDesiredGross.get(i).setRankWithinGroup(i + 1);
                listToDisplay.add(standingsListWithDesiredGross.get(i));
            }
        }
    }

    /**
     * Returns the column headers for a subgroup, with the group title in the last entry. Arrays
     * have 6, 7 or 8 entries depending on sport and league, and the adapter reading them must
     * match.
     */
    private String[] subgroupEntries(Context context, int sportId, int leagueID, String divisionNamed) {
        String[] subgroupEntries;

        String divisionName;
        switch (sportId) {
            case ConstantsData.BASKETBALL:
                subgroupEntries = new String[]{context.getResources().getString(R.string.WO082),
                        context.getResources().getString(R.string.WO211),
                        context.getResources().getString(R.string.WO213),
                        context.getResources().getString(R.string.WO104),
                        context.getResources().getString(R.string.WO214), context.getResources().getString(R.string.WO081).toUpperCase()};
                break;
            case ConstantsData.BASEBALL:
                if (leagueID == 426) {
                    // divisionNamed must be non-null here and in the default branch, because
                    // equals() is called on it.
                    if (divisionNamed.equals("East"))
                        divisionName = context.getString(R.string.WO111).toUpperCase();
                    else if (divisionNamed.equals("Central"))
                        divisionName = context.getString(R.string.WO112).toUpperCase();
                    else if (divisionNamed.equals("West"))
                        divisionName = context.getString(R.string.WO113).toUpperCase();
                    else if (divisionNamed.equals("Wildcards"))
                        divisionName = "WILDCARDS";
                    else
                        divisionName = "";
                    subgroupEntries = new String[]{context.getResources().getString(R.string.WO082),
                            context.getResources().getString(R.string.WO211), context.getResources().getString(R.string.WO213),
                            context.getResources().getString(R.string.WO104),
                            context.getResources().getString(R.string.WO214),
                            divisionName};
                } else if (leagueID == 9449) {
                    subgroupEntries = new String[]{context.getResources().getString(R.string.WO082),
                            context.getResources().getString(R.string.WO211), context.getResources().getString(R.string.WO212),
                            context.getResources().getString(R.string.WO213), context.getResources().getString(R.string.WO104),
                            context.getResources().getString(R.string.WO214),
                            context.getResources().getString(R.string.WO081).toUpperCase()};

                } else
                    subgroupEntries = new String[]{context.getResources().getString(R.string.WO082),
                            context.getResources().getString(R.string.WO211), context.getResources().getString(R.string.WO212),
                            context.getResources().getString(R.string.WO213), context.getResources().getString(R.string.WO104),
                            context.getResources().getString(R.string.WO214), context.getResources().getString(R.string.WO081).toUpperCase()};
                break;
            default:
                // An empty division name gets the generic title; otherwise the upper-cased name is
                // formatted into WO086.
                if (divisionNamed.equals(""))
                    divisionName = context.getString(R.string.WO081).toUpperCase();
                else
                    divisionName = String.format(context.getString(R.string.WO086), divisionNamed.toUpperCase());
                subgroupEntries = new String[]{context.getResources().getString(R.string.WO082),
                        context.getResources().getString(R.string.WO211), context.getResources().getString(R.string.WO212),
                        context.getResources().getString(R.string.WO213), context.getResources().getString(R.string.WO083),
                        context.getResources().getString(R.string.WO084), context.getResources().getString(R.string.WO085),
                        divisionName};
        }
        return subgroupEntries;
    }

    /**
     * Orders by conference and then by division name, using case-sensitive String.compareTo. A
     * null name throws. For league 390, all division names are "", so only conferences decide the
     * order.
     */
    private class StandingsHelperComparator implements Comparator<StandingsHelper> {
        @Override
        public int compare(StandingsHelper s1, StandingsHelper s2) {
            int d1 = s1.getConferenceNameEnglish().compareTo(s2.getConferenceNameEnglish());
            if (d1 != 0) {
                return d1;
            } else
                return (s1.getDivisionNameEnglish().compareTo(s2.getDivisionNameEnglish()));
        }
    }
}
