/*
 * Draws a ring split into two coloured arcs whose lengths are proportional to two counts, or a
 * single full ring when one side has (almost) all of the total. Callers must call setParams before
 * the view draws: it stores the counts and size and builds the three paints that onDraw reads.
 * onDraw turns the counts into shares and sweep angles and passes each arc to drawArcSegment,
 * which builds it as a filled ring-shaped path. Any exception while drawing is logged to
 * Crashlytics rather than thrown.
 */
package co.normetec.swips.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import co.normetec.swips.R;
import co.normetec.swips.utils.GUIUtilFuncs;

import com.crashlytics.android.Crashlytics;

public class TwoColoredRingView extends View {

    /**
     * Ring thickness in pixels, derived from mRectSide in setParams.
     */
    float mStrokeWidth;
    /**
     * Side length of the square drawing area; the ring's centre and outer radius are both half of
     * it.
     */
    float mRectSide;
    int mLeft;
    int mRight;
    int mThemeType;
    /**
     * Fill paint for the side with the larger count; the other side uses pSmall, and a tie gives
     * both sides pSmall.
     */
    Paint pBig;
    Paint pSmall;
    /**
     * Stroke paint used only when a single full ring is drawn instead of two arcs.
     */
    Paint p100Percent;

    public TwoColoredRingView(Context context) {
        super(context);
    }

    public TwoColoredRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParams(int left, int right, float rectSide, int themeType) {
        this.mLeft = left;
        this.mRight = right;
        this.mRectSide = rectSide;
        // Thickness scales with size, e.g. a 120 px side gives 120 * 7 / 60 = 14 px.
        this.mStrokeWidth = rectSide*7f/60;
        this.mThemeType = themeType;

        // The paints read mThemeType and mStrokeWidth, so they must be built after those fields
        // are set above.
        pBig = paintForCertainType(true);
        pSmall = paintForCertainType(false);
        p100Percent = pStrokeRing();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            // With both counts zero this is 0/0, giving NaN, which fails the range test below and
            // so draws the full ring.
            float leftFloat = (float) mLeft / (float) (mRight + mLeft);
            float rightFloat = (float) mRight / (float) (mRight + mLeft);
            boolean isLeftBig = mLeft > mRight;
            boolean isRightBig = mRight > mLeft;
            Paint leftPaint;
            Paint rightPaint;
            if (isLeftBig) {
                leftPaint = pBig;
            } else {
                leftPaint = pSmall;
            }

            if (isRightBig) {
                rightPaint = pBig;
            } else {
                rightPaint = pSmall;
            }

            // Two arcs are drawn only when the left share is strictly between 0.1% and 99.9%;
            // otherwise a single full ring is drawn in the main colour.
            if (leftFloat < 0.999 && leftFloat > 0.001) {
                // Worked example: left 3 and right 1 give shares 0.75 and 0.25, so leftEnd =
                // 261.435 and rightEnd = 87.145 degrees.
                float leftEnd = leftFloat * (float) 348.58;
                float rightEnd = rightFloat * (float) 348.58;

                float whiteSpace = (float) 8.61;

                // Canvas angles are in degrees, clockwise from 3 o'clock, so -90 is the top; in
                // the example leftSide = -90 + 87.145 + 8.61 = 5.755.
                float leftSide = -90 + rightEnd + whiteSpace;

                // Both paints are null until setParams has run, so nothing is drawn before then.
                if (leftPaint != null && rightPaint != null) {

                    // The right arc starts just after the top (-87.23) and, in the example, ends
                    // at -0.085; its inner radius is the outer radius minus the stroke width.
                    drawArcSegment(canvas, mRectSide / 2, mRectSide / 2, (mRectSide / 2) - mStrokeWidth, mRectSide / 2, (float) -87.23, rightEnd, rightPaint);
                    drawArcSegment(canvas, mRectSide / 2, mRectSide / 2, (mRectSide / 2) - mStrokeWidth, mRectSide / 2, leftSide, leftEnd, leftPaint);

                }
            } else {

                if (p100Percent != null) {
                    // A stroke is centred on its radius, so subtracting half the stroke width plus
                    // 1 keeps the ring's outer edge 1 px inside the view.
                    canvas.drawCircle(mRectSide / 2, mRectSide / 2, mRectSide / 2 - mStrokeWidth / 2 - 1, p100Percent);
                }
            }
        } catch (Exception e) {
            // The exception is swallowed, so a frame that fails part-way may show a partial ring.
            Crashlytics.logException(e);
        }
    }

    /**
     * Returns a fill paint in the theme's main colour when isMain is true, otherwise in its
     * secondary text colour.
     */
    private Paint paintForCertainType(boolean isMain){
        Paint pBig = new Paint();
        if(isMain) pBig.setColor(GUIUtilFuncs.getColorFromAttr(getContext(), mThemeType, R.attr.main));
        else pBig.setColor(GUIUtilFuncs.getColorFromAttr(getContext(), mThemeType, R.attr.textColorSecondary));
        pBig.setAntiAlias(true);
        pBig.setStyle(Paint.Style.FILL);
        return pBig;
    }


    /**
     * Uses stroke style with mStrokeWidth, so mStrokeWidth must already be set when this runs.
     */
    private Paint pStrokeRing(){
        Paint pStroke = new Paint();
        pStroke.setColor(GUIUtilFuncs.getColorFromAttr(getContext(), mThemeType, R.attr.main));
        pStroke.setAntiAlias(true);
        pStroke.setStyle(Paint.Style.STROKE);
        pStroke.setStrokeWidth(mStrokeWidth);
        return pStroke;

    }

    /**
     * Builds a closed ring-segment outline: from the inner start point out to the outer start
     * point, along the outer arc, in to the inner end point, then back along the inner arc with a
     * negative sweep.
     */
    public static void drawArcSegment(Canvas paramCanvas, float centerX, float centerY, float innerRadius, float outerRadius, float startAngle, float sweepAngle, Paint paramPaint) {
        // The outer bounds are inset by 1 px, matching outerRadius2, so the straight edges meet
        // the outer arc.
        RectF referencingRect = new RectF(centerX - outerRadius + 1, centerY - outerRadius + 1, centerX + outerRadius - 1, centerY + outerRadius - 1);
        RectF innerRef = new RectF(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);
        float outerRadius2 = outerRadius - 1;

        if (paramPaint != null) {

            double startRad = Math.toRadians(startAngle);
            double endRad = Math.toRadians(startAngle + sweepAngle);

            double innerRadius2 = (double) innerRadius;


            // Adding sin to y fits the canvas's downward y axis, so these points fall at the same
            // angles arcTo uses.
            float innerRStartY = (float) (centerY + innerRadius2 * Math.sin(startRad));
            float innerRStartX = (float) (centerX + innerRadius2 * Math.cos(startRad));
            float innerREndX = (float) (centerX + innerRadius2 * Math.cos(endRad));
            float innerREndY = (float) (centerY + innerRadius2 * Math.sin(endRad));

            double outerRadius2D = (double) outerRadius2;
            float outerRStartX = (float) (centerX + outerRadius2D * Math.cos(startRad));
            float outerRStartY = (float) (centerY + outerRadius2D * Math.sin(startRad));

            Path path = new Path();

            path.moveTo(innerRStartX, innerRStartY);
            path.lineTo(outerRStartX, outerRStartY);
            path.arcTo(referencingRect, startAngle, sweepAngle);
            path.lineTo(innerREndX, innerREndY);
            path.arcTo(innerRef, startAngle + sweepAngle, -sweepAngle);
            paramCanvas.drawPath(path, paramPaint);
        }
    }
}
