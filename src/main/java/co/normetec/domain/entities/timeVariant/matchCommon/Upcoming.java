/*
 * Records, as a time-varying item, whether upcoming content exists for a fragment id. Both fields
 * stay 0 and false until their setters run.
 */
package co.normetec.domain.entities.timeVariant.matchCommon;

import co.normetec.domain.entities.timeVariant.VaryingInfo;

public class Upcoming extends VaryingInfo {

  int fragmentId;
  boolean upcomingExists;

  public int getFragmentId() {
    return fragmentId;
  }

  public void setFragmentId(int fragmentId) {
    this.fragmentId = fragmentId;
  }

  public boolean isUpcomingExists() {
    return upcomingExists;
  }

  public void setUpcomingExists(boolean upcomingExists) {
    this.upcomingExists = upcomingExists;
  }


}
