/*
 * Fills the injectable fields of a TransferCommentsActivity from eleven Dagger providers.
 * injectMembers first sets the base activity's fields through BaseActivity_MembersInjector and
 * then this activity's own fields through the static methods below. The context, preferences and
 * both typeface providers each feed two fields, a base one and an activity one, with a separate
 * get() call for each. Each static method writes exactly one field, so other code can also call
 * them on their own.
 */
package co.normetec.swips.details;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.domain.presenters.CheckIfEmailConfirmedPresenter;
import co.normetec.domain.presenters.GetOrPostPollAndBoardCommentsPresenter;
import co.normetec.swips.BaseActivity_MembersInjector;
import co.normetec.swips.navigation.Navigator;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class TransferCommentsActivity_MembersInjector implements MembersInjector<TransferCommentsActivity> {
  /**
   * Each distinct binding has one provider. A provider that serves two fields is stored only once,
   * which is why some names join two field names.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SharedPreferences> prefProvider;

  /**
   * Serves both the base field robotoBold and this activity's bold field.
   */
  private final Provider<Typeface> boldAndRobotoBoldProvider;

  /**
   * Serves both the base field robotoRegular and this activity's regular field.
   */
  private final Provider<Typeface> regularAndRobotoRegularProvider;

  /**
   * Serves both the base field originalContext and this activity's context field.
   */
  private final Provider<Context> contextAndOriginalContextProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<CheckIfEmailConfirmedPresenter> checkIfEmailConfirmedPresenterProvider;

  private final Provider<GetOrPostPollAndBoardCommentsPresenter> getOrPostPollAndBoardCommentsPresenterProvider;

  private final Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider;

  private final Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider;

  private final Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider;

  /**
   * Only stores the providers and never calls them. No dependency is obtained until injectMembers
   * runs, and the providers are asked again on every later injection.
   */
  public TransferCommentsActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider, Provider<Typeface> boldAndRobotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<CheckIfEmailConfirmedPresenter> checkIfEmailConfirmedPresenterProvider,
      Provider<GetOrPostPollAndBoardCommentsPresenter> getOrPostPollAndBoardCommentsPresenterProvider,
      Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider,
      Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.prefProvider = prefProvider;
    this.boldAndRobotoBoldProvider = boldAndRobotoBoldProvider;
    this.regularAndRobotoRegularProvider = regularAndRobotoRegularProvider;
    this.contextAndOriginalContextProvider = contextAndOriginalContextProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.checkIfEmailConfirmedPresenterProvider = checkIfEmailConfirmedPresenterProvider;
    this.getOrPostPollAndBoardCommentsPresenterProvider = getOrPostPollAndBoardCommentsPresenterProvider;
    this.realmPlayerSimplePresenterProvider = realmPlayerSimplePresenterProvider;
    this.realmTeamSimplePresenterProvider = realmTeamSimplePresenterProvider;
    this.realmUserPreferenceSimplePresenterProvider = realmUserPreferenceSimplePresenterProvider;
  }

  /**
   * Static factory that only forwards to the constructor, with the providers in the same order.
   */
  public static MembersInjector<TransferCommentsActivity> create(
      Provider<Navigator> navigatorProvider, Provider<SharedPreferences> prefProvider,
      Provider<Typeface> boldAndRobotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<CheckIfEmailConfirmedPresenter> checkIfEmailConfirmedPresenterProvider,
      Provider<GetOrPostPollAndBoardCommentsPresenter> getOrPostPollAndBoardCommentsPresenterProvider,
      Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider,
      Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider) {
    return new TransferCommentsActivity_MembersInjector(navigatorProvider, prefProvider, boldAndRobotoBoldProvider, regularAndRobotoRegularProvider, contextAndOriginalContextProvider, realmConfigurationProvider, checkIfEmailConfirmedPresenterProvider, getOrPostPollAndBoardCommentsPresenterProvider, realmPlayerSimplePresenterProvider, realmTeamSimplePresenterProvider, realmUserPreferenceSimplePresenterProvider);
  }

  @Override
  public void injectMembers(TransferCommentsActivity instance) {
    // The base-class fields are written first. This step covers the six bindings shared with other
    // activities that use BaseActivity_MembersInjector.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, prefProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, boldAndRobotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, regularAndRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, contextAndOriginalContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, realmConfigurationProvider.get());
    // This is the second get() on the context provider; the first went to the base field
    // originalContext.
    injectContext(instance, contextAndOriginalContextProvider.get());
    // The preferences, bold and regular values are fetched again for this activity's own fields,
    // just like the context above.
    injectPref(instance, prefProvider.get());
    injectBold(instance, boldAndRobotoBoldProvider.get());
    injectRegular(instance, regularAndRobotoRegularProvider.get());
    // From here on, the providers are called only once each, because these presenters are injected
    // only into this activity.
    injectCheckIfEmailConfirmedPresenter(instance, checkIfEmailConfirmedPresenterProvider.get());
    injectGetOrPostPollAndBoardCommentsPresenter(instance, getOrPostPollAndBoardCommentsPresenterProvider.get());
    injectRealmPlayerSimplePresenter(instance, realmPlayerSimplePresenterProvider.get());
    injectRealmTeamSimplePresenter(instance, realmTeamSimplePresenterProvider.get());
    injectRealmUserPreferenceSimplePresenter(instance, realmUserPreferenceSimplePresenterProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible from this package. The value is
   * stored exactly as given, with no check.
   */
  public static void injectContext(TransferCommentsActivity instance, Context context) {
    instance.context = context;
  }

  public static void injectPref(TransferCommentsActivity instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectBold(TransferCommentsActivity instance, Typeface bold) {
    instance.bold = bold;
  }

  public static void injectRegular(TransferCommentsActivity instance, Typeface regular) {
    instance.regular = regular;
  }

  /**
   * Like the other setters, this only assigns the field and returns. The presenter is not started
   * or attached to the activity here.
   */
  public static void injectCheckIfEmailConfirmedPresenter(
      TransferCommentsActivity instance,
      CheckIfEmailConfirmedPresenter checkIfEmailConfirmedPresenter) {
    instance.checkIfEmailConfirmedPresenter = checkIfEmailConfirmedPresenter;
  }

  public static void injectGetOrPostPollAndBoardCommentsPresenter(
      TransferCommentsActivity instance,
      GetOrPostPollAndBoardCommentsPresenter getOrPostPollAndBoardCommentsPresenter) {
    instance.getOrPostPollAndBoardCommentsPresenter = getOrPostPollAndBoardCommentsPresenter;
  }

  public static void injectRealmPlayerSimplePresenter(
      TransferCommentsActivity instance, RealmPlayerSimplePresenter realmPlayerSimplePresenter) {
    instance.realmPlayerSimplePresenter = realmPlayerSimplePresenter;
  }

  public static void injectRealmTeamSimplePresenter(
      TransferCommentsActivity instance, RealmTeamSimplePresenter realmTeamSimplePresenter) {
    instance.realmTeamSimplePresenter = realmTeamSimplePresenter;
  }

  /**
   * This is the last field written by injectMembers, so once it returns, every injected field of
   * the activity and its base class is set.
   */
  public static void injectRealmUserPreferenceSimplePresenter(
      TransferCommentsActivity instance,
      RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter) {
    instance.realmUserPreferenceSimplePresenter = realmUserPreferenceSimplePresenter;
  }
}
