/*
 * Caps a ListView's height at three rows by rewriting its layout height on every draw, using the
 * first visible child's height as the row height. An empty list gets 1 px. For 48 px rows the list
 * becomes 144 px tall.
 */
package co.normetec.swips.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

public class AdjustableListView extends ListView {
    public AdjustableListView(Context context) {
        super(context);
    }

    public AdjustableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdjustableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AdjustableListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ViewGroup.LayoutParams newListViewParams = getLayoutParams();
        // Assumes rows of equal height. setLayoutParams requests a new layout, which leads to
        // another draw.
        int tempHeight = getCount() == 0 ? 1 : getChildAt(0).getHeight() * 3;
        newListViewParams.height = tempHeight;
        setLayoutParams(newListViewParams);
        super.onDraw(canvas);
    }
}
