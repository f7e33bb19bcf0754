/*
 * Limits an EditText to 400 bytes and keeps a byte counter and a post button in step with it.
 * beforeTextChanged snapshots the text and cursor while the text is still within the limit;
 * onTextChanged restores that snapshot whenever an edit pushes the text past 400 bytes;
 * afterTextChanged refreshes the counter and enables or disables posting through the callback.
 * Bytes come from String.getBytes, which uses the platform default charset (UTF-8 on Android), so
 * a three-byte character costs three: 134 of them give 402 bytes and are rejected.
 */
package co.normetec.swips.setting.feedback;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import co.normetec.swips.utils.UtilFuncs;

public class UserGeneratedContentEditTextTextWatcher implements TextWatcher {


    Context context;
    int themeType;

    /**
     * Last text within the limit; afterTextChanged calls equals on it, so a null start makes that
     * call throw into the silent catch.
     */
    String previousString;
    int previousCursorPosition;

    EditText inputText;
    TextView numBytes;
    ActivateOrDeactivatePostButton activateOrDeactivatePostButton;

    public UserGeneratedContentEditTextTextWatcher(Context context, int themeType, String previousString, EditText inputText, TextView numBytes, ActivateOrDeactivatePostButton activateOrDeactivatePostButton) {
        this.context = context;
        this.themeType = themeType;
        this.previousString = previousString;
        // The cursor starts at the end of the initial text, or at 0 when there is none.
        if (previousString == null) {
            previousCursorPosition = 0;
        } else {
            previousCursorPosition = previousString.length();
        }

        this.inputText = inputText;
        this.numBytes = numBytes;
        this.activateOrDeactivatePostButton = activateOrDeactivatePostButton;
        this.previousCursorPosition = previousCursorPosition;


    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        // s is the text before the edit; the snapshot is taken only while that text fits, so a
        // restore always goes back to text of 400 bytes or fewer.
        if (s.toString().getBytes().length <= 400) {

            previousString = inputText.getText().toString();
            previousCursorPosition = inputText.getSelectionEnd();
        }
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (inputText != null) {
            if (s.toString().getBytes().length > 400) {
                // setText runs this watcher again, but the restored text fits the limit, so the
                // restore does not repeat.
                inputText.setText(previousString);
                inputText.setSelection(previousCursorPosition);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

        try {

            //update bytes and post button
            if (!previousString.equals(s.toString())) {

                // Posting is allowed only when the text has something other than whitespace.
                if (s.toString().trim().length() > 0) {
                    activateOrDeactivatePostButton.activateOrDeactivatePost(true);
                } else {
                    activateOrDeactivatePostButton.activateOrDeactivatePost(false);
                }

                //update bytes
                if (s.toString().getBytes().length > 130) {
                    // The counter shows the current byte count against the 400-byte limit in the
                    // current theme.
                    numBytes.setText(UtilFuncs.createNumBytesString(context, s.toString().getBytes().length, 400, themeType));
                } else {
                    int numBytesNum = s.toString().getBytes().length;
                    numBytes.setText(UtilFuncs.createNumBytesString(context, numBytesNum, 400, themeType));
                }


            } else {

                // Reached when the text equals the snapshot (the edit changed nothing or was
                // undone); the counter is left as is, and posting is enabled only if the snapshot
                // is non-empty.
                if (s.toString().trim().length() == 0) {
                    activateOrDeactivatePostButton.activateOrDeactivatePost(false);
                } else {
                    if (previousString.length() > 0) {
                        activateOrDeactivatePostButton.activateOrDeactivatePost(true);
                    }
                }
            }

        } catch (Exception e) {

        }
    }
}
