/*
 * Dagger members injector for FeedbackActivity. It keeps one provider per dependency, and
 * injectMembers fills the base activity's fields through BaseActivity_MembersInjector before the
 * subclass's own @Inject fields. The typeface, context and preference providers feed both a base
 * field and a subclass field. get() is called separately for each of those fields, so whether the
 * two receive the same instance depends on how each provider is scoped. create is a static factory
 * equivalent to the constructor.
 */
package co.normetec.swips.setting.feedback;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.domain.presenters.FeedbackPresenter;
import co.normetec.swips.BaseActivity_MembersInjector;
import co.normetec.swips.navigation.Navigator;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector
    implements MembersInjector<FeedbackActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<Typeface> robotoBoldProvider;

  /**
   * One provider serves both the subclass field regular and the base field set by
   * injectRobotoRegular, hence the joined name.
   */
  private final Provider<Typeface> regularAndRobotoRegularProvider;

  /**
   * Likewise shared between the subclass field context and the base field set by
   * injectOriginalContext.
   */
  private final Provider<Context> contextAndOriginalContextProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<FeedbackPresenter> feedbackPresenterProvider;

  public FeedbackActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<FeedbackPresenter> feedbackPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.prefProvider = prefProvider;
    this.robotoBoldProvider = robotoBoldProvider;
    this.regularAndRobotoRegularProvider = regularAndRobotoRegularProvider;
    this.contextAndOriginalContextProvider = contextAndOriginalContextProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.feedbackPresenterProvider = feedbackPresenterProvider;
  }

  public static MembersInjector<FeedbackActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<FeedbackPresenter> feedbackPresenterProvider) {
    return new FeedbackActivity_MembersInjector(
        navigatorProvider,
        prefProvider,
        robotoBoldProvider,
        regularAndRobotoRegularProvider,
        contextAndOriginalContextProvider,
        realmConfigurationProvider,
        feedbackPresenterProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    // Base-class fields are written first, then the subclass's; every field is set by the time
    // this method returns.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, prefProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, regularAndRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, contextAndOriginalContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, realmConfigurationProvider.get());
    // Each of these is a fresh get() call rather than reuse of the value handed to the base
    // injector above.
    injectRegular(instance, regularAndRobotoRegularProvider.get());
    injectRobotoBold(instance, robotoBoldProvider.get());
    injectContext(instance, contextAndOriginalContextProvider.get());
    injectPref(instance, prefProvider.get());
    injectFeedbackPresenter(instance, feedbackPresenterProvider.get());
  }

  /**
   * These static setters write the fields directly, which is why FeedbackActivity's injected
   * fields are package-private rather than private.
   */
  public static void injectRegular(FeedbackActivity instance, Typeface regular) {
    instance.regular = regular;
  }

  public static void injectRobotoBold(FeedbackActivity instance, Typeface robotoBold) {
    instance.robotoBold = robotoBold;
  }

  public static void injectContext(FeedbackActivity instance, Context context) {
    instance.context = context;
  }

  public static void injectPref(FeedbackActivity instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectFeedbackPresenter(FeedbackActivity instance,
      FeedbackPresenter feedbackPresenter) {
    instance.feedbackPresenter = feedbackPresenter;
  }
}
