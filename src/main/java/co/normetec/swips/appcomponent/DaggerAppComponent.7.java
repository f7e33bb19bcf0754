package co.normetec.swips.appcomponent;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import co.normetec.swips.BaseActivity_MembersInjector;
import co.normetec.swips.BaseFragment;
import co.normetec.swips.BaseFragment_MembersInjector;
import co.normetec.swips.board.BoardActivity;
import co.normetec.swips.board.BoardActivity_MembersInjector;
import co.normetec.swips.board.StartThreadActivity;
import co.normetec.swips.board.StartThreadActivity_MembersInjector;
import co.normetec.swips.board.ViewThreadActivity;
import co.normetec.swips.board.ViewThreadActivity_MembersInjector;
import co.normetec.swips.details.TransferCommentsActivity;
import co.normetec.swips.details.TransferCommentsActivity_MembersInjector;
import co.normetec.swips.normetecContents.MatchPreviewActivity;
import co.normetec.swips.normetecContents.MatchPreviewActivity_MembersInjector;
import co.normetec.swips.normetecContents.MatchReviewActivity;
import co.normetec.swips.normetecContents.MatchReviewActivity_MembersInjector;
import co.normetec.swips.main.OngoingOnlyActivity;
import co.normetec.swips.main.OngoingOnlyActivity_MembersInjector;
import co.normetec.swips.main.mycomments.MyCommentsActivity;
import co.normetec.swips.main.mycomments.MyCommentsActivity_MembersInjector;
import co.normetec.swips.navigation.Navigator;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.tutorials.tu02LangSelection.TutorialsFragment1;
import co.normetec.swips.tutorials.tu02LangSelection.TutorialsFragment1_MembersInjector;
import co.normetec.swips.tutorials.tu03LeagueSelection.TutorialsFragment2;
import co.normetec.swips.tutorials.tu03LeagueSelection.TutorialsFragment2_MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

/**
 * Holds one Provider per shared dependency and fills activity and fragment fields from them. Every
 * provider field must be assigned before any inject method runs, since a null provider throws
 * NullPointerException at its first get().
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each activity receives this same provider's value twice: once through
   * BaseActivity_MembersInjector.injectOriginalContext and once through its own injectContext.
   */
  private Provider<Context> provideApplicationContextProvider;
  private Provider<Navigator> provideNavigatorProvider;
  private Provider<SharedPreferences> provideSharedPreferencesProvider;
  private Provider<Typeface> provideTypefaceRobotoBoldProvider;
  private Provider<Typeface> provideTypefaceRobotoRegularProvider;
  private Provider<RealmConfiguration> provideRealmConfigurationProvider;
  /**
   * The Bungee and Kanit typefaces are requested only by MatchPreviewActivity and
   * MatchReviewActivity in this class.
   */
  private Provider<Typeface> provideTypefaceBungeeRegularProvider;
  private Provider<Typeface> provideTypefaceKanitRegularProvider;

  /**
   * Fills the six BaseActivity fields first and then the OngoingOnlyActivity fields, and returns
   * the same instance it was given. Unlike the other activities, it receives no separate Context
   * field of its own.
   */
  private OngoingOnlyActivity injectOngoingOnlyActivity(OngoingOnlyActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, provideApplicationContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
    OngoingOnlyActivity_MembersInjector.injectMatchesByIdPresenter(instance, getMatchesByIdPresenter());
    OngoingOnlyActivity_MembersInjector.injectFillTeamNamesInFeedNewPresenter(instance, getFillTeamNamesInFeedNewPresenter());
    // Each `new` here builds a fresh presenter for this activity alone. The Realm*SimplePresenter
    // fields are never shared between activities or between two injections of the same activity.
    OngoingOnlyActivity_MembersInjector.injectRealmTeamSimplePresenter(instance, new RealmTeamSimplePresenter());
    OngoingOnlyActivity_MembersInjector.injectRealmUserPreferenceSimplePresenter(instance, new RealmUserPreferenceSimplePresenter());
    // Both the base pref field and this class's pref field are filled from the same provider.
    // Whether they hold one object depends on how that provider is scoped.
    OngoingOnlyActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    OngoingOnlyActivity_MembersInjector.injectRegular(instance, provideTypefaceRobotoRegularProvider.get());
    return instance;
  }

  /**
   * Superclass fields come first, then this activity's fields. The post/delete/put presenter comes
   * from getPostDelOrPutBoardEntryPresenter(), called once for each injection.
   */
  private MyCommentsActivity injectMyCommentsActivity(MyCommentsActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, provideApplicationContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
    MyCommentsActivity_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    MyCommentsActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    MyCommentsActivity_MembersInjector.injectBold(instance, provideTypefaceRobotoBoldProvider.get());
    MyCommentsActivity_MembersInjector.injectRegular(instance, provideTypefaceRobotoRegularProvider.get());
    MyCommentsActivity_MembersInjector.injectGetBoardHistoryPresenter(instance, getGetBoardHistoryPresenter());
    MyCommentsActivity_MembersInjector.injectPostDelOrPutBoardEntryPresenter(instance, getPostDelOrPutBoardEntryPresenter());
    return instance;
  }

  /**
   * Besides the base fields, this activity receives three fresh Realm simple presenters (league,
   * team, player) plus the email-confirmation presenter.
   */
  private BoardActivity injectBoardActivity(BoardActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, provideApplicationContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
    BoardActivity_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    BoardActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    BoardActivity_MembersInjector.injectRegular(instance, provideTypefaceRobotoRegularProvider.get());
    BoardActivity_MembersInjector.injectBold(instance, provideTypefaceRobotoBoldProvider.get());
    // A get*Presenter() method is called separately for every field that needs it. Sharing an
    // instance between activities therefore depends entirely on that method.
    BoardActivity_MembersInjector.injectGetBoardPostAndCommentListPresenter(instance, getGetBoardPostAndCommentListPresenter());
    BoardActivity_MembersInjector.injectPostDelOrPutBoardEntryPresenter(instance, getPostDelOrPutBoardEntryPresenter());
    BoardActivity_MembersInjector.injectRealmLeagueSimplePresenter(instance, new RealmLeagueSimplePresenter());
    BoardActivity_MembersInjector.injectRealmTeamSimplePresenter(instance, new RealmTeamSimplePresenter());
    BoardActivity_MembersInjector.injectRealmPlayerSimplePresenter(instance, new RealmPlayerSimplePresenter());
    BoardActivity_MembersInjector.injectCheckIfEmailConfirmedPresenter(instance, getCheckIfEmailConfirmedPresenter());
    return instance;
  }

  /**
   * Same base-then-subclass order. Of the thread screens, only this one also receives a
   * RealmUserPreferenceSimplePresenter.
   */
  private StartThreadActivity injectStartThreadActivity(StartThreadActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, provideApplicationContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
    StartThreadActivity_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    StartThreadActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    StartThreadActivity_MembersInjector.injectRegular(instance, provideTypefaceRobotoRegularProvider.get());
    StartThreadActivity_MembersInjector.injectBold(instance, provideTypefaceRobotoBoldProvider.get());
    StartThreadActivity_MembersInjector.injectPostDelOrPutBoardEntryPresenter(instance, getPostDelOrPutBoardEntryPresenter());
    StartThreadActivity_MembersInjector.injectRealmTeamSimplePresenter(instance, new RealmTeamSimplePresenter());
    StartThreadActivity_MembersInjector.injectRealmPlayerSimplePresenter(instance, new RealmPlayerSimplePresenter());
    StartThreadActivity_MembersInjector.injectRealmLeagueSimplePresenter(instance, new RealmLeagueSimplePresenter());
    StartThreadActivity_MembersInjector.injectRealmUserPreferenceSimplePresenter(instance, new RealmUserPreferenceSimplePresenter());
    return instance;
  }

  /**
   * Fills the same presenter set as BoardActivity, but in a different order. The order of these
   * field assignments has no effect beyond which setter runs first.
   */
  private ViewThreadActivity injectViewThreadActivity(ViewThreadActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, provideApplicationContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
    ViewThreadActivity_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    ViewThreadActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    ViewThreadActivity_MembersInjector.injectBold(instance, provideTypefaceRobotoBoldProvider.get());
    ViewThreadActivity_MembersInjector.injectRegular(instance, provideTypefaceRobotoRegularProvider.get());
    ViewThreadActivity_MembersInjector.injectGetBoardPostAndCommentListPresenter(instance, getGetBoardPostAndCommentListPresenter());
    ViewThreadActivity_MembersInjector.injectPostDelOrPutBoardEntryPresenter(instance, getPostDelOrPutBoardEntryPresenter());
    ViewThreadActivity_MembersInjector.injectCheckIfEmailConfirmedPresenter(instance, getCheckIfEmailConfirmedPresenter());
    ViewThreadActivity_MembersInjector.injectRealmLeagueSimplePresenter(instance, new RealmLeagueSimplePresenter());
    ViewThreadActivity_MembersInjector.injectRealmTeamSimplePresenter(instance, new RealmTeamSimplePresenter());
    ViewThreadActivity_MembersInjector.injectRealmPlayerSimplePresenter(instance, new RealmPlayerSimplePresenter());
    return instance;
  }

  /**
   * This method and injectMatchReviewActivity differ only in their football presenter:
   * getPreviewFootballPresenter() here, getMatchReviewFootballPresenter() there. The other twelve
   * subclass fields come from the same sources.
   */
  private MatchPreviewActivity injectMatchPreviewActivity(MatchPreviewActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, provideApplicationContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
    MatchPreviewActivity_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    MatchPreviewActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    MatchPreviewActivity_MembersInjector.injectBold(instance, provideTypefaceRobotoBoldProvider.get());
    MatchPreviewActivity_MembersInjector.injectRegular(instance, provideTypefaceRobotoRegularProvider.get());
    // These two typefaces are taken only for the match preview and review screens.
    MatchPreviewActivity_MembersInjector.injectBungee(instance, provideTypefaceBungeeRegularProvider.get());
    MatchPreviewActivity_MembersInjector.injectKanit(instance, provideTypefaceKanitRegularProvider.get());
    MatchPreviewActivity_MembersInjector.injectPreviewFootballPresenter(instance, getPreviewFootballPresenter());
    MatchPreviewActivity_MembersInjector.injectRealmLeagueSimplePresenter(instance, new RealmLeagueSimplePresenter());
    MatchPreviewActivity_MembersInjector.injectRealmTeamSimplePresenter(instance, new RealmTeamSimplePresenter());
    MatchPreviewActivity_MembersInjector.injectRealmPlayerSimplePresenter(instance, new RealmPlayerSimplePresenter());
    MatchPreviewActivity_MembersInjector.injectPlayersNamesFromWebPresenter(instance, getPlayersNamesFromWebPresenter());
    MatchPreviewActivity_MembersInjector.injectTeamsNamesFromWebPresenter(instance, getTeamsNamesFromWebPresenter());
    MatchPreviewActivity_MembersInjector.injectMatchFootballPresenter(instance, getMatchFootballPresenter());
    MatchPreviewActivity_MembersInjector.injectMatchInfoAndMatchPresenter(instance, getMatchInfoAndMatchPresenter());
    return instance;
  }

  /**
   * Mirrors injectMatchPreviewActivity, except that the football presenter comes from
   * getMatchReviewFootballPresenter().
   */
  private MatchReviewActivity injectMatchReviewActivity(MatchReviewActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, provideApplicationContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
    MatchReviewActivity_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    MatchReviewActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    MatchReviewActivity_MembersInjector.injectBold(instance, provideTypefaceRobotoBoldProvider.get());
    MatchReviewActivity_MembersInjector.injectRegular(instance, provideTypefaceRobotoRegularProvider.get());
    MatchReviewActivity_MembersInjector.injectBungee(instance, provideTypefaceBungeeRegularProvider.get());
    MatchReviewActivity_MembersInjector.injectKanit(instance, provideTypefaceKanitRegularProvider.get());
    MatchReviewActivity_MembersInjector.injectMatchReviewFootballPresenter(instance, getMatchReviewFootballPresenter());
    MatchReviewActivity_MembersInjector.injectRealmLeagueSimplePresenter(instance, new RealmLeagueSimplePresenter());
    MatchReviewActivity_MembersInjector.injectRealmTeamSimplePresenter(instance, new RealmTeamSimplePresenter());
    MatchReviewActivity_MembersInjector.injectRealmPlayerSimplePresenter(instance, new RealmPlayerSimplePresenter());
    MatchReviewActivity_MembersInjector.injectPlayersNamesFromWebPresenter(instance, getPlayersNamesFromWebPresenter());
    MatchReviewActivity_MembersInjector.injectTeamsNamesFromWebPresenter(instance, getTeamsNamesFromWebPresenter());
    MatchReviewActivity_MembersInjector.injectMatchFootballPresenter(instance, getMatchFootballPresenter());
    MatchReviewActivity_MembersInjector.injectMatchInfoAndMatchPresenter(instance, getMatchInfoAndMatchPresenter());
    return instance;
  }

  /**
   * BaseFragment receives only the two Roboto typefaces. It gets no navigator, preferences,
   * context or Realm configuration, so a fragment needing those must declare its own fields.
   */
  private BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    return instance;
  }

  private TutorialsFragment2 injectTutorialsFragment2(TutorialsFragment2 instance) {
    // Base fields are set before subclass fields, so the BaseFragment typefaces are already in
    // place when the fragment's own injector runs.
    injectBaseFragment(instance);
    TutorialsFragment2_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    TutorialsFragment2_MembersInjector.injectRealmUserPreferenceSimplePresenter(instance, new RealmUserPreferenceSimplePresenter());
    TutorialsFragment2_MembersInjector.injectUpdateUserPreferencePresenter(instance, getUpdateUserPreferencePresenter());
    TutorialsFragment2_MembersInjector.injectLeaguePresenter(instance, getLeaguePresenter());
    TutorialsFragment2_MembersInjector.injectRealmLeagueSimplePresenter(instance, new RealmLeagueSimplePresenter());
    // Sets the fragment's own Roboto fields even though injectBaseFragment already set the
    // BaseFragment ones. Both come from the same providers.
    TutorialsFragment2_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    TutorialsFragment2_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    TutorialsFragment2_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  private TutorialsFragment1 injectTutorialsFragment1(TutorialsFragment1 instance) {
    // Runs the BaseFragment typeface injection first. This fragment then adds only preferences and
    // the application Context.
    injectBaseFragment(instance);
    TutorialsFragment1_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    TutorialsFragment1_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    return instance;
  }

  /**
   * The base fields are set first. The subclass fields are then the context, pref, bold and
   * regular typefaces, the email-confirmation and poll/board-comment presenters, and three fresh
   * Realm simple presenters (player, team, user preference).
   */
  private TransferCommentsActivity injectTransferCommentsActivity(TransferCommentsActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, provideApplicationContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
    TransferCommentsActivity_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    TransferCommentsActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    TransferCommentsActivity_MembersInjector.injectBold(instance, provideTypefaceRobotoBoldProvider.get());
    TransferCommentsActivity_MembersInjector.injectRegular(instance, provideTypefaceRobotoRegularProvider.get());
    TransferCommentsActivity_MembersInjector.injectCheckIfEmailConfirmedPresenter(instance, getCheckIfEmailConfirmedPresenter());
    TransferCommentsActivity_MembersInjector.injectGetOrPostPollAndBoardCommentsPresenter(instance, getGetOrPostPollAndBoardCommentsPresenter());
    TransferCommentsActivity_MembersInjector.injectRealmPlayerSimplePresenter(instance, new RealmPlayerSimplePresenter());
    TransferCommentsActivity_MembersInjector.injectRealmTeamSimplePresenter(instance, new RealmTeamSimplePresenter());
    TransferCommentsActivity_MembersInjector.injectRealmUserPreferenceSimplePresenter(instance, new RealmUserPreferenceSimplePresenter());
    return instance;
  }
}
