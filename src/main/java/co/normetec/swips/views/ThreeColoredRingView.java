/*
 * Draws wins, draws and losses as a ring inside a square of the given side. onMeasure asks for
 * that side rounded up. onDraw either strokes one full circle when at most one count is positive,
 * or lays each positive count out as an arc clockwise from the top, with a fixed gap after it. The
 * constructor builds one fill paint per count, index for index with the counts array, and onDraw
 * reads both arrays.
 */
package co.normetec.swips.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import co.normetec.swips.R;
import co.normetec.swips.utils.GUIUtilFuncs;

import com.crashlytics.android.Crashlytics;

/**
 * Ring split into three arcs sized by the shares of wins, draws and losses, in the theme's main,
 * secondary text and red colours. The view is a square of the given side.
 */
public class ThreeColoredRingView extends View {

    /**
     * Degrees left empty after each drawn arc; with three positive counts, 12 of the 360 degrees
     * are gaps.
     */
    private static final float GAP_DEGREES = 4f;

    private final int[] counts;
    private final Paint[] paints;
    private final float rectSide;
    private final float strokeWidth;

    public ThreeColoredRingView(Context context, int wins, int draws, int losses, float rectSide, float strokeWidth, int themeType) {
        super(context);
        this.counts = new int[]{wins, draws, losses};
        this.rectSide = rectSide;
        this.strokeWidth = strokeWidth;
        this.paints = new Paint[]{
                fillPaint(GUIUtilFuncs.getColorFromAttr(context, themeType, R.attr.main)),
                fillPaint(GUIUtilFuncs.getColorFromAttr(context, themeType, R.attr.textColorSecondary)),
                fillPaint(GUIUtilFuncs.getColorFromAttr(context, themeType, R.attr.red))};
    }

    private static Paint fillPaint(int color) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A side of 120.4 asks for 121 pixels so the ring is not clipped; resolveSize then lets
        // the parent's spec cap or override it.
        int side = (int) Math.ceil(rectSide);
        setMeasuredDimension(resolveSize(side, widthMeasureSpec), resolveSize(side, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            int total = counts[0] + counts[1] + counts[2];
            float center = rectSide / 2;
            int nonZero = 0;
            for (int count : counts) {
                if (count > 0) nonZero++;
            }
            if (total <= 0 || nonZero == 1) {
                // A single share (or none) is one full ring in that share's colour (main if none).
                int only = 0;
                // Keeps the last positive index, which with exactly one positive count is that
                // count; with none it stays 0.
                for (int i = 0; i < counts.length; i++) {
                    if (counts[i] > 0) only = i;
                }
                // Copied so the shared fill paint is not switched to STROKE for later arc draws.
                Paint ring = new Paint(paints[only]);
                ring.setStyle(Paint.Style.STROKE);
                ring.setStrokeWidth(strokeWidth);
                // The stroke is centred on the circle, so the radius is pulled in by half its
                // width plus one pixel to keep it inside the square.
                canvas.drawCircle(center, center, center - strokeWidth / 2 - 1, ring);
                return;
            }
            // With wins 5, draws 0 and losses 5 there are two arcs, 352 degrees to share and 176
            // each; the first runs from -90 to 86 and the second starts at 90.
            float available = 360f - GAP_DEGREES * nonZero;
            // Canvas angles grow clockwise from 3 o'clock, so -90 starts at 12 o'clock.
            float start = -90f;
            for (int i = 0; i < counts.length; i++) {
                if (counts[i] <= 0) continue;
                float sweep = available * counts[i] / total;
                TwoColoredRingView.drawArcSegment(canvas, center, center, center - strokeWidth, center, start, sweep, paints[i]);
                start += sweep + GAP_DEGREES;
            }
        } catch (Exception e) {
            // A failure while drawing is logged and leaves the rest of this frame unpainted
            // instead of crashing.
            Crashlytics.logException(e);
        }
    }
}
