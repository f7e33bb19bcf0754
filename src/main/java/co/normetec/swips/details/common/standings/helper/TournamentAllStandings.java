/*
 * Flattens a tournament's rounds into one list of display rows for a standings screen: for each
 * round a localized round label, then for each subgroup an optional subgroup header followed by
 * that subgroup's head-to-head standings entries. The constructor drives all the work: it runs the
 * round pass, which picks each label from league-specific tables and hands the round to the
 * subgroup pass, which tags each subgroup with the label and appends its rows. roundIndices and
 * totalNumLines advance alongside the row list, so each recorded index points at a round label in
 * objectListToDisplay. Subgroup objects from the input are modified in place.
 */
package co.normetec.swips.details.common.standings.helper;

import android.content.Context;

import co.normetec.domain.entities.timeVariant.matchCommon.TournamentRoundStandings;
import co.normetec.domain.entities.timeVariant.matchCommon.TournamentRoundSubgroupStandings;
import co.normetec.domain.entities.timeVariant.matchCommon.TournamentVsStandings;
import co.normetec.swips.R;

import java.util.ArrayList;
import java.util.List;

/**
 * All rows are built in the constructor and there is no method to rebuild them, so changed
 * standings need a new instance.
 */
public class TournamentAllStandings {


    /**
     * Input rounds as given; stays null when the constructor receives null, and the getter then
     * returns null.
     */
    List<TournamentRoundStandings> tournamentRoundStandingsList;
    /**
     * Positions in objectListToDisplay of each round label, one per round in input order; e.g. a
     * first round with one subgroup of 4 entries and no header gives indices 0 and 5 for two
     * rounds.
     */
    List<Integer> roundIndices;
    /**
     * Mixed rows: String labels for rounds and subgroup headers plus the head-to-head entries
     * themselves, so readers must check each element's type.
     */
    List<Object> objectListToDisplay;
    int leagueId;
    /**
     * Running row count kept equal to objectListToDisplay.size() during building; the public
     * getter reads the list size instead of this field.
     */
    int totalNumLines;
    Context context;
    /**
     * Set to true when any round resolves to a final label; stays false for a null list or when no
     * round is named "final".
     */
    boolean includeFinal;
    String appLang;

    /**
     * isGlobal matters only for leagueId 77, where it allows a conference prefix on fallback round
     * labels; sportCode is passed to the round pass, which does not read it.
     */
    public TournamentAllStandings (Context context, List<TournamentRoundStandings> tournamentRoundStandingsList, int leagueId, int sportCode, String appLang, boolean isGlobal) {
        this.context = context;
        this.leagueId = leagueId;
        this.roundIndices = new ArrayList<>();
        this.objectListToDisplay = new ArrayList<>();
        this.appLang = appLang;

        // A null list yields an empty row list and empty indices instead of an exception.
        if (tournamentRoundStandingsList == null) {
            totalNumLines = 0;
            includeFinal = false;
        }
        else {
            this.tournamentRoundStandingsList = tournamentRoundStandingsList;
            updateRoundNameSubgroupNameAndCheckIfFinalIsIncluded(tournamentRoundStandingsList, leagueId, sportCode, isGlobal);
        }

    }

    public List<TournamentRoundStandings> getTournamentRoundStandingsList() {
        return tournamentRoundStandingsList;
    }

    public List<Integer> getRoundIndices() {
        return roundIndices;
    }


    /**
     * Counts every row, round labels and subgroup headers included, not just standings entries.
     */
    public int getTotalNumLines() {
        return objectListToDisplay.size();
    }

    public List<Object> getObjectListToDisplay() {
        return objectListToDisplay;
    }

    /**
     * For leagues 390, 9442, 9449, 130 and 426 the trimmed round name is first mapped to an
     * indicator and the indicator then to a label; names outside a table fall back to WO067
     * formatted with the raw name. Every other league maps the name straight to a label.
     */
    private void updateRoundNameSubgroupNameAndCheckIfFinalIsIncluded(List<TournamentRoundStandings> tournamentRoundStandingsList, int leagueId, int sportCode, boolean isGlobal) {
        for (int i = 0; i < tournamentRoundStandingsList.size(); i ++) {
            // Recorded before the label is appended; totalNumLines equals the list size at this
            // point, so the index is exact.
            roundIndices.add(totalNumLines);
            totalNumLines ++;
            String roundString;
            TournamentRoundStandings currentStandings = tournamentRoundStandingsList.get(i);
            // Trimmed so names with surrounding spaces still match the switch cases.
            String roundName = currentStandings.getRoundName().trim();
            String roundNameIndicator;
            if (leagueId == 390) {
                switch (roundName) {
                    case "final":
                        roundNameIndicator = "0";
                        break;
                    case "1/2":
                        roundNameIndicator = "1";
                        break;
                    case "1/4":
                        roundNameIndicator = "2";
                        break;
                    case "1/8":
                        roundNameIndicator = "3";
                        break;
                    default:
                        roundNameIndicator = "-1";
                }
                // Only the final sets includeFinal; its label is compared against in the subgroup
                // pass to suppress subgroup headers.
                switch (roundNameIndicator) {
                    case "0":
                        roundString = context.getString(R.string.WO269);
                        includeFinal = true;
                        break;
                    case "1":
                        roundString = context.getString(R.string.WO270);
                        break;
                    case "2":
                        roundString = context.getString(R.string.WO271);
                        break;
                    case "3":
                        roundString = context.getString(R.string.WO272);
                        break;
                    default:
                        roundString = String.format(context.getString(R.string.WO067), roundName);
                }
            }
            else if (leagueId == 9442) {
                switch (roundName) {
                    case "final":
                        roundNameIndicator = "0";
                        break;
                    case "1/2":
                        roundNameIndicator = "1";
                        break;
                    case "1/4":
                        roundNameIndicator = "2";
                        break;
                    case "1/8":
                        roundNameIndicator = "3";
                        break;
                    case "wc":
                        roundNameIndicator = "4";
                        break;
                    default:
                        roundNameIndicator = "-1";
                }
                switch (roundNameIndicator) {
                    case "0":
                        roundString = context.getResources().getString(R.string.WO297);
                        includeFinal = true;
                        break;
                    case "1":
                        roundString = context.getResources().getString(R.string.WO296);
                        break;
                    case "2":
                        roundString = context.getResources().getString(R.string.WO295);
                        break;
                    case "3":
                    // Two names share one label here, so a "1/8" round and a "wc" round display
                    // the same.
                    case "4":
                        roundString = context.getResources().getString(R.string.WO294);
                        break;
                    default:
                        roundString = String.format(context.getString(R.string.WO067), roundName);
                }
            }



            else if (leagueId == 9449) {
                // This table has no default branch, so the fallback indicator is set first; "1/8"
                // is not listed and gets the formatted raw name.
                roundNameIndicator = "-1";
                switch (roundName) {
                    case "final":
                        roundNameIndicator = "0";
                        break;
                    case "1/2":
                        roundNameIndicator = "1";
                        break;
                    case "1/4":
                        roundNameIndicator = "2";
                        break;
                }
                switch (roundNameIndicator) {
                    case "0":
                        roundString = context.getResources().getString(R.string.WO340);
                        includeFinal = true;
                        break;
                    case "1":
                        roundString = context.getResources().getString(R.string.WO339);
                        break;
                    case "2":
                        roundString = context.getResources().getString(R.string.WO338);
                        break;
                    default:
                        roundString = String.format(context.getString(R.string.WO067), roundName);
                }
            }
            else if (leagueId == 130) { // mls
                switch (roundName) {
                    case "final":
                        roundNameIndicator = "0";
                        break;
                    case "1/2":
                        roundNameIndicator = "1";
                        break;
                    case "1/4":
                        roundNameIndicator = "2";
                        break;
                    case "1/8":
                        roundNameIndicator = "3";
                        break;
                    default:
                        roundNameIndicator = "-1";
                }
                switch (roundNameIndicator) {
                    case "0":
                        // This literal is matched exactly in the subgroup pass to recognize the
                        // final round, so both must change together.
                        roundString = "MLS Cup";
                        includeFinal = true;
                        break;
                    case "1":
                        roundString = context.getString(R.string.WO270);
                        break;
                    case "2":
                        roundString = context.getString(R.string.WO271);
                        break;
                    case "3":
                        roundString = context.getString(R.string.WO311);
                        break;
                    default:
                        roundString = String.format(context.getString(R.string.WO067), roundName);
                }
            }

            else if (leagueId == 426) { // mlb
                switch (roundName) {
                    case "final":
                        roundNameIndicator = "0";
                        break;
                    case "1/2":
                        roundNameIndicator = "1";
                        break;
                    case "1/4":
                        roundNameIndicator = "2";
                        break;
                    case "1/8":
                        roundNameIndicator = "3";
                        break;
                    case "wc":
                        roundNameIndicator = "4";
                        break;
                    default:
                        roundNameIndicator = "-1";
                }
                switch (roundNameIndicator) {
                    case "0":
                        // Matched exactly in the subgroup pass to skip headers for this round;
                        // "1/8" and "wc" below share one label.
                        roundString = "World Series";
                        includeFinal = true;
                        break;
                    case "1":
                        roundString = "League Championship Series";
                        break;
                    case "2":
                        roundString = "Division Series";
                        break;
                    case "3":
                    case "4":
                        roundString = "Wild Card";
                        break;
                    default:
                        roundString = String.format(context.getString(R.string.WO067), roundName);
                }
            }
            else {
                // Direct name-to-label mapping; a "bronze" round has its own label and does not
                // set includeFinal.
                switch (roundName) {
                    case "bronze": roundString = context.getString(R.string.WO090); break;
                    case "final": roundString = context.getString(R.string.WO091);
                        includeFinal = true;
                        break;

                    case "1/2": roundString = context.getString(R.string.WO089); break;
                    case "1/4": roundString = context.getString(R.string.WO088); break;
                    // The number formatted into WO087 depends on appLang: with "vi" it is the
                    // fraction's denominator, otherwise twice it; e.g. "1/16" gives 16 under "vi"
                    // and 32 otherwise.
                    case "1/8":
                        if (appLang.equals("vi"))
                            roundString = String.format(context.getString(R.string.WO087), "8");
                        else
                            roundString = String.format(context.getString(R.string.WO087), "16");
                        break;
                    case "1/16":
                        if (appLang.equals("vi"))
                            roundString = String.format(context.getString(R.string.WO087), "16");
                        else
                            roundString = String.format(context.getString(R.string.WO087), "32");
                        break;
                    case "1/32":
                        if (appLang.equals("vi"))
                            roundString = String.format(context.getString(R.string.WO087), "32");
                        else
                            roundString = String.format(context.getString(R.string.WO087), "64");
                        break;
                    // Numeric names share the fallback path with unrecognized names.
                    case "1":
                    case "2":
                    case "3":
                    case "4":
                    default:
                        if (leagueId == 77) {
                            if (isGlobal) {
                                String confName = "";
                                String confPrefix = "";
                                try {
                                    // Taken from the first entry of the first round, not the
                                    // current one, so every round gets the same prefix; a missing
                                    // element, null or a split with no second field is caught and
                                    // leaves confName empty.
                                    confName = tournamentRoundStandingsList.get(0).getTournamentVsStandingsList().get(0).getVsTournamentStandingsList().get(0).getInfo().split(";")[1].trim();
                                    confPrefix = confName + " ";
                                } catch (Exception ignored) {

                                }
                                // Only these six names produce a prefix; an empty or other name
                                // keeps the plain label. E.g. info "x; UEFA " splits to " UEFA ",
                                // trims to "UEFA" and yields "UEFA " before the formatted label.
                                String[] conf = {"UEFA", "AFC", "CONMEBOL", "CONCACAF", "CAF", "OFC"};
                                boolean checkIfExclusion = true;
                                for (String anonfName : conf) {
                                    if (anonfName.equals(confName)) {
                                        checkIfExclusion = false;
                                        break;
                                    }
                                }

                                if(checkIfExclusion) {
                                    roundString = String.format(context.getString(R.string.WO067), roundName);
                                }
                                else {
                                    roundString = confPrefix + String.format(context.getString(R.string.WO067), roundName);

                                }
                            }
                            else {
                                roundString = String.format(context.getString(R.string.WO067), roundName);
                            }

                        }
                        else {
                            roundString = String.format(context.getString(R.string.WO067), roundName);
                        }

                }
            }


            // Appended before the round's subgroups so it heads them in the row list.
            objectListToDisplay.add(roundString);
            // The label is passed on so each subgroup can be tagged with it.
            updateSubgroupNamesAndVsStandingsPerRound(objectListToDisplay, currentStandings, leagueId,  roundString);
        }

    }


    /**
     * A null or empty subgroup list leaves the round as a lone label row.
     */
    private void updateSubgroupNamesAndVsStandingsPerRound(List<Object> objectListToDisplay, TournamentRoundStandings currentStandings, int leagueId, String roundString) {
        List<TournamentRoundSubgroupStandings> subgroupStandingsList = currentStandings.getTournamentRoundSubgroupStandingsList();

        if (subgroupStandingsList != null && subgroupStandingsList.size() > 0) {
            List<TournamentRoundSubgroupStandings> newSubgroupList = new ArrayList<>();
            for (int j = 0; j < subgroupStandingsList.size(); j ++) {
                TournamentRoundSubgroupStandings currentSubgroup = subgroupStandingsList.get(j);
                // Must happen before the next call, which compares this label with the final label
                // to decide whether to add a header.
                currentSubgroup.setRoundName(roundString);
                extractNumTotalLinesAndAddAppropriateConfNameToCurrentRoundSubgroup(objectListToDisplay, currentSubgroup, leagueId);
            }
        }

    }

    /**
     * Appends one subgroup's rows and adds their count to totalNumLines. Header rules exist only
     * for leagues 390, 426 and 130; for any other league only the entries are added.
     */
    private void extractNumTotalLinesAndAddAppropriateConfNameToCurrentRoundSubgroup (List<Object> objectListToDisplay, TournamentRoundSubgroupStandings currentSubgroup, int leagueId) {
        int numAdded = 0;
        switch (leagueId) {
            case 390:
                // Subgroups of the final round get no header, so the round label alone heads their
                // entries.
                if (!currentSubgroup.getRoundName().equals(context.getResources().getString(R.string.WO269))) {
                    // "E" becomes the uppercase WO111 text and any other name the uppercase WO113
                    // text; the new name is written back into the input subgroup.
                    if (currentSubgroup.getSubgroupName().equals("E"))
                        currentSubgroup.setSubgroupName(context.getString(R.string.WO111).toUpperCase());
                    else
                        currentSubgroup.setSubgroupName(context.getString(R.string.WO113).toUpperCase());

                    objectListToDisplay.add(currentSubgroup.getSubgroupName());
                    numAdded ++;
                }

                break;


            case 426: // mlb
                // Compared with the literal final label set in the round pass.
                if (!currentSubgroup.getRoundName().equals("World Series")) {
                    // "A" or "AL" become "AL"; any other name becomes "NL".
                    if (currentSubgroup.getSubgroupName().equals("A") || currentSubgroup.getSubgroupName().equals("AL"))
                        currentSubgroup.setSubgroupName("AL");
                    else
                        currentSubgroup.setSubgroupName("NL");
                    objectListToDisplay.add(currentSubgroup.getSubgroupName());
                    numAdded ++;
                }
                break;
            case 130: // mls
                // Same header rules as league 390, keyed on this league's final label.
                if (!currentSubgroup.getRoundName().equals("MLS Cup")) {
                    if (currentSubgroup.getSubgroupName().equals("E"))
                        currentSubgroup.setSubgroupName(context.getString(R.string.WO111).toUpperCase());
                    else
                        currentSubgroup.setSubgroupName(context.getString(R.string.WO113).toUpperCase());

                    objectListToDisplay.add(currentSubgroup.getSubgroupName());
                    numAdded ++;
                }
        }

        // Entries are appended in their stored order with no sorting.
        for (int i = 0; i < currentSubgroup.getTournamentVsStandingsList().size(); i ++) {
            objectListToDisplay.add(currentSubgroup.getTournamentVsStandingsList().get(i));
        }
        // numAdded now counts the header plus the entries, e.g. a header and 5 entries add 6,
        // keeping totalNumLines equal to the list size.
        numAdded += currentSubgroup.getTournamentVsStandingsList().size();

        totalNumLines += numAdded;

    }
}
