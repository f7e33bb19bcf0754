/*
 * Holds one career entry read by Gson from JSON: an Integer team plus from and to dates, an active
 * flag, an on-loan flag and a ut value, all kept as raw strings. The accessors only read and write
 * the fields.
 */
package co.normetec.data.retrofit.model.player;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayerCareerWeb {

    /**
     * active is a String, not a boolean, so callers test its text; a missing key leaves it null.
     */
    @SerializedName("active")
    @Expose
    private String active;
    /**
     * Dates stay unparsed text, so ordering or comparing entries requires the caller to parse them
     * first.
     */
    @SerializedName("date_from")
    @Expose
    private String dateFrom;
    @SerializedName("date_to")
    @Expose
    private String dateTo;
    @SerializedName("on_loan")
    @Expose
    private String onLoan;
    @SerializedName("team")
    @Expose
    private Integer team;
    @SerializedName("ut")
    @Expose
    private String ut;

    /**
     * No args constructor for use in serialization
     */
    public PlayerCareerWeb() {
    }

    public String getOnLoan() {
        return onLoan;
    }

    public void setOnLoan(String onLoan) {
        this.onLoan = onLoan;
    }

    public String getUt() {
        return ut;
    }

    public void setUt(String ut) {
        this.ut = ut;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public Integer getTeam() {
        return team;
    }

    public void setTeam(Integer team) {
        this.team = team;
    }

    public String getDateTo() {
        return dateTo;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

}
