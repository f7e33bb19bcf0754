/*
 * Fills every injected member of a MainActivity from twenty-three providers that are stored when
 * the injector is built. create only forwards them to the constructor. injectMembers then works in
 * two phases: first it sets the base-class members (navigator, preferences, bold and regular
 * typefaces, original context, Realm configuration) through BaseActivity_MembersInjector, and then
 * it sets MainActivity's own members through the public static inject methods below. Each of those
 * methods makes one field assignment and can also be called on its own. Some providers are read in
 * both phases, so one injection can call get() on them twice.
 */
package co.normetec.swips.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import androidx.lifecycle.ViewModelProvider;

import co.normetec.domain.presenters.CheckIfEmailConfirmedPresenter;
import co.normetec.domain.presenters.Feed2Presenter;
import co.normetec.domain.presenters.FillTeamNamesInFeedNewPresenter;
import co.normetec.domain.presenters.GetBoardPostAndCommentListPresenter;
import co.normetec.domain.presenters.MatchesByIdPresenter;
import co.normetec.domain.presenters.NewsListPresenter;
import co.normetec.domain.presenters.PostDelOrPutBoardEntryPresenter;
import co.normetec.domain.presenters.SyncAllUserFollowingPresenter;
import co.normetec.domain.presenters.VideoListPresenter;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;
import co.normetec.swips.BaseActivity_MembersInjector;
import co.normetec.swips.navigation.Navigator;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Read once per injection, only in the base-class phase.
   */
  private final Provider<Navigator> navigatorProvider;

  /**
   * Read twice per injection: once for the BaseActivity preference member and once for
   * MainActivity's own pref field.
   */
  private final Provider<SharedPreferences> prefProvider;

  /**
   * Like prefProvider, the bold and regular typeface providers each feed a base-class member and a
   * MainActivity member, with a separate get() call for each.
   */
  private final Provider<Typeface> robotoBoldProvider;

  private final Provider<Typeface> robotoRegularProvider;

  /**
   * One provider feeds two members, the base originalContext and MainActivity's context. Each gets
   * its own get() call, so the two hold the same object only if the binding returns one instance.
   */
  private final Provider<Context> contextAndOriginalContextProvider;

  /**
   * Used only in the base phase, for the Realm configuration member.
   */
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  /**
   * The medium typeface goes only to MainActivity, because the base phase sets just bold and
   * regular.
   */
  private final Provider<Typeface> robotoMediumProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  /**
   * From here through checkIfEmailConfirmedPresenterProvider, each presenter provider maps to
   * exactly one MainActivity field of the same type and is read once per injection.
   */
  private final Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider;

  private final Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider;

  private final Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider;

  private final Provider<SyncAllUserFollowingPresenter> syncAllUserFollowingPresenterProvider;

  private final Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider;

  private final Provider<Feed2Presenter> feed2PresenterProvider;

  private final Provider<FillTeamNamesInFeedNewPresenter> fillTeamNamesInFeedNewPresenterProvider;

  private final Provider<MatchesByIdPresenter> matchesByIdPresenterProvider;

  private final Provider<VideoListPresenter> videoListPresenterProvider;

  private final Provider<NewsListPresenter> newsListPresenterProvider;

  private final Provider<GetBoardPostAndCommentListPresenter> getBoardPostAndCommentListPresenterProvider;

  private final Provider<PostDelOrPutBoardEntryPresenter> postDelOrPutBoardEntryPresenterProvider;

  private final Provider<CheckIfEmailConfirmedPresenter> checkIfEmailConfirmedPresenterProvider;

  /**
   * Read last, so viewModelFactory is set after every presenter field.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Stores the providers without calling any of them. No dependency is created until injectMembers
   * runs, so a failing provider shows up at injection time rather than here.
   */
  public MainActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider, Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<Typeface> robotoMediumProvider, Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider,
      Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider,
      Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider,
      Provider<SyncAllUserFollowingPresenter> syncAllUserFollowingPresenterProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider,
      Provider<Feed2Presenter> feed2PresenterProvider,
      Provider<FillTeamNamesInFeedNewPresenter> fillTeamNamesInFeedNewPresenterProvider,
      Provider<MatchesByIdPresenter> matchesByIdPresenterProvider,
      Provider<VideoListPresenter> videoListPresenterProvider,
      Provider<NewsListPresenter> newsListPresenterProvider,
      Provider<GetBoardPostAndCommentListPresenter> getBoardPostAndCommentListPresenterProvider,
      Provider<PostDelOrPutBoardEntryPresenter> postDelOrPutBoardEntryPresenterProvider,
      Provider<CheckIfEmailConfirmedPresenter> checkIfEmailConfirmedPresenterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // Assignment order does not matter here, but parameter order does. Three parameters share the
    // Provider<Typeface> type, so swapping two of them still compiles and quietly puts the wrong
    // typeface in a field.
    this.navigatorProvider = navigatorProvider;
    this.prefProvider = prefProvider;
    this.robotoBoldProvider = robotoBoldProvider;
    this.robotoRegularProvider = robotoRegularProvider;
    this.contextAndOriginalContextProvider = contextAndOriginalContextProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.robotoMediumProvider = robotoMediumProvider;
    this.subscribeOnProvider = subscribeOnProvider;
    this.observeOnProvider = observeOnProvider;
    this.realmLeagueSimplePresenterProvider = realmLeagueSimplePresenterProvider;
    this.realmTeamSimplePresenterProvider = realmTeamSimplePresenterProvider;
    this.realmPlayerSimplePresenterProvider = realmPlayerSimplePresenterProvider;
    this.syncAllUserFollowingPresenterProvider = syncAllUserFollowingPresenterProvider;
    this.realmUserPreferenceSimplePresenterProvider = realmUserPreferenceSimplePresenterProvider;
    this.feed2PresenterProvider = feed2PresenterProvider;
    this.fillTeamNamesInFeedNewPresenterProvider = fillTeamNamesInFeedNewPresenterProvider;
    this.matchesByIdPresenterProvider = matchesByIdPresenterProvider;
    this.videoListPresenterProvider = videoListPresenterProvider;
    this.newsListPresenterProvider = newsListPresenterProvider;
    this.getBoardPostAndCommentListPresenterProvider = getBoardPostAndCommentListPresenterProvider;
    this.postDelOrPutBoardEntryPresenterProvider = postDelOrPutBoardEntryPresenterProvider;
    this.checkIfEmailConfirmedPresenterProvider = checkIfEmailConfirmedPresenterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static factory with the same parameter list as the constructor. Callers must keep to this
   * order, because the same-typed typeface providers are told apart only by position.
   */
  public static MembersInjector<MainActivity> create(Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider, Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<Typeface> robotoMediumProvider, Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider,
      Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider,
      Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider,
      Provider<SyncAllUserFollowingPresenter> syncAllUserFollowingPresenterProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider,
      Provider<Feed2Presenter> feed2PresenterProvider,
      Provider<FillTeamNamesInFeedNewPresenter> fillTeamNamesInFeedNewPresenterProvider,
      Provider<MatchesByIdPresenter> matchesByIdPresenterProvider,
      Provider<VideoListPresenter> videoListPresenterProvider,
      Provider<NewsListPresenter> newsListPresenterProvider,
      Provider<GetBoardPostAndCommentListPresenter> getBoardPostAndCommentListPresenterProvider,
      Provider<PostDelOrPutBoardEntryPresenter> postDelOrPutBoardEntryPresenterProvider,
      Provider<CheckIfEmailConfirmedPresenter> checkIfEmailConfirmedPresenterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // Passes every argument through unchanged and in declaration order.
    return new MainActivity_MembersInjector(navigatorProvider, prefProvider, robotoBoldProvider, robotoRegularProvider, contextAndOriginalContextProvider, realmConfigurationProvider, robotoMediumProvider, subscribeOnProvider, observeOnProvider, realmLeagueSimplePresenterProvider, realmTeamSimplePresenterProvider, realmPlayerSimplePresenterProvider, syncAllUserFollowingPresenterProvider, realmUserPreferenceSimplePresenterProvider, feed2PresenterProvider, fillTeamNamesInFeedNewPresenterProvider, matchesByIdPresenterProvider, videoListPresenterProvider, newsListPresenterProvider, getBoardPostAndCommentListPresenterProvider, postDelOrPutBoardEntryPresenterProvider, checkIfEmailConfirmedPresenterProvider, viewModelFactoryProvider);
  }

  /**
   * The activity must already be constructed. This method only assigns fields on it and calls no
   * lifecycle method, so it can run before the activity's views exist.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // Base-class members go first, so they are already in place when any MainActivity member is
    // written.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, prefProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, robotoRegularProvider.get());
    // First get() on the shared context provider. The second comes in injectContext below.
    BaseActivity_MembersInjector.injectOriginalContext(instance,
        contextAndOriginalContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance,
        realmConfigurationProvider.get());
    // Second get() on the context provider, this time for MainActivity's own context field.
    injectContext(instance, contextAndOriginalContextProvider.get());
    // prefProvider, robotoBoldProvider and robotoRegularProvider are queried again here. Each
    // feeds a MainActivity field after the base member with the same role, and with an unscoped
    // binding the two values could be different objects.
    injectPref(instance, prefProvider.get());
    injectRobotoMedium(instance, robotoMediumProvider.get());
    injectRobotoBold(instance, robotoBoldProvider.get());
    injectRobotoRegular(instance, robotoRegularProvider.get());
    // Each remaining call reads one provider once and writes one field, following the order of the
    // inject methods below.
    injectSubscribeOn(instance, subscribeOnProvider.get());
    injectObserveOn(instance, observeOnProvider.get());
    injectRealmLeagueSimplePresenter(instance, realmLeagueSimplePresenterProvider.get());
    injectRealmTeamSimplePresenter(instance, realmTeamSimplePresenterProvider.get());
    injectRealmPlayerSimplePresenter(instance, realmPlayerSimplePresenterProvider.get());
    injectSyncAllUserFollowingPresenter(instance, syncAllUserFollowingPresenterProvider.get());
    injectRealmUserPreferenceSimplePresenter(instance,
        realmUserPreferenceSimplePresenterProvider.get());
    injectFeed2Presenter(instance, feed2PresenterProvider.get());
    injectFillTeamNamesInFeedNewPresenter(instance,
        fillTeamNamesInFeedNewPresenterProvider.get());
    injectMatchesByIdPresenter(instance, matchesByIdPresenterProvider.get());
    injectVideoListPresenter(instance, videoListPresenterProvider.get());
    injectNewsListPresenter(instance, newsListPresenterProvider.get());
    injectGetBoardPostAndCommentListPresenter(instance,
        getBoardPostAndCommentListPresenterProvider.get());
    injectPostDelOrPutBoardEntryPresenter(instance, postDelOrPutBoardEntryPresenterProvider.get());
    injectCheckIfEmailConfirmedPresenter(instance, checkIfEmailConfirmedPresenterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Each static inject method assigns the given value straight to a MainActivity field, so those
   * fields must be accessible from this package. A null argument is stored as given.
   */
  public static void injectContext(MainActivity instance, Context context) {
    instance.context = context;
  }

  /**
   * The base-class counterpart is written separately, by BaseActivity_MembersInjector.injectPref
   * in the first phase of injectMembers.
   */
  public static void injectPref(MainActivity instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  /**
   * The only place robotoMedium is set, since the base phase has no medium typeface.
   */
  public static void injectRobotoMedium(MainActivity instance, Typeface robotoMedium) {
    instance.robotoMedium = robotoMedium;
  }

  /**
   * Calling only this method leaves untouched the member that
   * BaseActivity_MembersInjector.injectRobotoBold sets. The same holds for injectRobotoRegular
   * below.
   */
  public static void injectRobotoBold(MainActivity instance, Typeface robotoBold) {
    instance.robotoBold = robotoBold;
  }

  public static void injectRobotoRegular(MainActivity instance, Typeface robotoRegular) {
    instance.robotoRegular = robotoRegular;
  }

  /**
   * Stores the value as is. No check or substitution is made, so the activity receives exactly
   * what the provider returned.
   */
  public static void injectSubscribeOn(MainActivity instance, SubscribeOn subscribeOn) {
    instance.subscribeOn = subscribeOn;
  }

  public static void injectObserveOn(MainActivity instance, ObserveOn observeOn) {
    instance.observeOn = observeOn;
  }

  /**
   * The presenter inject methods from here down are independent of one another, so calling one
   * alone sets only that field.
   */
  public static void injectRealmLeagueSimplePresenter(MainActivity instance,
      RealmLeagueSimplePresenter realmLeagueSimplePresenter) {
    instance.realmLeagueSimplePresenter = realmLeagueSimplePresenter;
  }

  public static void injectRealmTeamSimplePresenter(MainActivity instance,
      RealmTeamSimplePresenter realmTeamSimplePresenter) {
    instance.realmTeamSimplePresenter = realmTeamSimplePresenter;
  }

  public static void injectRealmPlayerSimplePresenter(MainActivity instance,
      RealmPlayerSimplePresenter realmPlayerSimplePresenter) {
    instance.realmPlayerSimplePresenter = realmPlayerSimplePresenter;
  }

  public static void injectSyncAllUserFollowingPresenter(MainActivity instance,
      SyncAllUserFollowingPresenter syncAllUserFollowingPresenter) {
    instance.syncAllUserFollowingPresenter = syncAllUserFollowingPresenter;
  }

  public static void injectRealmUserPreferenceSimplePresenter(MainActivity instance,
      RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter) {
    instance.realmUserPreferenceSimplePresenter = realmUserPreferenceSimplePresenter;
  }

  public static void injectFeed2Presenter(MainActivity instance, Feed2Presenter feed2Presenter) {
    instance.feed2Presenter = feed2Presenter;
  }

  public static void injectFillTeamNamesInFeedNewPresenter(MainActivity instance,
      FillTeamNamesInFeedNewPresenter fillTeamNamesInFeedNewPresenter) {
    instance.fillTeamNamesInFeedNewPresenter = fillTeamNamesInFeedNewPresenter;
  }

  public static void injectMatchesByIdPresenter(MainActivity instance,
      MatchesByIdPresenter matchesByIdPresenter) {
    instance.matchesByIdPresenter = matchesByIdPresenter;
  }

  public static void injectVideoListPresenter(MainActivity instance,
      VideoListPresenter videoListPresenter) {
    instance.videoListPresenter = videoListPresenter;
  }

  public static void injectNewsListPresenter(MainActivity instance,
      NewsListPresenter newsListPresenter) {
    instance.newsListPresenter = newsListPresenter;
  }

  public static void injectGetBoardPostAndCommentListPresenter(MainActivity instance,
      GetBoardPostAndCommentListPresenter getBoardPostAndCommentListPresenter) {
    instance.getBoardPostAndCommentListPresenter = getBoardPostAndCommentListPresenter;
  }

  public static void injectPostDelOrPutBoardEntryPresenter(MainActivity instance,
      PostDelOrPutBoardEntryPresenter postDelOrPutBoardEntryPresenter) {
    instance.postDelOrPutBoardEntryPresenter = postDelOrPutBoardEntryPresenter;
  }

  public static void injectCheckIfEmailConfirmedPresenter(MainActivity instance,
      CheckIfEmailConfirmedPresenter checkIfEmailConfirmedPresenter) {
    instance.checkIfEmailConfirmedPresenter = checkIfEmailConfirmedPresenter;
  }

  /**
   * Sets viewModelFactory, the last member injectMembers writes.
   */
  public static void injectViewModelFactory(MainActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
