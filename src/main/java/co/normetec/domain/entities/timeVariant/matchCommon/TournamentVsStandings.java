/*
 * Groups the games played between two teams into one series and works out who leads or has won.
 * The constructor or addTournamentStanding fills the game list. One of the two processing methods
 * then calls setupTeam1AndTeam2AndConf to fix the series teams and conf, and reads every game,
 * reorienting those that list the teams the other way round. This fills the win counts or football
 * aggregates, the started and finished flags, and winningTeam. setWinningTeam(List) can afterwards
 * fill a winner that processing left at 0, and compareTo sorts series by the first game's conf.
 */
package co.normetec.domain.entities.timeVariant.matchCommon;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//Modified data
public class TournamentVsStandings implements Comparable<TournamentVsStandings>, Serializable {

    /**
     * Games of the series. Index 0 supplies conf, round and best_of for several decisions, so the
     * order of the list matters.
     */
    List<TournamentStandings> vsTournamentStandingsList;
    /**
     * Team id, 0 while no winner is known. Processing sets it only when one side is ahead and
     * never puts it back to 0.
     */
    int winningTeam;

    //The two teams of the series and the number of games each of them won
    int team1;
    int team2;
    int team1SeriesResults = 0;
    int team2SeriesResults = 0;

    //In Soccer, the series score of a team is the sum of its scores in the first and second game.
    // team1SecondGameScore is score of team1 in the second game.
    // team2SecondGameScore is score of team2 in the second game.
    int team1SecondGameScoreForFootball = 0;
    int team2SecondGameScoreForFootball = 0;
    int team1FirstGameScoreForFootball = 0;
    int team2FirstGameScoreForFootball = 0;
    int team1FinalShootoutForFootball = 0;
    int team2FinalShootoutForFootball = 0;

    String conf = "";

    /**
     * Starts true. The processing methods only ever set it to false, so once a call has cleared
     * it, it stays false until setSeriesFinished is called.
     */
    boolean seriesFinished = true;
    boolean seriesStarted = false;
    /**
     * The constructor, addTournamentStanding and removeLastTournamentStandings keep this count in
     * step with the list. setVsTournamentStandingsList and setNumTournamentStandings each change
     * only one of the two.
     */
    int numTournamentStandings;

    /**
     * A null list becomes a new empty ArrayList, so later loops and add calls need no null check.
     * Otherwise the caller's list object itself is stored.
     */
    public TournamentVsStandings(List<TournamentStandings> vsTournamentStandingsArrayList) {
        if(vsTournamentStandingsArrayList==null){
            this.vsTournamentStandingsList = new ArrayList<>();
            numTournamentStandings = 0;
        }
        else {
            this.vsTournamentStandingsList = vsTournamentStandingsArrayList;
            numTournamentStandings = vsTournamentStandingsArrayList.size();
        }
    }

    public List<TournamentStandings> getVsTournamentStandingsList() {
        return vsTournamentStandingsList;
    }

    public void setVsTournamentStandingsList(List<TournamentStandings> vsTournamentStandingsList) {
        this.vsTournamentStandingsList = vsTournamentStandingsList;
    }

    public void removeLastTournamentStandings(){
        if(this.vsTournamentStandingsList!= null && this.vsTournamentStandingsList.size() > 0) {
            // Drops the newest game and lowers the count; on a null or empty list nothing happens.
            this.vsTournamentStandingsList.remove(this.vsTournamentStandingsList.size()-1);
            numTournamentStandings--;
        }
    }

    public void addTournamentStanding(TournamentStandings vsTournamentStandings){
        vsTournamentStandingsList.add(vsTournamentStandings);
        // Takes the game's conf only when the current conf is null; otherwise the existing value
        // is kept.
        if(getConf() == null){
            setConf(vsTournamentStandings.getConf());
        }
        numTournamentStandings++;
    }

    public boolean isSeriesFinished() {
        return seriesFinished;
    }

    public void setSeriesFinished(boolean seriesFinished) {
        this.seriesFinished = seriesFinished;
    }

    public boolean isSeriesStarted() {
        return seriesStarted;
    }

    public void setSeriesStarted(boolean seriesStarted) {
        this.seriesStarted = seriesStarted;
    }


    public int getNumTournamentStandings() {
        return numTournamentStandings;
    }

    public void setNumTournamentStandings(int numTournamentStandings) {
        this.numTournamentStandings = numTournamentStandings;
    }

    public int getTeam1() {
        return team1;
    }

    public void setTeam1(int team1) {
        this.team1 = team1;
    }

    public int getTeam2() {
        return team2;
    }

    public void setTeam2(int team2) {
        this.team2 = team2;
    }

    public String getConf() {
        return conf;
    }

    public void setConf(String conf) {
        this.conf = conf;
    }

    public int getTeam1SeriesResults() {
        return team1SeriesResults;
    }

    public void setTeam1SeriesResults(int team1SeriesResults) {
        this.team1SeriesResults = team1SeriesResults;
    }

    public int getTeam2SeriesResults() {
        return team2SeriesResults;
    }

    public void setTeam2SeriesResults(int team2SeriesResults) {
        this.team2SeriesResults = team2SeriesResults;
    }

    public int getTeam1SecondGameScoreForFootball() {
        return team1SecondGameScoreForFootball;
    }

    public void setTeam1SecondGameScoreForFootball(int team1SecondGameScoreForFootball) {
        this.team1SecondGameScoreForFootball = team1SecondGameScoreForFootball;
    }

    public int getTeam2SecondGameScoreForFootball() {
        return team2SecondGameScoreForFootball;
    }

    public void setTeam2SecondGameScoreForFootball(int team2SecondGameScoreForFootball) {
        this.team2SecondGameScoreForFootball = team2SecondGameScoreForFootball;
    }

    public int getTeam1FirstGameScoreForFootball() {
        return team1FirstGameScoreForFootball;
    }

    public void setTeam1FirstGameScoreForFootball(int team1FirstGameScoreForFootball) {
        this.team1FirstGameScoreForFootball = team1FirstGameScoreForFootball;
    }

    public int getTeam2FirstGameScoreForFootball() {
        return team2FirstGameScoreForFootball;
    }

    public void setTeam2FirstGameScoreForFootball(int team2FirstGameScoreForFootball) {
        this.team2FirstGameScoreForFootball = team2FirstGameScoreForFootball;
    }

    public int getTeam1FinalShootoutForFootball() {
        return team1FinalShootoutForFootball;
    }

    public void setTeam1FinalShootoutForFootball(int team1FinalShootoutForFootball) {
        this.team1FinalShootoutForFootball = team1FinalShootoutForFootball;
    }

    public int getTeam2FinalShootoutForFootball() {
        return team2FinalShootoutForFootball;
    }

    public void setTeam2FinalShootoutForFootball(int team2FinalShootoutForFootball) {
        this.team2FinalShootoutForFootball = team2FinalShootoutForFootball;
    }

    public int getWinningTeam() {
        return winningTeam;
    }

    public void setWinningTeam(int winningTeam) {
        this.winningTeam = winningTeam;
    }

    /**
     * Counts wins only from games marked "finished" or "cancelled". A game's total is score plus
     * extra; shootouts are ignored and a draw counts for neither side. For leagueId 9449 a win also
     * gives 2 tie-breaker points and a draw gives 1 each: team1 winning 3-1 and drawing 2-2 ends
     * with 3 points against 1. With leagueId 9449 or 9442 the list must hold at least one game, or
     * get(0) throws.
     */
    public void processSeriesResultsBaseballAndBasketball(int leagueId){
        // Must run first: it fixes team1 and team2, which decide below whether each game is read
        // as listed or with its sides swapped.
        setupTeam1AndTeam2AndConf();

        team1SeriesResults = 0;
        team2SeriesResults = 0;
        int team1TieBreakerPoints = 0;
        int team2TieBreakerPoints = 0;

        for(int i=0; i<vsTournamentStandingsList.size(); i++){

            TournamentStandings temp = vsTournamentStandingsList.get(i);

            // Any game whose status is not "notstarted" marks the series started; this method
            // never clears the flag.
            if(!temp.getStatus_type().equals("notstarted")){
                setSeriesStarted(true);
            }

            if(temp.getStatus_type().equals("finished") || temp.getStatus_type().equals("cancelled")) {
                if(leagueId==9449) {
                    //2 points for a win, 1 point each for a draw
                    boolean result = isThisTeam1ResultForTheSeries(temp, team1, team2);
                    if ((result && temp.getTeam1_score() + temp.getTeam1_score_extra() >
                            temp.getTeam2_score() + temp.getTeam2_score_extra()) ||
                            (!result && temp.getTeam2_score() + temp.getTeam2_score_extra() >
                                    temp.getTeam1_score() + temp.getTeam1_score_extra())) {
                        team1SeriesResults++;
                        team1TieBreakerPoints+=2;
                    } else if ((result && temp.getTeam1_score() + temp.getTeam1_score_extra() <
                            temp.getTeam2_score() + temp.getTeam2_score_extra()) ||
                            (!result && temp.getTeam2_score() + temp.getTeam2_score_extra() <
                                    temp.getTeam1_score() + temp.getTeam1_score_extra())) {
                        team2SeriesResults++;
                        team2TieBreakerPoints+=2;
                    }
                    else{
                        team1TieBreakerPoints++;
                        team2TieBreakerPoints++;
                    }
                }
                else {
                    boolean result = isThisTeam1ResultForTheSeries(temp, team1, team2);
                    if ((result && temp.getTeam1_score() + temp.getTeam1_score_extra() >
                            temp.getTeam2_score() + temp.getTeam2_score_extra()) ||
                            (!result && temp.getTeam2_score() + temp.getTeam2_score_extra() >
                                    temp.getTeam1_score() + temp.getTeam1_score_extra())) {
                        team1SeriesResults++;
                    } else if ((result && temp.getTeam1_score() + temp.getTeam1_score_extra() <
                            temp.getTeam2_score() + temp.getTeam2_score_extra()) ||
                            (!result && temp.getTeam2_score() + temp.getTeam2_score_extra() <
                                    temp.getTeam1_score() + temp.getTeam1_score_extra())) {
                        team2SeriesResults++;
                    }
                }
            }
        }

        //The series is not finished while neither team has reached best_of points
        if(leagueId==9449) {
            // In a "1/2" round team1 receives 2 extra tie-breaker points before the finished
            // check. With best_of 4, a single team1 win (2 + 2) therefore ends the series.
            if(vsTournamentStandingsList.get(0).getRound().equals("1/2")){
                team1TieBreakerPoints+=2;
            }
            // The series stays open while both teams are below best_of. With best_of 4, either
            // team ends it at 4 points.
            if (team1TieBreakerPoints<vsTournamentStandingsList.get(0).getBest_of() && team2TieBreakerPoints<vsTournamentStandingsList.get(0).getBest_of()) {
                setSeriesFinished(false);
            }
        }

        if(isSeriesFinished()){
            if(leagueId==9449) {
                // Equal tie-breaker points go to team1, for example 3 each.
                if (team1TieBreakerPoints >= team2TieBreakerPoints) {
                        winningTeam = this.team1;
                    } else {
                        winningTeam = this.team2;
                    }
            }
            else if(leagueId==9442 && vsTournamentStandingsList.get(0).getRound().equals("1/8")){
                // Here one counted win is enough for team1; with none the series goes to team2.
                if (team1SeriesResults >= 1) {
                    winningTeam = this.team1;
                } else {
                    winningTeam = this.team2;
                }
            }
            else {
                // Equal win counts leave winningTeam unchanged, so it stays 0 unless it was set
                // earlier; setWinningTeam(List) can then fill it.
                if (team1SeriesResults > team2SeriesResults) {
                    winningTeam = this.team1;
                } else if (team1SeriesResults < team2SeriesResults) {
                    winningTeam = this.team2;
                }
            }
        }
    }

    public void setupTeam1AndTeam2AndConf(){
        if(vsTournamentStandingsList != null && vsTournamentStandingsList.size()>0) {

            // conf always comes from the first game, while the teams may come from a later game.
            conf = vsTournamentStandingsList.get(0).getConf();

            //take the teams from the last game whose best_of_num is "1" or "0"
            for (int i = vsTournamentStandingsList.size() - 1; i >= 0; i--) {
                // The loop searches backward, so the last matching game decides the teams. A null
                // best_of_num throws here.
                if (vsTournamentStandingsList.get(i).getBest_of_num().equals("1") ||
                        vsTournamentStandingsList.get(i).getBest_of_num().equals("0")) {
                    setTeam1(vsTournamentStandingsList.get(i).getTeam1());
                    setTeam2(vsTournamentStandingsList.get(i).getTeam2());
                    break;
                }
            }

            //otherwise fall back to the first game
            if (team1 == 0 && team2 == 0) {
                // team1 and team2 are not reset first, so this fallback runs only while both are
                // still 0, as on a first call where no game matched. Otherwise ids from an earlier
                // call remain.
                setTeam1(vsTournamentStandingsList.get(0).getTeam1());
                setTeam2(vsTournamentStandingsList.get(0).getTeam2());
            }
        }
    }

    private boolean isThisTeam1ResultForTheSeries(TournamentStandings temp, int team1, int team2){
        // Both ids must match in order; any other listing counts as reversed.
        return temp.getTeam1()==team1 && temp.getTeam2()==team2;
    }

    public void processSeriesResultsFootball(){
        // The leg scores are reset below but the shootout fields are not, so values from an
        // earlier call remain unless a game overwrites them.
        setupTeam1AndTeam2AndConf();
        setTeam1SecondGameScoreForFootball(0);
        setTeam2SecondGameScoreForFootball(0);
        setTeam1FirstGameScoreForFootball(0);
        setTeam2FirstGameScoreForFootball(0);

        for(int i=0; i<vsTournamentStandingsList.size(); i++){
            TournamentStandings temp = vsTournamentStandingsList.get(i);

            // A single game that is not "finished" is enough to clear seriesFinished; unlike the
            // other method, "cancelled" counts as unfinished here.
            if(!temp.getStatus_type().equals("finished")){
                setSeriesFinished(false);
            }

            // A game whose team1 is the series team1 is taken as the first leg and read as listed.
            // If several games match, the last one's scores stay.
            if(team1==temp.getTeam1()){ //first game
                team1FirstGameScoreForFootball = temp.getTeam1_score() + temp.getTeam1_score_extra();
                team2FirstGameScoreForFootball = temp.getTeam2_score() + temp.getTeam2_score_extra();
                // This game's shootout is used only when it is the only game or its round is
                // "Rematch"; otherwise the second leg supplies the shootout.
                if(vsTournamentStandingsList.size()==1 || temp.getRound().equals("Rematch")){
                    team1FinalShootoutForFootball = temp.getTeam1_score_so();
                    team2FinalShootoutForFootball = temp.getTeam2_score_so();
                }
            }
            else{ //second game
                // The second leg lists the series teams reversed, so the columns are swapped.
                // Example: series team1 wins the first leg 2-1, and a second game listed 1-0 for
                // series team2 gives team1 0 and team2 1 here. The totals are then 2-2, left to
                // the shootouts.
                team1SecondGameScoreForFootball = temp.getTeam2_score() + temp.getTeam2_score_extra();
                team2SecondGameScoreForFootball = temp.getTeam1_score() + temp.getTeam1_score_extra();
                team1FinalShootoutForFootball = temp.getTeam2_score_so();
                team2FinalShootoutForFootball = temp.getTeam1_score_so();
            }

            if(!temp.getStatus_type().equals("notstarted")){
                setSeriesStarted(true);
            }
        }
        // Aggregate over both legs; with only a first leg, the second-leg parts stay 0.
        int team1TotalScore = team1FirstGameScoreForFootball+team1SecondGameScoreForFootball;
        int team2TotalScore = team2FirstGameScoreForFootball+team2SecondGameScoreForFootball;

        //a single game with best_of 0 that is tied in score and shootout is not decided yet
        if(vsTournamentStandingsList.size()==1 && vsTournamentStandingsList.get(0).getBest_of()==0 &&
                team1TotalScore==team2TotalScore && team1FinalShootoutForFootball==team2FinalShootoutForFootball){
            setSeriesFinished(false);
        }

        // The higher aggregate wins. With equal totals the shootout decides, and if the shootouts
        // are equal too, winningTeam keeps its earlier value.
        if(team1TotalScore>team2TotalScore){
            winningTeam = this.team1;
        }
        else if(team1TotalScore<team2TotalScore){
            winningTeam = this.team2;
        }
        else{
            if(team1FinalShootoutForFootball>team2FinalShootoutForFootball){
                winningTeam = this.team1;
            }
            else if(team1FinalShootoutForFootball<team2FinalShootoutForFootball){
                winningTeam = this.team2;
            }
        }
    }

    public void setWinningTeam(List<Integer> matchTeamIds){
        //if no winner was determined, use the first of the two teams found in the given ids
        if(winningTeam==0){
            for(int i=0; i<matchTeamIds.size(); i++){
                // Each list element is unboxed and compared numerically with the int id, so a null
                // element throws. Earlier ids take precedence: [team2, team1] gives team2.
                if(matchTeamIds.get(i)==team1){
                    winningTeam = team1;
                    break;
                }
                else if(matchTeamIds.get(i)==team2){
                    winningTeam = team2;
                    break;
                }
            }
        }
    }

    @Override
    public int compareTo(TournamentVsStandings tournamentVsStandings) {
        // Series without games sort after those with games, and two empty series compare equal.
        if (this.getVsTournamentStandingsList() == null || this.getVsTournamentStandingsList().size() == 0) {
            return (tournamentVsStandings.getVsTournamentStandingsList() == null || tournamentVsStandings.getVsTournamentStandingsList().size() == 0) ? 0 : 1;
        } else if (tournamentVsStandings.getVsTournamentStandingsList() == null || tournamentVsStandings.getVsTournamentStandingsList().size() == 0) {
            return -1;
        }

        String thisConf = this.getVsTournamentStandingsList().get(0).getConf();
        String anotherConf = tournamentVsStandings.getVsTournamentStandingsList().get(0).getConf();
        // Next, a null or "" first-game conf sorts last. Otherwise String.compareTo orders by char
        // values, so "East" comes before "West" and uppercase letters before lowercase.
        if (thisConf == null || thisConf.equals("")) {
            return (anotherConf == null || anotherConf.equals("")) ? 0 : 1;
        } else if (anotherConf == null || anotherConf.equals("")) {
            return -1;
        } else {
            return this.getVsTournamentStandingsList().get(0).getConf()
                    .compareTo(tournamentVsStandings.getVsTournamentStandingsList().get(0).getConf());
        }
    }
}
