/*
 * Groups transfers for display as a transfer list and a landing list, with the current fragment
 * index and an int status. Setters keep the list references as given, and each field is null or 0
 * until set.
 */
package co.normetec.domain.entities.timeVariant.matchCommon;

import java.util.List;

public class TransferList {
  List<Transfer> transfer;
  List<Transfer> landing;
  int currentFragmentIndex;
  int status;

  public List<Transfer> getTransfer() {
    return transfer;
  }

  public void setTransfer(List<Transfer> transfer) {
    this.transfer = transfer;
  }

  public List<Transfer> getLanding() {
    return landing;
  }

  public void setLanding(List<Transfer> landing) {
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


}
