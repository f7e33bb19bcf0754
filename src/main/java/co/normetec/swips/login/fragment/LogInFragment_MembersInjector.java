/*
 * Fills the injectable fields of a LogInFragment from nine stored providers. The constructor and
 * create only store the providers; no dependency is fetched until injectMembers runs. That method
 * calls each provider's get and writes the results into the fragment: first the two inherited
 * typefaces through BaseFragment_MembersInjector, then the fragment's own fields through the
 * static inject methods. The static methods assign straight to the fields, so those fields must
 * stay visible to this package. A caller can also use one of them on its own to set a single
 * dependency.
 */
package co.normetec.swips.login.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.domain.presenters.GetUserFollowingsFromWebPresenter;
import co.normetec.domain.presenters.PostLoginInfoPresenter;
import co.normetec.domain.presenters.SyncAllUserFollowingPresenter;
import co.normetec.swips.BaseFragment_MembersInjector;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so each injection receives whatever the provider returns at
 * that moment, a new object or a shared one depending on how that provider is set up.
 */
public final class LogInFragment_MembersInjector implements MembersInjector<LogInFragment> {
  private final Provider<Typeface> robotoBoldProvider;

  /**
   * Feeds two fields, the inherited robotoRegular and this fragment's regular. get is called
   * separately for each, so whether both fields hold the same Typeface object depends on this
   * provider.
   */
  private final Provider<Typeface> regularAndRobotoRegularProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PostLoginInfoPresenter> postLoginInfoPresenterProvider;

  private final Provider<GetUserFollowingsFromWebPresenter> getUserFollowingsFromWebPresenterProvider;

  private final Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider;

  private final Provider<SyncAllUserFollowingPresenter> syncAllUserFollowingPresenterProvider;

  /**
   * Used only for the medium field, which is written last in injectMembers.
   */
  private final Provider<Typeface> mediumProvider;

  public LogInFragment_MembersInjector(Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Context> contextProvider,
      Provider<PostLoginInfoPresenter> postLoginInfoPresenterProvider,
      Provider<GetUserFollowingsFromWebPresenter> getUserFollowingsFromWebPresenterProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider,
      Provider<SyncAllUserFollowingPresenter> syncAllUserFollowingPresenterProvider,
      Provider<Typeface> mediumProvider) {
    this.robotoBoldProvider = robotoBoldProvider;
    this.regularAndRobotoRegularProvider = regularAndRobotoRegularProvider;
    this.prefProvider = prefProvider;
    this.contextProvider = contextProvider;
    this.postLoginInfoPresenterProvider = postLoginInfoPresenterProvider;
    this.getUserFollowingsFromWebPresenterProvider = getUserFollowingsFromWebPresenterProvider;
    this.realmUserPreferenceSimplePresenterProvider = realmUserPreferenceSimplePresenterProvider;
    this.syncAllUserFollowingPresenterProvider = syncAllUserFollowingPresenterProvider;
    this.mediumProvider = mediumProvider;
  }

  /**
   * Takes the same nine providers in the same order as the constructor. Three of them share the
   * Typeface type, so swapping the bold, regular or medium arguments would still compile but would
   * give the fragment the wrong fonts.
   */
  public static MembersInjector<LogInFragment> create(Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Context> contextProvider,
      Provider<PostLoginInfoPresenter> postLoginInfoPresenterProvider,
      Provider<GetUserFollowingsFromWebPresenter> getUserFollowingsFromWebPresenterProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider,
      Provider<SyncAllUserFollowingPresenter> syncAllUserFollowingPresenterProvider,
      Provider<Typeface> mediumProvider) {
    return new LogInFragment_MembersInjector(robotoBoldProvider, regularAndRobotoRegularProvider, prefProvider, contextProvider, postLoginInfoPresenterProvider, getUserFollowingsFromWebPresenterProvider, realmUserPreferenceSimplePresenterProvider, syncAllUserFollowingPresenterProvider, mediumProvider);
  }

  @Override
  public void injectMembers(LogInFragment instance) {
    // The inherited typeface fields are set through BaseFragment_MembersInjector's static methods
    // rather than by direct assignment in this class.
    BaseFragment_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(instance, regularAndRobotoRegularProvider.get());
    injectPref(instance, prefProvider.get());
    injectContext(instance, contextProvider.get());
    injectPostLoginInfoPresenter(instance, postLoginInfoPresenterProvider.get());
    injectGetUserFollowingsFromWebPresenter(instance, getUserFollowingsFromWebPresenterProvider.get());
    injectRealmUserPreferenceSimplePresenter(instance, realmUserPreferenceSimplePresenterProvider.get());
    injectSyncAllUserFollowingPresenter(instance, syncAllUserFollowingPresenterProvider.get());
    // This is the second get on the same provider as the robotoRegular line above; see the note on
    // that field.
    injectRegular(instance, regularAndRobotoRegularProvider.get());
    injectMedium(instance, mediumProvider.get());
  }

  /**
   * Plain field assignment with no null check, so passing null clears the field; the other inject
   * methods below behave the same way.
   */
  public static void injectPref(LogInFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectContext(LogInFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectPostLoginInfoPresenter(LogInFragment instance,
      PostLoginInfoPresenter postLoginInfoPresenter) {
    instance.postLoginInfoPresenter = postLoginInfoPresenter;
  }

  public static void injectGetUserFollowingsFromWebPresenter(LogInFragment instance,
      GetUserFollowingsFromWebPresenter getUserFollowingsFromWebPresenter) {
    instance.getUserFollowingsFromWebPresenter = getUserFollowingsFromWebPresenter;
  }

  public static void injectRealmUserPreferenceSimplePresenter(LogInFragment instance,
      RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter) {
    instance.realmUserPreferenceSimplePresenter = realmUserPreferenceSimplePresenter;
  }

  public static void injectSyncAllUserFollowingPresenter(LogInFragment instance,
      SyncAllUserFollowingPresenter syncAllUserFollowingPresenter) {
    instance.syncAllUserFollowingPresenter = syncAllUserFollowingPresenter;
  }

  public static void injectRegular(LogInFragment instance, Typeface regular) {
    instance.regular = regular;
  }

  public static void injectMedium(LogInFragment instance, Typeface medium) {
    instance.medium = medium;
  }
}
