package co.normetec.domain.entities.timeVariant.matchCommon;

import co.normetec.domain.entities.timeVariant.PlayerStat;

/**
 * One feed entry. type is fixture, news, vod, stat or ma_contents, dt its time, and data the
 * entry's JSON object as a string; CustomFeed2ElementDeserializer parses data into the one payload
 * that matches type.
 */
public class Feed2Element {

    private String type;
    private String dt;
    private String data;
    private Match match;
    private News news;
    private Video video;
    private PlayerStat stat;
    private MaContent maContent;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDt() {
        return dt;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Match getMatch() {
        return match;
    }

    public void setMatch(Match match) {
        this.match = match;
    }

    public News getNews() {
        return news;
    }

    public void setNews(News news) {
        this.news = news;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public PlayerStat getStat() {
        return stat;
    }

    public void setStat(PlayerStat stat) {
        this.stat = stat;
    }

    public MaContent getMaContent() {
        return maContent;
    }

    public void setMaContent(MaContent maContent) {
        this.maContent = maContent;
    }
}
