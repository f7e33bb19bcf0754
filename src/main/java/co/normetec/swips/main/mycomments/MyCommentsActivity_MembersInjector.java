/*
 * Sets the injectable fields of a MyCommentsActivity from eight Providers, first the fields its
 * base activity declares through BaseActivity_MembersInjector, then its own. The constructor and
 * create only store the providers; values are fetched when injectMembers runs, with one get() call
 * per field, so a provider feeding two fields is asked twice.
 */
package co.normetec.swips.main.mycomments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.domain.presenters.GetBoardHistoryPresenter;
import co.normetec.domain.presenters.PostDelOrPutBoardEntryPresenter;
import co.normetec.swips.BaseActivity_MembersInjector;
import co.normetec.swips.navigation.Navigator;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

/**
 * A provider whose name joins two field names feeds one field in the base activity and one in
 * MyCommentsActivity.
 */
public final class MyCommentsActivity_MembersInjector implements MembersInjector<MyCommentsActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<Typeface> boldAndRobotoBoldProvider;

  private final Provider<Typeface> regularAndRobotoRegularProvider;

  private final Provider<Context> contextAndOriginalContextProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<GetBoardHistoryPresenter> getBoardHistoryPresenterProvider;

  private final Provider<PostDelOrPutBoardEntryPresenter> postDelOrPutBoardEntryPresenterProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers.
   */
  public MyCommentsActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Typeface> boldAndRobotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<GetBoardHistoryPresenter> getBoardHistoryPresenterProvider,
      Provider<PostDelOrPutBoardEntryPresenter> postDelOrPutBoardEntryPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.prefProvider = prefProvider;
    this.boldAndRobotoBoldProvider = boldAndRobotoBoldProvider;
    this.regularAndRobotoRegularProvider = regularAndRobotoRegularProvider;
    this.contextAndOriginalContextProvider = contextAndOriginalContextProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.getBoardHistoryPresenterProvider = getBoardHistoryPresenterProvider;
    this.postDelOrPutBoardEntryPresenterProvider = postDelOrPutBoardEntryPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<MyCommentsActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Typeface> boldAndRobotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<GetBoardHistoryPresenter> getBoardHistoryPresenterProvider,
      Provider<PostDelOrPutBoardEntryPresenter> postDelOrPutBoardEntryPresenterProvider) {
    return new MyCommentsActivity_MembersInjector(navigatorProvider, prefProvider, boldAndRobotoBoldProvider, regularAndRobotoRegularProvider, contextAndOriginalContextProvider, realmConfigurationProvider, getBoardHistoryPresenterProvider, postDelOrPutBoardEntryPresenterProvider);
  }

  @Override
  public void injectMembers(MyCommentsActivity instance) {
    // Inherited fields are set first, so they are already in place when the activity's own fields
    // are assigned.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, prefProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, boldAndRobotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, regularAndRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, contextAndOriginalContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, realmConfigurationProvider.get());
    // The context, preference and typeface providers are read again instead of reusing the values
    // given to the base class, so these fields get whatever each provider returns on its second
    // call.
    injectContext(instance, contextAndOriginalContextProvider.get());
    injectPref(instance, prefProvider.get());
    injectBold(instance, boldAndRobotoBoldProvider.get());
    injectRegular(instance, regularAndRobotoRegularProvider.get());
    injectGetBoardHistoryPresenter(instance, getBoardHistoryPresenterProvider.get());
    injectPostDelOrPutBoardEntryPresenter(instance, postDelOrPutBoardEntryPresenterProvider.get());
  }

  /**
   * Assigns the field directly, which requires it to be visible from this package, so it cannot be
   * private.
   */
  public static void injectContext(MyCommentsActivity instance, Context context) {
    instance.context = context;
  }

  public static void injectPref(MyCommentsActivity instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectBold(MyCommentsActivity instance, Typeface bold) {
    instance.bold = bold;
  }

  public static void injectRegular(MyCommentsActivity instance, Typeface regular) {
    instance.regular = regular;
  }

  /**
   * The presenters have no base class counterpart and are set only here, each from its own
   * provider.
   */
  public static void injectGetBoardHistoryPresenter(MyCommentsActivity instance,
      GetBoardHistoryPresenter getBoardHistoryPresenter) {
    instance.getBoardHistoryPresenter = getBoardHistoryPresenter;
  }

  public static void injectPostDelOrPutBoardEntryPresenter(MyCommentsActivity instance,
      PostDelOrPutBoardEntryPresenter postDelOrPutBoardEntryPresenter) {
    instance.postDelOrPutBoardEntryPresenter = postDelOrPutBoardEntryPresenter;
  }
}
