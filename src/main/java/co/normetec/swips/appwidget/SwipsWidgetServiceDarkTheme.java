package co.normetec.swips.appwidget;

import android.content.Intent;
import android.widget.RemoteViewsService;

/**
 * Supplies list rows for dark-theme widgets. It passes the application context and the widget's
 * intent to the factory.
 */
public class SwipsWidgetServiceDarkTheme extends RemoteViewsService {

    //pass Dark theme widget factory to remote views
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new SwipsWidgetViewFactoryDarkTheme(this.getApplicationContext(), intent);
    }
}
