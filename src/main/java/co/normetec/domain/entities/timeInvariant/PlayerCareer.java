/*
 * Describes one stint of a player at a team and orders a list of stints. compareToFromBeginToEnd
 * ranks careers oldest to newest: inactive before active, then by date_to, then by ut, where
 * "0000-00-00" marks an absent value. compareTo negates that result, so a natural sort lists
 * active careers first and newer ones before older. Dates are compared as strings, which matches
 * date order only when every value uses the same zero-padded year-month-day form.
 */
package co.normetec.domain.entities.timeInvariant;

public class PlayerCareer implements Comparable<PlayerCareer> {


    /**
     * Marks an absent date. It is recognised only by equals, so null or an empty string is not
     * treated as absent.
     */
    public static final String emptyDate = "0000-00-00";
    int team;
    String date_from;
    String ut;
    String date_to;

    String active;
    String team_name_en;
    String team_name_ko;
    String team_name_th;
    String team_shorten_name;
    String team_image_url;
    int teamImageCacheVersion;
    String year_from;
    String year_to;
    String on_loan;
    String team_mid_name;
    int sport;

    public int getSport() {
        return sport;
    }

    public void setSport(int sport) {
        this.sport = sport;
    }

    @Override
    public int compareTo(PlayerCareer o) {
       // Reverses the ascending order. With date_to values "2019-06-30" and "2021-01-15", the 2021
       // stint sorts first.
       return this.compareToFromBeginToEnd(o)* -1;
    }
    //inactive careers before active ones, then by date_to when it exists in both, otherwise by ut
    public int compareToFromBeginToEnd(PlayerCareer o){
        // active, date_to and ut must be non-null on both careers, since equals is called on them.
        // Only the exact value "yes" counts as active, so "Yes" or "no" both count as inactive.
        if (active.equals("yes") && o.getActive().equals("yes")) {
            if (!date_to.equals(emptyDate) && !o.date_to.equals(emptyDate)) {
                // date_to decides only when both careers have a real date_to; if either is
                // "0000-00-00", ut decides instead.
                return date_to.compareTo(o.date_to);
            } else if (!ut.equals(emptyDate) && !o.ut.equals(emptyDate)) {
                return ut.compareTo(o.ut);
            } else if (ut.equals(emptyDate)) {
                // A career whose ut is absent sorts before one that has it, and two absent ut
                // values are equal.
                return o.ut.equals(emptyDate) ? 0 : -1;
            } else
                return 1;
        } else if (active.equals("yes")) {
            return 1;
        } else if (o.getActive().equals("yes")) {
            return -1;
        } else if (!date_to.equals(emptyDate) && !o.date_to.equals(emptyDate)) {
            return date_to.compareTo(o.date_to);
        } else if (!ut.equals(emptyDate) && !o.ut.equals(emptyDate)) {
            return ut.compareTo(o.ut);
        } else if (ut.equals(emptyDate)) {
            return o.ut.equals(emptyDate) ? 0 : -1;
        } else
            return 1;
    }
    public String getTeam_mid_name() {
        return team_mid_name;
    }

    public void setTeam_mid_name(String team_mid_name) {
        this.team_mid_name = team_mid_name;
    }

    public String getYear_from() {
        return year_from;
    }

    public void setYear_from(String year_from) {
        this.year_from = year_from;
    }

    public String getYear_to() {
        return year_to;
    }

    public void setYear_to(String year_to) {
        this.year_to = year_to;
    }

    public String getOn_loan() {
        return on_loan;
    }

    public void setOn_loan(String on_loan) {
        this.on_loan = on_loan;
    }

    public String getUt() {
        return ut;
    }

    public void setUt(String ut) {
        this.ut = ut;
    }

    public String getDate_from() {
        return date_from;
    }

    public void setDate_from(String date_from) {
        this.date_from = date_from;
    }

    public int getTeam() {
        return team;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public String getDate_to() {
        return date_to;
    }

    public void setDate_to(String date_to) {
        this.date_to = date_to;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getTeam_name_en() {
        return team_name_en;
    }

    public void setTeam_name_en(String team_name_en) {
        this.team_name_en = team_name_en;
    }

    public String getTeam_name_ko() {
        return team_name_ko;
    }

    public void setTeam_name_ko(String team_name_ko) {
        this.team_name_ko = team_name_ko;
    }

    public String getTeam_name_th() {
        return team_name_th;
    }

    public void setTeam_name_th(String team_name_th) {
        this.team_name_th = team_name_th;
    }

    public String getTeam_shorten_name() {
        return team_shorten_name;
    }

    public void setTeam_shorten_name(String team_shorten_name) {
        this.team_shorten_name = team_shorten_name;
    }

    public String getTeam_image_url() {
        return team_image_url;
    }

    public void setTeam_image_url(String team_image_url) {
        this.team_image_url = team_image_url;
    }

    public int getTeamImageCacheVersion() {
        return teamImageCacheVersion;
    }

    public void setTeamImageCacheVersion(int teamImageCacheVersion) {
        this.teamImageCacheVersion = teamImageCacheVersion;
    }
}
