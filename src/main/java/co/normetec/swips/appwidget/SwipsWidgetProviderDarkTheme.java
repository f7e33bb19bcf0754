package co.normetec.swips.appwidget;

/**
 * Provider registered for the dark-theme widget. It only tells SwipsWidgetProvider its theme, so
 * onUpdate can store it for each new widget id.
 */
public class SwipsWidgetProviderDarkTheme extends SwipsWidgetProvider {

    public SwipsWidgetProviderDarkTheme() {
        super(WidgetConstant.WIDGET_THEME_DARK);
    }
}
