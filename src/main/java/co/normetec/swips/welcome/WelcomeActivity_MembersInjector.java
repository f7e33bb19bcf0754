/*
 * Copies one value from each Provider into a WelcomeActivity's fields. injectMembers first sets
 * six BaseActivity fields through BaseActivity_MembersInjector, then the activity's ten own fields
 * through the static setters below, calling get() once per field. Fourteen providers cover sixteen
 * fields because pref and context each feed both a BaseActivity field and an activity field.
 * WelcomeActivity.onCreate runs injection before it reads any of these fields.
 */
package co.normetec.swips.welcome;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.domain.presenters.ConvertAndStoreUpdateInfoPresenter;
import co.normetec.domain.presenters.DownloadInfoUpdateOnlyPresenter;
import co.normetec.domain.presenters.GetInitialParametersPresenter;
import co.normetec.domain.presenters.PutPushKeyPresenter;
import co.normetec.domain.presenters.WelcomePresenter;
import co.normetec.swips.BaseActivity_MembersInjector;
import co.normetec.swips.navigation.Navigator;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmMatchSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

/**
 * Fills WelcomeActivity's own fields and the ones it inherits from BaseActivity. Each dependency
 * has one Provider, and get() is called each time a field needs a value.
 */
public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  /**
   * Feeds only BaseActivity's navigator.
   */
  private final Provider<Navigator> navigatorProvider;

  /**
   * Feeds both BaseActivity's pref and the activity's own pref through two get() calls; whether
   * both receive one object depends on the provider's scope.
   */
  private final Provider<SharedPreferences> prefProvider;

  /**
   * The two Typeface providers share a type, so only their position tells them apart in the
   * constructor and in create.
   */
  private final Provider<Typeface> robotoBoldProvider;

  private final Provider<Typeface> robotoRegularProvider;

  /**
   * One provider feeds two fields: the inherited original context and the activity's own context
   * field.
   */
  private final Provider<Context> contextAndOriginalContextProvider;

  /**
   * Only the configuration is injected; this class sets no Realm instance.
   */
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  /**
   * Each presenter provider below feeds one WelcomeActivity field. This one and the next two serve
   * the clean-up of follows once the info DB is stored.
   */
  private final Provider<RealmUserPreferenceSimplePresenter>
      realmUserPreferenceSimplePresenterProvider;

  private final Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider;

  private final Provider<RealmMatchSimplePresenter> realmMatchSimplePresenterProvider;

  /**
   * Its presenter is used by downloadInfoUpdate to fetch the info DB.
   */
  private final Provider<DownloadInfoUpdateOnlyPresenter> downloadInfoUpdateOnlyPresenterProvider;

  /**
   * Its presenter is used once the download delivers its info.
   */
  private final Provider<ConvertAndStoreUpdateInfoPresenter>
      convertAndStoreUpdateInfoPresenterProvider;

  /**
   * Its presenter is used by getInitialParameters.
   */
  private final Provider<GetInitialParametersPresenter> getInitialParametersPresenterProvider;

  /**
   * Its presenter is used by startLoading only when no key has been received.
   */
  private final Provider<WelcomePresenter> welcomePresenterProvider;

  /**
   * Its presenter is used by registerPushKeyIfNotSent.
   */
  private final Provider<PutPushKeyPresenter> putPushKeyPresenterProvider;

  /**
   * Stores the fourteen providers without calling get(), so no dependency is built until
   * injectMembers runs.
   */
  public WelcomeActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider,
      Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider,
      Provider<RealmMatchSimplePresenter> realmMatchSimplePresenterProvider,
      Provider<DownloadInfoUpdateOnlyPresenter> downloadInfoUpdateOnlyPresenterProvider,
      Provider<ConvertAndStoreUpdateInfoPresenter> convertAndStoreUpdateInfoPresenterProvider,
      Provider<GetInitialParametersPresenter> getInitialParametersPresenterProvider,
      Provider<WelcomePresenter> welcomePresenterProvider,
      Provider<PutPushKeyPresenter> putPushKeyPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.prefProvider = prefProvider;
    this.robotoBoldProvider = robotoBoldProvider;
    this.robotoRegularProvider = robotoRegularProvider;
    this.contextAndOriginalContextProvider = contextAndOriginalContextProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.realmUserPreferenceSimplePresenterProvider = realmUserPreferenceSimplePresenterProvider;
    this.realmLeagueSimplePresenterProvider = realmLeagueSimplePresenterProvider;
    this.realmMatchSimplePresenterProvider = realmMatchSimplePresenterProvider;
    this.downloadInfoUpdateOnlyPresenterProvider = downloadInfoUpdateOnlyPresenterProvider;
    this.convertAndStoreUpdateInfoPresenterProvider = convertAndStoreUpdateInfoPresenterProvider;
    this.getInitialParametersPresenterProvider = getInitialParametersPresenterProvider;
    this.welcomePresenterProvider = welcomePresenterProvider;
    this.putPushKeyPresenterProvider = putPushKeyPresenterProvider;
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider,
      Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider,
      Provider<RealmMatchSimplePresenter> realmMatchSimplePresenterProvider,
      Provider<DownloadInfoUpdateOnlyPresenter> downloadInfoUpdateOnlyPresenterProvider,
      Provider<ConvertAndStoreUpdateInfoPresenter> convertAndStoreUpdateInfoPresenterProvider,
      Provider<GetInitialParametersPresenter> getInitialParametersPresenterProvider,
      Provider<WelcomePresenter> welcomePresenterProvider,
      Provider<PutPushKeyPresenter> putPushKeyPresenterProvider) {
    // Parameters pass through positionally in constructor order, so swapping two of the same type,
    // such as the typeface providers, would still compile.
    return new WelcomeActivity_MembersInjector(
        navigatorProvider,
        prefProvider,
        robotoBoldProvider,
        robotoRegularProvider,
        contextAndOriginalContextProvider,
        realmConfigurationProvider,
        realmUserPreferenceSimplePresenterProvider,
        realmLeagueSimplePresenterProvider,
        realmMatchSimplePresenterProvider,
        downloadInfoUpdateOnlyPresenterProvider,
        convertAndStoreUpdateInfoPresenterProvider,
        getInitialParametersPresenterProvider,
        welcomePresenterProvider,
        putPushKeyPresenterProvider);
  }

  /**
   * Inherited BaseActivity fields are set first, then the activity's own fields, in the order the
   * component sets them.
   */
  @Override
  public void injectMembers(WelcomeActivity instance) {
    // Each get() call asks its provider anew, for one value per field.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, prefProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, robotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(
        instance, contextAndOriginalContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(
        instance, realmConfigurationProvider.get());
    // A second get() from the provider that gave the original context, so an unscoped provider can
    // hand the two fields different objects.
    injectContext(instance, contextAndOriginalContextProvider.get());
    // The activity declares its own pref apart from BaseActivity's, so both are set, and code in
    // each class reads its own field.
    injectPref(instance, prefProvider.get());
    injectRealmUserPreferenceSimplePresenter(
        instance, realmUserPreferenceSimplePresenterProvider.get());
    injectRealmLeagueSimplePresenter(instance, realmLeagueSimplePresenterProvider.get());
    injectRealmMatchSimplePresenter(instance, realmMatchSimplePresenterProvider.get());
    injectDownloadInfoUpdateOnlyPresenter(instance, downloadInfoUpdateOnlyPresenterProvider.get());
    injectConvertAndStoreUpdateInfoPresenter(
        instance, convertAndStoreUpdateInfoPresenterProvider.get());
    injectGetInitialParametersPresenter(instance, getInitialParametersPresenterProvider.get());
    injectWelcomePresenter(instance, welcomePresenterProvider.get());
    injectPutPushKeyPresenter(instance, putPushKeyPresenterProvider.get());
  }

  /**
   * These static setters let a caller set a single field without running the whole injectMembers
   * sequence.
   */
  public static void injectContext(WelcomeActivity instance, Context context) {
    // A plain assignment with no null check; a null leaves the field null, and the activity's
    // onCreate reads context right away.
    instance.context = context;
  }

  public static void injectPref(WelcomeActivity instance, SharedPreferences pref) {
    // Sets only the activity's pref; BaseActivity's pref is set by
    // BaseActivity_MembersInjector.injectPref.
    instance.pref = pref;
  }

  public static void injectRealmUserPreferenceSimplePresenter(
      WelcomeActivity instance,
      RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter) {
    // The activity reads this presenter in storeUpdateInfoView's completion to drop follows the DB
    // no longer holds.
    instance.realmUserPreferenceSimplePresenter = realmUserPreferenceSimplePresenter;
  }

  public static void injectRealmLeagueSimplePresenter(
      WelcomeActivity instance, RealmLeagueSimplePresenter realmLeagueSimplePresenter) {
    // The activity reads this presenter for the one-time league category step.
    instance.realmLeagueSimplePresenter = realmLeagueSimplePresenter;
  }

  public static void injectRealmMatchSimplePresenter(
      WelcomeActivity instance, RealmMatchSimplePresenter realmMatchSimplePresenter) {
    // The activity passes this presenter into removeOutdatedMatchesIfFollowed rather than calling
    // it directly.
    instance.realmMatchSimplePresenter = realmMatchSimplePresenter;
  }

  public static void injectDownloadInfoUpdateOnlyPresenter(
      WelcomeActivity instance, DownloadInfoUpdateOnlyPresenter downloadInfoUpdateOnlyPresenter) {
    // downloadInfoUpdate attaches its view to this presenter on every run of the chain.
    instance.downloadInfoUpdateOnlyPresenter = downloadInfoUpdateOnlyPresenter;
  }

  public static void injectConvertAndStoreUpdateInfoPresenter(
      WelcomeActivity instance,
      ConvertAndStoreUpdateInfoPresenter convertAndStoreUpdateInfoPresenter) {
    // This presenter receives the downloaded info and reports progress to storeUpdateInfoView.
    instance.convertAndStoreUpdateInfoPresenter = convertAndStoreUpdateInfoPresenter;
  }

  public static void injectGetInitialParametersPresenter(
      WelcomeActivity instance, GetInitialParametersPresenter getInitialParametersPresenter) {
    // getInitialParameters attaches initialParametersView to this presenter.
    instance.getInitialParametersPresenter = getInitialParametersPresenter;
  }

  public static void injectWelcomePresenter(
      WelcomeActivity instance, WelcomePresenter welcomePresenter) {
    // The activity attaches itself to this presenter and receives the key in onSuccess or onError.
    instance.welcomePresenter = welcomePresenter;
  }

  public static void injectPutPushKeyPresenter(
      WelcomeActivity instance, PutPushKeyPresenter putPushKeyPresenter) {
    // registerPushKeyIfNotSent attaches putPushKeyView to this presenter when a push key is
    // waiting to be sent.
    instance.putPushKeyPresenter = putPushKeyPresenter;
  }
}
