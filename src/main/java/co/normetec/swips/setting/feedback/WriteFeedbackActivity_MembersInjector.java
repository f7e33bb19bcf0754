/*
 * Dagger members injector that fills WriteFeedbackActivity from eight providers. It writes
 * BaseActivity's navigator, pref, Roboto typefaces, originalContext and realmConfiguration before
 * this class's context, pref, regular, bold and two presenters. The pref, typeface and context
 * providers are each read twice per injection, once for the base field and once for the subclass
 * field. Navigator, realm configuration and the two presenters are read once. Each public static
 * setter does one field write and can be used on its own to set a single field.
 */
package co.normetec.swips.setting.feedback;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.domain.presenters.PostDelOrPutUserFeedbackPresenter;
import co.normetec.swips.BaseActivity_MembersInjector;
import co.normetec.swips.navigation.Navigator;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

/**
 * Fills WriteFeedbackActivity's injected fields, first those inherited from BaseActivity, then its
 * own.
 */
public final class WriteFeedbackActivity_MembersInjector
    implements MembersInjector<WriteFeedbackActivity> {
  private final Provider<Navigator> navigatorProvider;

  /**
   * Read twice per injection, once for BaseActivity_MembersInjector.injectPref and once for this
   * class's injectPref.
   */
  private final Provider<SharedPreferences> prefProvider;

  /**
   * Serves BaseActivity's robotoBold and this class's bold.
   */
  private final Provider<Typeface> robotoBoldAndBoldProvider;

  /**
   * Serves BaseActivity's robotoRegular and this class's regular.
   */
  private final Provider<Typeface> regularAndRobotoRegularProvider;

  private final Provider<Context> contextAndOriginalContextProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<PostDelOrPutUserFeedbackPresenter>
      postDelOrPutUserFeedbackPresenterProvider;

  /**
   * Only this injector's own setter uses it; BaseActivity gets nothing from this provider.
   */
  private final Provider<RealmUserPreferenceSimplePresenter>
      realmUserPreferenceSimplePresenterProvider;

  /**
   * Stores the providers as given; no value is requested yet.
   */
  public WriteFeedbackActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Typeface> robotoBoldAndBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<PostDelOrPutUserFeedbackPresenter> postDelOrPutUserFeedbackPresenterProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.prefProvider = prefProvider;
    this.robotoBoldAndBoldProvider = robotoBoldAndBoldProvider;
    this.regularAndRobotoRegularProvider = regularAndRobotoRegularProvider;
    this.contextAndOriginalContextProvider = contextAndOriginalContextProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.postDelOrPutUserFeedbackPresenterProvider = postDelOrPutUserFeedbackPresenterProvider;
    this.realmUserPreferenceSimplePresenterProvider = realmUserPreferenceSimplePresenterProvider;
  }

  /**
   * Factory equivalent to calling the constructor with the same providers.
   */
  public static MembersInjector<WriteFeedbackActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Typeface> robotoBoldAndBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<PostDelOrPutUserFeedbackPresenter> postDelOrPutUserFeedbackPresenterProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider) {
    return new WriteFeedbackActivity_MembersInjector(
        navigatorProvider,
        prefProvider,
        robotoBoldAndBoldProvider,
        regularAndRobotoRegularProvider,
        contextAndOriginalContextProvider,
        realmConfigurationProvider,
        postDelOrPutUserFeedbackPresenterProvider,
        realmUserPreferenceSimplePresenterProvider);
  }

  @Override
  public void injectMembers(WriteFeedbackActivity instance) {
    // Base-class fields go first. The same SharedPreferences, typeface and context providers also
    // feed this class's own fields below.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, prefProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, robotoBoldAndBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, regularAndRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, contextAndOriginalContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, realmConfigurationProvider.get());
    // Subclass fields start here. Because each shared provider is asked again, a pair like
    // originalContext and context holds one object only when the provider returns the same
    // instance both times.
    injectContext(instance, contextAndOriginalContextProvider.get());
    injectPref(instance, prefProvider.get());
    injectRegular(instance, regularAndRobotoRegularProvider.get());
    injectBold(instance, robotoBoldAndBoldProvider.get());
    // Each presenter provider is read a single time per injection.
    injectPostDelOrPutUserFeedbackPresenter(
        instance, postDelOrPutUserFeedbackPresenterProvider.get());
    injectRealmUserPreferenceSimplePresenter(
        instance, realmUserPreferenceSimplePresenterProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay visible to this package and cannot be
   * private.
   */
  public static void injectContext(WriteFeedbackActivity instance, Context context) {
    // Fed by contextAndOriginalContextProvider, the same provider behind BaseActivity's
    // originalContext.
    instance.context = context;
  }

  /**
   * Sets pref on the activity with the value from the second get() on prefProvider.
   */
  public static void injectPref(WriteFeedbackActivity instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  /**
   * Receives the regular typeface, so regular and BaseActivity's robotoRegular come from the same
   * provider.
   */
  public static void injectRegular(WriteFeedbackActivity instance, Typeface regular) {
    instance.regular = regular;
  }

  public static void injectBold(WriteFeedbackActivity instance, Typeface bold) {
    instance.bold = bold;
  }

  public static void injectPostDelOrPutUserFeedbackPresenter(
      WriteFeedbackActivity instance,
      PostDelOrPutUserFeedbackPresenter postDelOrPutUserFeedbackPresenter) {
    instance.postDelOrPutUserFeedbackPresenter = postDelOrPutUserFeedbackPresenter;
  }

  /**
   * Assigns with no check, so a null from the provider leaves the presenter field null.
   */
  public static void injectRealmUserPreferenceSimplePresenter(
      WriteFeedbackActivity instance,
      RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter) {
    instance.realmUserPreferenceSimplePresenter = realmUserPreferenceSimplePresenter;
  }
}
