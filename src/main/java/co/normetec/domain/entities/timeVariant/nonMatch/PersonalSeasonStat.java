/*
 * Carries one season row of a player's statistics: league, team and opponent names, a season
 * label, and a wide set of int and float counters under both uppercase and lowercase names, each
 * with a plain getter and setter. The object stores only what its setters receive; no field is
 * derived from another and nothing is validated. A boolean marks rows that are placeholders, and a
 * string array carries stat names alongside the values.
 */
package co.normetec.domain.entities.timeVariant.nonMatch;

public class PersonalSeasonStat {

    /**
     * This flag is exposed through isThisPlaceHolder and setThisPlaceHolder, so bean-style tools
     * see a property named thisPlaceHolder. It defaults to false, so a row built without calling
     * the setter reads as not a placeholder.
     */
    boolean isThisPlaceHolder;
    String league_short_name;
    boolean lastPostion;
    /**
     * The opponent and the player's own team each carry three separate name strings. They are
     * independent, and any of them may be null when unset.
     */
    String otherteam_shortname;
    String otherteam_mid_name;
    String otherteam_name;
    String myteam_shortname;
    String myteam_mid_name;
    String myteam_name;
    /**
     * position and season are strings stored as given. Because season is text and not a number, it
     * has no numeric ordering here.
     */
    String position;
    String season;
    /**
     * statNames is stored and returned by reference, so changing an element of the returned array
     * changes this object's array too. Nothing ties its length or order to the numeric fields.
     */
    String[] statNames;
    /**
     * The uppercase counters start at 0 or 0.0f, so an unset field cannot be told apart from a
     * real zero. No value is computed from the others: setting points to 100 and GP to 4 leaves
     * PPG at 0.0 until setPPG is called.
     */
    int SEC;
    int PF;
    int GP;
    float PPG;
    float RPG;
    float APG;
    float SPG;
    float BPG;
    float FGPCT;
    float THREEPPCT;
    float FTPCT;
    int BB;
    int HR;
    int SO;
    int R;
    int OUTS;
    int SVB;
    int L;
    int SV;
    int W;
    int HOLD;
    int ER;
    float WHIP;
    float ERA;
    int RBI;
    int H;
    int AB;
    int SB;
    int TO;
    float SLG;
    float OPS;
    float AVG;
    float OBP;

    /**
     * The lowercase fields sit alongside the uppercase ones and have separate storage: played and
     * GP are two fields, so setGP(10) leaves played unchanged.
     */
    int league;
    int played;
    int playedlineup;
    int conceded;
    int rank;
    /**
     * sport is a plain int with no check against which counters are filled, so a caller can set
     * fields from any block on any row.
     */
    int sport;
    int player;
    int assists;
    int cleansheets;
    int goals;
    int team;
    int ycards;
    int rcards;
    int league_category;

    String league_name;
    String league_image_url;
    int points;
    /**
     * min and reb are lowercase ints, separate from uppercase counters such as SEC, and each is
     * set only through its own setter.
     */
    int min;
    int reb;


    public boolean isThisPlaceHolder() {
        return isThisPlaceHolder;
    }

    public void setThisPlaceHolder(boolean thisPlaceHolder) {
        isThisPlaceHolder = thisPlaceHolder;
    }

    public int getAB() {
        return AB;
    }

    public void setAB(int AB) {
        this.AB = AB;
    }


    public int getH() {
        return H;
    }

    /**
     * The parameter is a lowercase h, so the bare assignment H = h reaches the field without this;
     * setW below follows the same pattern.
     */
    public void setH(int h) {
        H = h;
    }

    /**
     * GS is declared after its accessors, which Java allows anywhere in the class body, and it
     * still defaults to 0 before any setter runs.
     */
    public int getGS() {
        return GS;
    }

    public void setGS(int GS) {
        this.GS = GS;
    }

    int GS;

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getLeague() {
        return league;
    }

    public void setLeague(int league) {
        this.league = league;
    }

    public int getPlayed() {
        return played;
    }

    public void setPlayed(int played) {
        this.played = played;
    }

    public int getPlayedlineup() {
        return playedlineup;
    }

    public void setPlayedlineup(int playedlineup) {
        this.playedlineup = playedlineup;
    }

    public int getConceded() {
        return conceded;
    }

    public void setConceded(int conceded) {
        this.conceded = conceded;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getSport() {
        return sport;
    }

    public void setSport(int sport) {
        this.sport = sport;
    }

    public int getPlayer() {
        return player;
    }

    public void setPlayer(int player) {
        this.player = player;
    }

    public int getAssists() {
        return assists;
    }

    public void setAssists(int assists) {
        this.assists = assists;
    }

    public int getCleansheets() {
        return cleansheets;
    }

    public void setCleansheets(int cleansheets) {
        this.cleansheets = cleansheets;
    }

    public int getGoals() {
        return goals;
    }

    public void setGoals(int goals) {
        this.goals = goals;
    }

    public int getTeam() {
        return team;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public int getYcards() {
        return ycards;
    }

    public void setYcards(int ycards) {
        this.ycards = ycards;
    }

    public int getRcards() {
        return rcards;
    }

    public void setRcards(int rcards) {
        this.rcards = rcards;
    }

    public String getLeague_name() {
        return league_name;
    }

    public void setLeague_name(String league_name) {
        this.league_name = league_name;
    }

    public String getLeague_short_name() {
        return league_short_name;
    }

    public void setLeague_short_name(String league_short_name) {
        this.league_short_name = league_short_name;
    }

    public String getLeague_image_url() {
        return league_image_url;
    }

    public void setLeague_image_url(String league_image_url) {
        this.league_image_url = league_image_url;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getReb() {
        return reb;
    }

    public void setReb(int reb) {
        this.reb = reb;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public int getGP() {
        return GP;
    }

    public void setGP(int GP) {
        this.GP = GP;
    }

    public int getTO() {
        return TO;
    }

    public void setTO(int TO) {
        this.TO = TO;
    }


    public int getPF() {
        return PF;
    }

    public void setPF(int PF) {
        this.PF = PF;
    }

    public int getSEC() {
        return SEC;
    }

    public void setSEC(int SEC) {
        this.SEC = SEC;
    }

    public float getPPG() {
        return PPG;
    }

    public void setPPG(float PPG) {
        this.PPG = PPG;
    }

    public float getRPG() {
        return RPG;
    }

    public void setRPG(float RPG) {
        this.RPG = RPG;
    }

    public float getAPG() {
        return APG;
    }

    public void setAPG(float APG) {
        this.APG = APG;
    }

    public float getSPG() {
        return SPG;
    }

    public void setSPG(float SPG) {
        this.SPG = SPG;
    }

    public float getBPG() {
        return BPG;
    }

    public void setBPG(float BPG) {
        this.BPG = BPG;
    }

    public float getFGPCT() {
        return FGPCT;
    }

    public void setFGPCT(float FGPCT) {
        this.FGPCT = FGPCT;
    }

    public float getTHREEPPCT() {
        return THREEPPCT;
    }

    public void setTHREEPPCT(float THREEPPCT) {
        this.THREEPPCT = THREEPPCT;
    }

    public float getFTPCT() {
        return FTPCT;
    }

    public void setFTPCT(float FTPCT) {
        this.FTPCT = FTPCT;
    }

    public int getBB() {
        return BB;
    }

    public void setBB(int BB) {
        this.BB = BB;
    }

    public int getHR() {
        return HR;
    }

    public void setHR(int HR) {
        this.HR = HR;
    }

    public int getSO() {
        return SO;
    }

    public void setSO(int SO) {
        this.SO = SO;
    }

    public int getR() {
        return R;
    }

    public void setR(int R) {
        this.R = R;
    }

    public int getOUTS() {
        return OUTS;
    }

    public void setOUTS(int OUTS) {
        this.OUTS = OUTS;
    }

    public int getSVB() {
        return SVB;
    }

    public void setSVB(int SVB) {
        this.SVB = SVB;
    }

    public int getL() {
        return L;
    }

    public void setL(int L) {
        this.L = L;
    }

    public int getSV() {
        return SV;
    }

    public void setSV(int SV) {
        this.SV = SV;
    }

    public int getW() {
        return W;
    }

    public void setW(int w) {
        W = w;
    }

    public int getHOLD() {
        return HOLD;
    }

    public void setHOLD(int HOLD) {
        this.HOLD = HOLD;
    }

    public int getER() {
        return ER;
    }

    public void setER(int ER) {
        this.ER = ER;
    }

    public float getWHIP() {
        return WHIP;
    }

    /**
     * getERA sits here while setERA and setWHIP come after getSB; the order of accessors has no
     * effect on behaviour.
     */
    public float getERA() {
        return ERA;
    }

    public int getRBI() {
        return RBI;
    }

    public void setRBI(int RBI) {
        this.RBI = RBI;
    }

    public int getSB() {
        return SB;
    }

    public void setSB(int SB) {
        this.SB = SB;
    }

    public void setERA(float ERA) {
        this.ERA = ERA;
    }

    public void setWHIP(float WHIP) {
        this.WHIP = WHIP;
    }

    public float getSLG() {
        return SLG;
    }

    public void setSLG(float SLG) {
        this.SLG = SLG;
    }

    public float getOPS() {
        return OPS;
    }

    public void setOPS(float OPS) {
        this.OPS = OPS;
    }

    public float getAVG() {
        return AVG;
    }

    public void setAVG(float AVG) {
        this.AVG = AVG;
    }

    public float getOBP() {
        return OBP;
    }

    public void setOBP(float OBP) {
        this.OBP = OBP;
    }

    public String getMyteam_name() {
        return myteam_name;
    }

    public void setMyteam_name(String myteam_name) {
        this.myteam_name = myteam_name;
    }

    public String getMyteam_mid_name() {
        return myteam_mid_name;
    }

    public void setMyteam_mid_name(String myteam_mid_name) {
        this.myteam_mid_name = myteam_mid_name;
    }

    public String getMyteam_shortname() {
        return myteam_shortname;
    }

    public void setMyteam_shortname(String myteam_shortname) {
        this.myteam_shortname = myteam_shortname;
    }

    public String getOtherteam_name() {
        return otherteam_name;
    }

    public void setOtherteam_name(String otherteam_name) {
        this.otherteam_name = otherteam_name;
    }

    public String getOtherteam_mid_name() {
        return otherteam_mid_name;
    }

    public void setOtherteam_mid_name(String otherteam_mid_name) {
        this.otherteam_mid_name = otherteam_mid_name;
    }

    public String getOtherteam_shortname() {
        return otherteam_shortname;
    }

    public void setOtherteam_shortname(String otherteam_shortname) {
        this.otherteam_shortname = otherteam_shortname;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String[] getStatNames() {
        return statNames;
    }

    public void setStatNames(String[] statNames) {
        this.statNames = statNames;
    }

    /**
     * Bean-style tools derive the property name lastPostion from these accessors, spelled as the
     * field is.
     */
    public boolean isLastPostion() {
        return lastPostion;
    }

    public void setLastPostion(boolean lastPostion) {
        this.lastPostion = lastPostion;
    }

    /**
     * league_category is a plain int stored without checks and kept apart from league and
     * league_name, so changing one does not update the others.
     */
    public int getLeague_category() {
        return league_category;
    }

    public void setLeague_category(int league_category) {
        this.league_category = league_category;
    }
}
