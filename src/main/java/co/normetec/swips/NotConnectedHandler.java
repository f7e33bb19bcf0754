/*
 * Runs an error panel inside a host view that shows one of two messages and a tap area that asks
 * the host to refresh. The constructor finds the panel's views, colors them by theme and activity
 * type, and wires the tap to the supplied RefreshInterface. Showing and hiding both go through
 * controlVisibility, which also switches the wrapping scroll view's background between the feed
 * color and transparent. After removeHandler every view field is null, so show and hide do nothing
 * and changeLayoutParameters must not be called.
 */
package co.normetec.swips;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;

import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;

public class NotConnectedHandler
{
    FrameLayout                 notConnectedWholeLayout;
    LinearLayout             notConnectedRefreshLayout;
    ImageView                        notConnectedRefreshButton;
    TextView                            notConnectedMessage;
    NestedScrollView                    wrappingScrollView;

    RefreshInterface                    refreshInterface;

    /**
     * Both colors are resolved once here so that controlVisibility can switch the scroll view
     * background later without a Context.
     */
    int                         feedBackgroundColor;
    int                         transparentColor;


    public NotConnectedHandler(Context context, Typeface isSans, int appTheme, View innerView, RefreshInterface refreshInterface, int actType)
    {
        // With no inner view every field stays null, and the null checks in the other methods skip
        // their view work.
        if (innerView != null)
        {
            notConnectedMessage = (TextView) innerView.findViewById(R.id.notConnectedMessage);
            notConnectedWholeLayout = (FrameLayout) innerView.findViewById(R.id.notConnectedWholeLayout);
            notConnectedRefreshButton = (ImageView) innerView.findViewById(R.id.notConnectedRefreshButton);
            notConnectedRefreshLayout = (LinearLayout) innerView.findViewById(R.id.notConnectedRefreshLayout);
            wrappingScrollView = (NestedScrollView) innerView.findViewById(R.id.wrappingScrollView);

            feedBackgroundColor = GUIUtilFuncs.getColorFeedBackground(context, appTheme);
            transparentColor = UtilFuncs.getColorFromContext(context, android.R.color.transparent);

            this.refreshInterface = refreshInterface;


            try
            {
                if (notConnectedWholeLayout != null)
                {
                    // The main screen gets the feed color, the in-app browser and news reply
                    // screens get transparent, and any other activity type gets the general theme
                    // background.
                    if (actType == ErrorLayoutHandler.ACT_TYPE_MAIN)
                        notConnectedWholeLayout.setBackgroundColor(GUIUtilFuncs.getColorFeedBackground(context, appTheme));
                    else if (actType == ErrorLayoutHandler.ACT_TYPE_INAPP_BROWSER || actType == ErrorLayoutHandler.ACT_TYPE_NEWS_REPLY)
                        notConnectedWholeLayout.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), android.R.color.transparent, null));
                    else
                        notConnectedWholeLayout.setBackgroundColor(GUIUtilFuncs.getColorBackground(context, appTheme));
                }

                if (notConnectedRefreshLayout != null)
                {
                    // The lambda captures the constructor parameter rather than the field, so
                    // clearing the field in removeHandler would not stop it; removeHandler
                    // therefore clears the listener itself.
                    notConnectedRefreshLayout.setOnClickListener(v -> {
                        try
                        {
                            // A failing refresh is printed and reported to Crashlytics instead of
                            // escaping the click dispatch.
                            refreshInterface.refresh();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                            Crashlytics.logException(e);
                        }
                    });
                }

                if (notConnectedMessage != null)
                {
                    notConnectedMessage.setTypeface(isSans);
                    notConnectedMessage.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, appTheme));
                }
            }
            catch (Exception e)
            {
                Crashlytics.logException(e);
            }
        }
    }

    public void changeLayoutParameters(float scaleFactor)
    {
        // Replaces the refresh layout's params outright with a wrap-content size, horizontal
        // centering and a scaled top margin; for example, a scaleFactor of 1.5 gives (int)(1.5 *
        // 70) = 105 pixels. The refresh layout must be non-null.
        FrameLayout.LayoutParams rlp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        rlp.setMargins(0, (int) (scaleFactor * 70), 0, 0);
        rlp.gravity = Gravity.CENTER_HORIZONTAL;
        notConnectedRefreshLayout.setLayoutParams(rlp);
    }

    public void showNotConnectedMessageOrSomethingWentWrongErrorMessage(Context context)
    {
        if (notConnectedMessage != null)
        {
            // The text depends on whether the device currently reports a network connection, so
            // the same call gives different wording online and offline.
            if (UtilFuncs.isConnectedToTheNetwork(context))
                notConnectedMessage.setText(context.getString(R.string.SS110));
            else
                notConnectedMessage.setText(context.getResources().getString(R.string.SS032));
        }
        // The panel is shown even when the message view is missing, in which case it shows without
        // updated text.
        controlVisibility(true);
    }


    public void hideNotConnectedMessage()
    {
        controlVisibility(false);
    }


    /**
     * Keeps the panel's visibility and the scroll view's background in step. Hiding uses GONE, so
     * the hidden panel takes no layout space.
     */
    private void controlVisibility(boolean show)
    {
        try
        {
            if (notConnectedWholeLayout != null)
            {
                if (show)
                    notConnectedWholeLayout.setVisibility(View.VISIBLE);
                else
                    notConnectedWholeLayout.setVisibility(View.GONE);
            }

            if (wrappingScrollView != null)
            {
                if (show)
                    wrappingScrollView.setBackgroundColor(feedBackgroundColor);
                else
                    wrappingScrollView.setBackgroundColor(transparentColor);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * The click listener is removed before the fields are cleared because the lambda holds its own
     * reference to the refresh callback.
     */
    public void removeHandler()
    {
        try
        {
            if (notConnectedRefreshLayout != null)
                notConnectedRefreshLayout.setOnClickListener(null);

            notConnectedWholeLayout = null;
            notConnectedRefreshLayout = null;
            notConnectedMessage = null;
            wrappingScrollView = null;
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }

        try
        {
            refreshInterface = null;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Crashlytics.logException(e);
        }

    }

}
