/*
 * Fills an AdjustPushItemsActivity in two stages: first the inherited fields through
 * BaseActivity_MembersInjector's static setters, then the activity's own fields through the
 * setters below. Nine providers serve thirteen assignments, because the bold, regular, context and
 * SharedPreferences providers each feed both a base field and an activity field. get() is called
 * separately for every assignment, so whether the paired fields hold the same object depends on
 * how each provider is scoped.
 */
package co.normetec.swips.setting.adjustPushItems;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.domain.presenters.GetUserFollowingFromDBPresenter;
import co.normetec.swips.BaseActivity_MembersInjector;
import co.normetec.swips.navigation.Navigator;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class AdjustPushItemsActivity_MembersInjector implements MembersInjector<AdjustPushItemsActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SharedPreferences> prefProvider;

  /**
   * Feeds both the base class's RobotoBold setter and this activity's bold field; the combined
   * name records that double use.
   */
  private final Provider<Typeface> boldAndRobotoBoldProvider;

  private final Provider<Typeface> regularAndRobotoRegularProvider;

  /**
   * Feeds both the base injectOriginalContext setter and the activity's own context field.
   */
  private final Provider<Context> contextAndOriginalContextProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  /**
   * Used only for the activity's medium field; the base class receives no medium typeface.
   */
  private final Provider<Typeface> mediumProvider;

  private final Provider<RealmUserPreferenceSimplePresenter>
      realmUserPreferenceSimplePresenterProvider;

  private final Provider<GetUserFollowingFromDBPresenter> getUserFollowingFromDBPresenterProvider;

  /**
   * Stores the providers without calling them. The three Typeface providers share one type, so
   * swapping any two of these arguments still compiles and silently exchanges the fonts.
   */
  public AdjustPushItemsActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider, Provider<Typeface> boldAndRobotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider, Provider<Typeface> mediumProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider,
      Provider<GetUserFollowingFromDBPresenter> getUserFollowingFromDBPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.prefProvider = prefProvider;
    this.boldAndRobotoBoldProvider = boldAndRobotoBoldProvider;
    this.regularAndRobotoRegularProvider = regularAndRobotoRegularProvider;
    this.contextAndOriginalContextProvider = contextAndOriginalContextProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.mediumProvider = mediumProvider;
    this.realmUserPreferenceSimplePresenterProvider = realmUserPreferenceSimplePresenterProvider;
    this.getUserFollowingFromDBPresenterProvider = getUserFollowingFromDBPresenterProvider;
  }

  public static MembersInjector<AdjustPushItemsActivity> create(
      Provider<Navigator> navigatorProvider, Provider<SharedPreferences> prefProvider,
      Provider<Typeface> boldAndRobotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider, Provider<Typeface> mediumProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider,
      Provider<GetUserFollowingFromDBPresenter> getUserFollowingFromDBPresenterProvider) {
    return new AdjustPushItemsActivity_MembersInjector(navigatorProvider, prefProvider, boldAndRobotoBoldProvider, regularAndRobotoRegularProvider, contextAndOriginalContextProvider, realmConfigurationProvider, mediumProvider, realmUserPreferenceSimplePresenterProvider, getUserFollowingFromDBPresenterProvider);
  }

  /**
   * Base fields are set before the activity's own. prefProvider is read twice, first for the base
   * setter and last for the activity's injectPref, so the activity's pref field gets the value
   * from the final get() call.
   */
  @Override
  public void injectMembers(AdjustPushItemsActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, prefProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, boldAndRobotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, regularAndRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, contextAndOriginalContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, realmConfigurationProvider.get());
    injectMedium(instance, mediumProvider.get());
    injectBold(instance, boldAndRobotoBoldProvider.get());
    injectRegular(instance, regularAndRobotoRegularProvider.get());
    injectContext(instance, contextAndOriginalContextProvider.get());
    injectRealmUserPreferenceSimplePresenter(instance, realmUserPreferenceSimplePresenterProvider.get());
    injectGetUserFollowingFromDBPresenter(instance, getUserFollowingFromDBPresenterProvider.get());
    injectPref(instance, prefProvider.get());
  }

  /**
   * Each setter writes the field directly with no null check, so the activity fields must not be
   * private.
   */
  public static void injectMedium(AdjustPushItemsActivity instance, Typeface medium) {
    instance.medium = medium;
  }

  public static void injectBold(AdjustPushItemsActivity instance, Typeface bold) {
    instance.bold = bold;
  }

  public static void injectRegular(AdjustPushItemsActivity instance, Typeface regular) {
    instance.regular = regular;
  }

  /**
   * Receives a value from the same provider as the base original context, called a second time.
   * Replacing one of those calls and not the other can make the two contexts differ.
   */
  public static void injectContext(AdjustPushItemsActivity instance, Context context) {
    instance.context =context;
  }

  public static void injectRealmUserPreferenceSimplePresenter(AdjustPushItemsActivity instance,
      RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter) {
    instance.realmUserPreferenceSimplePresenter = realmUserPreferenceSimplePresenter;
  }

  public static void injectGetUserFollowingFromDBPresenter(AdjustPushItemsActivity instance,
      GetUserFollowingFromDBPresenter getUserFollowingFromDBPresenter) {
    instance.getUserFollowingFromDBPresenter = getUserFollowingFromDBPresenter;
  }

  public static void injectPref(AdjustPushItemsActivity instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
