/*
 * Gathers the preview data for a match between team1 and team2 into one bean. It holds a fixture,
 * per-team stat objects, recent ranks and results as int arrays, key and top player entries, and
 * player lists for injuries and for transfers in and out. Next to each group sits a set of int
 * counts, stored separately from the lists and arrays they describe. Every accessor stores or
 * returns the reference as given, so arrays and lists are shared with the caller and a write
 * through one shows through the other. Nothing here computes a count, checks a length or matches
 * team1 data to team2 data.
 */
package co.normetec.domain.entities.preview;

import co.normetec.domain.entities.timeInvariant.Player;

import java.util.List;

public class PreviewFt {
    private PreviewFtFixture previewFtFixture;
    private PreviewFtTeamStat team1PreviewFtTeamStat;
    private PreviewFtTeamStat team2PreviewFtTeamStat;
    /**
     * Raw int arrays with no length rule here. Nothing ties their length to numRecentResults, and
     * team1RecentRanks and team1RecentResults may differ in length. A caller reading index i has
     * to check the array length, not only the count.
     */
    private int[] team1RecentRanks;
    private int[] team2RecentRanks;
    private int[] team1RecentResults;
    private int[] team2RecentResults;
    private PreviewFtKeyPl previewFtTeam1KeyPl;
    private PreviewFtKeyPl previewFtTeam2KeyPl;
    /**
     * These are arrays of PreviewFtTopPl, while each key-player field holds one PreviewFtKeyPl per
     * team. numTopPlayerStats and numKeyPlayerStats are set apart from them.
     */
    private PreviewFtTopPl[] previewFtTeam1TopPl;
    private PreviewFtTopPl[] previewFtTeam2TopPl;

    /**
     * Lists of Player that stay null until set; their sizes are not linked to numTeam1Injuries or
     * numTeam2Injuries.
     */
    private List<Player> te1Injuries;
    private List<Player> te2Injuries;

    private List<Player> te1TransfersIn;
    private List<Player> te2TransfersIn;
    private List<Player> te1TransfersOut;
    private List<Player> te2TransfersOut;

    /**
     * Counts start at 0 and change only through their setters; none is derived from a list or
     * array.
     */
    private int numRecentResults;
    private int numAvgStats;
    private int numKeyPlayerStats;
    private int numTopPlayerStats;

    /**
     * The total and the two per-team counts are three separate ints. Setting numTeam1Injuries to 2
     * and numTeam2Injuries to 3 leaves numInjuries at whatever was set before, not 5.
     */
    private int numInjuries;
    private int numTeam1Injuries;
    private int numTeam2Injuries;

    /**
     * Same pattern as the injury counts: numTransfersIn is not the sum of numTeam1TransfersIn and
     * numTeam2TransfersIn unless the caller sets it so, and the same holds for the transfers-out
     * counts.
     */
    private int numTransfersIn;
    private int numTeam1TransfersIn;
    private int numTeam2TransfersIn;
    private int numTransfersOut;
    private int numTeam1TransfersOut;
    private int numTeam2TransfersOut;

    public List<Player> getTe1Injuries() {
        return te1Injuries;
    }

    public void setTe1Injuries(List<Player> te1Injuries) {
        this.te1Injuries = te1Injuries;
    }

    public PreviewFtFixture getPreviewFtFixture() {
        return previewFtFixture;
    }

    public void setPreviewFtFixture(PreviewFtFixture previewFtFixture) {
        this.previewFtFixture = previewFtFixture;
    }

    public PreviewFtTeamStat getTeam1PreviewFtTeamStat() {
        return team1PreviewFtTeamStat;
    }

    public void setTeam1PreviewFtTeamStat(PreviewFtTeamStat team1PreviewFtTeamStat) {
        this.team1PreviewFtTeamStat = team1PreviewFtTeamStat;
    }

    public PreviewFtTeamStat getTeam2PreviewFtTeamStat() {
        return team2PreviewFtTeamStat;
    }

    public void setTeam2PreviewFtTeamStat(PreviewFtTeamStat team2PreviewFtTeamStat) {
        this.team2PreviewFtTeamStat = team2PreviewFtTeamStat;
    }

    public int[] getTeam1RecentRanks() {
        return team1RecentRanks;
    }

    /**
     * Stores the array itself, so later writes by the caller to its elements show up through
     * getTeam1RecentRanks.
     */
    public void setTeam1RecentRanks(int[] team1RecentRanks) {
        this.team1RecentRanks = team1RecentRanks;
    }

    public int[] getTeam2RecentRanks() {
        return team2RecentRanks;
    }

    public void setTeam2RecentRanks(int[] team2RecentRanks) {
        this.team2RecentRanks = team2RecentRanks;
    }

    public int[] getTeam1RecentResults() {
        return team1RecentResults;
    }

    public void setTeam1RecentResults(int[] team1RecentResults) {
        this.team1RecentResults = team1RecentResults;
    }

    public int[] getTeam2RecentResults() {
        return team2RecentResults;
    }

    public void setTeam2RecentResults(int[] team2RecentResults) {
        this.team2RecentResults = team2RecentResults;
    }

    public PreviewFtKeyPl getPreviewFtTeam1KeyPl() {
        return previewFtTeam1KeyPl;
    }

    public void setPreviewFtTeam1KeyPl(PreviewFtKeyPl previewFtTeam1KeyPl) {
        this.previewFtTeam1KeyPl = previewFtTeam1KeyPl;
    }

    public PreviewFtKeyPl getPreviewFtTeam2KeyPl() {
        return previewFtTeam2KeyPl;
    }

    public void setPreviewFtTeam2KeyPl(PreviewFtKeyPl previewFtTeam2KeyPl) {
        this.previewFtTeam2KeyPl = previewFtTeam2KeyPl;
    }

    public List<Player> getTe2Injuries() {
        return te2Injuries;
    }

    public void setTe2Injuries(List<Player> te2Injuries) {
        this.te2Injuries = te2Injuries;
    }

    public PreviewFtTopPl[] getPreviewFtTeam1TopPl() {
        return previewFtTeam1TopPl;
    }

    public void setPreviewFtTeam1TopPl(PreviewFtTopPl[] previewFtTeam1TopPl) {
        this.previewFtTeam1TopPl = previewFtTeam1TopPl;
    }

    public PreviewFtTopPl[] getPreviewFtTeam2TopPl() {
        return previewFtTeam2TopPl;
    }

    public void setPreviewFtTeam2TopPl(PreviewFtTopPl[] previewFtTeam2TopPl) {
        this.previewFtTeam2TopPl = previewFtTeam2TopPl;
    }

    /**
     * numRecentResults is a single value for both teams, while injuries and transfers each have
     * per-team counts.
     */
    public int getNumRecentResults() {
        return numRecentResults;
    }

    public void setNumRecentResults(int numRecentResults) {
        this.numRecentResults = numRecentResults;
    }

    public int getNumAvgStats() {
        return numAvgStats;
    }

    public void setNumAvgStats(int numAvgStats) {
        this.numAvgStats = numAvgStats;
    }

    /**
     * Key-player and top-player stats have separate counts; nothing here limits the top-player
     * arrays to numTopPlayerStats entries.
     */
    public int getNumKeyPlayerStats() {
        return numKeyPlayerStats;
    }

    public void setNumKeyPlayerStats(int numKeyPlayerStats) {
        this.numKeyPlayerStats = numKeyPlayerStats;
    }

    public int getNumTopPlayerStats() {
        return numTopPlayerStats;
    }

    public void setNumTopPlayerStats(int numTopPlayerStats) {
        this.numTopPlayerStats = numTopPlayerStats;
    }

    public int getNumInjuries() {
        return numInjuries;
    }

    public void setNumInjuries(int numInjuries) {
        this.numInjuries = numInjuries;
    }

    public int getNumTeam1Injuries() {
        return numTeam1Injuries;
    }

    public void setNumTeam1Injuries(int numTeam1Injuries) {
        this.numTeam1Injuries = numTeam1Injuries;
    }

    public int getNumTeam2Injuries() {
        return numTeam2Injuries;
    }

    public void setNumTeam2Injuries(int numTeam2Injuries) {
        this.numTeam2Injuries = numTeam2Injuries;
    }

    /**
     * Transfer lists follow the same rule as the injury lists: stored by reference, null until
     * set, and not checked against the transfer counts.
     */
    public List<Player> getTe1TransfersIn() {
        return te1TransfersIn;
    }

    public void setTe1TransfersIn(List<Player> te1TransfersIn) {
        this.te1TransfersIn = te1TransfersIn;
    }

    public List<Player> getTe2TransfersIn() {
        return te2TransfersIn;
    }

    public void setTe2TransfersIn(List<Player> te2TransfersIn) {
        this.te2TransfersIn = te2TransfersIn;
    }

    public List<Player> getTe1TransfersOut() {
        return te1TransfersOut;
    }

    public void setTe1TransfersOut(List<Player> te1TransfersOut) {
        this.te1TransfersOut = te1TransfersOut;
    }

    public List<Player> getTe2TransfersOut() {
        return te2TransfersOut;
    }

    public void setTe2TransfersOut(List<Player> te2TransfersOut) {
        this.te2TransfersOut = te2TransfersOut;
    }

    public int getNumTransfersIn() {
        return numTransfersIn;
    }

    public void setNumTransfersIn(int numTransfersIn) {
        this.numTransfersIn = numTransfersIn;
    }

    public int getNumTeam1TransfersIn() {
        return numTeam1TransfersIn;
    }

    public void setNumTeam1TransfersIn(int numTeam1TransfersIn) {
        this.numTeam1TransfersIn = numTeam1TransfersIn;
    }

    public int getNumTeam2TransfersIn() {
        return numTeam2TransfersIn;
    }

    public void setNumTeam2TransfersIn(int numTeam2TransfersIn) {
        this.numTeam2TransfersIn = numTeam2TransfersIn;
    }

    public int getNumTransfersOut() {
        return numTransfersOut;
    }

    public void setNumTransfersOut(int numTransfersOut) {
        this.numTransfersOut = numTransfersOut;
    }

    public int getNumTeam1TransfersOut() {
        return numTeam1TransfersOut;
    }

    public void setNumTeam1TransfersOut(int numTeam1TransfersOut) {
        this.numTeam1TransfersOut = numTeam1TransfersOut;
    }

    public int getNumTeam2TransfersOut() {
        return numTeam2TransfersOut;
    }

    public void setNumTeam2TransfersOut(int numTeam2TransfersOut) {
        this.numTeam2TransfersOut = numTeam2TransfersOut;
    }
}
