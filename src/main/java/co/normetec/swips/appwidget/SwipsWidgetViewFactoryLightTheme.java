/*
 * Light-theme list factory that SwipsWidgetServiceLightTheme returns for each adapter request.
 * Every override here only calls the SwipsWidgetViewFactory implementation, so this class adds no
 * behaviour of its own.
 */
package co.normetec.swips.appwidget;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class SwipsWidgetViewFactoryLightTheme extends SwipsWidgetViewFactory {
    /**
     * The intent is the service intent built in getThemeSetting, which carries EXTRA_APPWIDGET_ID
     * for the widget whose list is being filled.
     */
    public SwipsWidgetViewFactoryLightTheme(Context context, Intent intent) {
        super(context, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDataSetChanged() {
        super.onDataSetChanged();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        return super.getViewAt(position);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public RemoteViews getLoadingView() {
        return super.getLoadingView();
    }

    @Override
    public int getViewTypeCount() {
        return super.getViewTypeCount();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return super.hasStableIds();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
