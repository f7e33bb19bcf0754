/*
 * Carries the values a push message supplies for opening a detail screen: ids for the item, league
 * and push, type codes for the info and sport, a category code, a league category, a page number
 * and a content value, each with a plain getter and setter.
 */
package co.normetec.swips.services;

public class GcmMessageIntentParametersForDetailedActivity {

    /**
     * The fields are package-private, so code in this package can read them without the getters.
     */
    int infoType;
    int sportType;
    int infoId;
    int leagueId;
    String pushId;
    String category_cd;
    int leagueCategory;
    int pageNum;
    int content;

    /**
     * The arguments come in a different order from the fields: the info id is first, the info type
     * second and the push id last, so callers must follow this signature and not the field list.
     */
    public GcmMessageIntentParametersForDetailedActivity(int aInfoId, int aInfoType, int aSportType, String category_cd, int leagueId, int leagueCategory, int pageNum, int content, String pushId) {
        this.infoType = aInfoType;
        this.sportType = aSportType;
        this.infoId = aInfoId;
        this.leagueId = leagueId;
        this.category_cd = category_cd;
        this.leagueCategory = leagueCategory;
        this.pageNum = pageNum;
        this.content = content;
        this.pushId = pushId;
    }

    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public int getInfoId() {
        return infoId;
    }

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }

    public String getCategory_cd() {
        return category_cd;
    }

    public void setCategory_cd(String category_cd) {
        this.category_cd = category_cd;
    }

    public int getLeagueCategory() {
        return leagueCategory;
    }

    public void setLeagueCategory(int leagueCategory) {
        this.leagueCategory = leagueCategory;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getContent() {
        return content;
    }

    public void setContent(int content) {
        this.content = content;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }
}
