package co.normetec.swips.appwidget;

/**
 * Provider registered for the light-theme widget. It only tells SwipsWidgetProvider its theme, so
 * onUpdate can store it for each new widget id.
 */
public class SwipsWidgetProviderLightTheme extends SwipsWidgetProvider {

    public SwipsWidgetProviderLightTheme() {
        super(WidgetConstant.WIDGET_THEME_LIGHT);
    }
}
