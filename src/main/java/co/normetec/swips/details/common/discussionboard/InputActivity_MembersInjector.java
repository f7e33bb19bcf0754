/*
 * Dagger members injector that fills InputActivity's @Inject fields from providers. injectMembers
 * first sets the fields declared by BaseActivity, then InputActivity's own. The pref, typeface and
 * context providers each feed two fields and are called once per field. Both fields therefore
 * share one instance only if that provider returns the same object on each call.
 */
package co.normetec.swips.details.common.discussionboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.swips.BaseActivity_MembersInjector;
import co.normetec.swips.navigation.Navigator;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class InputActivity_MembersInjector implements MembersInjector<InputActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SharedPreferences> prefProvider;

  /**
   * One provider serves both the activity's bold field and BaseActivity's Roboto bold field; the
   * same applies to the regular typeface.
   */
  private final Provider<Typeface> boldAndRobotoBoldProvider;

  private final Provider<Typeface> regularAndRobotoRegularProvider;

  /**
   * Also serves BaseActivity's original-context field and the activity's context field.
   */
  private final Provider<Context> contextAndOriginalContextProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider;

  public InputActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Typeface> boldAndRobotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.prefProvider = prefProvider;
    this.boldAndRobotoBoldProvider = boldAndRobotoBoldProvider;
    this.regularAndRobotoRegularProvider = regularAndRobotoRegularProvider;
    this.contextAndOriginalContextProvider = contextAndOriginalContextProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.realmTeamSimplePresenterProvider = realmTeamSimplePresenterProvider;
  }

  public static MembersInjector<InputActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Typeface> boldAndRobotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider) {
    return new InputActivity_MembersInjector(navigatorProvider, prefProvider, boldAndRobotoBoldProvider, regularAndRobotoRegularProvider, contextAndOriginalContextProvider, realmConfigurationProvider, realmTeamSimplePresenterProvider);
  }

  @Override
  public void injectMembers(InputActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, prefProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, boldAndRobotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, regularAndRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, contextAndOriginalContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, realmConfigurationProvider.get());
    injectContext(instance, contextAndOriginalContextProvider.get());
    injectRealmTeamSimplePresenter(instance, realmTeamSimplePresenterProvider.get());
    injectBold(instance, boldAndRobotoBoldProvider.get());
    injectRegular(instance, regularAndRobotoRegularProvider.get());
    injectPref(instance, prefProvider.get());
  }

  /**
   * These static setters write the activity's package-private fields directly, which is why those
   * fields are not private.
   */
  public static void injectContext(InputActivity instance, Context context) {
    instance.context = context;
  }

  public static void injectRealmTeamSimplePresenter(InputActivity instance,
      RealmTeamSimplePresenter realmTeamSimplePresenter) {
    instance.realmTeamSimplePresenter = realmTeamSimplePresenter;
  }

  public static void injectBold(InputActivity instance, Typeface bold) {
    instance.bold = bold;
  }

  public static void injectRegular(InputActivity instance, Typeface regular) {
    instance.regular = regular;
  }

  public static void injectPref(InputActivity instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
