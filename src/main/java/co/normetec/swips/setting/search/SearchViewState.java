/*
 * Holds one search tab's state: its status, view type, search string, displayed rows, recent
 * matches and the request feeding it. addNewsVod builds the news or video list as a title row,
 * then results with an ad placeholder after every five items, then one trailing row. That row
 * either offers the next page or says no more data is available. The view model never edits a
 * posted state in place: it takes a createCopy and then changes the copy.
 */
package co.normetec.swips.setting.search;

import co.normetec.domain.entities.Recent;
import co.normetec.domain.entities.timeVariant.matchCommon.NativeAdPlaceHolder;
import co.normetec.domain.entities.timeVariant.matchCommon.News;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.Status;
import co.normetec.swips.setting.search.info.FetchExtraData;
import co.normetec.swips.setting.search.info.NoMoreDataAvailable;
import co.normetec.swips.setting.search.info.SearchTitleData;
import co.normetec.swips.utils.UtilFuncs;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SearchViewState {

    Status status;
    int infoType;
    String searchStr;
    /**
     * Index 0 is a SearchTitleData whenever addNewsVod has filled the list. Name search results
     * replace the whole list through addRegSearch.
     */
    List<Object> regSearchList;
    List<Recent> recentList;
    Disposable disposable;
    int button1InfoType;
    int button2InfoType;

     int popupViewIndex;
     boolean recentListAction;

    public SearchViewState(Status status, int infoType, String searchStr, List<Object> regSearchList, Disposable disposable) {
        this.status = status;
        this.infoType = infoType;
        this.searchStr = searchStr;
        this.regSearchList = regSearchList;
        this.disposable = disposable;

        // The two buttons name the other two view types. For example, 3002 gives 3003 and 3001;
        // unknown types fall back to 3002 and 3003.
        switch(infoType) {
            case 3001:
                button1InfoType = 3002;
                button2InfoType = 3003;
                break;
            case 3002:
                button1InfoType = 3003;
                button2InfoType = 3001;
                break;
            case 3003:
                button1InfoType = 3002;
                button2InfoType = 3001;
                break;
            default:
                button1InfoType = 3002;
                button2InfoType = 3003;
        }

        recentListAction = false;
    }

    public int getInfoType() {
        return infoType;
    }

    public String getSearchStr() {
        return searchStr;
    }

    public List<Object> getRegSearchList() {
        return regSearchList;
    }

    public List<Recent> getRecentList() {
        return recentList;
    }

    public void setRecentList(List<Recent> recentList) {
        this.recentList = recentList;
    }

    public int getPopupViewIndex() {
        return popupViewIndex;
    }

    public void setPopupViewIndex(int popupViewIndex) {
        this.popupViewIndex = popupViewIndex;
    }

    public boolean isRecentListAction() {
        return recentListAction;
    }

    public void setRecentListAction(boolean recentListAction) {
        this.recentListAction = recentListAction;
    }

    public void addNewsVod(List<Object> newsVodList, String last_searched_content, String searchStr, int numConsecutiveSearch){
        // Results for a different search string start a new list. This assumes the first row is a
        // SearchTitleData and will throw if it is anything else.
        if(!DomainUtils.isNullOrEmptyList(regSearchList) && !((SearchTitleData) regSearchList.get(0)).getSearchStr().equals(searchStr))
            regSearchList = new ArrayList<>();

        boolean emptyRegSearchList = DomainUtils.isNullOrEmptyList(regSearchList);


        if (!emptyRegSearchList) {
            //remove trailing entries back to the last news, video or ad item
            for(int i = regSearchList.size()-1; i >= 1; i--) {
                Object o = regSearchList.get(i);
                if(o instanceof News || o instanceof Video || o instanceof NativeAdPlaceHolder)
                    break;

                regSearchList.remove(i);
            }
            if(regSearchList.size() == 1)
                emptyRegSearchList = true;
        } else {
            regSearchList.add(new SearchTitleData(infoType, searchStr));
        }

        boolean newEmptyList = DomainUtils.isNullOrEmptyList(newsVodList);
        if(!newEmptyList) {
            regSearchList.addAll(newsVodList);
            // With no ad in the list, lastAdIndex stays 0, the title row, and ad ids start at 1.
            int lastAdIndex = 0;
            int lastAdUsedAdId = 0;
            for(int i = regSearchList.size()-1; i >= 1; i--) {
                Object o = regSearchList.get(i);
                if(o instanceof NativeAdPlaceHolder){
                    lastAdIndex = i;
                    lastAdUsedAdId = ((NativeAdPlaceHolder) o).getId();
                    break;
                }
            }

            int j = 0;
            for(int i = lastAdIndex +1; i < regSearchList.size(); i++){
                // j counts only result rows, because ++i steps past the inserted ad. For example,
                // with items at indexes 1 to 12 and no earlier ad, ads are inserted after the
                // fifth and tenth items.
                if(j % 5 == 4) {
                    NativeAdPlaceHolder nativeAdPlaceHolder = new NativeAdPlaceHolder();
                    nativeAdPlaceHolder.setId(++lastAdUsedAdId);
                    regSearchList.add(++i, nativeAdPlaceHolder);
                }
                j++;
            }
        }

        if(newEmptyList && last_searched_content == null) {
            regSearchList.add(new NoMoreDataAvailable(searchStr, infoType, true));
        } else if (newEmptyList){
            // Example: an empty page with last_searched_content "120" and count 2 adds
            // FetchExtraData with "119" and 3. Content that parses to 0 ends the list.
            int last_id = UtilFuncs.parseIntReturn0IfFailed(last_searched_content);
            if(last_id == 0)
                regSearchList.add(new NoMoreDataAvailable(searchStr, infoType, true));
            else {
                // The false NoMoreDataAvailable row is added only while no results are shown yet,
                // ahead of the fetch row.
                if(emptyRegSearchList)
                    regSearchList.add(new NoMoreDataAvailable(searchStr, infoType, false));
                regSearchList.add(new FetchExtraData(searchStr, Integer.toString(last_id - 1), numConsecutiveSearch + 1));
            }
        } else {

            int last_id = 0;
            // The next page starts just below the id of the last returned News or Video. For
            // example, 57 gives "56". Any other kind of last item ends the list.
            Object o = newsVodList.get(newsVodList.size()-1);
            if(o instanceof News)
                last_id = ((News) o).getId();
            else if(o instanceof Video)
                last_id = ((Video) o).getId();

            if(last_id == 0)
                regSearchList.add(new NoMoreDataAvailable(searchStr, infoType, true));
            else
                regSearchList.add(new FetchExtraData(searchStr, Integer.toString(last_id - 1), numConsecutiveSearch + 1));
        }
    }

    public void addRegSearch(List<Object> regSearchList, String searchStr){
        this.regSearchList = regSearchList;
        this.searchStr = searchStr;
    }

    public Disposable getDisposable() {
        return disposable;
    }

    public void setDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

    public int getButton1InfoType() {
        return button1InfoType;
    }

    public int getButton2InfoType() {
        return button2InfoType;
    }

    /**
     * Only the list itself is copied; its items and the disposable are shared with the original.
     * recentList, popupViewIndex and recentListAction are not carried over, and the flag starts as
     * false.
     */
    public SearchViewState createCopy(Status status) {
        return new SearchViewState(status, infoType, searchStr, new ArrayList<>(regSearchList), disposable);

    }

    /**
     * Creates an empty FIRST_TIME state with no request attached.
     */
    public static SearchViewState createDefaultSearchViewState(int infoType) {
        return new SearchViewState(Status.FIRST_TIME, infoType, "", new ArrayList<>(), null);
    }

}
