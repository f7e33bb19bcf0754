/*
 * Switches one screen between its data views, a connection or generic error panel, a loading
 * overlay, or nothing, using views looked up by id from a root view given to the constructor. The
 * constructor finds the views, picks the error-panel background from the activity type, and wires
 * the refresh tap to the RefreshInterface. After that, each show method sets data, error and
 * loading visibility together through three private helpers. Any view may be absent from a given
 * layout, so the helpers check for null before touching it. removeHandler detaches the click
 * listener and drops the error, loading and callback references.
 */
package co.normetec.swips;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;

public class ErrorLayoutHandler{

    RelativeLayout errorLayout;
    LinearLayout notConnectedRefreshLayout;
    ImageView notConnectedRefreshButton;
    TextView notConnectedMessage;

    LinearLayout otherErrorLayout;
    ImageView otherErrorIv;
    TextView otherErrorTv;

    NestedScrollView wrappingScrollView;
    NestedScrollView data_nsv;


    RecyclerView data_rv;


    RelativeLayout preload_layout;

    int activityType;
    int transparentColor;
    int feedBackgroundColor;

    /**
     * Activity type codes run 0 to 5 in declaration order. The constructor uses them to pick a
     * background color and to decide on the detail-match layout change, and showLoading and
     * hideLoadingOnly act only for ACT_TYPE_MAIN and ACT_TYPE_MAIN_FEED.
     */
    public static int ACT_TYPE_MAIN = 0;
    public static int ACT_TYPE_DETAIL = ACT_TYPE_MAIN+1;
    public static int ACT_TYPE_DETAIL_MATCH = ACT_TYPE_DETAIL+1;
    public static int ACT_TYPE_MAIN_FEED = ACT_TYPE_DETAIL_MATCH+1;
    public static int ACT_TYPE_INAPP_BROWSER = ACT_TYPE_MAIN_FEED+1;
    public static int ACT_TYPE_NEWS_REPLY = ACT_TYPE_INAPP_BROWSER+1;



    RefreshInterface refreshInterface;

    private android.content.Context context;


    public ErrorLayoutHandler(android.content.Context context, Typeface typeface, int theme, View view,
                              RefreshInterface refreshInterface, int activityType) {
        // With a null root view nothing is looked up or stored, so every view and the context stay
        // null and later show calls change nothing on screen.
        if(view != null){
            this.context = context;
            data_rv = view.findViewById(R.id.data_rv);
            data_nsv = view.findViewById(R.id.data_nsv);

            wrappingScrollView = view.findViewById(R.id.wrappingScrollView);

            errorLayout = view.findViewById(R.id.error_layout);
            notConnectedRefreshLayout = view.findViewById(R.id.notConnectedRefreshLayout);
            notConnectedRefreshButton = view.findViewById(R.id.notConnectedRefreshButton);
            notConnectedMessage = view.findViewById(R.id.notConnectedMessage);

            otherErrorLayout = view.findViewById(R.id.otherError_layout);
            otherErrorIv = view.findViewById(R.id.otherError_iv);
            otherErrorTv = view.findViewById(R.id.otherError_tv);
            preload_layout = view.findViewById(R.id.preload_layout);



            this.activityType = activityType;
            // Main and detail screens paint the error panel with the theme's feedBackground
            // attribute, and main feed, in-app browser and news reply use transparent. Detail
            // match and any other code fall to the theme's general background color.
            if(activityType==ACT_TYPE_MAIN || activityType==ACT_TYPE_DETAIL){
                feedBackgroundColor = GUIUtilFuncs.getColorFromAttr(context, theme, R.attr.feedBackground);
            } else if(activityType==ACT_TYPE_MAIN_FEED || activityType==ACT_TYPE_INAPP_BROWSER || activityType==ACT_TYPE_NEWS_REPLY){
                feedBackgroundColor =  ResourcesCompat.getColor(context.getResources(), android.R.color.transparent, null);
            } else
                feedBackgroundColor = GUIUtilFuncs.getColorBackground(context, theme);

            // The detail-match layout must contain both error layouts, since
            // changeLayoutParameters uses them without null checks.
            if(activityType == ACT_TYPE_DETAIL_MATCH)
                changeLayoutParameters(context.getResources().getDisplayMetrics().density);

            transparentColor = UtilFuncs.getColorFromContext(context, android.R.color.transparent);

            this.refreshInterface = refreshInterface;

            try{

                // Tapping the not-connected panel asks the RefreshInterface to reload; exceptions
                // from refresh are printed and logged instead of escaping the click handler.
                if(notConnectedRefreshLayout != null) {
                    notConnectedRefreshLayout.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View view){
                            try{
                                refreshInterface.refresh();
                            } catch(Exception e){
                                e.printStackTrace();
                                Crashlytics.logException(e);
                            }
                        }
                    });
                }
                if(notConnectedMessage != null){
                    notConnectedMessage.setTypeface(typeface);
                    notConnectedMessage.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, theme));
                }


                if(otherErrorTv != null){
                    otherErrorTv.setTypeface(typeface);
                }
            } catch (Exception e){
                Crashlytics.logException(e);
            }
        }
    }


    /**
     * Gives both error panels new layout params that centre them horizontally at the top of their
     * RelativeLayout parent, with a 70 dp top margin converted to pixels. For example, a density
     * of 2.0 gives (int)(70*2.0) = 140 px. Each panel gets its own params object.
     */
    public void changeLayoutParameters(float density){
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params1.setMargins(0, (int)(70*density), 0,0);
        params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        notConnectedRefreshLayout.setLayoutParams(params1);



        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params2.setMargins(0, (int)(70*density), 0,0);
        params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        otherErrorLayout.setLayoutParams(params2);
    }

    /**
     * Each show method sets all three groups (data, error, loading), so nothing from an earlier
     * show call is left over.
     */
    public void showData(){
        controlDataVisibility(true);
        controlErrorVisibility(false,false,"");
        controlLoadingVisibility(false);
    }

    public void showNotConnectedMessageOrSomethingWentWrongErrorMessage(){
        controlDataVisibility(false);
        controlErrorVisibility(true,false,"");
        controlLoadingVisibility(false);
    }

    /**
     * dataVisible lets the message panel appear while the data views stay shown, or hides them
     * with the same call.
     */
    public void showOtherErrorMessage(String message, boolean dataVisible){
        controlDataVisibility(dataVisible);
        controlErrorVisibility(false,true,message);
        controlLoadingVisibility(false);
    }


    public void showNothing(){
        controlDataVisibility(false);
        controlErrorVisibility(false,false,"");
        controlLoadingVisibility(false);
    }

    /**
     * For other activity types the preload layout is never shown from here; it is only hidden, by
     * the show methods.
     */
    public void showLoading(){
        if(activityType == ACT_TYPE_MAIN || activityType == ACT_TYPE_MAIN_FEED)
            controlLoadingVisibility(true);

    }

    public void hideLoadingOnly(){
        if(activityType == ACT_TYPE_MAIN || activityType == ACT_TYPE_MAIN_FEED)
            controlLoadingVisibility(false);
    }

    private void controlDataVisibility(boolean data){
        if(data_rv != null)
            data_rv.setVisibility(GUIUtilFuncs.getVisibility(data));
        if(data_nsv != null)
            data_nsv.setVisibility(GUIUtilFuncs.getVisibility(data));
    }

    /**
     * The public callers set at most one of notConnected and others to true, so at most one error
     * panel is visible at a time.
     */
    private void controlErrorVisibility(boolean notConnected, boolean others, String message){
        try{
            if(notConnectedRefreshLayout != null){

                notConnectedRefreshLayout.setVisibility(GUIUtilFuncs.getVisibility(notConnected));
                // The message text follows the live connectivity check, not the notConnected flag:
                // the panel shows SS110 when the device is online and SS032 when it is offline.
                // The text is set even while the panel is hidden.
                if(UtilFuncs.isConnectedToTheNetwork(context))
                    notConnectedMessage.setText(context.getString(R.string.SS110));
                else
                    notConnectedMessage.setText(context.getResources().getString(R.string.SS032));

            }

            if(otherErrorLayout != null){

                otherErrorLayout.setVisibility(GUIUtilFuncs.getVisibility(others));
                if(others){
                    otherErrorTv.setText(message);
                }
            }

            // Whenever either error panel is visible, the wrapping scroll view is shown with
            // feedBackgroundColor; otherwise it is gone and given the transparent color.
            if(wrappingScrollView != null){




                if(notConnected || others){
                    wrappingScrollView.setVisibility(View.VISIBLE);
                    wrappingScrollView.setBackgroundColor(feedBackgroundColor);
                } else {
                    wrappingScrollView.setVisibility(View.GONE);
                    wrappingScrollView.setBackgroundColor(transparentColor);
                }



            }

        } catch (Exception e){
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    private void controlLoadingVisibility(boolean development){
        if(preload_layout != null)
            preload_layout.setVisibility(GUIUtilFuncs.getVisibility(development));
    }


    /**
     * After this call the error and loading helpers find null views and skip them. data_rv,
     * data_nsv and the context are kept, so the show methods can still toggle the data views.
     */
    public void removeHandler(){
        try{
            if(notConnectedRefreshLayout != null)
                notConnectedRefreshLayout.setOnClickListener(null);


            errorLayout = null;
            notConnectedRefreshLayout = null;
            notConnectedMessage = null;
            wrappingScrollView = null;

            otherErrorLayout = null;
            otherErrorIv = null;
            otherErrorTv = null;

            preload_layout = null;
        } catch (Exception e){
            Crashlytics.logException(e);
        }

        // Clearing the callback in its own try drops it even if clearing the views threw.
        try{
            refreshInterface = null;
        }catch (Exception e){
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }
}
