/*
 * Groups videos for display as a vods list and a landing list, with the current fragment index, an
 * int status and a timeStamp string. Setters keep the list references as given, and each field is
 * null or 0 until set.
 */
package co.normetec.domain.entities.timeVariant.matchCommon;

import java.util.List;

public class VideoList {
  List<Video> vods;
  List<Video> landing;
  int currentFragmentIndex;
  /**
   * timeStamp is held as a plain String, so no parsing or validation happens here.
   */
  String timeStamp;
  int status;

  public List<Video> getVods() {
    return vods;
  }

  public void setVods(List<Video> vods) {
    this.vods = vods;
  }

  public List<Video> getLanding() {
    return landing;
  }

  public void setLanding(List<Video> landing) {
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

  public void setTimeStamp(String timeStamp) {
    this.timeStamp = timeStamp;
  }
}
