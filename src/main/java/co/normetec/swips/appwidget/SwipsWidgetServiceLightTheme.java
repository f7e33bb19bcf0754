package co.normetec.swips.appwidget;

import android.content.Intent;
import android.widget.RemoteViewsService;

/**
 * Supplies list rows for light-theme widgets. It passes the application context and the widget's
 * intent to the factory.
 */
public class SwipsWidgetServiceLightTheme extends RemoteViewsService {

    //pass light theme widget factory to remote views
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new SwipsWidgetViewFactoryLightTheme(this.getApplicationContext(), intent);
    }
}
