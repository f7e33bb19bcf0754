/*
 * Fills the dependency fields of a LogOutFragment from seven Dagger providers. The constructor, or
 * the static create factory, stores the providers. injectMembers then calls get() on each provider
 * and passes the result to a static setter, calling BaseFragment's setters first and this class's
 * own setters after. Because the static setters only assign a field, they can also be called one
 * at a time without any provider.
 */
package co.normetec.swips.login.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.domain.presenters.CheckIfEmailConfirmedPresenter;
import co.normetec.domain.presenters.PostLogOutInfoPresenter;
import co.normetec.domain.presenters.RequestConfirmationEmailPresenter;
import co.normetec.swips.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogOutFragment_MembersInjector implements MembersInjector<LogOutFragment> {
  private final Provider<Typeface> robotoBoldProvider;

  private final Provider<Typeface> robotoRegularProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<PostLogOutInfoPresenter> postLogOutInfoPresenterProvider;

  private final Provider<CheckIfEmailConfirmedPresenter> checkIfEmailConfirmedPresenterProvider;

  private final Provider<RequestConfirmationEmailPresenter> requestConfirmationEmailPresenterProvider;

  /**
   * Providers are only stored here. No get() runs until injectMembers, so the injected objects are
   * produced at injection time, not when the injector is built.
   */
  public LogOutFragment_MembersInjector(Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider, Provider<Context> contextProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<PostLogOutInfoPresenter> postLogOutInfoPresenterProvider,
      Provider<CheckIfEmailConfirmedPresenter> checkIfEmailConfirmedPresenterProvider,
      Provider<RequestConfirmationEmailPresenter> requestConfirmationEmailPresenterProvider) {
    this.robotoBoldProvider = robotoBoldProvider;
    this.robotoRegularProvider = robotoRegularProvider;
    this.contextProvider = contextProvider;
    this.prefProvider = prefProvider;
    this.postLogOutInfoPresenterProvider = postLogOutInfoPresenterProvider;
    this.checkIfEmailConfirmedPresenterProvider = checkIfEmailConfirmedPresenterProvider;
    this.requestConfirmationEmailPresenterProvider = requestConfirmationEmailPresenterProvider;
  }

  /**
   * Each call returns a new injector over the given providers; nothing is cached between calls.
   */
  public static MembersInjector<LogOutFragment> create(
      Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<PostLogOutInfoPresenter> postLogOutInfoPresenterProvider,
      Provider<CheckIfEmailConfirmedPresenter> checkIfEmailConfirmedPresenterProvider,
      Provider<RequestConfirmationEmailPresenter> requestConfirmationEmailPresenterProvider) {
    return new LogOutFragment_MembersInjector(robotoBoldProvider, robotoRegularProvider, contextProvider, prefProvider, postLogOutInfoPresenterProvider, checkIfEmailConfirmedPresenterProvider, requestConfirmationEmailPresenterProvider);
  }

  /**
   * Each of the two typeface providers is asked twice, once for the BaseFragment setters and once
   * for this class's setters. Unless a provider hands back the same object each time, the fragment
   * can receive two different Typeface instances. Each setter only assigns, so none depends on
   * another having run first.
   */
  @Override
  public void injectMembers(LogOutFragment instance) {
    BaseFragment_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(instance, robotoRegularProvider.get());
    injectContext(instance, contextProvider.get());
    injectPref(instance, prefProvider.get());
    injectRobotoBold(instance, robotoBoldProvider.get());
    injectRobotoRegular(instance, robotoRegularProvider.get());
    injectPostLogOutInfoPresenter(instance, postLogOutInfoPresenterProvider.get());
    injectCheckIfEmailConfirmedPresenter(instance, checkIfEmailConfirmedPresenterProvider.get());
    injectRequestConfirmationEmailPresenter(instance, requestConfirmationEmailPresenterProvider.get());
  }

  /**
   * Every static setter below writes a LogOutFragment field directly. Those fields must therefore
   * stay non-private and visible to this package, or this code no longer compiles. The value is
   * stored as given, with no null check.
   */
  public static void injectContext(LogOutFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectPref(LogOutFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectRobotoBold(LogOutFragment instance, Typeface robotoBold) {
    instance.robotoBold = robotoBold;
  }

  public static void injectRobotoRegular(LogOutFragment instance, Typeface robotoRegular) {
    instance.robotoRegular = robotoRegular;
  }

  public static void injectPostLogOutInfoPresenter(LogOutFragment instance,
      PostLogOutInfoPresenter postLogOutInfoPresenter) {
    instance.postLogOutInfoPresenter = postLogOutInfoPresenter;
  }

  public static void injectCheckIfEmailConfirmedPresenter(LogOutFragment instance,
      CheckIfEmailConfirmedPresenter checkIfEmailConfirmedPresenter) {
    instance.checkIfEmailConfirmedPresenter = checkIfEmailConfirmedPresenter;
  }

  public static void injectRequestConfirmationEmailPresenter(LogOutFragment instance,
      RequestConfirmationEmailPresenter requestConfirmationEmailPresenter) {
    instance.requestConfirmationEmailPresenter = requestConfirmationEmailPresenter;
  }
}
