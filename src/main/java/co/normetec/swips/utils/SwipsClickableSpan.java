/*
 * Attaches a clickable span to each web-URL match in a text, shows the result in a TextView and
 * reports the tapped link's text to a listener. The calls are meant to follow an order: a setLink
 * overload builds the spannable ws, into binds it to a TextView and stores that view, and
 * setClickListener supplies the callback. When a span is tapped, it reads the stored TextView's
 * text to find its own bounds. Only colorURL and underlineURL style the spans, and setLink reads
 * them when it runs, so those setters must come first; every setter returns this for chaining.
 */
package co.normetec.swips.utils;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;

import java.util.regex.Matcher;

import timber.log.Timber;

/**
 * Makes clickable spans in your TextViews.
 *
 */

public class SwipsClickableSpan {

    private int colorTAG = Color.BLUE;
    private int colorMENTION = Color.BLUE;
    /**
     * Applied to each URL span created in setLink; 0 keeps the link colour set by ClickableSpan's
     * default drawing.
     */
    private int colorURL = Color.BLUE;
    private int colorMAIL = Color.BLUE;
    private int colorPHONE = Color.BLUE;
    private int colorCUSTOM = Color.BLUE;
    private int colorHIGHLIGHT = 0xFFFFFFFF;
    private int backgroundHIGHLIGHT = Color.BLUE;
    private String regexCUSTOM = null;

    private boolean underlineTAG = false;
    private boolean underlineMENTION = false;
    private boolean underlineURL = false;
    private boolean underlineMAIL = false;
    private boolean underlinePHONE = false;
    private boolean underlineCUSTOM = false;

    private String key = null;

    /**
     * Receives the trimmed text of the span that was tapped.
     */
    public interface ClickListener {
        void onClick(String textClicked);
    }

    /**
     * Set by into and read by every span's onClick, so taps only resolve after into has run.
     */
    private TextView tv;
    /**
     * Built by setLink and shown by into; calling into before any setLink passes null to setText.
     */
    private Spannable ws;
    private ClickListener clickListener;

    public SwipsClickableSpan setRegexCUSTOM(String regex) {
        regexCUSTOM = regex;
        return this;
    }

    public SwipsClickableSpan setColorTAG(int color) {
        colorTAG = color;
        return this;
    }

    public SwipsClickableSpan setColorMENTION(int color) {
        colorMENTION = color;
        return this;
    }

    public SwipsClickableSpan setColorURL(int color) {
        colorURL = color;
        return this;
    }

    public SwipsClickableSpan setColorMAIL(int color) {
        colorMAIL = color;
        return this;
    }

    public SwipsClickableSpan setColorPHONE(int color) {
        colorPHONE = color;
        return this;
    }

    public SwipsClickableSpan setColorCUSTOM(int color) {
        colorCUSTOM = color;
        return this;
    }

    public SwipsClickableSpan setColorHIGHLIGHT(int color) {
        colorHIGHLIGHT = color;
        return this;
    }

    public SwipsClickableSpan setBackgroundHIGHLIGHT(int color) {
        backgroundHIGHLIGHT = color;
        return this;
    }


    public SwipsClickableSpan setUnderlineTAG(boolean underline) {
        underlineTAG = underline;
        return this;
    }

    public SwipsClickableSpan setUnderlineMENTION(boolean underline) {
        underlineMENTION = underline;
        return this;
    }

    public SwipsClickableSpan setUnderlineURL(boolean underline) {
        underlineURL = underline;
        return this;
    }

    public SwipsClickableSpan setUnderlineMAIL(boolean underline) {
        underlineMAIL = underline;
        return this;
    }

    public SwipsClickableSpan setUnderlinePHONE(boolean underline) {
        underlinePHONE = underline;
        return this;
    }

    public SwipsClickableSpan setUnderlineCUSTOM(boolean underline) {
        underlineCUSTOM = underline;
        return this;
    }

    /**
     * Adds spans to the given SpannableString itself, so the caller's object carries them as well.
     * Each match of Regex.WEB_URL_PATTERN gets its own span.
     */
    public SwipsClickableSpan setLink(SpannableString wps) {
        this.ws = wps;

        Matcher web_url = Regex.WEB_URL_PATTERN.matcher(ws.toString());
        while (web_url.find()) {

            String webURL_string = web_url.group(0);

            int webURL_start = web_url.start();
            // Equals the match end: a four-character match found at 6 gives 6+4=10, so the span
            // covers [6,10).
            int webURL_end = webURL_string.length()+ webURL_start;

            ClickableSpan myClickableSpan = new myClickableSpan(colorURL, underlineURL);
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
            ws.setSpan(myClickableSpan, webURL_start, webURL_end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        }
        return this;
    }

    /**
     * Wraps the plain string in a new SpannableString, which replaces any text from an earlier
     * setLink, then spans the URL matches as in the other overload.
     */
    public SwipsClickableSpan setLink(String ps) {
        ws = new SpannableString(ps);

        Matcher web_url = Regex.WEB_URL_PATTERN.matcher(ps);

        while (web_url.find()) {

            String webURL_string = web_url.group(0);

            int webURL_start = web_url.start();
            int webURL_end = webURL_string.length()+ webURL_start;



            ClickableSpan myClickableSpan = new myClickableSpan(colorURL, underlineURL);
            ws.setSpan(myClickableSpan, webURL_start, webURL_end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        }
        return this;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The view must be a TextView or the cast throws ClassCastException. LinkMovementMethod is
     * what routes taps to the spans' onClick.
     */
    public SwipsClickableSpan into(View view, int colorButtonNormal) {
        tv = (TextView) view;
        tv.setText(ws);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // Picks one of two fixed pressed-link highlight colours: the first when colorButtonNormal
        // is 0, the second for any other value.
        if(colorButtonNormal == 0)
            tv.setHighlightColor(Color.parseColor("#3268c4"));
        else
            tv.setHighlightColor(Color.parseColor("#ade1f5"));
        return this;
    }

    /**
     * Styles one link and, when tapped, finds its own range in the TextView's current text.
     */
    private class myClickableSpan extends ClickableSpan {
        int color = 0;
        boolean underline;

        myClickableSpan(int color, boolean underline) {
            this.color = color;
            this.underline = underline;
        }

        @Override
        public void onClick(View widget) {
            try {
                // Looks up this span by identity in the text set by into; a range reading " a.io "
                // reaches the listener as "a.io".
                Spanned s = (Spanned) tv.getText();
                int start = s.getSpanStart(this);
                int end = s.getSpanEnd(this);
                CharSequence myText = s.subSequence(start, end);
                clickListener.onClick(myText.toString().trim());
            } catch (Exception e) {
                // Exceptions from the lookup or the listener, for example when no listener was
                // set, are sent to Crashlytics and Timber instead of propagating to the click
                // dispatch.
                Crashlytics.logException(e);
                Timber.e(e.getMessage());
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super applies the paint's link colour and default underline first; a non-zero color
            // then overrides the colour.
            super.updateDrawState(ds);

            if (color != 0) {
                ds.setColor(color);
            }
            if (underline) {
                // The underline flag is added to the existing flag set.
                ds.setFlags(ds.getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }
        }
    }
}
