package co.normetec.swips.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * Turns what the user types into a search box into a stream of queries.
 */
public class RxSearchObservable {

    private static final long DEBOUNCE_MILLIS = 300;

    /**
     * Emits the box's text once typing has paused for a moment, and only when it changed. The
     * values arrive on a background thread.
     */
    public static Observable<String> fromEditTextView(final EditText editText) {
        return Observable.<String>create(emitter -> {
            final TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    emitter.onNext(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            editText.addTextChangedListener(watcher);
            emitter.setCancellable(() -> editText.removeTextChangedListener(watcher));
        })
                .debounce(DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS)
                .distinctUntilChanged();
    }
}
