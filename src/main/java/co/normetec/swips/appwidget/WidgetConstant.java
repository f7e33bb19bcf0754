/*
 * Holds only string keys and a few fixed ints used by the widget code, with no state or behaviour.
 * The prefixes group them into preference-style keys, broadcast action names, intent extra names,
 * theme ids and class names. Each value is matched by exact string equality wherever it is read.
 * Changing one therefore makes data written under the old string unreachable under the new one.
 */
package co.normetec.swips.appwidget;

public class WidgetConstant {

    public static final String SHARED_PREF_UNBIND_SERVICE = "widgetIsThisUnbind";

    public static final String SHARED_PREF_WIDGET_TEAM_QUERY = "widgetTeamQuery";
    public static final String SHARED_PREF_TEMPORARY_LIST_SIZE = "widgetTemporaryListSize";

    public static final String SHARED_PREF_EXTRA_CALL_BOOLEAN_DARK = "widgetExtraCallBooleanDark";
    public static final String SHARED_PREF_EXTRA_CALL_BOOLEAN_LIGHT = "widgetExtraCallBooleanLight";


    public static final String SHARED_PREF_WIDGET_INIT_WIDTH = "widgetInitWidth";

    public static final String WIDGET_DENSITY = "widgetDensity";

    public static final String WIDGET_UPDATE_FIRST_TIME = "widgetFirstTime";

    public static final String WIDGET_REFRESH_BUTTON_CLICK = "widgetRefreshButtonClick";


    /**
     * WIDGET_THEME is a key; the two ints below are the values that stand for each theme, dark = 0
     * and light = 1.
     */
    public static final String WIDGET_THEME = "_appWidgetTheme";
    public static final int WIDGET_THEME_DARK = 0;
    public static final int WIDGET_THEME_LIGHT = 1;

    public static final String WIDGET_CACHED_MATCHES = "_widget_cached_matches";

    /**
     * These are plain strings, not class references, so renaming or moving those provider classes
     * will not update them. Any lookup by name will then fail at runtime, not at build time.
     */
    public static final String DARK_THEME_CLASS = "co.normetec.swips.appwidget.SwipsWidgetProviderDarkTheme";
    public static final String LIGHT_THEME_CLASS = "co.normetec.swips.appwidget.SwipsWidgetProviderLightTheme";

    /**
     * There is one key per theme, so the dark and light variants keep separate entries and do not
     * overwrite each other.
     */
    public static final String WIDGET_CACHE_UNIQUE_KEY_DARK = "widgetUniqueKeyDark";
    public static final String WIDGET_CACHE_UNIQUE_KEY_LIGHT = "widgetUniqueKeyLight";

    /**
     * The action strings carry the app's package prefix, which keeps them distinct from action
     * names of other apps.
     */
    public static final String ACTION_REFRESH = "co.normetec.swips.REFRESH";
    public static final String ACTION_LIST_ITEM_CLICK = "co.normetec.swips.LIST_ITEM_CLICK";
    public static final String ACTION_EMPTY_VIEW_NEWS_CLICK = "co.normetec.swips.EMPTY_VIEW_NEWS_CLICK";
    public static final String ACTION_ENTER_MAIN = "co.normetec.swips.ENTER_MAIN";

    /**
     * The extra names are bare words with no prefix. Whoever writes an extra and whoever reads it
     * must use these same constants.
     */
    public static final String INTENT_ENTERED_FROM_WIDGET = "enteredFromWidget";
    public static final String INTENT_INFO_TYPE = "infoType";
    public static final String INTENT_PAGE_NUM = "pageNum";
    public static final String INTENT_LEAGUE_CATEGORY = "leagueCategory";
    public static final String INTENT_SPORT_TYPE = "sportType";
    public static final String INTENT_INFO_ID = "infoId";
    public static final String INTENT_MAIN_TYPE = "mainType";
    public static final String INTENT_LEAGUE_ID = "leagueId";
    public static final String INTENT_IS_THIS_REFRESH_BUTTON = "isThisRefreshButton";

}
