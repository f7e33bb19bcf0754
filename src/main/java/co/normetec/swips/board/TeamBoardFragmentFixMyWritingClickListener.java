/*
 * Holds one popup click's full argument set and sends it back to
 * TeamBoardFragment.onFixMyWritingPopupClick together with the clicked view. The fragment does the
 * actual work. This class only freezes the text view, four strings and six numbers at the moment
 * the listener is created, so a later click uses those captured values rather than whatever the
 * fragment holds by then.
 */
package co.normetec.swips.board;

import android.view.View;
import android.widget.TextView;

public final class TeamBoardFragmentFixMyWritingClickListener implements View.OnClickListener {
  private final TeamBoardFragment fragment;

  private final TextView textView;

  private final String firstText;

  private final int firstNumber;

  private final int secondNumber;

  private final int thirdNumber;

  private final String secondText;

  private final String thirdText;

  private final int fourthNumber;

  private final int fifthNumber;

  private final int sixthNumber;

  private final String fourthText;

  public TeamBoardFragmentFixMyWritingClickListener(TeamBoardFragment fragment, TextView textView,
      String firstText, int firstNumber, int secondNumber, int thirdNumber, String secondText,
      String thirdText, int fourthNumber, int fifthNumber, int sixthNumber, String fourthText) {
    this.fragment = fragment;
    this.textView = textView;
    this.firstText = firstText;
    this.firstNumber = firstNumber;
    this.secondNumber = secondNumber;
    this.thirdNumber = thirdNumber;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthNumber = fourthNumber;
    this.fifthNumber = fifthNumber;
    this.sixthNumber = sixthNumber;
    this.fourthText = fourthText;
  }

  @Override
  public final void onClick(View view) {
    // The arguments go out in exactly the constructor's parameter order, with the view appended
    // last. Reordering any of the same-typed ints or Strings here would still compile but hand the
    // fragment the wrong values.
    fragment.onFixMyWritingPopupClick(textView, firstText, firstNumber, secondNumber, thirdNumber, secondText, thirdText, fourthNumber, fifthNumber, sixthNumber, fourthText, view);
  }
}
