package co.normetec.domain.entities.timeVariant.matchCommon;

import java.util.List;

/**
 * Answer of a news list: news under "news" and the item pinned on top under "landing".
 * currentFragmentIndex, status and timeStamp are not on the wire; the presenters set them.
 */
public class NewsList {

    private List<News> news;
    private List<News> landing;
    private int currentFragmentIndex;
    private int status;
    private String timeStamp;

    public List<News> getNews() {
        return news;
    }

    public void setNews(List<News> news) {
        this.news = news;
    }

    public List<News> getLanding() {
        return landing;
    }

    public void setLanding(List<News> landing) {
        this.landing = landing;
    }

    public int getCurrentFragmentIndex() {
        return currentFragmentIndex;
    }

    public void setCurrentFragmentIndex(int currentFragmentIndex) {
        this.currentFragmentIndex = currentFragmentIndex;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTimeStamp() {
        return timeStamp;
    }
}
