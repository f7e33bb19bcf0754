/*
 * Dagger members injector for ViewFeedbackListActivity: injectMembers takes a value from each
 * provider and assigns it to the activity. Three kinds of value each go to two fields. The
 * SharedPreferences provider sets pref through both the BaseActivity setter and this class's
 * setter. The bold and regular typeface providers feed BaseActivity's Roboto fields and this
 * class's bold and regular, and the context provider feeds originalContext and context. Each
 * shared provider is called once per field, so its get() runs twice during one injection.
 */
package co.normetec.swips.setting.feedback;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.domain.presenters.GetUserFeedbackListReceivedPresenter;
import co.normetec.domain.presenters.PostDelOrPutUserFeedbackPresenter;
import co.normetec.swips.BaseActivity_MembersInjector;
import co.normetec.swips.navigation.Navigator;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

/**
 * Fills ViewFeedbackListActivity's injected fields, first those inherited from BaseActivity, then
 * its own.
 */
public final class ViewFeedbackListActivity_MembersInjector
    implements MembersInjector<ViewFeedbackListActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SharedPreferences> prefProvider;

  /**
   * Its name reflects the two fields it fills: BaseActivity's robotoBold and this class's bold.
   */
  private final Provider<Typeface> robotoBoldAndBoldProvider;

  private final Provider<Typeface> regularAndRobotoRegularProvider;

  /**
   * One provider for two fields, originalContext in BaseActivity and context here, each filled by
   * its own get() call.
   */
  private final Provider<Context> contextAndOriginalContextProvider;

  /**
   * Used only for the BaseActivity field; this class has no setter of its own for it.
   */
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<GetUserFeedbackListReceivedPresenter>
      getUserFeedbackListReceivedPresenterProvider;

  private final Provider<PostDelOrPutUserFeedbackPresenter>
      postDelOrPutUserFeedbackPresenterProvider;

  /**
   * Only stores the providers; no get() is called until injectMembers.
   */
  public ViewFeedbackListActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Typeface> robotoBoldAndBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<GetUserFeedbackListReceivedPresenter> getUserFeedbackListReceivedPresenterProvider,
      Provider<PostDelOrPutUserFeedbackPresenter> postDelOrPutUserFeedbackPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.prefProvider = prefProvider;
    this.robotoBoldAndBoldProvider = robotoBoldAndBoldProvider;
    this.regularAndRobotoRegularProvider = regularAndRobotoRegularProvider;
    this.contextAndOriginalContextProvider = contextAndOriginalContextProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.getUserFeedbackListReceivedPresenterProvider = getUserFeedbackListReceivedPresenterProvider;
    this.postDelOrPutUserFeedbackPresenterProvider = postDelOrPutUserFeedbackPresenterProvider;
  }

  /**
   * Factory equivalent to calling the constructor with the same providers.
   */
  public static MembersInjector<ViewFeedbackListActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Typeface> robotoBoldAndBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<GetUserFeedbackListReceivedPresenter> getUserFeedbackListReceivedPresenterProvider,
      Provider<PostDelOrPutUserFeedbackPresenter> postDelOrPutUserFeedbackPresenterProvider) {
    return new ViewFeedbackListActivity_MembersInjector(
        navigatorProvider,
        prefProvider,
        robotoBoldAndBoldProvider,
        regularAndRobotoRegularProvider,
        contextAndOriginalContextProvider,
        realmConfigurationProvider,
        getUserFeedbackListReceivedPresenterProvider,
        postDelOrPutUserFeedbackPresenterProvider);
  }

  @Override
  public void injectMembers(ViewFeedbackListActivity instance) {
    // Base-class fields go first. The same SharedPreferences, typeface and context providers also
    // feed this class's own fields below.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, prefProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, robotoBoldAndBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, regularAndRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, contextAndOriginalContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, realmConfigurationProvider.get());
    // From here on the subclass setters run, asking the same providers again, so each pair of
    // fields shares an instance only if the provider returns the same one on every get().
    injectContext(instance, contextAndOriginalContextProvider.get());
    injectPref(instance, prefProvider.get());
    injectRegular(instance, regularAndRobotoRegularProvider.get());
    injectBold(instance, robotoBoldAndBoldProvider.get());
    // The two presenters are fetched once each and go only to this class's fields.
    injectGetUserFeedbackListReceivedPresenter(
        instance, getUserFeedbackListReceivedPresenterProvider.get());
    injectPostDelOrPutUserFeedbackPresenter(
        instance, postDelOrPutUserFeedbackPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay visible to this package and cannot be
   * private.
   */
  public static void injectContext(ViewFeedbackListActivity instance, Context context) {
    instance.context = context;
  }

  /**
   * Writes instance.pref, the same name BaseActivity_MembersInjector.injectPref also sets, using a
   * value from the same provider.
   */
  public static void injectPref(ViewFeedbackListActivity instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  /**
   * The typeface here comes from regularAndRobotoRegularProvider, the same provider that fed
   * BaseActivity's robotoRegular.
   */
  public static void injectRegular(ViewFeedbackListActivity instance, Typeface regular) {
    instance.regular = regular;
  }

  public static void injectBold(ViewFeedbackListActivity instance, Typeface bold) {
    instance.bold = bold;
  }

  /**
   * Like the other setters, this assigns with no null check, so the activity gets whatever the
   * provider produced.
   */
  public static void injectGetUserFeedbackListReceivedPresenter(
      ViewFeedbackListActivity instance,
      GetUserFeedbackListReceivedPresenter getUserFeedbackListReceivedPresenter) {
    instance.getUserFeedbackListReceivedPresenter = getUserFeedbackListReceivedPresenter;
  }

  public static void injectPostDelOrPutUserFeedbackPresenter(
      ViewFeedbackListActivity instance,
      PostDelOrPutUserFeedbackPresenter postDelOrPutUserFeedbackPresenter) {
    instance.postDelOrPutUserFeedbackPresenter = postDelOrPutUserFeedbackPresenter;
  }
}
