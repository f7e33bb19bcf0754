/*
 * Holds the results of one search: the query string, a list of News items, a list of Video items
 * and a second string. All are plain fields whose getters and setters store and return references
 * as given.
 */
package co.normetec.domain.entities.timeVariant;

import co.normetec.domain.entities.timeVariant.matchCommon.News;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;

import java.util.List;

public class NewsVodSearch {
    String searchStr;
    List<News> news;
    List<Video> vods;
    String last_searched_content;

    public String getSearchStr() {
        return searchStr;
    }

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    public List<News> getNews() {
        return news;
    }

    /**
     * Keeps the caller's list itself; null is accepted and later returned as is.
     */
    public void setNews(List<News> news) {
        this.news = news;
    }

    public List<Video> getVods() {
        return vods;
    }

    public void setVods(List<Video> vods) {
        this.vods = vods;
    }

    public String getLast_searched_content() {
        return last_searched_content;
    }

    public void setLast_searched_content(String last_searched_content) {
        this.last_searched_content = last_searched_content;
    }
}
