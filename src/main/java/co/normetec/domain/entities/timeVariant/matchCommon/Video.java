/*
 * Describes one video entry as a serializable time-varying item: source, ids, category, links,
 * title, language and sport, plus like counts, live and top values, a related-entity reference,
 * and UI state such as an in-progress retrieval flag and a title line count. All state sits in
 * plain fields reached through getters and setters, with no logic, so defaults of null, 0 and
 * false remain until a setter runs. Instances are grouped in VideoList.
 */
package co.normetec.domain.entities.timeVariant.matchCommon;

import co.normetec.domain.entities.timeVariant.VaryingInfo;

import java.io.Serializable;

public class Video extends VaryingInfo implements Serializable {

  String source;
  int id;
  int match_id;
  String category_cd;
  String image_link;
  String link;
  String time;
  String title;
  String language_cd;
  int sport;

  /**
   * This flag is not transient, so it is serialized along with the rest of the object.
   */
  boolean currentlyRetrievingInfo;

  String firstFollowingName;
  String following;

  /**
   * like holds a count, while is_liked, is_live and is_top are ints rather than booleans, so
   * readers must compare them against numbers.
   */
  int like;
  int is_liked;

  /**
   * Together these two fields point at another entity by id and type code. Both are ints that
   * default to 0, so an unset reference cannot be told apart from id 0.
   */
  int idOfRelatedEntity;
  int infoTypeOfRelatedEntity;
  boolean landing;

  int is_live;
  int is_top;

  /**
   * video_id is a String while id is an int, so the two identifiers have separate types and
   * setters.
   */
  String video_id;
  int video_type;
  String video_source;

  /**
   * The title line count is only stored here and is never computed from title.
   */
  int titleLineCount;

  String type;

  /**
   * Only setTimeVaryingInfoType writes this int code; this class never derives it.
   */
  int timeVaryingInfoType;

  public int getTimeVaryingInfoType() {
    return timeVaryingInfoType;
  }

  public void setTimeVaryingInfoType(int timeVaryingInfoType) {
    this.timeVaryingInfoType = timeVaryingInfoType;
  }

  /**
   * getIs_top and the is_top() method below return the same field, so both see whatever setIs_top
   * stored.
   */
  public int getIs_top() {
    return is_top;
  }

  public String getVideo_source() {
    return video_source;
  }

  public void setVideo_source(String video_source) {
    this.video_source = video_source;
  }

  public String getVideo_id() {
    return video_id;
  }

  public void setVideo_id(String video_id) {
    this.video_id = video_id;
  }

  public int getVideo_type() {
    return video_type;
  }

  public void setVideo_type(int video_type) {
    this.video_type = video_type;
  }

  public boolean isCurrentlyRetrievingInfo() {
    return currentlyRetrievingInfo;
  }

  public void setCurrentlyRetrievingInfo(boolean currentlyRetrievingInfo) {
    this.currentlyRetrievingInfo = currentlyRetrievingInfo;
  }

  public String getFirstFollowingName() {
    return firstFollowingName;
  }

  public void setFirstFollowingName(String firstFollowingName) {
    this.firstFollowingName = firstFollowingName;
  }

  public String getFollowing() {
    return following;
  }

  public void setFollowing(String following) {
    this.following = following;
  }

  public int getSport() {
    return sport;
  }

  public void setSport(int sport) {
    this.sport = sport;
  }

  public String getLanguage_cd() {
    return language_cd;
  }

  public void setLanguage_cd(String language_cd) {
    this.language_cd = language_cd;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public int getTitleLineCount() {
    return titleLineCount;
  }

  public void setTitleLineCount(int titleLineCount) {
    this.titleLineCount = titleLineCount;
  }

  public String getSource() {
    return source;
  }

  public void setSource(String source) {
    this.source = source;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public int getMatch_id() {
    return match_id;
  }

  public void setMatch_id(int match_id) {
    this.match_id = match_id;
  }

  public String getCategory_cd() {
    return category_cd;
  }

  public void setCategory_cd(String category_cd) {
    this.category_cd = category_cd;
  }

  public String getImage_link() {
    return image_link;
  }

  public void setImage_link(String image_link) {
    this.image_link = image_link;
  }

  public String getLink() {
    return link;
  }

  public void setLink(String link) {
    this.link = link;
  }

  public int is_top() {
    return is_top;
  }

  public void setIs_top(int is_top) {
    this.is_top = is_top;
  }

  public String getTime() {
    return time;
  }

  public void setTime(String time) {
    this.time = time;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }


  public int getIdOfRelatedEntity() {
    return idOfRelatedEntity;
  }

  public void setIdOfRelatedEntity(int idOfRelatedEntity) {
    this.idOfRelatedEntity = idOfRelatedEntity;
  }

  public int getInfoTypeOfRelatedEntity() {
    return infoTypeOfRelatedEntity;
  }

  public void setInfoTypeOfRelatedEntity(int infoTypeOfRelatedEntity) {
    this.infoTypeOfRelatedEntity = infoTypeOfRelatedEntity;
  }


  public boolean isLanding() {
    return landing;
  }

  public void setLanding(boolean landing) {
    this.landing = landing;
  }

  public int getIs_live() {
    return is_live;
  }

  public void setIs_live(int is_live) {
    this.is_live = is_live;
  }

  public int getLike() {
    return like;
  }

  public void setLike(int like) {
    this.like = like;
  }

  public int getIs_liked() {
    return is_liked;
  }

  public void setIs_liked(int is_liked) {
    this.is_liked = is_liked;
  }
}
