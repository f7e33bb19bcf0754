/*
 * Fills the dependency fields of a StartThreadActivity from Dagger Providers. The constructor, or
 * the static create factory, captures one Provider per dependency. injectMembers then asks each
 * Provider for a value and writes the values in two passes: first the BaseActivity fields through
 * BaseActivity_MembersInjector, then the activity's own fields through the static inject methods
 * below. Several Providers feed two fields each: the context Provider fills both originalContext
 * and context, and the typeface and preferences Providers fill both the base-class and the
 * subclass fields.
 */
package co.normetec.swips.board;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.domain.presenters.PostDelOrPutBoardEntryPresenter;
import co.normetec.swips.BaseActivity_MembersInjector;
import co.normetec.swips.navigation.Navigator;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class StartThreadActivity_MembersInjector implements MembersInjector<StartThreadActivity> {
  /**
   * Providers are held rather than values, so nothing is resolved until injectMembers runs.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SharedPreferences> prefProvider;

  /**
   * Feeds both the base-class robotoBold field and the activity's own bold field.
   */
  private final Provider<Typeface> boldAndRobotoBoldProvider;

  private final Provider<Typeface> regularAndRobotoRegularProvider;

  /**
   * Feeds both the base-class originalContext field and the activity's own context field.
   */
  private final Provider<Context> contextAndOriginalContextProvider;

  /**
   * Used only for the base-class realmConfiguration field.
   */
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<PostDelOrPutBoardEntryPresenter> postDelOrPutBoardEntryPresenterProvider;

  private final Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider;

  private final Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider;

  private final Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider;

  private final Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider;

  /**
   * Stores the Providers as given, without null checks; the argument order must match the one
   * create passes.
   */
  public StartThreadActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Typeface> boldAndRobotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<PostDelOrPutBoardEntryPresenter> postDelOrPutBoardEntryPresenterProvider,
      Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider,
      Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider,
      Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider) {
    this.navigatorProvider = navigatorProvider;

    this.prefProvider = prefProvider;

    this.boldAndRobotoBoldProvider = boldAndRobotoBoldProvider;

    this.regularAndRobotoRegularProvider = regularAndRobotoRegularProvider;

    this.contextAndOriginalContextProvider = contextAndOriginalContextProvider;

    this.realmConfigurationProvider = realmConfigurationProvider;

    this.postDelOrPutBoardEntryPresenterProvider = postDelOrPutBoardEntryPresenterProvider;

    this.realmTeamSimplePresenterProvider = realmTeamSimplePresenterProvider;

    this.realmPlayerSimplePresenterProvider = realmPlayerSimplePresenterProvider;

    this.realmLeagueSimplePresenterProvider = realmLeagueSimplePresenterProvider;

    this.realmUserPreferenceSimplePresenterProvider = realmUserPreferenceSimplePresenterProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; it only forwards to it.
   */
  public static MembersInjector<StartThreadActivity> create(
      Provider<Navigator> navigatorProvider, Provider<SharedPreferences> prefProvider,
      Provider<Typeface> boldAndRobotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<PostDelOrPutBoardEntryPresenter> postDelOrPutBoardEntryPresenterProvider,
      Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider,
      Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider,
      Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider) {
    return new StartThreadActivity_MembersInjector(navigatorProvider, prefProvider, boldAndRobotoBoldProvider, regularAndRobotoRegularProvider, contextAndOriginalContextProvider, realmConfigurationProvider, postDelOrPutBoardEntryPresenterProvider, realmTeamSimplePresenterProvider, realmPlayerSimplePresenterProvider, realmLeagueSimplePresenterProvider, realmUserPreferenceSimplePresenterProvider);
  }

  @Override
  public void injectMembers(StartThreadActivity instance) {
    // Base-class fields are set before the activity's own fields; each line calls get() anew, so
    // whether a field pair receives one shared instance depends on how that Provider is scoped.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, prefProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, boldAndRobotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, regularAndRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, contextAndOriginalContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, realmConfigurationProvider.get());
    // A second get() on the context Provider, this time for the subclass field.
    injectContext(instance, contextAndOriginalContextProvider.get());
    injectPref(instance, prefProvider.get());
    injectRegular(instance, regularAndRobotoRegularProvider.get());
    injectBold(instance, boldAndRobotoBoldProvider.get());
    // Presenters come only from their own Providers and are set last, after all values shared with
    // the base class.
    injectPostDelOrPutBoardEntryPresenter(instance, postDelOrPutBoardEntryPresenterProvider.get());
    injectRealmTeamSimplePresenter(instance, realmTeamSimplePresenterProvider.get());
    injectRealmPlayerSimplePresenter(instance, realmPlayerSimplePresenterProvider.get());
    injectRealmLeagueSimplePresenter(instance, realmLeagueSimplePresenterProvider.get());
    injectRealmUserPreferenceSimplePresenter(instance, realmUserPreferenceSimplePresenterProvider.get());
  }

  /**
   * Each static method writes one field directly with no checks, so the activity fields must be
   * visible from this package; a single method can also be called on its own to set just that
   * field.
   */
  public static void injectContext(StartThreadActivity instance, Context context) {
    instance.context = context;
  }

  /**
   * Sets the activity's own pref field, separate from the base-class one set through
   * BaseActivity_MembersInjector.injectPref.
   */
  public static void injectPref(StartThreadActivity instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectRegular(StartThreadActivity instance, Typeface regular) {
    instance.regular = regular;
  }

  public static void injectBold(StartThreadActivity instance, Typeface bold) {
    instance.bold = bold;
  }

  public static void injectPostDelOrPutBoardEntryPresenter(StartThreadActivity instance,
      PostDelOrPutBoardEntryPresenter postDelOrPutBoardEntryPresenter) {
    instance.postDelOrPutBoardEntryPresenter = postDelOrPutBoardEntryPresenter;
  }

  public static void injectRealmTeamSimplePresenter(StartThreadActivity instance,
      RealmTeamSimplePresenter realmTeamSimplePresenter) {
    instance.realmTeamSimplePresenter = realmTeamSimplePresenter;
  }

  public static void injectRealmPlayerSimplePresenter(StartThreadActivity instance,
      RealmPlayerSimplePresenter realmPlayerSimplePresenter) {
    instance.realmPlayerSimplePresenter = realmPlayerSimplePresenter;
  }

  public static void injectRealmLeagueSimplePresenter(StartThreadActivity instance,
      RealmLeagueSimplePresenter realmLeagueSimplePresenter) {
    instance.realmLeagueSimplePresenter = realmLeagueSimplePresenter;
  }

  public static void injectRealmUserPreferenceSimplePresenter(StartThreadActivity instance,
      RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter) {
    instance.realmUserPreferenceSimplePresenter = realmUserPreferenceSimplePresenter;
  }
}
