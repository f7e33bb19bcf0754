/*
 * Holds one team record as Gson decodes it from JSON, with each field bound to a snake_case key by
 * @SerializedName, so the Java names can change without touching the wire format. Every number is
 * a boxed Integer and every other value a String, so a key that is missing or null in the JSON
 * leaves null rather than 0, and readers must check for null before unboxing. The getters and
 * setters only read and assign the fields, with no validation or conversion. Date-like values such
 * as the competition start and end stay as raw strings.
 */
package co.normetec.data.retrofit.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeamWeb {

    @SerializedName("mid_name_ko")
    @Expose
    private String midNameKo;

    @SerializedName("color")
    @Expose
    private String color;

    @SerializedName("competition_name")
    @Expose
    private String competitionName;

    /**
     * Decoded into an Integer, so a payload value that is not a whole number makes Gson fail the
     * whole parse rather than leave this null.
     */
    @SerializedName("founded")
    @Expose
    private Integer founded;

    @SerializedName("manager")
    @Expose
    private String manager;

    @SerializedName("mid_name_th")
    @Expose
    private String midNameTh;

    @SerializedName("best_result")
    @Expose
    private String bestResult;

    @SerializedName("last_result")
    @Expose
    private String lastResult;

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("capacity")
    @Expose
    private Integer capacity;

    @SerializedName("no_champions")
    @Expose
    private Integer noChampions;

    @SerializedName("appearance_desc")
    @Expose
    private String appearanceDesc;

    /**
     * Kept as the raw text from the payload, and the end date below is kept the same way. Nothing
     * here parses dates, so any format or time-zone handling belongs to the code that reads these
     * values.
     */
    @SerializedName("competition_startdate")
    @Expose
    private String competitionStartdate;

    @SerializedName("name_th")
    @Expose
    private String nameTh;

    @SerializedName("name_ko")
    @Expose
    private String nameKo;

    @SerializedName("stadium")
    @Expose
    private String stadium;

    @SerializedName("fifa_ranking")
    @Expose
    private Integer fifaRanking;

    @SerializedName("short_name")
    @Expose
    private String shortName;

    @SerializedName("competition_id")
    @Expose
    private Integer competitionId;

    @SerializedName("last_result_desc")
    @Expose
    private String lastResultDesc;

    @SerializedName("mid_name")
    @Expose
    private String midName;

    @SerializedName("competition_enddate")
    @Expose
    private String competitionEnddate;

    @SerializedName("league")
    @Expose
    private Integer league;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * country is an Integer while city above is a String. Each Java type must match what the JSON
     * carries for that key, or decoding fails.
     */
    @SerializedName("country")
    @Expose
    private Integer country;

    @SerializedName("appearance")
    @Expose
    private Integer appearance;

    @SerializedName("best_result_desc")
    @Expose
    private String bestResultDesc;

    @SerializedName("social")
    @Expose
    private String social;

    @SerializedName("last_rank")
    @Expose
    private String lastRank;

    /**
     * The JSON key no_comp_champ differs from the Java name. Renaming the field is harmless, but
     * changing the annotation value breaks the mapping to the payload.
     */
    @SerializedName("no_comp_champ")
    @Expose
    private Integer noCompChampions;

    @SerializedName("no_comp_champ_desc")
    @Expose
    private String noCompChampionsDesc;

    /**
     * Getters return the stored reference unchanged, so any key the payload lacked comes back as
     * null.
     */
    public String getMidNameKo() {
        return midNameKo;
    }

    /**
     * Setters assign without checks. Gson binds fields reflectively and does not call them while
     * decoding; they exist for callers that build or adjust a record by hand.
     */
    public void setMidNameKo(String midNameKo) {
        this.midNameKo = midNameKo;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getCompetitionName() {
        return competitionName;
    }

    public void setCompetitionName(String competitionName) {
        this.competitionName = competitionName;
    }

    /**
     * Returns an Integer. Assigning the result to an int unboxes it and throws
     * NullPointerException when founded was absent from the JSON.
     */
    public Integer getFounded() {
        return founded;
    }

    public void setFounded(Integer founded) {
        this.founded = founded;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public String getMidNameTh() {
        return midNameTh;
    }

    public void setMidNameTh(String midNameTh) {
        this.midNameTh = midNameTh;
    }

    public String getBestResult() {
        return bestResult;
    }

    public void setBestResult(String bestResult) {
        this.bestResult = bestResult;
    }

    public String getLastResult() {
        return lastResult;
    }

    public void setLastResult(String lastResult) {
        this.lastResult = lastResult;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Integer getCapacity() {
        return capacity;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    public Integer getNoChampions() {
        return noChampions;
    }

    public void setNoChampions(Integer noChampions) {
        this.noChampions = noChampions;
    }

    public String getAppearanceDesc() {
        return appearanceDesc;
    }

    public void setAppearanceDesc(String appearanceDesc) {
        this.appearanceDesc = appearanceDesc;
    }

    public String getCompetitionStartdate() {
        return competitionStartdate;
    }

    public void setCompetitionStartdate(String competitionStartdate) {
        this.competitionStartdate = competitionStartdate;
    }

    public String getNameTh() {
        return nameTh;
    }

    public void setNameTh(String nameTh) {
        this.nameTh = nameTh;
    }

    public String getNameKo() {
        return nameKo;
    }

    public void setNameKo(String nameKo) {
        this.nameKo = nameKo;
    }

    public String getStadium() {
        return stadium;
    }

    public void setStadium(String stadium) {
        this.stadium = stadium;
    }

    /**
     * Returns null when the payload omits the ranking, so any sorting or comparison of teams by
     * this value needs a rule for null.
     */
    public Integer getFifaRanking() {
        return fifaRanking;
    }

    public void setFifaRanking(Integer fifaRanking) {
        this.fifaRanking = fifaRanking;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public Integer getCompetitionId() {
        return competitionId;
    }

    public void setCompetitionId(Integer competitionId) {
        this.competitionId = competitionId;
    }

    public String getLastResultDesc() {
        return lastResultDesc;
    }

    public void setLastResultDesc(String lastResultDesc) {
        this.lastResultDesc = lastResultDesc;
    }

    public String getMidName() {
        return midName;
    }

    public void setMidName(String midName) {
        this.midName = midName;
    }

    public String getCompetitionEnddate() {
        return competitionEnddate;
    }

    public void setCompetitionEnddate(String competitionEnddate) {
        this.competitionEnddate = competitionEnddate;
    }

    public Integer getLeague() {
        return league;
    }

    public void setLeague(Integer league) {
        this.league = league;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCountry() {
        return country;
    }

    public void setCountry(Integer country) {
        this.country = country;
    }

    public Integer getAppearance() {
        return appearance;
    }

    public void setAppearance(Integer appearance) {
        this.appearance = appearance;
    }

    public String getBestResultDesc() {
        return bestResultDesc;
    }

    public void setBestResultDesc(String bestResultDesc) {
        this.bestResultDesc = bestResultDesc;
    }

    public String getSocial() {
        return social;
    }

    public void setSocial(String social) {
        this.social = social;
    }

    public String getLastRank() {
        return lastRank;
    }

    public void setLastRank(String lastRank) {
        this.lastRank = lastRank;
    }

    public Integer getNoCompChampions() {
        return noCompChampions;
    }

    public void setNoCompChampions(Integer noCompChampions) {
        this.noCompChampions = noCompChampions;
    }

    /**
     * The count in getNoCompChampions and this text are decoded separately. Nothing keeps them
     * consistent if only one of them is set.
     */
    public String getNoCompChampionsDesc() {
        return noCompChampionsDesc;
    }

    public void setNoCompChampionsDesc(String noCompChampionsDesc) {
        this.noCompChampionsDesc = noCompChampionsDesc;
    }

}
