/*
 * Fills a ChangeFeedOrderActivity's injected fields from ten providers held since construction.
 * injectMembers first sets the six fields the activity inherits, through the base activity's
 * static helpers, then sets the activity's own seven fields through the static inject methods
 * below. Three providers feed two fields each: the SharedPreferences provider fills pref and
 * prefs, the bold Typeface provider fills robotoBold and bold, and the Context provider fills both
 * originalContext and context. get() is called once per field, so whether each pair ends up
 * holding one object or two depends on how those providers are scoped.
 */
package co.normetec.swips.setting.changeFeedOrder;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.swips.BaseActivity_MembersInjector;
import co.normetec.swips.navigation.Navigator;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class ChangeFeedOrderActivity_MembersInjector implements MembersInjector<ChangeFeedOrderActivity> {
  private final Provider<Navigator> navigatorProvider;

  /**
   * Read twice per injection, once for the inherited pref field and once for the activity's own
   * prefs field.
   */
  private final Provider<SharedPreferences> prefAndPrefsProvider;

  /**
   * Read twice per injection, for the inherited robotoBold field and the activity's bold field.
   */
  private final Provider<Typeface> boldAndRobotoBoldProvider;

  /**
   * Read twice per injection, for the inherited robotoRegular field and the activity's regular
   * field.
   */
  private final Provider<Typeface> regularAndRobotoRegularProvider;

  /**
   * Read twice per injection, for the inherited originalContext field and the activity's context
   * field.
   */
  private final Provider<Context> contextAndOriginalContextProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider;

  private final Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider;

  private final Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider;

  private final Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider;

  /**
   * Only stores the providers; none of them is called until injectMembers runs, so building the
   * injector resolves nothing.
   */
  public ChangeFeedOrderActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefAndPrefsProvider,
      Provider<Typeface> boldAndRobotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider,
      Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider,
      Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider,
      Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.prefAndPrefsProvider = prefAndPrefsProvider;
    this.boldAndRobotoBoldProvider = boldAndRobotoBoldProvider;
    this.regularAndRobotoRegularProvider = regularAndRobotoRegularProvider;
    this.contextAndOriginalContextProvider = contextAndOriginalContextProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.realmUserPreferenceSimplePresenterProvider = realmUserPreferenceSimplePresenterProvider;
    this.realmPlayerSimplePresenterProvider = realmPlayerSimplePresenterProvider;
    this.realmLeagueSimplePresenterProvider = realmLeagueSimplePresenterProvider;
    this.realmTeamSimplePresenterProvider = realmTeamSimplePresenterProvider;
  }

  /**
   * Static factory matching the constructor; each call builds a separate injector over the same
   * providers.
   */
  public static MembersInjector<ChangeFeedOrderActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefAndPrefsProvider,
      Provider<Typeface> boldAndRobotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider,
      Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider,
      Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider,
      Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider) {
    return new ChangeFeedOrderActivity_MembersInjector(navigatorProvider, prefAndPrefsProvider, boldAndRobotoBoldProvider, regularAndRobotoRegularProvider, contextAndOriginalContextProvider, realmConfigurationProvider, realmUserPreferenceSimplePresenterProvider, realmPlayerSimplePresenterProvider, realmLeagueSimplePresenterProvider, realmTeamSimplePresenterProvider);
  }

  @Override
  public void injectMembers(ChangeFeedOrderActivity instance) {
    // Inherited fields are set before the activity's own, so once injectMembers returns both
    // layers are filled.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, prefAndPrefsProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, boldAndRobotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, regularAndRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, contextAndOriginalContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, realmConfigurationProvider.get());
    // A second get() on the provider that already filled originalContext above.
    injectContext(instance, contextAndOriginalContextProvider.get());
    injectBold(instance, boldAndRobotoBoldProvider.get());
    injectRegular(instance, regularAndRobotoRegularProvider.get());
    injectRealmUserPreferenceSimplePresenter(instance, realmUserPreferenceSimplePresenterProvider.get());
    injectRealmPlayerSimplePresenter(instance, realmPlayerSimplePresenterProvider.get());
    injectRealmLeagueSimplePresenter(instance, realmLeagueSimplePresenterProvider.get());
    injectRealmTeamSimplePresenter(instance, realmTeamSimplePresenterProvider.get());
    // Filled last, from the same provider that filled the inherited pref field at the start.
    injectPrefs(instance, prefAndPrefsProvider.get());
  }

  /**
   * Each static inject method writes one field directly, so the field must be visible in this
   * package, and a caller can set that one field without running the whole injector.
   */
  public static void injectContext(ChangeFeedOrderActivity instance, Context context) {
    instance.context = context;
  }

  public static void injectBold(ChangeFeedOrderActivity instance, Typeface bold) {
    instance.bold = bold;
  }

  public static void injectRegular(ChangeFeedOrderActivity instance, Typeface regular) {
    instance.regular = regular;
  }

  public static void injectRealmUserPreferenceSimplePresenter(
      ChangeFeedOrderActivity instance,
      RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter) {
    instance.realmUserPreferenceSimplePresenter = realmUserPreferenceSimplePresenter;
  }

  public static void injectRealmPlayerSimplePresenter(
      ChangeFeedOrderActivity instance,
      RealmPlayerSimplePresenter realmPlayerSimplePresenter) {
    instance.realmPlayerSimplePresenter = realmPlayerSimplePresenter;
  }

  public static void injectRealmLeagueSimplePresenter(
      ChangeFeedOrderActivity instance,
      RealmLeagueSimplePresenter realmLeagueSimplePresenter) {
    instance.realmLeagueSimplePresenter = realmLeagueSimplePresenter;
  }

  public static void injectRealmTeamSimplePresenter(
      ChangeFeedOrderActivity instance,
      RealmTeamSimplePresenter realmTeamSimplePresenter) {
    instance.realmTeamSimplePresenter = realmTeamSimplePresenter;
  }

  public static void injectPrefs(ChangeFeedOrderActivity instance, SharedPreferences prefs) {
    instance.prefs = prefs;
  }
}
