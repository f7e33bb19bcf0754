/*
 * Reports item taps and long presses by feeding the recycler's intercepted touch events to a
 * GestureDetector. A tap is reported from onInterceptTouchEvent when the detector confirms it, and
 * a long press from the detector's own callback. Both pass the child under the finger and its
 * adapter position, which can be RecyclerView.NO_POSITION for a child not bound to the adapter.
 */
package co.normetec.swips.views.viewholders;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns taps and long presses on a recycler view's items into calls carrying the item view and its
 * adapter position.
 */
public class RecyclerItemListener implements RecyclerView.OnItemTouchListener {

    public interface RecyclerTouchListener {
        void onClickItem(View v, int position);

        void onLongClickItem(View v, int position);
    }

    private final RecyclerTouchListener listener;
    private final GestureDetector gestureDetector;

    public RecyclerItemListener(Context context, final RecyclerView recyclerView, final RecyclerTouchListener listener) {
        this.listener = listener;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector's onTouchEvent return true for a tap's up
                // event, which is the signal onInterceptTouchEvent waits for.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && listener != null) {
                    listener.onLongClickItem(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // The detector is fed only when a child is under the finger and a listener exists, so
        // gestures that start over empty space are never seen, long presses included.
        if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
            listener.onClickItem(child, recyclerView.getChildAdapterPosition(child));
        }
        // Returning false never takes the gesture, so scrolling and the items' own touch handling
        // go on, and onTouchEvent below receives nothing.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
