/*
 * Holds the parameters for opening a detail screen: ids and types for the item, sport and league,
 * a page number, a refresh flag, a category string, an optional list index and an optional Bundle.
 * Four constructors fill overlapping subsets of these, and any field a constructor skips keeps its
 * default. Every field also has a setter, so the object can still be changed after it is built and
 * while it is passed around.
 */
package co.normetec.swips.adapters;

import android.os.Bundle;

public class StartDetailedActivityEvent {
    private int infoId;
    private int infoType;
    private int sportType;
    private boolean isThisRefresh;
    private int pageNum;
    private String category_cd;
    private int leagueCategory;
    /**
     * Starts at -1 rather than Java's default 0, which marks an index that no constructor or
     * setter supplied; only the constructor taking an int index and setIndex change it.
     */
    private int index=-1;
    private Bundle bundle;

    /**
     * Arguments run pageNum then isThisRefresh, which is not the field order, so callers must
     * match this order; index stays -1 and bundle stays null.
     */
    public StartDetailedActivityEvent(int infoId, int infoType, int sportType, int pageNum, boolean isThisRefresh, String category_cd, int leagueCategory) {
        this.infoId = infoId;
        this.infoType = infoType;
        this.sportType = sportType;
        this.isThisRefresh = isThisRefresh;
        this.category_cd = category_cd;
        this.pageNum = pageNum;
        this.leagueCategory = leagueCategory;
    }

    public StartDetailedActivityEvent(int infoId, int infoType, int sportType, int pageNum, boolean isThisRefresh, String category_cd, int leagueCategory, int index) {
        this.infoId = infoId;
        this.infoType = infoType;
        this.sportType = sportType;
        this.isThisRefresh = isThisRefresh;
        this.category_cd = category_cd;
        this.pageNum = pageNum;
        this.leagueCategory = leagueCategory;
        this.index = index;
    }

    /**
     * Same arguments as the first constructor plus a Bundle; index stays -1.
     */
    public StartDetailedActivityEvent(int infoId, int infoType, int sportType, int pageNum, boolean isThisRefresh, String category_cd, int leagueCategory, Bundle bundle) {
        this.infoId = infoId;
        this.infoType = infoType;
        this.sportType = sportType;
        this.isThisRefresh = isThisRefresh;
        this.category_cd = category_cd;
        this.pageNum = pageNum;
        this.leagueCategory = leagueCategory;
        this.bundle = bundle;
    }

    /**
     * Omits pageNum, which is set to 0, and leaves index at -1 and bundle null.
     */
    public StartDetailedActivityEvent(int infoId, int infoType, int sportType, boolean isThisRefresh, String category_cd, int leagueCategory) {
        this.infoId = infoId;
        this.infoType = infoType;
        this.sportType = sportType;
        this.isThisRefresh = isThisRefresh;
        this.category_cd = category_cd;
        this.pageNum = 0;
        this.leagueCategory = leagueCategory;
    }


    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public void setThisRefresh(boolean thisRefresh) {
        isThisRefresh = thisRefresh;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setCategory_cd(String category_cd) {
        this.category_cd = category_cd;
    }

    public void setLeagueCategory(int leagueCategory) {
        this.leagueCategory = leagueCategory;
    }


    public int getInfoId() {
        return infoId;
    }

    public int getInfoType() {
        return infoType;
    }

    public int getSportType() {
        return sportType;
    }

    /**
     * Getter for the refresh flag; its matching setter is named setThisRefresh.
     */
    public boolean isThisRefresh() {
        return isThisRefresh;
    }

    public String getCategory_cd() {
        return category_cd;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getLeagueCategory() {
        return leagueCategory;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }


    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
