/*
 * Fills the injected fields of a TutorialsFragment5 for Dagger, taking each value from one of nine
 * javax.inject providers. The static create factory and the constructor only store the providers,
 * and no value is fetched until injectMembers runs. injectMembers first gives the two typefaces to
 * BaseFragment_MembersInjector so the base-class fields are set. It then assigns the fragment's
 * own fields through the static inject* setters, which can also be called one at a time. Each pass
 * calls get() again on every provider, so whether two fragments share an object depends on how
 * each provider is scoped.
 */
package co.normetec.swips.tutorials.tu06LogInMethodSelection;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.domain.presenters.GetUserFollowingsFromWebPresenter;
import co.normetec.domain.presenters.PostLoginInfoPresenter;
import co.normetec.domain.presenters.SyncAllUserFollowingPresenter;
import co.normetec.domain.presenters.WelcomePresenter;
import co.normetec.swips.BaseFragment_MembersInjector;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialsFragment5_MembersInjector implements MembersInjector<TutorialsFragment5> {
  /**
   * Both typeface providers are read twice per injection, once for the base-class setter and once
   * for this class's own setter.
   */
  private final Provider<Typeface> robotoBoldProvider;

  private final Provider<Typeface> robotoRegularProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<PostLoginInfoPresenter> postLoginInfoPresenterProvider;

  private final Provider<GetUserFollowingsFromWebPresenter> getUserFollowingsFromWebPresenterProvider;

  private final Provider<SyncAllUserFollowingPresenter> syncAllUserFollowingPresenterProvider;

  private final Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider;

  private final Provider<WelcomePresenter> welcomePresenterProvider;

  private final Provider<Context> contextProvider;

  /**
   * Stores the providers unchanged, and the argument order must match create. The two Typeface
   * parameters have the same type, so swapping them would still compile but would assign bold and
   * regular the wrong way round.
   */
  public TutorialsFragment5_MembersInjector(Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider, Provider<SharedPreferences> prefProvider,
      Provider<PostLoginInfoPresenter> postLoginInfoPresenterProvider,
      Provider<GetUserFollowingsFromWebPresenter> getUserFollowingsFromWebPresenterProvider,
      Provider<SyncAllUserFollowingPresenter> syncAllUserFollowingPresenterProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider,
      Provider<WelcomePresenter> welcomePresenterProvider, Provider<Context> contextProvider) {
    this.robotoBoldProvider = robotoBoldProvider;
    this.robotoRegularProvider = robotoRegularProvider;
    this.prefProvider = prefProvider;
    this.postLoginInfoPresenterProvider = postLoginInfoPresenterProvider;
    this.getUserFollowingsFromWebPresenterProvider = getUserFollowingsFromWebPresenterProvider;
    this.syncAllUserFollowingPresenterProvider = syncAllUserFollowingPresenterProvider;
    this.realmUserPreferenceSimplePresenterProvider = realmUserPreferenceSimplePresenterProvider;
    this.welcomePresenterProvider = welcomePresenterProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<TutorialsFragment5> create(
      Provider<Typeface> robotoBoldProvider, Provider<Typeface> robotoRegularProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<PostLoginInfoPresenter> postLoginInfoPresenterProvider,
      Provider<GetUserFollowingsFromWebPresenter> getUserFollowingsFromWebPresenterProvider,
      Provider<SyncAllUserFollowingPresenter> syncAllUserFollowingPresenterProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider,
      Provider<WelcomePresenter> welcomePresenterProvider, Provider<Context> contextProvider) {
    // Static factory that passes its arguments to the constructor in the same order.
    return new TutorialsFragment5_MembersInjector(robotoBoldProvider, robotoRegularProvider, prefProvider, postLoginInfoPresenterProvider, getUserFollowingsFromWebPresenterProvider, syncAllUserFollowingPresenterProvider, realmUserPreferenceSimplePresenterProvider, welcomePresenterProvider, contextProvider);
  }

  @Override
  public void injectMembers(TutorialsFragment5 instance) {
    // Base-class members go first, so every BaseFragment field is filled before any of the
    // fragment's own fields is written.
    BaseFragment_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(instance, robotoRegularProvider.get());
    injectPref(instance, prefProvider.get());
    injectPostLoginInfoPresenter(instance, postLoginInfoPresenterProvider.get());
    injectGetUserFollowingsFromWebPresenter(instance, getUserFollowingsFromWebPresenterProvider.get());
    injectSyncAllUserFollowingPresenter(instance, syncAllUserFollowingPresenterProvider.get());
    injectRealmUserPreferenceSimplePresenter(instance, realmUserPreferenceSimplePresenterProvider.get());
    injectWelcomePresenter(instance, welcomePresenterProvider.get());
    // These calls assign instance.robotoBold and instance.robotoRegular as resolved on
    // TutorialsFragment5. They make a second get() request on each typeface provider, which
    // returns the same object only if that provider hands out a shared instance.
    injectRobotoBold(instance, robotoBoldProvider.get());
    injectRobotoRegular(instance, robotoRegularProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * Each static setter writes one field directly, so that field cannot be private and must be
   * reachable from this package. Calling one setter on its own leaves every other field as it was.
   */
  public static void injectPref(TutorialsFragment5 instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectPostLoginInfoPresenter(TutorialsFragment5 instance,
      PostLoginInfoPresenter postLoginInfoPresenter) {
    instance.postLoginInfoPresenter = postLoginInfoPresenter;
  }

  public static void injectGetUserFollowingsFromWebPresenter(TutorialsFragment5 instance,
      GetUserFollowingsFromWebPresenter getUserFollowingsFromWebPresenter) {
    instance.getUserFollowingsFromWebPresenter = getUserFollowingsFromWebPresenter;
  }

  public static void injectSyncAllUserFollowingPresenter(TutorialsFragment5 instance,
      SyncAllUserFollowingPresenter syncAllUserFollowingPresenter) {
    instance.syncAllUserFollowingPresenter = syncAllUserFollowingPresenter;
  }

  public static void injectRealmUserPreferenceSimplePresenter(TutorialsFragment5 instance,
      RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter) {
    instance.realmUserPreferenceSimplePresenter = realmUserPreferenceSimplePresenter;
  }

  public static void injectWelcomePresenter(TutorialsFragment5 instance,
      WelcomePresenter welcomePresenter) {
    instance.welcomePresenter = welcomePresenter;
  }

  public static void injectRobotoBold(TutorialsFragment5 instance, Typeface robotoBold) {
    instance.robotoBold = robotoBold;
  }

  public static void injectRobotoRegular(TutorialsFragment5 instance, Typeface robotoRegular) {
    instance.robotoRegular = robotoRegular;
  }

  /**
   * Whatever Context the provider supplies stays referenced by the fragment for as long as the
   * fragment keeps this field.
   */
  public static void injectContext(TutorialsFragment5 instance, Context context) {
    instance.context = context;
  }
}
