package co.normetec.swips.linkedContentsConnectors;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The in-app browser's WebView. Its videos go full screen through a VideoEnabledWebChromeClient
 * set with setWebChromeClient.
 */
public class VideoEnabledWebView extends WebView {

    public VideoEnabledWebView(Context context) {
        super(context);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
