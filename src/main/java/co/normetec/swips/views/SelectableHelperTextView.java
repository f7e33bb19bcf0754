/*
 * Passes all three constructor forms straight to AppCompatTextView, so it can be built in code or
 * from a layout. Unless the layout enables it, text is selectable only after setTextSelectable is
 * called.
 */
package co.normetec.swips.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view for user-written text that the reader can select and copy.
 */
public class SelectableHelperTextView extends AppCompatTextView {

    public SelectableHelperTextView(Context context) {
        super(context);
    }

    public SelectableHelperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectableHelperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextSelectable() {
        setTextIsSelectable(true);
    }
}
