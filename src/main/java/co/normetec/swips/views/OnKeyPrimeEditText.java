package co.normetec.swips.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text that tells a listener about key events before the input method handles them, e.g.
 * the Back key that closes the soft keyboard.
 */
public class OnKeyPrimeEditText extends AppCompatEditText {

    /**
     * Returning true consumes the event; false leaves it to the normal handling.
     */
    public interface KeyImeChange {
        boolean onKeyIme(int keyCode, KeyEvent event);
    }

    private KeyImeChange keyImeChangeListener;

    public OnKeyPrimeEditText(Context context) {
        super(context);
    }

    public OnKeyPrimeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnKeyPrimeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyImeChangeListener(KeyImeChange listener) {
        this.keyImeChangeListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyImeChangeListener != null && keyImeChangeListener.onKeyIme(keyCode, event)) {
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
