package co.normetec.swips.appcomponent;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import co.normetec.data.RealmSessionRepository;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.swips.BaseActivity_MembersInjector;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.details.DetailedActivity_MembersInjector;
import co.normetec.swips.di.SwipsViewModelFactory;
import co.normetec.swips.linkedContentsConnectors.InAppBrowserActivity;
import co.normetec.swips.linkedContentsConnectors.InAppBrowserActivity_MembersInjector;
import co.normetec.swips.login.LogInOrOutActivity;
import co.normetec.swips.login.LogInOrOutActivity_MembersInjector;
import co.normetec.swips.navigation.Navigator;
import co.normetec.swips.realmDirectAccess.RealmCountrySimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmMatchSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.setting.changePreference.ChangePreferenceActivity;
import co.normetec.swips.setting.changePreference.ChangePreferenceActivity_MembersInjector;
import co.normetec.swips.setting.feedback.FeedbackActivity;
import co.normetec.swips.setting.feedback.FeedbackActivity_MembersInjector;
import co.normetec.swips.setting.feedback.ViewFeedbackListActivity;
import co.normetec.swips.setting.feedback.ViewFeedbackListActivity_MembersInjector;
import co.normetec.swips.setting.feedback.WriteFeedbackActivity;
import co.normetec.swips.setting.feedback.WriteFeedbackActivity_MembersInjector;
import co.normetec.swips.setting.search.SearchActivity;
import co.normetec.swips.setting.search.SearchActivity2;
import co.normetec.swips.setting.search.SearchActivity2_MembersInjector;
import co.normetec.swips.setting.search.SearchActivity_MembersInjector;
import co.normetec.swips.setting.setting.SettingActivity;
import co.normetec.swips.setting.setting.SettingActivity_MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

/**
 * Wires dependencies into the app's activities by injecting their members.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every provider below is read with get() inside the inject methods and has no initializer here,
   * so all ten must be assigned before any inject method runs; otherwise the first get() throws a
   * NullPointerException.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<RealmConfiguration> provideRealmConfigurationProvider;

  private Provider<Navigator> provideNavigatorProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<Typeface> provideTypefaceRobotoBoldProvider;

  private Provider<Typeface> provideTypefaceRobotoRegularProvider;

  private Provider<Typeface> provideTypefaceRobotoMediumProvider;

  private Provider<SwipsViewModelFactory> swipsViewModelFactoryProvider;

  private Provider<SessionRepository> provideSessionRepositoryProvider;

  private Provider<RealmSessionRepository> provideRealmSessionRepositoryProvider;

  /**
   * Fills an activity the caller already created and returns that same object. DetailedActivity
   * has the widest graph here: every sport-specific match, leaders, league, team and player
   * presenter, the content and comment presenters, and both session repositories.
   */
  private DetailedActivity injectDetailedActivity(DetailedActivity instance) {
    // In every inject method the six BaseActivity fields are set before any subclass field. Keep
    // that shape when adding a screen so the base class is fully wired before the subclass-level
    // fields are written.
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, provideApplicationContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
    // Context, preferences, typefaces and the Realm configuration are fetched again for the
    // subclass's own fields. Each get() is a separate call, so whether these equal the base-class
    // values depends on how each provider is scoped.
    DetailedActivity_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    DetailedActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    DetailedActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    DetailedActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    DetailedActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
    DetailedActivity_MembersInjector.injectMatchFootballPresenter(instance, getMatchFootballPresenter());
    DetailedActivity_MembersInjector.injectMatchBasketballPresenter(instance, getMatchBasketballPresenter());
    DetailedActivity_MembersInjector.injectMatchBaseballPresenter(instance, getMatchBaseballPresenter());
    DetailedActivity_MembersInjector.injectMatchInfoAndMatchPresenter(instance, getMatchInfoAndMatchPresenter());
    DetailedActivity_MembersInjector.injectStandingsByLeaguePresenter(instance, getStandingsByLeaguePresenter());
    DetailedActivity_MembersInjector.injectLeaguePresenter(instance, getLeaguePresenter());
    DetailedActivity_MembersInjector.injectDetailedLeaguePresenter(instance, getDetailedLeaguePresenter());
    DetailedActivity_MembersInjector.injectFoLeadersByLeaguePresenter(instance, getFoLeadersByLeaguePresenter());
    DetailedActivity_MembersInjector.injectBkLeadersByLeaguePresenter(instance, getBkLeadersByLeaguePresenter());
    DetailedActivity_MembersInjector.injectBsLeadersByLeaguePresenter(instance, getBsLeadersByLeaguePresenter());
    DetailedActivity_MembersInjector.injectTeamPresenter(instance, getTeamPresenter());
    DetailedActivity_MembersInjector.injectDetailedTeamPresenter(instance, getDetailedTeamPresenter());
    DetailedActivity_MembersInjector.injectInjuriesByTeamPresenter(instance, getInjuriesByTeamPresenter());
    DetailedActivity_MembersInjector.injectPlayerListOfATeamFromWebPresenter(instance, getPlayerListOfATeamFromWebPresenter());
    DetailedActivity_MembersInjector.injectTransferListPresenter(instance, getTransferListPresenter());
    DetailedActivity_MembersInjector.injectPlayerPresenter(instance, getPlayerPresenter());
    DetailedActivity_MembersInjector.injectDetailedPlayerPresenter(instance, getDetailedPlayerPresenter());
    DetailedActivity_MembersInjector.injectDetailedPersonalStatsPresenter(instance, getDetailedPersonalStatsPresenter());
    DetailedActivity_MembersInjector.injectMatchesByIdPresenter(instance, getMatchesByIdPresenter());
    DetailedActivity_MembersInjector.injectVideoListPresenter(instance, getVideoListPresenter());
    DetailedActivity_MembersInjector.injectNewsListPresenter(instance, getNewsListPresenter());
    DetailedActivity_MembersInjector.injectGetOrPostPollAndBoardCommentsPresenter(instance, getGetOrPostPollAndBoardCommentsPresenter());
    DetailedActivity_MembersInjector.injectFillTeamNamesInFeedNewPresenter(instance, getFillTeamNamesInFeedNewPresenter());
    // Each Realm*SimplePresenter is built with new at injection time. Every activity instance gets
    // its own copies, never shared with another screen or with a second launch of the same screen.
    DetailedActivity_MembersInjector.injectRealmUserPreferenceSimplePresenter(instance, new RealmUserPreferenceSimplePresenter());
    DetailedActivity_MembersInjector.injectUpdateUserPreferencePresenter(instance, getUpdateUserPreferencePresenter());
    DetailedActivity_MembersInjector.injectRealmMatchSimplePresenter(instance, new RealmMatchSimplePresenter());
    DetailedActivity_MembersInjector.injectRealmLeagueSimplePresenter(instance, new RealmLeagueSimplePresenter());
    DetailedActivity_MembersInjector.injectRealmTeamSimplePresenter(instance, new RealmTeamSimplePresenter());
    DetailedActivity_MembersInjector.injectRealmPlayerSimplePresenter(instance, new RealmPlayerSimplePresenter());
    DetailedActivity_MembersInjector.injectRealmCountrySimplePresenter(instance, new RealmCountrySimplePresenter());
    DetailedActivity_MembersInjector.injectTeamNamesFromWebPresenter(instance, getTeamsNamesFromWebPresenter());
    DetailedActivity_MembersInjector.injectPlayersNamesFromWebPresenter(instance, getPlayersNamesFromWebPresenter());
    // The abstract SessionRepository and the concrete RealmSessionRepository come from two
    // different providers. The activity holds two references that are the same object only if
    // those providers make them so.
    DetailedActivity_MembersInjector.injectSessionRepository(instance, provideSessionRepositoryProvider.get());
    DetailedActivity_MembersInjector.injectRealmSessionRepository(instance, provideRealmSessionRepositoryProvider.get());
    return instance;
  }

  /**
   * Beyond the base fields, this screen gets only preferences, the regular typeface and the
   * application context. It receives no presenters.
   */
  private LogInOrOutActivity injectLogInOrOutActivity(LogInOrOutActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, provideApplicationContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
    LogInOrOutActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    LogInOrOutActivity_MembersInjector.injectRegular(instance, provideTypefaceRobotoRegularProvider.get());
    LogInOrOutActivity_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    return instance;
  }

  /**
   * Settings is one of two screens here that also take the medium typeface. SearchActivity2 is the
   * other.
   */
  private SettingActivity injectSettingActivity(SettingActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, provideApplicationContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
    // A fresh user-preference presenter for each settings instance. It is separate from the one
    // held by any other open screen that also edits preferences.
    SettingActivity_MembersInjector.injectRealmUserPreferenceSimplePresenter(instance, new RealmUserPreferenceSimplePresenter());
    SettingActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    SettingActivity_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    SettingActivity_MembersInjector.injectRobotoMedium(instance, provideTypefaceRobotoMediumProvider.get());
    SettingActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    SettingActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    return instance;
  }

  /**
   * Preference editing uses only the local Realm user-preference presenter and no network
   * presenter.
   */
  private ChangePreferenceActivity injectChangePreferenceActivity(
      ChangePreferenceActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, provideApplicationContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
    ChangePreferenceActivity_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    ChangePreferenceActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    ChangePreferenceActivity_MembersInjector.injectRegular(instance, provideTypefaceRobotoRegularProvider.get());
    ChangePreferenceActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    // A new instance per activity, like the one given to SettingActivity. Changes made through it
    // reach other screens only through the stored data, not through a shared presenter.
    ChangePreferenceActivity_MembersInjector.injectRealmUserPreferenceSimplePresenter(instance, new RealmUserPreferenceSimplePresenter());
    return instance;
  }

  /**
   * The in-app browser is the only screen here that receives the email-confirmation check
   * presenter.
   */
  private InAppBrowserActivity injectInAppBrowserActivity(InAppBrowserActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, provideApplicationContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
    InAppBrowserActivity_MembersInjector.injectRegular(instance, provideTypefaceRobotoRegularProvider.get());
    InAppBrowserActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    InAppBrowserActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    InAppBrowserActivity_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    // This is the browser's single presenter. Removing it leaves the activity with only base
    // fields, typefaces, preferences and context.
    InAppBrowserActivity_MembersInjector.injectCheckIfEmailConfirmedPresenter(instance, getCheckIfEmailConfirmedPresenter());
    return instance;
  }

  /**
   * Unlike every other screen here, this one gets a view model factory instead of presenters.
   * Anything it loads has to be created through that factory.
   */
  private SearchActivity injectSearchActivity(SearchActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, provideApplicationContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
    SearchActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    SearchActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    SearchActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    // The factory comes from its own provider. Whether two SearchActivity instances share it
    // depends on that provider's scope.
    SearchActivity_MembersInjector.injectViewModelFactory(instance, swipsViewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Name search combines a web presenter for lookups, a recent-matches presenter, and its own
   * local player and team Realm presenters.
   */
  private SearchActivity2 injectSearchActivity2(SearchActivity2 instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, provideApplicationContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
    SearchActivity2_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    SearchActivity2_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    SearchActivity2_MembersInjector.injectSearchInfoByNamePresenter(instance, getSearchInfoByNamePresenter());
    // These two Realm presenters are new objects, distinct from the ones DetailedActivity creates
    // for itself.
    SearchActivity2_MembersInjector.injectRealmPlayerSimplePresenter(instance, new RealmPlayerSimplePresenter());
    SearchActivity2_MembersInjector.injectRealmTeamSimplePresenter(instance, new RealmTeamSimplePresenter());
    SearchActivity2_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    SearchActivity2_MembersInjector.injectRobotoMedium(instance, provideTypefaceRobotoMediumProvider.get());
    SearchActivity2_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    SearchActivity2_MembersInjector.injectGetRecentMatchesByTeamPresenter(instance, getGetRecentMatchesByTeamPresenter());
    return instance;
  }

  /**
   * The feedback entry screen gets a single feedback presenter on top of the usual fonts,
   * preferences and context.
   */
  private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, provideApplicationContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
    FeedbackActivity_MembersInjector.injectRegular(instance, provideTypefaceRobotoRegularProvider.get());
    FeedbackActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    FeedbackActivity_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    FeedbackActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    FeedbackActivity_MembersInjector.injectFeedbackPresenter(instance, getFeedbackPresenter());
    return instance;
  }

  /**
   * Writing feedback needs both the post, delete or put presenter and a new user-preference
   * presenter, so this screen can read stored preferences alongside the feedback it sends.
   */
  private WriteFeedbackActivity injectWriteFeedbackActivity(WriteFeedbackActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, provideApplicationContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
    WriteFeedbackActivity_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    WriteFeedbackActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    WriteFeedbackActivity_MembersInjector.injectRegular(instance, provideTypefaceRobotoRegularProvider.get());
    WriteFeedbackActivity_MembersInjector.injectBold(instance, provideTypefaceRobotoBoldProvider.get());
    // ViewFeedbackListActivity also receives this presenter through its own call to the same
    // getter. Whether both screens hold one instance depends on that getter.
    WriteFeedbackActivity_MembersInjector.injectPostDelOrPutUserFeedbackPresenter(instance, getPostDelOrPutUserFeedbackPresenter());
    WriteFeedbackActivity_MembersInjector.injectRealmUserPreferenceSimplePresenter(instance, new RealmUserPreferenceSimplePresenter());
    return instance;
  }

  /**
   * The feedback list screen loads received feedback and can also modify entries, so it takes both
   * the list presenter and the post, delete or put presenter.
   */
  private ViewFeedbackListActivity injectViewFeedbackListActivity(
      ViewFeedbackListActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, provideApplicationContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
    ViewFeedbackListActivity_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    ViewFeedbackListActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    ViewFeedbackListActivity_MembersInjector.injectRegular(instance, provideTypefaceRobotoRegularProvider.get());
    ViewFeedbackListActivity_MembersInjector.injectBold(instance, provideTypefaceRobotoBoldProvider.get());
    // Loading comes from this presenter. Edits and deletions go through the one injected on the
    // next line, so the two must stay paired when this screen is rewired.
    ViewFeedbackListActivity_MembersInjector.injectGetUserFeedbackListReceivedPresenter(instance, getGetUserFeedbackListReceivedPresenter());
    ViewFeedbackListActivity_MembersInjector.injectPostDelOrPutUserFeedbackPresenter(instance, getPostDelOrPutUserFeedbackPresenter());
    return instance;
  }
}
