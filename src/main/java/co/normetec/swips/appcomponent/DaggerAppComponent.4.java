package co.normetec.swips.appcomponent;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.BaseActivity_MembersInjector;
import co.normetec.swips.BaseFragment;
import co.normetec.swips.appwidget.SwipsWidgetViewFactory;
import co.normetec.swips.board.BoardActivity;
import co.normetec.swips.board.StartThreadActivity;
import co.normetec.swips.board.TeamBoardFragment;
import co.normetec.swips.board.ViewThreadActivity;
import co.normetec.swips.details.TransferCommentsActivity;
import co.normetec.swips.details.common.discussionboard.DiscussionBoardFragment;
import co.normetec.swips.details.common.discussionboard.InputActivity;
import co.normetec.swips.details.common.injuries.InjuriesFragment;
import co.normetec.swips.details.common.standings.StandingsFragment;
import co.normetec.swips.details.common.standings.WorldCupPrelimStandingFragment;
import co.normetec.swips.details.match.commentary.MaCoFrag;
import co.normetec.swips.details.match.facts.bkbs.MatchFactsBkFragment;
import co.normetec.swips.details.match.facts.bkbs.MatchFactsBsFragment;
import co.normetec.swips.details.match.facts.fo.MatchFactsFoFragment;
import co.normetec.swips.details.match.info.MatchInfoFragment;
import co.normetec.swips.details.match.lineup.MatchLineupFootballFragment;
import co.normetec.swips.details.match.stats.bk.MatchStatsBkFragment;
import co.normetec.swips.details.match.stats.bs.MatchStatsBsFragment;
import co.normetec.swips.details.match.stats.fo.MatchStatsFoFragment;
import co.normetec.swips.details.nonmatch.info.NonmatchInfoFragment;
import co.normetec.swips.details.nonmatch.leagueLeaders.LeLeFrag;
import co.normetec.swips.details.nonmatch.playerStats.PlStFrag;
import co.normetec.swips.details.nonmatch.social.SocialFragment;
import co.normetec.swips.details.nonmatch.teamRoster.TeRoFrag;
import co.normetec.swips.di.SwipsViewModelFactory;
import co.normetec.swips.emaillogin.EmailLoginChangePasswordActivity;
import co.normetec.swips.normetecContents.MatchPreviewActivity;
import co.normetec.swips.normetecContents.MatchReviewActivity;
import co.normetec.swips.linkedContentsConnectors.reply.ActivityNewsReply;
import co.normetec.swips.login.fragment.LogInFragment;
import co.normetec.swips.login.fragment.LogOutFragment;
import co.normetec.swips.main.MainActivity;
import co.normetec.swips.main.MainActivity_MembersInjector;
import co.normetec.swips.main.OngoingOnlyActivity;
import co.normetec.swips.main.feeds.FeedsFragment;
import co.normetec.swips.main.mycomments.MyCommentsActivity;
import co.normetec.swips.main.newsandvideos.NvFrag;
import co.normetec.swips.main.scores.ScoresFragment;
import co.normetec.swips.main.transfer.TransferFragment;
import co.normetec.swips.navigation.Navigator;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmMatchSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.services.GcmMessageHandler;
import co.normetec.swips.services.RetryFailedAttemptsService;
import co.normetec.swips.setting.leagueSelection.LeagueSelectionActivity;
import co.normetec.swips.setting.leagueSelection.LeagueSelectionActivity_MembersInjector;
import co.normetec.swips.setting.teamPlayerSelection.TeamPlayerSelectionActivity;
import co.normetec.swips.setting.teamPlayerSelection.TeamPlayerSelectionActivity_MembersInjector;
import co.normetec.swips.tutorials.TutorialsActivity;
import co.normetec.swips.tutorials.TutorialsActivity_MembersInjector;
import co.normetec.swips.tutorials.tu02LangSelection.TutorialsFragment1;
import co.normetec.swips.tutorials.tu03LeagueSelection.TutorialsFragment2;
import co.normetec.swips.tutorials.tu04TeamPlayerSelection.TutorialsFragment3;
import co.normetec.swips.tutorials.tu05PrefSelection.TutorialsFragment4;
import co.normetec.swips.tutorials.tu06LogInMethodSelection.TutorialsFragment5;
import co.normetec.swips.welcome.WelcomeActivity;
import co.normetec.swips.welcome.WelcomeActivity_MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

/**
 * Implements AppComponent by holding one Provider per binding and writing each dependency straight
 * into the target's fields. Every public inject overload hands its argument to a private helper of
 * the same name, so field assignment lives in one place per target type.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These provider fields are read on every injection. Each field receives its own get() call, so
   * whether two fields end up holding the same object depends on how that provider is bound.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<RealmConfiguration> provideRealmConfigurationProvider;

  private Provider<ObserveOn> provideObserveOnProvider;

  private Provider<SubscribeOn> provideSubscribeOnProvider;

  private Provider<Navigator> provideNavigatorProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<Typeface> provideTypefaceRobotoBoldProvider;

  private Provider<Typeface> provideTypefaceRobotoRegularProvider;

  private Provider<Typeface> provideTypefaceRobotoMediumProvider;

  /**
   * Passed to LeagueSelectionActivity and MainActivity as their view model factory, so both
   * screens build view models from this provider.
   */
  private Provider<SwipsViewModelFactory> swipsViewModelFactoryProvider;

  /**
   * The overloads are picked by the argument's compile-time type. A new injectable screen needs
   * both its own overload here and one on AppComponent; otherwise a call falls through to
   * whichever supertype overload matches, or does not compile.
   */
  @Override
  public void inject(EmailLoginChangePasswordActivity activity) {
    injectEmailLoginChangePasswordActivity(activity);
  }

  @Override
  public void inject(InputActivity activity) {
    injectInputActivity(activity);
  }

  @Override
  public void inject(TransferCommentsActivity activity) {
    injectTransferCommentsActivity(activity);
  }

  @Override
  public void inject(MyCommentsActivity activity) {
    injectMyCommentsActivity(activity);
  }

  @Override
  public void inject(MatchReviewActivity activity) {
    injectMatchReviewActivity(activity);
  }

  @Override
  public void inject(MatchPreviewActivity activity) {
    injectMatchPreviewActivity(activity);
  }

  @Override
  public void inject(BoardActivity activity) {
    injectBoardActivity(activity);
  }

  @Override
  public void inject(StartThreadActivity activity) {
    injectStartThreadActivity(activity);
  }

  @Override
  public void inject(ViewThreadActivity activity) {
    injectViewThreadActivity(activity);
  }

  @Override
  public void inject(OngoingOnlyActivity activity) {
    injectOngoingOnlyActivity(activity);
  }

  /**
   * A fragment whose static type at the call site is BaseFragment lands here even if its class has
   * its own overload. In that case only what injectBaseFragment writes gets set, and the
   * subclass-specific fields stay unset.
   */
  @Override
  public void inject(BaseFragment fragment) {
    injectBaseFragment(fragment);
  }

  @Override
  public void inject(TutorialsFragment1 fragment) {
    injectTutorialsFragment1(fragment);
  }

  @Override
  public void inject(TutorialsFragment2 fragment) {
    injectTutorialsFragment2(fragment);
  }

  @Override
  public void inject(TutorialsFragment3 fragment) {
    injectTutorialsFragment3(fragment);
  }

  @Override
  public void inject(TutorialsFragment4 fragment) {
    injectTutorialsFragment4(fragment);
  }

  @Override
  public void inject(TutorialsFragment5 fragment) {
    injectTutorialsFragment5(fragment);
  }

  @Override
  public void inject(FeedsFragment fragment) {
    injectFeedsFragment(fragment);
  }

  @Override
  public void inject(MatchLineupFootballFragment fragment) {
    injectMatchLineupFootballFragment(fragment);
  }

  @Override
  public void inject(MatchStatsFoFragment fragment) {
    injectMatchStatsFoFragment(fragment);
  }

  @Override
  public void inject(MatchStatsBkFragment fragment) {
    injectMatchStatsBkFragment(fragment);
  }

  @Override
  public void inject(MatchStatsBsFragment fragment) {
    injectMatchStatsBsFragment(fragment);
  }

  @Override
  public void inject(MatchFactsFoFragment fragment) {
    injectMatchFactsFoFragment(fragment);
  }

  @Override
  public void inject(MatchFactsBsFragment fragment) {
    injectMatchFactsBsFragment(fragment);
  }

  @Override
  public void inject(NonmatchInfoFragment fragment) {
    injectNonmatchInfoFragment(fragment);
  }

  @Override
  public void inject(SocialFragment fragment) {
    injectSocialFragment(fragment);
  }

  @Override
  public void inject(NvFrag frag) {
    injectNvFrag(frag);
  }

  @Override
  public void inject(ScoresFragment fragment) {
    injectScoresFragment(fragment);
  }

  @Override
  public void inject(MatchInfoFragment fragment) {
    injectMatchInfoFragment(fragment);
  }

  @Override
  public void inject(LeLeFrag frag) {
    injectLeLeFrag(frag);
  }

  @Override
  public void inject(StandingsFragment fragment) {
    injectStandingsFragment(fragment);
  }

  @Override
  public void inject(InjuriesFragment fragment) {
    injectInjuriesFragment(fragment);
  }

  @Override
  public void inject(LogInFragment fragment) {
    injectLogInFragment(fragment);
  }

  @Override
  public void inject(LogOutFragment fragment) {
    injectLogOutFragment(fragment);
  }

  @Override
  public void inject(TeRoFrag frag) {
    injectTeRoFrag(frag);
  }

  @Override
  public void inject(PlStFrag frag) {
    injectPlStFrag(frag);
  }

  @Override
  public void inject(MatchFactsBkFragment fragment) {
    injectMatchFactsBkFragment(fragment);
  }

  @Override
  public void inject(MaCoFrag frag) {
    injectMaCoFrag(frag);
  }

  @Override
  public void inject(WorldCupPrelimStandingFragment fragment) {
    injectWorldCupPrelimStandingFragment(fragment);
  }

  @Override
  public void inject(DiscussionBoardFragment fragment) {
    injectDiscussionBoardFragment(fragment);
  }

  @Override
  public void inject(TransferFragment fragment) {
    injectTransferFragment(fragment);
  }

  @Override
  public void inject(TeamBoardFragment fragment) {
    injectTeamBoardFragment(fragment);
  }

  @Override
  public void inject(GcmMessageHandler handler) {
    injectGcmMessageHandler(handler);
  }

  @Override
  public void inject(RetryFailedAttemptsService service) {
    injectRetryFailedAttemptsService(service);
  }

  @Override
  public void inject(AndroidApplication application) {
    injectAndroidApplication(application);
  }

  @Override
  public void inject(SwipsWidgetViewFactory factory) {
    injectSwipsWidgetViewFactory(factory);
  }

  @Override
  public void inject(ActivityNewsReply reply) {
    injectActivityNewsReply(reply);
  }

  /**
   * Returns whatever the Realm configuration provider yields. That is the same source the activity
   * helpers pass to injectRealmConfiguration, so code opening Realm outside an activity draws from
   * one binding.
   */
  @Override
  public RealmConfiguration getRealmConfiguration() {
    return provideRealmConfigurationProvider.get();
  }

  /**
   * Writes the six fields every BaseActivity holds. The helpers below repeat these same six calls
   * before their own, so a change to BaseActivity's injected members must be copied into each of
   * them.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    // Fields are written only when this runs. Until the caller invokes inject, they keep their
    // default values.
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    // The application-context provider is what fills BaseActivity's original-context field, not
    // the activity itself.
    BaseActivity_MembersInjector.injectOriginalContext(
        instance, provideApplicationContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(
        instance, provideRealmConfigurationProvider.get());
    return instance;
  }

  /**
   * The base fields are set first, then the TutorialsActivity fields. The subclass has its own
   * pref and context fields next to the base ones, and both are filled from the same providers.
   */
  private TutorialsActivity injectTutorialsActivity(TutorialsActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(
        instance, provideApplicationContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(
        instance, provideRealmConfigurationProvider.get());
    TutorialsActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    TutorialsActivity_MembersInjector.injectContext(
        instance, provideApplicationContextProvider.get());
    // A fresh RealmUserPreferenceSimplePresenter is built with new on every injection. It is never
    // shared with another activity or with an earlier injection of this one.
    TutorialsActivity_MembersInjector.injectRealmUserPreferenceSimplePresenter(
        instance, new RealmUserPreferenceSimplePresenter());
    // The welcome presenter is fetched by its own call here and again in injectWelcomeActivity.
    // Each injected activity gets whatever that call returns at the time.
    TutorialsActivity_MembersInjector.injectWelcomePresenter(instance, getWelcomePresenter());
    return instance;
  }

  /**
   * Besides the base fields, this activity gets all three Roboto typefaces, including Medium,
   * which the base class does not hold. It also gets the view model factory and two freshly
   * constructed Realm presenters.
   */
  private LeagueSelectionActivity injectLeagueSelectionActivity(
      LeagueSelectionActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(
        instance, provideApplicationContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(
        instance, provideRealmConfigurationProvider.get());
    LeagueSelectionActivity_MembersInjector.injectContext(
        instance, provideApplicationContextProvider.get());
    LeagueSelectionActivity_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    LeagueSelectionActivity_MembersInjector.injectRobotoMedium(
        instance, provideTypefaceRobotoMediumProvider.get());
    LeagueSelectionActivity_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    LeagueSelectionActivity_MembersInjector.injectPref(
        instance, provideSharedPreferencesProvider.get());
    LeagueSelectionActivity_MembersInjector.injectViewModelFactory(
        instance, swipsViewModelFactoryProvider.get());
    // Each new here is a separate object. The RealmLeagueSimplePresenter below it and the one
    // given to other activities are never the same instance.
    LeagueSelectionActivity_MembersInjector.injectRealmLeagueSimplePresenter(
        instance, new RealmLeagueSimplePresenter());
    LeagueSelectionActivity_MembersInjector.injectUpdateUserPreferencePresenter(
        instance, getUpdateUserPreferencePresenter());
    LeagueSelectionActivity_MembersInjector.injectRealmUserPreferenceSimplePresenter(
        instance, new RealmUserPreferenceSimplePresenter());
    return instance;
  }

  /**
   * This activity receives both a team and a player presenter plus a name-search presenter, each
   * from its own getter call. It also receives two newly constructed Realm presenters.
   */
  private TeamPlayerSelectionActivity injectTeamPlayerSelectionActivity(
      TeamPlayerSelectionActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(
        instance, provideApplicationContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(
        instance, provideRealmConfigurationProvider.get());
    TeamPlayerSelectionActivity_MembersInjector.injectContext(
        instance, provideApplicationContextProvider.get());
    TeamPlayerSelectionActivity_MembersInjector.injectPref(
        instance, provideSharedPreferencesProvider.get());
    TeamPlayerSelectionActivity_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    TeamPlayerSelectionActivity_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    TeamPlayerSelectionActivity_MembersInjector.injectRobotoMedium(
        instance, provideTypefaceRobotoMediumProvider.get());
    TeamPlayerSelectionActivity_MembersInjector.injectTeamPresenter(
        instance, getTeamPresenter());
    TeamPlayerSelectionActivity_MembersInjector.injectPlayerPresenter(
        instance, getPlayerPresenter());
    TeamPlayerSelectionActivity_MembersInjector.injectRealmUserPreferenceSimplePresenter(
        instance, new RealmUserPreferenceSimplePresenter());
    TeamPlayerSelectionActivity_MembersInjector.injectRealmLeagueSimplePresenter(
        instance, new RealmLeagueSimplePresenter());
    // The same getter LeagueSelectionActivity uses. Any state that presenter keeps is only shared
    // if the getter returns a shared object.
    TeamPlayerSelectionActivity_MembersInjector.injectUpdateUserPreferencePresenter(
        instance, getUpdateUserPreferencePresenter());
    TeamPlayerSelectionActivity_MembersInjector.injectSearchInfoByNamePresenter(
        instance, getSearchInfoByNamePresenter());
    return instance;
  }

  /**
   * Gets three new Realm presenters (user preference, league, match) alongside the update,
   * initial-parameter, welcome and push-key presenters. The user preference presenter is
   * constructed anew even though TutorialsActivity also builds one.
   */
  private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(
        instance, provideApplicationContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(
        instance, provideRealmConfigurationProvider.get());
    WelcomeActivity_MembersInjector.injectContext(
        instance, provideApplicationContextProvider.get());
    WelcomeActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    WelcomeActivity_MembersInjector.injectRealmUserPreferenceSimplePresenter(
        instance, new RealmUserPreferenceSimplePresenter());
    WelcomeActivity_MembersInjector.injectRealmLeagueSimplePresenter(
        instance, new RealmLeagueSimplePresenter());
    WelcomeActivity_MembersInjector.injectRealmMatchSimplePresenter(
        instance, new RealmMatchSimplePresenter());
    // Download and convert-and-store presenters are fetched as a pair for this screen. Each comes
    // from a separate getter call, so neither is handed the other's instance here.
    WelcomeActivity_MembersInjector.injectDownloadInfoUpdateOnlyPresenter(
        instance, getDownloadInfoUpdateOnlyPresenter());
    WelcomeActivity_MembersInjector.injectConvertAndStoreUpdateInfoPresenter(
        instance, getConvertAndStoreUpdateInfoPresenter());
    WelcomeActivity_MembersInjector.injectGetInitialParametersPresenter(
        instance, getGetInitialParametersPresenter());
    WelcomeActivity_MembersInjector.injectWelcomePresenter(instance, getWelcomePresenter());
    WelcomeActivity_MembersInjector.injectPutPushKeyPresenter(instance, getPutPushKeyPresenter());
    return instance;
  }

  /**
   * The widest injection: all base fields, the three typefaces, the scheduler pair, three new
   * Realm simple presenters, a run of feed, match, news, video and board presenters, and the view
   * model factory.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(
        instance, provideApplicationContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(
        instance, provideRealmConfigurationProvider.get());
    // MainActivity keeps its own context and pref fields in addition to the base ones. Both are
    // filled from the same providers as the base fields.
    MainActivity_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    MainActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    MainActivity_MembersInjector.injectRobotoMedium(
        instance, provideTypefaceRobotoMediumProvider.get());
    MainActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    MainActivity_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    // SubscribeOn and ObserveOn are injected only into MainActivity among the helpers shown. Other
    // screens reach those scheduler bindings, if at all, through their presenters.
    MainActivity_MembersInjector.injectSubscribeOn(instance, provideSubscribeOnProvider.get());
    MainActivity_MembersInjector.injectObserveOn(instance, provideObserveOnProvider.get());
    MainActivity_MembersInjector.injectRealmLeagueSimplePresenter(
        instance, new RealmLeagueSimplePresenter());
    MainActivity_MembersInjector.injectRealmTeamSimplePresenter(
        instance, new RealmTeamSimplePresenter());
    MainActivity_MembersInjector.injectRealmPlayerSimplePresenter(
        instance, new RealmPlayerSimplePresenter());
    MainActivity_MembersInjector.injectSyncAllUserFollowingPresenter(
        instance, getSyncAllUserFollowingPresenter());
    MainActivity_MembersInjector.injectRealmUserPreferenceSimplePresenter(
        instance, new RealmUserPreferenceSimplePresenter());
    // Every presenter getter below is called once per injection. Re-injecting the same activity
    // calls them again and overwrites the fields with the new results.
    MainActivity_MembersInjector.injectFeed2Presenter(instance, getFeed2Presenter());
    MainActivity_MembersInjector.injectFillTeamNamesInFeedNewPresenter(
        instance, getFillTeamNamesInFeedNewPresenter());
    MainActivity_MembersInjector.injectMatchesByIdPresenter(instance, getMatchesByIdPresenter());
    MainActivity_MembersInjector.injectVideoListPresenter(instance, getVideoListPresenter());
    MainActivity_MembersInjector.injectNewsListPresenter(instance, getNewsListPresenter());
    MainActivity_MembersInjector.injectGetBoardPostAndCommentListPresenter(
        instance, getGetBoardPostAndCommentListPresenter());
    MainActivity_MembersInjector.injectPostDelOrPutBoardEntryPresenter(
        instance, getPostDelOrPutBoardEntryPresenter());
    MainActivity_MembersInjector.injectCheckIfEmailConfirmedPresenter(
        instance, getCheckIfEmailConfirmedPresenter());
    MainActivity_MembersInjector.injectViewModelFactory(
        instance, swipsViewModelFactoryProvider.get());
    // The same instance comes back, filled in, so a caller can inject and keep using the reference
    // in one expression.
    return instance;
  }

}
