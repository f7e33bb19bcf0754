/*
 * Carries a fragment index as the payload of an event; getFragmentIndex returns the index passed
 * to the constructor.
 */
package co.normetec.swips.details;

public class ViewPagerMoveEvent {

  public static final int UPCOMING = 1;
  public static final int FILTER = 2;
  int fragmentIndex;

  public ViewPagerMoveEvent(int fragmentIndex) {
    this.fragmentIndex = fragmentIndex;
  }

  public int getFragmentIndex() {
    return fragmentIndex;
  }
}
