/*
 * Holds one player profile as Gson reads it from JSON, and is the element type of the players list
 * in ListPlayerWeb. Each field is bound to a snake_case key by @SerializedName; id, country, birth
 * country, team and league are boxed Integer and everything else String, so absent keys leave
 * nulls. Names come in three separate variants per key (name, name_ko, name_th and the matching
 * mid_name keys), with no fallback between them. The getters and setters only read and write the
 * fields.
 */
package co.normetec.data.retrofit.model.player;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayerWeb {

    /**
     * author, source and license are stored as plain text; nothing in the class checks or uses
     * them.
     */
    @SerializedName("author")
    @Expose
    private String author;
    @SerializedName("birth_country")
    @Expose
    private Integer birthCountry;
    /**
     * color is kept as the raw string from the response; any conversion to a display color is up
     * to the caller.
     */
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("country")
    @Expose
    private Integer country;
    /**
     * date_of_birth, height, weight and shirt_number stay unparsed strings; callers parse them and
     * must allow null or unexpected text.
     */
    @SerializedName("date_of_birth")
    @Expose
    private String dateOfBirth;
    @SerializedName("draft")
    @Expose
    private String draft;
    @SerializedName("height")
    @Expose
    private String height;
    /**
     * id must be numeric in the JSON; a value Gson cannot read as an Integer fails the parse of
     * this player and of the enclosing list.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("injury")
    @Expose
    private String injury;
    @SerializedName("license")
    @Expose
    private String license;
    @SerializedName("mid_name")
    @Expose
    private String midName;
    @SerializedName("mid_name_ko")
    @Expose
    private String midNameKo;
    @SerializedName("mid_name_th")
    @Expose
    private String midNameTh;
    /**
     * name has no fallback to name_ko or name_th; a caller wanting a localized name must pick the
     * field and handle null itself.
     */
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("name_ko")
    @Expose
    private String nameKo;
    @SerializedName("name_th")
    @Expose
    private String nameTh;
    /**
     * on_loan is text, not a boolean, as in InjuryWeb and PlayerCareerWeb.
     */
    @SerializedName("on_loan")
    @Expose
    private String onLoan;
    @SerializedName("position")
    @Expose
    private String position;
    @SerializedName("school")
    @Expose
    private String school;
    @SerializedName("shirt_number")
    @Expose
    private String shirtNumber;
    @SerializedName("social")
    @Expose
    private String social;
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * team is an Integer while team_name carries text; the two are set independently and either
     * may be null on its own.
     */
    @SerializedName("team")
    @Expose
    private Integer team;
    @SerializedName("team_name")
    @Expose
    private String teamName;
    @SerializedName("updated")
    @Expose
    private String updated;
    @SerializedName("weight")
    @Expose
    private String weight;
    /**
     * league is an Integer, so a key sent as null or left out gives null, not 0.
     */
    @SerializedName("league")
    @Expose
    private Integer league;

    /**
     * No args constructor for use in serialization
     */
    public PlayerWeb() {
    }

    /**
     * Accessors return and assign the fields directly; setters accept null, which clears the
     * value.
     */
    public String getMidNameKo() {
        return midNameKo;
    }

    public void setMidNameKo(String midNameKo) {
        this.midNameKo = midNameKo;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getMidNameTh() {
        return midNameTh;
    }

    public void setMidNameTh(String midNameTh) {
        this.midNameTh = midNameTh;
    }

    public Integer getBirthCountry() {
        return birthCountry;
    }

    public void setBirthCountry(Integer birthCountry) {
        this.birthCountry = birthCountry;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getNameTh() {
        return nameTh;
    }

    public void setNameTh(String nameTh) {
        this.nameTh = nameTh;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public String getNameKo() {
        return nameKo;
    }

    public void setNameKo(String nameKo) {
        this.nameKo = nameKo;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }

    public void setShirtNumber(String shirtNumber) {
        this.shirtNumber = shirtNumber;
    }

    public String getInjury() {
        return injury;
    }

    public void setInjury(String injury) {
        this.injury = injury;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public String getSocial() {
        return social;
    }

    public void setSocial(String social) {
        this.social = social;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getOnLoan() {
        return onLoan;
    }

    public void setOnLoan(String onLoan) {
        this.onLoan = onLoan;
    }

    /**
     * Returns only the name key; mid_name is never joined in.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public Integer getCountry() {
        return country;
    }

    public void setCountry(Integer country) {
        this.country = country;
    }

    public Integer getTeam() {
        return team;
    }

    public void setTeam(Integer team) {
        this.team = team;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getMidName() {
        return midName;
    }

    public void setMidName(String midName) {
        this.midName = midName;
    }

    /**
     * status is free text; the class defines no allowed values.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getLeague() {
        return league;
    }

    public void setLeague(Integer league) {
        this.league = league;
    }

}
