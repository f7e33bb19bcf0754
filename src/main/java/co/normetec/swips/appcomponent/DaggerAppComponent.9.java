package co.normetec.swips.appcomponent;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import co.normetec.data.retrofit.ServiceModule;
import co.normetec.data.storage.model.RealmUserPreference;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.AndroidApplication_MembersInjector;
import co.normetec.swips.BaseActivity_MembersInjector;
import co.normetec.swips.BaseFragment_MembersInjector;
import co.normetec.swips.appwidget.SwipsWidgetViewFactory;
import co.normetec.swips.appwidget.SwipsWidgetViewFactory_MembersInjector;
import co.normetec.swips.board.TeamBoardFragment;
import co.normetec.swips.board.TeamBoardFragment_MembersInjector;
import co.normetec.swips.details.common.discussionboard.DiscussionBoardFragment;
import co.normetec.swips.details.common.discussionboard.DiscussionBoardFragment_MembersInjector;
import co.normetec.swips.details.common.injuries.InjuriesFragment;
import co.normetec.swips.details.common.injuries.InjuriesFragment_MembersInjector;
import co.normetec.swips.details.common.standings.WorldCupPrelimStandingFragment;
import co.normetec.swips.details.common.standings.WorldCupPrelimStandingFragment_MembersInjector;
import co.normetec.swips.details.match.commentary.MaCoFrag;
import co.normetec.swips.details.match.commentary.MaCoFrag_MembersInjector;
import co.normetec.swips.details.match.facts.bkbs.MatchFactsBkFragment;
import co.normetec.swips.details.match.facts.bkbs.MatchFactsBkFragment_MembersInjector;
import co.normetec.swips.details.nonmatch.playerStats.PlStFrag;
import co.normetec.swips.details.nonmatch.playerStats.PlStFrag_MembersInjector;
import co.normetec.swips.details.nonmatch.teamRoster.TeRoFrag;
import co.normetec.swips.details.nonmatch.teamRoster.TeRoFrag_MembersInjector;
import co.normetec.swips.linkedContentsConnectors.reply.ActivityNewsReply;
import co.normetec.swips.linkedContentsConnectors.reply.ActivityNewsReply_MembersInjector;
import co.normetec.swips.login.fragment.LogInFragment;
import co.normetec.swips.login.fragment.LogInFragment_MembersInjector;
import co.normetec.swips.login.fragment.LogOutFragment;
import co.normetec.swips.login.fragment.LogOutFragment_MembersInjector;
import co.normetec.swips.main.transfer.TransferFragment;
import co.normetec.swips.main.transfer.TransferFragment_MembersInjector;
import co.normetec.swips.navigation.Navigator;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.services.GcmMessageHandler;
import co.normetec.swips.services.GcmMessageHandler_MembersInjector;
import co.normetec.swips.services.RetryFailedAttemptsService;
import co.normetec.swips.services.RetryFailedAttemptsService_MembersInjector;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

/**
 * Implements AppComponent by handing each target its dependencies through the matching
 * MembersInjector helpers. Every inject method reads these provider fields on each call, so all of
 * them must be assigned before any injection runs, or the first get() throws a
 * NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideApplicationContextProvider;

  private Provider<RealmConfiguration> provideRealmConfigurationProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<Navigator> provideNavigatorProvider;

  private Provider<Typeface> provideTypefaceRobotoRegularProvider;

  private Provider<Typeface> provideTypefaceRobotoBoldProvider;

  private Provider<Typeface> provideTypefaceRobotoMediumProvider;

  private Provider<SubscribeOn> provideSubscribeOnProvider;

  private Provider<ObserveOn> provideObserveOnProvider;

  /**
   * The BaseFragment injectors run first and the subclass injectors after them. The subclass
   * assigns the same typefaces a second time, so any subclass field that shadows a base field ends
   * up with the later value. Keep that order when adding targets.
   */
  private InjuriesFragment injectInjuriesFragment(InjuriesFragment instance) {
    BaseFragment_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    InjuriesFragment_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    InjuriesFragment_MembersInjector.injectBold(instance, provideTypefaceRobotoBoldProvider.get());
    InjuriesFragment_MembersInjector.injectMedium(instance, provideTypefaceRobotoMediumProvider.get());
    InjuriesFragment_MembersInjector.injectRegular(instance, provideTypefaceRobotoRegularProvider.get());
    InjuriesFragment_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * No members are set here. Calling it leaves the RealmUserPreference unchanged, and it never
   * reads any provider.
   */
  @Override
  public void inject(RealmUserPreference realmUserPreference) {
  }

  /**
   * Each get...Presenter() call and each "new" presenter gives this fragment its own reference for
   * that slot. RetryFailedAttemptsService also asks getPostLoginInfoPresenter() and
   * getGetUserFollowingsFromWebPresenter(), but through separate calls.
   */
  private LogInFragment injectLogInFragment(LogInFragment instance) {
    BaseFragment_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    LogInFragment_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    LogInFragment_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    LogInFragment_MembersInjector.injectPostLoginInfoPresenter(instance, getPostLoginInfoPresenter());
    LogInFragment_MembersInjector.injectGetUserFollowingsFromWebPresenter(instance, getGetUserFollowingsFromWebPresenter());
    // A fresh RealmUserPreferenceSimplePresenter is built for every injection, so no state is
    // shared with other fragments through this field.
    LogInFragment_MembersInjector.injectRealmUserPreferenceSimplePresenter(instance, new RealmUserPreferenceSimplePresenter());
    LogInFragment_MembersInjector.injectSyncAllUserFollowingPresenter(instance, getSyncAllUserFollowingPresenter());
    LogInFragment_MembersInjector.injectRegular(instance, provideTypefaceRobotoRegularProvider.get());
    LogInFragment_MembersInjector.injectMedium(instance, provideTypefaceRobotoMediumProvider.get());
    return instance;
  }

  /**
   * After the BaseFragment injectors, the same bold and regular typefaces are injected again
   * through LogOutFragment's own setters.
   */
  private LogOutFragment injectLogOutFragment(LogOutFragment instance) {
    BaseFragment_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    LogOutFragment_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    LogOutFragment_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    LogOutFragment_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    LogOutFragment_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    LogOutFragment_MembersInjector.injectPostLogOutInfoPresenter(instance, getPostLogOutInfoPresenter());
    LogOutFragment_MembersInjector.injectCheckIfEmailConfirmedPresenter(instance, getCheckIfEmailConfirmedPresenter());
    LogOutFragment_MembersInjector.injectRequestConfirmationEmailPresenter(instance, getRequestConfirmationEmailPresenter());
    return instance;
  }

  /**
   * Only preferences and typefaces are set here. No Context or presenter is injected into this
   * fragment.
   */
  private TeRoFrag injectTeRoFrag(TeRoFrag instance) {
    BaseFragment_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    TeRoFrag_MembersInjector.injectPrefs(instance, provideSharedPreferencesProvider.get());
    TeRoFrag_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    TeRoFrag_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    return instance;
  }

  private PlStFrag injectPlStFrag(PlStFrag instance) {
    BaseFragment_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    PlStFrag_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    PlStFrag_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    PlStFrag_MembersInjector.injectMedium(instance, provideTypefaceRobotoMediumProvider.get());
    PlStFrag_MembersInjector.injectRegular(instance, provideTypefaceRobotoRegularProvider.get());
    PlStFrag_MembersInjector.injectPrefs(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  private MatchFactsBkFragment injectMatchFactsBkFragment(MatchFactsBkFragment instance) {
    BaseFragment_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    MatchFactsBkFragment_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    MatchFactsBkFragment_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    MatchFactsBkFragment_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    MatchFactsBkFragment_MembersInjector.injectRobotoMedium(instance, provideTypefaceRobotoMediumProvider.get());
    MatchFactsBkFragment_MembersInjector.injectPrefs(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * The Realm player and team presenters are new per injection. The web presenter comes from
   * getPlayersNamesFromWebPresenter().
   */
  private MaCoFrag injectMaCoFrag(MaCoFrag instance) {
    BaseFragment_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    MaCoFrag_MembersInjector.injectRealmPlayerSimplePresenter(instance, new RealmPlayerSimplePresenter());
    MaCoFrag_MembersInjector.injectRealmTeamSimplePresenter(instance, new RealmTeamSimplePresenter());
    MaCoFrag_MembersInjector.injectPlayersNamesFromWebPresenter(instance, getPlayersNamesFromWebPresenter());
    MaCoFrag_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    MaCoFrag_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    MaCoFrag_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    MaCoFrag_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    return instance;
  }

  /**
   * The prefs and pref fields are both filled from the same SharedPreferences provider. Both must
   * be kept if either setter is removed from the fragment.
   */
  private WorldCupPrelimStandingFragment injectWorldCupPrelimStandingFragment(WorldCupPrelimStandingFragment instance) {
    BaseFragment_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    WorldCupPrelimStandingFragment_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    WorldCupPrelimStandingFragment_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    WorldCupPrelimStandingFragment_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    WorldCupPrelimStandingFragment_MembersInjector.injectRobotoMedium(instance, provideTypefaceRobotoMediumProvider.get());
    WorldCupPrelimStandingFragment_MembersInjector.injectTeamPresenter(instance, getTeamPresenter());
    // The league presenter is created here rather than taken from a provider, so each standing
    // fragment holds its own instance.
    WorldCupPrelimStandingFragment_MembersInjector.injectRealmLeagueSimplePresenter(instance, new RealmLeagueSimplePresenter());
    WorldCupPrelimStandingFragment_MembersInjector.injectPrefs(instance, provideSharedPreferencesProvider.get());
    WorldCupPrelimStandingFragment_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * The email-confirmation check is injected here as in LogOutFragment, TeamBoardFragment,
   * ActivityNewsReply and RetryFailedAttemptsService. Each of them receives its own
   * getCheckIfEmailConfirmedPresenter() result.
   */
  private DiscussionBoardFragment injectDiscussionBoardFragment(DiscussionBoardFragment instance) {
    BaseFragment_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    DiscussionBoardFragment_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    DiscussionBoardFragment_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    DiscussionBoardFragment_MembersInjector.injectBold(instance, provideTypefaceRobotoBoldProvider.get());
    DiscussionBoardFragment_MembersInjector.injectRegular(instance, provideTypefaceRobotoRegularProvider.get());
    DiscussionBoardFragment_MembersInjector.injectCheckIfEmailConfirmedPresenter(instance, getCheckIfEmailConfirmedPresenter());
    DiscussionBoardFragment_MembersInjector.injectRealmTeamSimplePresenter(instance, new RealmTeamSimplePresenter());
    DiscussionBoardFragment_MembersInjector.injectRealmUserPreferenceSimplePresenter(instance, new RealmUserPreferenceSimplePresenter());
    return instance;
  }

  /**
   * This is the only fragment that receives the SubscribeOn and ObserveOn schedulers directly.
   */
  private TransferFragment injectTransferFragment(TransferFragment instance) {
    BaseFragment_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    TransferFragment_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    TransferFragment_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    TransferFragment_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    TransferFragment_MembersInjector.injectSubscribeOn(instance, provideSubscribeOnProvider.get());
    TransferFragment_MembersInjector.injectObserveOn(instance, provideObserveOnProvider.get());
    TransferFragment_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * The three Realm simple presenters are constructed per injection, as in GcmMessageHandler.
   */
  private TeamBoardFragment injectTeamBoardFragment(TeamBoardFragment instance) {
    BaseFragment_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    TeamBoardFragment_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    TeamBoardFragment_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    TeamBoardFragment_MembersInjector.injectBold(instance, provideTypefaceRobotoBoldProvider.get());
    TeamBoardFragment_MembersInjector.injectRegular(instance, provideTypefaceRobotoRegularProvider.get());
    TeamBoardFragment_MembersInjector.injectCheckIfEmailConfirmedPresenter(instance, getCheckIfEmailConfirmedPresenter());
    TeamBoardFragment_MembersInjector.injectRealmLeagueSimplePresenter(instance, new RealmLeagueSimplePresenter());
    TeamBoardFragment_MembersInjector.injectRealmTeamSimplePresenter(instance, new RealmTeamSimplePresenter());
    TeamBoardFragment_MembersInjector.injectRealmPlayerSimplePresenter(instance, new RealmPlayerSimplePresenter());
    return instance;
  }

  /**
   * It skips the BaseFragment injectors. Only GcmMessageHandler_MembersInjector setters run, and
   * they include the RealmConfiguration from its provider.
   */
  private GcmMessageHandler injectGcmMessageHandler(GcmMessageHandler instance) {
    GcmMessageHandler_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
    GcmMessageHandler_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    GcmMessageHandler_MembersInjector.injectRealmLeagueSimplePresenter(instance, new RealmLeagueSimplePresenter());
    GcmMessageHandler_MembersInjector.injectRealmTeamSimplePresenter(instance, new RealmTeamSimplePresenter());
    GcmMessageHandler_MembersInjector.injectRealmPlayerSimplePresenter(instance, new RealmPlayerSimplePresenter());
    GcmMessageHandler_MembersInjector.injectWelcomePresenter(instance, getWelcomePresenter());
    GcmMessageHandler_MembersInjector.injectPutPushKeyPresenter(instance, getPutPushKeyPresenter());
    GcmMessageHandler_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    return instance;
  }

  /**
   * It skips the base-class injectors too. Ten fields are set, from the shared preferences and
   * RealmConfiguration providers and the presenter factories. getPutPushKeyPresenter() is also
   * used by GcmMessageHandler.
   */
  private RetryFailedAttemptsService injectRetryFailedAttemptsService(RetryFailedAttemptsService instance) {
    RetryFailedAttemptsService_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    RetryFailedAttemptsService_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    RetryFailedAttemptsService_MembersInjector.injectPostLoginInfoPresenter(instance, getPostLoginInfoPresenter());
    RetryFailedAttemptsService_MembersInjector.injectPostLogOutInfoPresenter(instance, getPostLogOutInfoPresenter());
    RetryFailedAttemptsService_MembersInjector.injectGetUserFollowingsFromWebPresenter(instance, getGetUserFollowingsFromWebPresenter());
    RetryFailedAttemptsService_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
    RetryFailedAttemptsService_MembersInjector.injectRealmUserPreferenceSimplePresenter(instance, new RealmUserPreferenceSimplePresenter());
    RetryFailedAttemptsService_MembersInjector.injectCheckIfEmailConfirmedPresenter(instance, getCheckIfEmailConfirmedPresenter());
    RetryFailedAttemptsService_MembersInjector.injectUserInfoPresenter(instance, getGetUserInfoPresenter());
    RetryFailedAttemptsService_MembersInjector.injectPutPushKeyPresenter(instance, getPutPushKeyPresenter());
    return instance;
  }

  /**
   * Only the preferences are injected into the application object.
   */
  private AndroidApplication injectAndroidApplication(AndroidApplication instance) {
    AndroidApplication_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * The favourite-fixtures presenter, the RealmConfiguration and a new user-preference presenter
   * are set. No Context or preferences are injected.
   */
  private SwipsWidgetViewFactory injectSwipsWidgetViewFactory(SwipsWidgetViewFactory instance) {
    SwipsWidgetViewFactory_MembersInjector.injectAppWidgetFavoriteFixturesPresenter(instance, getAppWidgetFavoriteFixturesPresenter());
    SwipsWidgetViewFactory_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
    SwipsWidgetViewFactory_MembersInjector.injectRealmUserPreferenceSimplePresenter(instance, new RealmUserPreferenceSimplePresenter());
    return instance;
  }

  /**
   * The BaseActivity injectors run before ActivityNewsReply's own. The application context is
   * injected twice, once as originalContext and once as context.
   */
  private ActivityNewsReply injectActivityNewsReply(ActivityNewsReply instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    // This is the application Context from provideApplicationContextProvider, not the activity
    // itself.
    BaseActivity_MembersInjector.injectOriginalContext(instance, provideApplicationContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
    ActivityNewsReply_MembersInjector.injectRegular(instance, provideTypefaceRobotoRegularProvider.get());
    ActivityNewsReply_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    ActivityNewsReply_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    ActivityNewsReply_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    ActivityNewsReply_MembersInjector.injectCheckIfEmailConfirmedPresenter(instance, getCheckIfEmailConfirmedPresenter());
    return instance;
  }

  /**
   * Collects the modules for building the component. Only this class can create a Builder, because
   * the constructor is private.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private ServiceModule serviceModule;

    private Builder() {
    }

    /**
     * applicationModule is required, and build() throws IllegalStateException naming
     * ApplicationModule when it was never set. serviceModule is optional.
     */
    public AppComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (serviceModule == null) {
        // A missing serviceModule falls back to a default ServiceModule, so callers only set one
        // to replace it.
        this.serviceModule = new ServiceModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Passing null fails here with a NullPointerException from Preconditions.checkNotNull, not
      // later in build(). A second call replaces the earlier module.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      // Null is rejected here in the same way, so the default in build() applies only when this
      // setter was never called.
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }
  }
}
