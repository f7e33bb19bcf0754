/*
 * Fits text by stepping its size down one pixel at a time, starting from maxTextSize, until a
 * StaticLayout of the text fits the content box. Changes to the text, the size, the minimum size
 * or the view's size only raise needsResize. The measuring itself happens in onLayout, so it
 * always uses the final bounds.
 */
package co.normetec.swips;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shrinks its text until it fits the view's size, never below the minimum text
 * size. The size set in the layout or through setTextSize is the largest one used.
 */
public class AutoResizeTextView extends AppCompatTextView {

    private float maxTextSize;
    private float minTextSize;
    private boolean needsResize;

    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxTextSize = getTextSize();
    }

    /**
     * The smallest text size, in pixels, the text may shrink to.
     */
    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        needsResize = true;
        requestLayout();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // getTextSize returns pixels, so maxTextSize is in px whatever unit was passed in.
        maxTextSize = getTextSize();
        needsResize = true;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        needsResize = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {
            needsResize = true;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed || needsResize) {
            // The box excludes compound padding, which also covers any compound drawables.
            resizeText(right - left - getCompoundPaddingLeft() - getCompoundPaddingRight(),
                    bottom - top - getCompoundPaddingTop() - getCompoundPaddingBottom());
        }
    }

    private void resizeText(int width, int height) {
        CharSequence text = getText();
        // Returning early leaves needsResize set, so the next layout tries again.
        if (width <= 0 || height <= 0 || text == null || text.length() == 0 || maxTextSize <= 0) {
            return;
        }
        needsResize = false;
        // The paint is a copy, so trying sizes never changes the paint the view draws with.
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        // Example with max 20 and min 12: the sizes tried are 20, 19 and so on down to 12, and the
        // loop stops at 12 even if that size does not fit. With min 0, the floor of 1 stops the
        // loop at 1.
        while (size > minTextSize && size > 1 && !fits(text, paint, size, width, height)) {
            size = Math.max(size - 1, Math.max(minTextSize, 1));
        }
        // When the size is unchanged, no setTextSize call is made, which spares another layout
        // pass.
        if (size != getTextSize()) {
            // super keeps maxTextSize as the upper bound for the next resize
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    private boolean fits(CharSequence text, TextPaint paint, float size, int width, int height) {
        paint.setTextSize(size);
        StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        int maxLines = getMaxLines();
        // A non-positive maxLines counts as no line limit, so only the height is checked.
        return layout.getHeight() <= height && (maxLines <= 0 || layout.getLineCount() <= maxLines);
    }
}
