/*
 * Fills the fields of a GcmMessageHandler from eight providers: a Realm configuration, shared
 * preferences, three Realm-backed presenters for leagues, teams and players, the welcome and
 * push-key presenters, and a context. The providers are captured once, either by the constructor
 * or through create. After that, injectMembers asks each provider for a value and writes it into
 * the matching field on the handler. Each static inject method assigns a single field, so a caller
 * can set one dependency without running the whole sequence.
 */
package co.normetec.swips.services;

import android.content.Context;
import android.content.SharedPreferences;

import co.normetec.domain.presenters.PutPushKeyPresenter;
import co.normetec.domain.presenters.WelcomePresenter;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class GcmMessageHandler_MembersInjector
    implements MembersInjector<GcmMessageHandler> {
  /**
   * Providers are kept instead of values, so each injectMembers call asks them again. Whether that
   * gives a new object or a shared one depends on how each provider was bound.
   */
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider;

  private final Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider;

  private final Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider;

  private final Provider<WelcomePresenter> welcomePresenterProvider;

  private final Provider<PutPushKeyPresenter> putPushKeyPresenterProvider;

  private final Provider<Context> contextProvider;

  /**
   * A null provider is not rejected here; it fails only when injectMembers calls get on it.
   */
  public GcmMessageHandler_MembersInjector(
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider,
      Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider,
      Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider,
      Provider<WelcomePresenter> welcomePresenterProvider,
      Provider<PutPushKeyPresenter> putPushKeyPresenterProvider,
      Provider<Context> contextProvider) {
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.realmLeagueSimplePresenterProvider = realmLeagueSimplePresenterProvider;
    this.realmTeamSimplePresenterProvider = realmTeamSimplePresenterProvider;
    this.realmPlayerSimplePresenterProvider = realmPlayerSimplePresenterProvider;
    this.welcomePresenterProvider = welcomePresenterProvider;
    this.putPushKeyPresenterProvider = putPushKeyPresenterProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Takes its arguments in the same order as the constructor and returns the injector as the
   * MembersInjector interface, so callers rely only on injectMembers.
   */
  public static MembersInjector<GcmMessageHandler> create(
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider,
      Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider,
      Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider,
      Provider<WelcomePresenter> welcomePresenterProvider,
      Provider<PutPushKeyPresenter> putPushKeyPresenterProvider,
      Provider<Context> contextProvider) {
    return new GcmMessageHandler_MembersInjector(realmConfigurationProvider, sharedPreferencesProvider, realmLeagueSimplePresenterProvider, realmTeamSimplePresenterProvider, realmPlayerSimplePresenterProvider, welcomePresenterProvider, putPushKeyPresenterProvider, contextProvider);
  }

  @Override
  public void injectMembers(GcmMessageHandler instance) {
    // Each provider's get runs once per call, in this fixed order, and its result goes to the
    // matching static setter. If a provider throws, the fields after it stay unset while the
    // earlier ones keep their new values.
    injectRealmConfiguration(instance, realmConfigurationProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectRealmLeagueSimplePresenter(instance, realmLeagueSimplePresenterProvider.get());
    injectRealmTeamSimplePresenter(instance, realmTeamSimplePresenterProvider.get());
    injectRealmPlayerSimplePresenter(instance, realmPlayerSimplePresenterProvider.get());
    injectWelcomePresenter(instance, welcomePresenterProvider.get());
    injectPutPushKeyPresenter(instance, putPushKeyPresenterProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * Writes straight to the handler's field, so that field must be visible from this package and
   * cannot be private.
   */
  public static void injectRealmConfiguration(GcmMessageHandler instance,
      RealmConfiguration realmConfiguration) {
    instance.realmConfiguration = realmConfiguration;
  }

  public static void injectSharedPreferences(GcmMessageHandler instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectRealmLeagueSimplePresenter(GcmMessageHandler instance,
      RealmLeagueSimplePresenter realmLeagueSimplePresenter) {
    instance.realmLeagueSimplePresenter = realmLeagueSimplePresenter;
  }

  public static void injectRealmTeamSimplePresenter(GcmMessageHandler instance,
      RealmTeamSimplePresenter realmTeamSimplePresenter) {
    instance.realmTeamSimplePresenter = realmTeamSimplePresenter;
  }

  public static void injectRealmPlayerSimplePresenter(GcmMessageHandler instance,
      RealmPlayerSimplePresenter realmPlayerSimplePresenter) {
    instance.realmPlayerSimplePresenter = realmPlayerSimplePresenter;
  }

  public static void injectWelcomePresenter(GcmMessageHandler instance,
      WelcomePresenter welcomePresenter) {
    instance.welcomePresenter = welcomePresenter;
  }

  public static void injectPutPushKeyPresenter(GcmMessageHandler instance,
      PutPushKeyPresenter putPushKeyPresenter) {
    instance.putPushKeyPresenter = putPushKeyPresenter;
  }

  /**
   * The context is assigned last, after every presenter, when injectMembers runs.
   */
  public static void injectContext(GcmMessageHandler instance, Context context) {
    instance.context = context;
  }
}
