/*
 * Fills the dependency fields of LeagueSelectionActivity from eleven providers stored at
 * construction. injectMembers first sets the BaseActivity fields through
 * BaseActivity_MembersInjector, then this activity's own fields through the static methods below,
 * which write its package-visible fields directly. Four providers feed two fields each:
 * preferences, the regular and bold typefaces, and the context used as both originalContext and
 * context. get() is called once per field, so whether both fields hold the same object depends on
 * each provider's scope. Nothing is resolved until injectMembers runs.
 */
package co.normetec.swips.setting.leagueSelection;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import androidx.lifecycle.ViewModelProvider;

import co.normetec.domain.presenters.UpdateUserPreferencePresenter;
import co.normetec.swips.BaseActivity_MembersInjector;
import co.normetec.swips.navigation.Navigator;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class LeagueSelectionActivity_MembersInjector
    implements MembersInjector<LeagueSelectionActivity> {
  /**
   * The Navigator and RealmConfiguration providers serve only BaseActivity fields. The other nine
   * feed this activity's fields, and four of them feed base fields as well.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<Typeface> robotoBoldProvider;

  private final Provider<Typeface> robotoRegularProvider;

  /**
   * A single provider serves both the base originalContext field and this class's context field.
   */
  private final Provider<Context> contextAndOriginalContextProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<Typeface> robotoMediumProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider;

  private final Provider<UpdateUserPreferencePresenter> updateUserPreferencePresenterProvider;

  private final Provider<RealmUserPreferenceSimplePresenter>
      realmUserPreferenceSimplePresenterProvider;

  /**
   * Only stores the providers without calling them. Their order must match the parameter list used
   * by create.
   */
  public LeagueSelectionActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider, Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider, Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<Typeface> robotoMediumProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider,
      Provider<UpdateUserPreferencePresenter> updateUserPreferencePresenterProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.prefProvider = prefProvider;
    this.robotoBoldProvider = robotoBoldProvider;
    this.robotoRegularProvider = robotoRegularProvider;
    this.contextAndOriginalContextProvider = contextAndOriginalContextProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.robotoMediumProvider = robotoMediumProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.realmLeagueSimplePresenterProvider = realmLeagueSimplePresenterProvider;
    this.updateUserPreferencePresenterProvider = updateUserPreferencePresenterProvider;
    this.realmUserPreferenceSimplePresenterProvider = realmUserPreferenceSimplePresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<LeagueSelectionActivity> create(
      Provider<Navigator> navigatorProvider, Provider<SharedPreferences> prefProvider,
      Provider<Typeface> robotoBoldProvider, Provider<Typeface> robotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<Typeface> robotoMediumProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider,
      Provider<UpdateUserPreferencePresenter> updateUserPreferencePresenterProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider) {
    return new LeagueSelectionActivity_MembersInjector(navigatorProvider, prefProvider,
        robotoBoldProvider, robotoRegularProvider, contextAndOriginalContextProvider,
        realmConfigurationProvider, robotoMediumProvider, viewModelFactoryProvider,
        realmLeagueSimplePresenterProvider, updateUserPreferencePresenterProvider,
        realmUserPreferenceSimplePresenterProvider);
  }

  /**
   * Base-class fields go first, then this class's. The pref, robotoRegular, robotoBold and context
   * providers each have get() called twice, once per field they feed.
   */
  @Override
  public void injectMembers(LeagueSelectionActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, prefProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, robotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, contextAndOriginalContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, realmConfigurationProvider.get());
    // This context and the originalContext set above come from two separate get() calls on the
    // same provider.
    injectContext(instance, contextAndOriginalContextProvider.get());
    injectRobotoRegular(instance, robotoRegularProvider.get());
    injectRobotoMedium(instance, robotoMediumProvider.get());
    injectRobotoBold(instance, robotoBoldProvider.get());
    injectPref(instance, prefProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRealmLeagueSimplePresenter(instance, realmLeagueSimplePresenterProvider.get());
    injectUpdateUserPreferencePresenter(instance, updateUserPreferencePresenterProvider.get());
    injectRealmUserPreferenceSimplePresenter(instance, realmUserPreferenceSimplePresenterProvider.get());
  }

  /**
   * Each static setter assigns one field with no null check, so a null from a provider is stored
   * as it is.
   */
  public static void injectContext(LeagueSelectionActivity instance, Context context) {
    instance.context = context;
  }

  public static void injectRobotoRegular(LeagueSelectionActivity instance, Typeface robotoRegular) {
    instance.robotoRegular = robotoRegular;
  }

  public static void injectRobotoMedium(LeagueSelectionActivity instance, Typeface robotoMedium) {
    instance.robotoMedium = robotoMedium;
  }

  public static void injectRobotoBold(LeagueSelectionActivity instance, Typeface robotoBold) {
    instance.robotoBold = robotoBold;
  }

  public static void injectPref(LeagueSelectionActivity instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  /**
   * The factory stored here is what onCreate passes to ViewModelProviders to build LeSeViewModel.
   */
  public static void injectViewModelFactory(LeagueSelectionActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The two Realm presenters and the update presenter are only stored on the activity; onCreate
   * does not call them.
   */
  public static void injectRealmLeagueSimplePresenter(LeagueSelectionActivity instance,
      RealmLeagueSimplePresenter realmLeagueSimplePresenter) {
    instance.realmLeagueSimplePresenter = realmLeagueSimplePresenter;
  }

  public static void injectUpdateUserPreferencePresenter(LeagueSelectionActivity instance,
      UpdateUserPreferencePresenter updateUserPreferencePresenter) {
    instance.updateUserPreferencePresenter = updateUserPreferencePresenter;
  }

  public static void injectRealmUserPreferenceSimplePresenter(LeagueSelectionActivity instance,
      RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter) {
    instance.realmUserPreferenceSimplePresenter = realmUserPreferenceSimplePresenter;
  }
}
