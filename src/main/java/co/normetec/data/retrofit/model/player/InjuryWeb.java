/*
 * Holds one injury entry for a player as Gson reads it from JSON: each field is bound to a JSON
 * key by @SerializedName, and Gson fills the fields after calling the no-args constructor. Its
 * keys are those of PlayerWeb without author, color, license, source, status, team_name and
 * league, plus an extra integer "player" key. Numeric keys are boxed Integer and the rest String,
 * so a key missing from the response leaves its field null rather than zero. The getters and
 * setters only read and write the fields, with no parsing or checks.
 */
package co.normetec.data.retrofit.model.player;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InjuryWeb {

    @SerializedName("birth_country")
    @Expose
    private Integer birthCountry;
    @SerializedName("country")
    @Expose
    private Integer country;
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
     * id is an Integer, so a JSON value Gson cannot read as a number makes parsing of the whole
     * object fail, while the String fields also accept a JSON number as text.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * The injury text is stored exactly as received; the class does not interpret it.
     */
    @SerializedName("injury")
    @Expose
    private String injury;
    @SerializedName("mid_name")
    @Expose
    private String midName;
    @SerializedName("mid_name_ko")
    @Expose
    private String midNameKo;
    @SerializedName("mid_name_th")
    @Expose
    private String midNameTh;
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
     * on_loan is kept as a String, not a boolean, so callers compare its text themselves and must
     * allow for null.
     */
    @SerializedName("on_loan")
    @Expose
    private String onLoan;
    /**
     * player is a separate key from id; both are stored independently and nothing in this class
     * links or compares them.
     */
    @SerializedName("player")
    @Expose
    private Integer player;
    @SerializedName("position")
    @Expose
    private String position;
    @SerializedName("school")
    @Expose
    private String school;
    /**
     * Shirt number, height, weight and date of birth stay raw strings; any numeric or date parsing
     * is up to the caller, which must handle null and unparsable text.
     */
    @SerializedName("shirt_number")
    @Expose
    private String shirtNumber;
    @SerializedName("social")
    @Expose
    private String social;
    @SerializedName("team")
    @Expose
    private Integer team;
    /**
     * updated is stored as received, without date parsing.
     */
    @SerializedName("updated")
    @Expose
    private String updated;
    @SerializedName("weight")
    @Expose
    private String weight;

    /**
     * No args constructor for use in serialization
     */
    public InjuryWeb() {
    }

    public String getMidNameKo() {
        return midNameKo;
    }

    /**
     * Setters assign the given reference with no null check, so a caller can clear any field by
     * passing null.
     */
    public void setMidNameKo(String midNameKo) {
        this.midNameKo = midNameKo;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getOnLoan() {
        return onLoan;
    }

    public void setOnLoan(String onLoan) {
        this.onLoan = onLoan;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public Integer getCountry() {
        return country;
    }

    public void setCountry(Integer country) {
        this.country = country;
    }

    public String getInjury() {
        return injury;
    }

    public void setInjury(String injury) {
        this.injury = injury;
    }

    public Integer getTeam() {
        return team;
    }

    public void setTeam(Integer team) {
        this.team = team;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getNameTh() {
        return nameTh;
    }

    public void setNameTh(String nameTh) {
        this.nameTh = nameTh;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getMidNameTh() {
        return midNameTh;
    }

    public void setMidNameTh(String midNameTh) {
        this.midNameTh = midNameTh;
    }

    public String getNameKo() {
        return nameKo;
    }

    public void setNameKo(String nameKo) {
        this.nameKo = nameKo;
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

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }

    public void setShirtNumber(String shirtNumber) {
        this.shirtNumber = shirtNumber;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getMidName() {
        return midName;
    }

    public void setMidName(String midName) {
        this.midName = midName;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getBirthCountry() {
        return birthCountry;
    }

    public void setBirthCountry(Integer birthCountry) {
        this.birthCountry = birthCountry;
    }

    public Integer getPlayer() {
        return player;
    }

    public void setPlayer(Integer player) {
        this.player = player;
    }

}
