package co.normetec.swips.appcomponent;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import androidx.lifecycle.ViewModel;

import co.normetec.data.FeedNewDataRepository_Factory;
import co.normetec.data.RealmSessionRepository;
import co.normetec.data.SessionDataRepository_Factory;
import co.normetec.data.retrofit.NonImmediateRetryService;
import co.normetec.data.retrofit.RestApi_Factory;
import co.normetec.data.retrofit.Service;
import co.normetec.data.retrofit.ServiceModule_ProvideService2Factory;
import co.normetec.data.retrofit.ServiceModule_ProvideServiceFactory;
import co.normetec.data.retrofit.mapper.LeagueWebMapper;
import co.normetec.data.retrofit.mapper.LeagueWebMapper_Factory;
import co.normetec.data.retrofit.mapper.PlayerWebMapper;
import co.normetec.data.retrofit.mapper.PlayerWebMapper_Factory;
import co.normetec.data.retrofit.mapper.TeamWebMapper;
import co.normetec.data.retrofit.mapper.TeamWebMapper_Factory;
import co.normetec.data.retrofit.mapper.appwidget.AppWidgetFavoriteFixturesReceivedMapper_Factory;
import co.normetec.data.retrofit.mapper.feedback.UserFeedbackReceivedMapper_Factory;
import co.normetec.data.retrofit.mapper.match.MatchInfoAllAndMatchWebMapper;
import co.normetec.data.retrofit.mapper.match.MatchInfoAllAndMatchWebMapper_Factory;
import co.normetec.data.retrofit.mapper.match.MatchInfoWebMapper;
import co.normetec.data.retrofit.mapper.match.MatchInfoWebMapper_Factory;
import co.normetec.data.retrofit.mapper.match.MatchWebMapper;
import co.normetec.data.retrofit.mapper.match.MatchWebMapper_Factory;
import co.normetec.data.retrofit.mapper.player.InjuryWebMapper;
import co.normetec.data.retrofit.mapper.player.InjuryWebMapper_Factory;
import co.normetec.data.retrofit.mapper.player.PersonalSeasonStatMapper_Factory;
import co.normetec.data.retrofit.mapper.player.PlayerCareerMapper;
import co.normetec.data.retrofit.mapper.player.PlayerCareerMapper_Factory;
import co.normetec.data.retrofit.mapper.preview.football.PreviewFtFixtureWebMapper_Factory;
import co.normetec.data.retrofit.mapper.preview.football.PreviewFtKeyPlWebMapper;
import co.normetec.data.retrofit.mapper.preview.football.PreviewFtKeyPlWebMapper_Factory;
import co.normetec.data.retrofit.mapper.preview.football.PreviewFtTeamStatWebMapper;
import co.normetec.data.retrofit.mapper.preview.football.PreviewFtTeamStatWebMapper_Factory;
import co.normetec.data.retrofit.mapper.preview.football.PreviewFtTopPlWebMapper;
import co.normetec.data.retrofit.mapper.preview.football.PreviewFtTopPlWebMapper_Factory;
import co.normetec.data.retrofit.mapper.preview.football.PreviewFtWebMapper;
import co.normetec.data.retrofit.mapper.preview.football.PreviewFtWebMapper_Factory;
import co.normetec.data.storage.DAO_Factory;
import co.normetec.domain.interactors.FillTeamNamesInFeed2UseCase_Factory;
import co.normetec.domain.interactors.GetAllInfoByNameUseCase_Factory;
import co.normetec.domain.interactors.GetNewsVodSearchUseCase_Factory;
import co.normetec.domain.interactors.GetRecentMatchesUseCase_Factory;
import co.normetec.domain.interactors.feedNewUseCase.GetFeed2ElementsListUseCase_Factory;
import co.normetec.domain.presenters.Feed2Presenter_Factory;
import co.normetec.domain.presenters.FillTeamNamesInFeed2Presenter_Factory;
import co.normetec.domain.presenters.GetRecentMatchesByTeamPresenter_Factory;
import co.normetec.domain.presenters.NewsVodSearchPresenter_Factory;
import co.normetec.domain.presenters.SearchInfoByNamePresenter_Factory;
import co.normetec.domain.repositories.FeedNewRepository;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.di.SwipsViewModelFactory;
import co.normetec.swips.di.SwipsViewModelFactory_Factory;
import co.normetec.swips.emaillogin.EmailConfirmationActivity;
import co.normetec.swips.emaillogin.EmailLoginActivity;
import co.normetec.swips.emaillogin.EmailLoginSignupActivity;
import co.normetec.swips.emaillogin.EmailResetPasswordActivity1;
import co.normetec.swips.emaillogin.EmailResetPasswordActivity2;
import co.normetec.swips.linkedContentsConnectors.InAppBrowserActivity;
import co.normetec.swips.login.LogInOrOutActivity;
import co.normetec.swips.main.MainActivity;
import co.normetec.swips.main.feeds.AllFeedViewModel;
import co.normetec.swips.main.feeds.AllFeedViewModel_Factory;
import co.normetec.swips.navigation.Navigator;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter_Factory;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter_Factory;
import co.normetec.swips.setting.adjustPushItems.AdjustPushItemsActivity;
import co.normetec.swips.setting.changeFeedOrder.ChangeFeedOrderActivity;
import co.normetec.swips.setting.changePreference.ChangePreferenceActivity;
import co.normetec.swips.setting.feedback.FeedbackActivity;
import co.normetec.swips.setting.feedback.ViewFeedbackListActivity;
import co.normetec.swips.setting.feedback.WriteFeedbackActivity;
import co.normetec.swips.setting.leagueSelection.LeSeViewModel;
import co.normetec.swips.setting.leagueSelection.LeSeViewModel_Factory;
import co.normetec.swips.setting.leagueSelection.LeagueSelectionActivity;
import co.normetec.swips.setting.search.SearchActivity;
import co.normetec.swips.setting.search.SearchActivity2;
import co.normetec.swips.setting.search.SearchViewModel;
import co.normetec.swips.setting.search.SearchViewModel_Factory;
import co.normetec.swips.setting.setting.SettingActivity;
import co.normetec.swips.setting.teamPlayerSelection.TeamPlayerSelectionActivity;
import co.normetec.swips.setting.viewAllFollowings.ViewAllFollowingsActivity;
import co.normetec.swips.setting.viewAllLeagues.ViewAllLeaguesActivity;
import co.normetec.swips.tutorials.TutorialsActivity;
import co.normetec.swips.welcome.WelcomeActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;

import io.realm.RealmConfiguration;

import java.util.Map;

import javax.inject.Provider;

/**
 * App-wide Dagger component. Providers wrapped in DoubleCheck hold one lazily created, thread-safe
 * instance for the life of this component. Fields typed as a concrete *_Factory are unscoped and
 * yield a fresh object on every get(). Module-backed providers read builder.applicationModule and
 * builder.serviceModule, so both must be set on the builder before initialize runs.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<InjuryWebMapper> injuryWebMapperProvider;

    private Provider<LeagueWebMapper> leagueWebMapperProvider;

    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
            mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<MatchInfoAllAndMatchWebMapper> matchInfoAllAndMatchWebMapperProvider;

    private Provider<MatchInfoWebMapper> matchInfoWebMapperProvider;

    private Provider<MatchWebMapper> matchWebMapperProvider;

    private Provider<PlayerCareerMapper> playerCareerMapperProvider;

    private Provider<PlayerWebMapper> playerWebMapperProvider;

    private PreviewFtFixtureWebMapper_Factory previewFtFixtureWebMapperProvider;

    private Provider<PreviewFtKeyPlWebMapper> previewFtKeyPlWebMapperProvider;

    private Provider<PreviewFtTeamStatWebMapper> previewFtTeamStatWebMapperProvider;

    private Provider<PreviewFtTopPlWebMapper> previewFtTopPlWebMapperProvider;

    private Provider<PreviewFtWebMapper> previewFtWebMapperProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<FeedNewRepository> provideFeedNewRepositoryProvider;

    private Provider<Navigator> provideNavigatorProvider;

    private Provider<ObserveOn> provideObserveOnProvider;

    private Provider<RealmConfiguration> provideRealmConfigurationProvider;

    private ApplicationModule_ProvideRealmRepositoryFactory provideRealmRepositoryProvider;

    private Provider<RealmSessionRepository> provideRealmSessionRepositoryProvider;

    private Provider<NonImmediateRetryService> provideService2Provider;

    private Provider<Service> provideServiceProvider;

    private Provider<SessionRepository> provideSessionRepositoryProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<SubscribeOn> provideSubscribeOnProvider;

    private Provider<Typeface> provideTypefaceBungeeRegularProvider;

    private Provider<Typeface> provideTypefaceKanitRegularProvider;

    private Provider<Typeface> provideTypefaceRobotoBoldProvider;

    private Provider<Typeface> provideTypefaceRobotoMediumProvider;

    private Provider<Typeface> provideTypefaceRobotoRegularProvider;

    private RestApi_Factory restApiProvider;

    private SearchInfoByNamePresenter_Factory searchInfoByNamePresenterProvider;

    private SearchViewModel_Factory searchViewModelProvider;

    private SessionDataRepository_Factory sessionDataRepositoryProvider;

    private Provider<SwipsViewModelFactory> swipsViewModelFactoryProvider;

    private Provider<TeamWebMapper> teamWebMapperProvider;

    private DAO_Factory dAOProvider;

    private FeedNewDataRepository_Factory feedNewDataRepositoryProvider;

    private GetFeed2ElementsListUseCase_Factory getFeed2ElementsListUseCaseProvider;

    private Feed2Presenter_Factory feed2PresenterProvider;

    private FillTeamNamesInFeed2UseCase_Factory fillTeamNamesInFeed2UseCaseProvider;

    private FillTeamNamesInFeed2Presenter_Factory fillTeamNamesInFeed2PresenterProvider;

    private AllFeedViewModel_Factory allFeedViewModelProvider;

    private LeSeViewModel_Factory leSeViewModelProvider;

    private GetNewsVodSearchUseCase_Factory getNewsVodSearchUseCaseProvider;

    private NewsVodSearchPresenter_Factory newsVodSearchPresenterProvider;

    private GetAllInfoByNameUseCase_Factory getAllInfoByNameUseCaseProvider;

    private GetRecentMatchesUseCase_Factory getRecentMatchesUseCaseProvider;

    private GetRecentMatchesByTeamPresenter_Factory getRecentMatchesByTeamPresenterProvider;

    /**
     * Wires every provider in dependency order. Each create call captures the provider objects it
     * is handed at that moment, so a field must be assigned before any later line passes it in;
     * moving a line above its inputs would hand a null provider to the factory. No object is built
     * here: scoped providers create their instance on the first get(), and unscoped factories
     * create one on every get().
     */
    private void initialize(final Builder builder) {
        // Scoped: all activities injected by this component share one Navigator.
        this.provideNavigatorProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideNavigatorFactory.create(builder.applicationModule));
        this.provideSharedPreferencesProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideSharedPreferencesFactory.create(
                                builder.applicationModule));
        // Typefaces are scoped, so each font is loaded at most once, on first request, and then
        // reused.
        this.provideTypefaceRobotoBoldProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideTypefaceRobotoBoldFactory.create(
                                builder.applicationModule));
        this.provideTypefaceRobotoRegularProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideTypefaceRobotoRegularFactory.create(
                                builder.applicationModule));
        this.provideApplicationContextProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideApplicationContextFactory.create(
                                builder.applicationModule));
        this.provideRealmConfigurationProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideRealmConfigurationFactory.create(
                                builder.applicationModule));
        // Two service instances come from serviceModule. RestApi receives both, one typed Service
        // and one NonImmediateRetryService.
        this.provideServiceProvider =
                DoubleCheck.provider(ServiceModule_ProvideServiceFactory.create(builder.serviceModule));
        this.provideService2Provider =
                DoubleCheck.provider(
                        ServiceModule_ProvideService2Factory.create(builder.serviceModule));
        this.playerCareerMapperProvider =
                DoubleCheck.provider(PlayerCareerMapper_Factory.create());
        // PersonalSeasonStatMapper is passed as an unscoped factory, while the career mapper is
        // the shared scoped one.
        this.playerWebMapperProvider =
                DoubleCheck.provider(
                        PlayerWebMapper_Factory.create(
                                playerCareerMapperProvider, PersonalSeasonStatMapper_Factory.create()));
        this.leagueWebMapperProvider = DoubleCheck.provider(LeagueWebMapper_Factory.create());
        // Teams and leagues share one LeagueWebMapper because leagueWebMapperProvider is scoped.
        this.teamWebMapperProvider =
                DoubleCheck.provider(TeamWebMapper_Factory.create(leagueWebMapperProvider));
        this.injuryWebMapperProvider = DoubleCheck.provider(InjuryWebMapper_Factory.create());
        this.matchWebMapperProvider = DoubleCheck.provider(MatchWebMapper_Factory.create());
        this.matchInfoWebMapperProvider = DoubleCheck.provider(MatchInfoWebMapper_Factory.create());
        // The match mappers must be assigned above, since this line captures them.
        this.matchInfoAllAndMatchWebMapperProvider =
                DoubleCheck.provider(
                        MatchInfoAllAndMatchWebMapper_Factory.create(
                                matchWebMapperProvider, matchInfoWebMapperProvider));
        // Unscoped, so every SessionDataRepository and FeedNewDataRepository built below gets its
        // own RestApi. The services and mappers it is given are the shared scoped instances. The
        // two feedback and widget mappers are unscoped factories, so each RestApi gets new ones.
        this.restApiProvider =
                RestApi_Factory.create(
                        provideServiceProvider,
                        provideService2Provider,
                        playerWebMapperProvider,
                        teamWebMapperProvider,
                        injuryWebMapperProvider,
                        matchInfoAllAndMatchWebMapperProvider,
                        UserFeedbackReceivedMapper_Factory.create(),
                        AppWidgetFavoriteFixturesReceivedMapper_Factory.create());
        // The scheduler providers are scoped, so every use case and the DAO receive the same
        // SubscribeOn and ObserveOn objects.
        this.provideSubscribeOnProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideSubscribeOnFactory.create(builder.applicationModule));
        this.provideObserveOnProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideObserveOnFactory.create(builder.applicationModule));
        // Unscoped, so each repository that takes it gets its own DAO. Its context, schedulers and
        // Realm configuration are the shared scoped instances, so those must be assigned above
        // this line.
        this.dAOProvider =
                DAO_Factory.create(
                        provideApplicationContextProvider,
                        provideSubscribeOnProvider,
                        provideObserveOnProvider,
                        provideRealmConfigurationProvider);
        // Left unscoped. Its only consumer here is the scoped previewFtWebMapperProvider, so in
        // practice this path builds it once.
        this.previewFtFixtureWebMapperProvider =
                PreviewFtFixtureWebMapper_Factory.create(leagueWebMapperProvider, teamWebMapperProvider);
        this.previewFtTeamStatWebMapperProvider =
                DoubleCheck.provider(PreviewFtTeamStatWebMapper_Factory.create(teamWebMapperProvider));
        this.previewFtKeyPlWebMapperProvider =
                DoubleCheck.provider(
                        PreviewFtKeyPlWebMapper_Factory.create(teamWebMapperProvider, playerWebMapperProvider));
        this.previewFtTopPlWebMapperProvider =
                DoubleCheck.provider(
                        PreviewFtTopPlWebMapper_Factory.create(teamWebMapperProvider, playerWebMapperProvider));
        this.previewFtWebMapperProvider =
                DoubleCheck.provider(
                        PreviewFtWebMapper_Factory.create(
                                playerWebMapperProvider,
                                previewFtFixtureWebMapperProvider,
                                previewFtTeamStatWebMapperProvider,
                                previewFtKeyPlWebMapperProvider,
                                previewFtTopPlWebMapperProvider));
        // Unscoped. Both provideSessionRepositoryProvider and
        // provideRealmSessionRepositoryProvider take this same factory, and each wrapper calls
        // get() once, so each draws its own SessionDataRepository rather than sharing one.
        this.sessionDataRepositoryProvider =
                SessionDataRepository_Factory.create(
                        provideApplicationContextProvider,
                        restApiProvider,
                        dAOProvider,
                        previewFtWebMapperProvider,
                        teamWebMapperProvider,
                        playerWebMapperProvider);
        // Scoped, so every use case below that takes a SessionRepository shares this single
        // instance.
        this.provideSessionRepositoryProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideSessionRepositoryFactory.create(
                                builder.applicationModule, sessionDataRepositoryProvider));
        this.provideTypefaceRobotoMediumProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideTypefaceRobotoMediumFactory.create(
                                builder.applicationModule));
        // Unscoped. LeSeViewModel receives whatever this module method returns on each view model
        // construction.
        this.provideRealmRepositoryProvider =
                ApplicationModule_ProvideRealmRepositoryFactory.create(builder.applicationModule);
        // The two Realm presenters come from unscoped factories, so each new LeSeViewModel gets
        // its own presenters.
        this.leSeViewModelProvider =
                LeSeViewModel_Factory.create(
                        provideRealmRepositoryProvider,
                        RealmLeagueSimplePresenter_Factory.create(),
                        RealmUserPreferenceSimplePresenter_Factory.create());
        this.getNewsVodSearchUseCaseProvider =
                GetNewsVodSearchUseCase_Factory.create(
                        provideSessionRepositoryProvider,
                        provideSubscribeOnProvider,
                        provideObserveOnProvider);
        this.newsVodSearchPresenterProvider =
                NewsVodSearchPresenter_Factory.create(getNewsVodSearchUseCaseProvider);
        this.getAllInfoByNameUseCaseProvider =
                GetAllInfoByNameUseCase_Factory.create(
                        provideSessionRepositoryProvider,
                        provideSubscribeOnProvider,
                        provideObserveOnProvider);
        this.searchInfoByNamePresenterProvider =
                SearchInfoByNamePresenter_Factory.create(getAllInfoByNameUseCaseProvider);
        this.getRecentMatchesUseCaseProvider =
                GetRecentMatchesUseCase_Factory.create(
                        provideSessionRepositoryProvider,
                        provideSubscribeOnProvider,
                        provideObserveOnProvider);
        this.getRecentMatchesByTeamPresenterProvider =
                GetRecentMatchesByTeamPresenter_Factory.create(getRecentMatchesUseCaseProvider);
        // Unscoped, like every view model factory in this component. The three presenters it takes
        // are unscoped too, so each SearchViewModel gets fresh presenters over freshly built use
        // cases.
        this.searchViewModelProvider =
                SearchViewModel_Factory.create(
                        provideRealmConfigurationProvider,
                        provideSharedPreferencesProvider,
                        newsVodSearchPresenterProvider,
                        searchInfoByNamePresenterProvider,
                        getRecentMatchesByTeamPresenterProvider);
        // Unscoped; wrapped once by the scoped provideFeedNewRepositoryProvider below, which keeps
        // a single FeedNewRepository for the component.
        this.feedNewDataRepositoryProvider =
                FeedNewDataRepository_Factory.create(
                        provideApplicationContextProvider, restApiProvider, dAOProvider);
        this.provideFeedNewRepositoryProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideFeedNewRepositoryFactory.create(
                                builder.applicationModule, feedNewDataRepositoryProvider));
        this.getFeed2ElementsListUseCaseProvider =
                GetFeed2ElementsListUseCase_Factory.create(
                        provideFeedNewRepositoryProvider,
                        provideSubscribeOnProvider,
                        provideObserveOnProvider);
        this.feed2PresenterProvider =
                Feed2Presenter_Factory.create(getFeed2ElementsListUseCaseProvider);
        this.fillTeamNamesInFeed2UseCaseProvider =
                FillTeamNamesInFeed2UseCase_Factory.create(
                        provideSessionRepositoryProvider,
                        provideSubscribeOnProvider,
                        provideObserveOnProvider);
        this.fillTeamNamesInFeed2PresenterProvider =
                FillTeamNamesInFeed2Presenter_Factory.create(fillTeamNamesInFeed2UseCaseProvider);
        // Unscoped, so each AllFeedViewModel gets fresh presenters. Underneath, they share the
        // scoped feed and session repositories.
        this.allFeedViewModelProvider =
                AllFeedViewModel_Factory.create(
                        provideRealmConfigurationProvider,
                        provideSharedPreferencesProvider,
                        feed2PresenterProvider,
                        fillTeamNamesInFeed2PresenterProvider);
        // The 3 is the expected entry count and matches the three puts. The raw Provider casts are
        // needed because each factory is typed to its own ViewModel subclass while the map holds
        // Provider<ViewModel>. Adding a view model means adding a put here; keeping the count in
        // step is advisable, since it is only a sizing hint.
        this.mapOfClassOfAndProviderOfViewModelProvider =
                MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(3)
                        .put(LeSeViewModel.class, (Provider) leSeViewModelProvider)
                        .put(SearchViewModel.class, (Provider) searchViewModelProvider)
                        .put(AllFeedViewModel.class, (Provider) allFeedViewModelProvider)
                        .build();
        // The factory is scoped, but the map entries it looks up are unscoped, so every lookup
        // through it constructs a new view model instance.
        this.swipsViewModelFactoryProvider =
                DoubleCheck.provider(
                        SwipsViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
        // Scoped wrapper over the same unscoped SessionDataRepository factory that
        // provideSessionRepositoryProvider uses.
        this.provideRealmSessionRepositoryProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideRealmSessionRepositoryFactory.create(
                                builder.applicationModule, sessionDataRepositoryProvider));
        this.provideTypefaceBungeeRegularProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideTypefaceBungeeRegularFactory.create(
                                builder.applicationModule));
        this.provideTypefaceKanitRegularProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideTypefaceKanitRegularFactory.create(
                                builder.applicationModule));
    }

    /**
     * Each inject overload hands the activity to its matching injectX method, which sets that
     * activity's fields from the providers built in initialize.
     */
    @Override
    public void inject(BaseActivity baseActivity) {
        injectBaseActivity(baseActivity);
    }

    @Override
    public void inject(TutorialsActivity tutorialsActivity) {
        injectTutorialsActivity(tutorialsActivity);
    }

    @Override
    public void inject(LeagueSelectionActivity leagueSelectionActivity) {
        injectLeagueSelectionActivity(leagueSelectionActivity);
    }

    @Override
    public void inject(TeamPlayerSelectionActivity teamPlayerSelectionActivity) {
        injectTeamPlayerSelectionActivity(teamPlayerSelectionActivity);
    }

    @Override
    public void inject(WelcomeActivity welcomeActivity) {
        injectWelcomeActivity(welcomeActivity);
    }

    @Override
    public void inject(MainActivity mainActivity) {
        injectMainActivity(mainActivity);
    }

    @Override
    public void inject(DetailedActivity detailedActivity) {
        injectDetailedActivity(detailedActivity);
    }

    @Override
    public void inject(LogInOrOutActivity logInOrOutActivity) {
        injectLogInOrOutActivity(logInOrOutActivity);
    }

    @Override
    public void inject(SettingActivity settingActivity) {
        injectSettingActivity(settingActivity);
    }

    @Override
    public void inject(ChangePreferenceActivity changePreferenceActivity) {
        injectChangePreferenceActivity(changePreferenceActivity);
    }

    @Override
    public void inject(InAppBrowserActivity inAppBrowserActivity) {
        injectInAppBrowserActivity(inAppBrowserActivity);
    }

    @Override
    public void inject(SearchActivity searchActivity) {
        injectSearchActivity(searchActivity);
    }

    @Override
    public void inject(SearchActivity2 searchActivity2) {
        injectSearchActivity2(searchActivity2);
    }

    @Override
    public void inject(FeedbackActivity feedbackActivity) {
        injectFeedbackActivity(feedbackActivity);
    }

    @Override
    public void inject(WriteFeedbackActivity writeFeedbackActivity) {
        injectWriteFeedbackActivity(writeFeedbackActivity);
    }

    @Override
    public void inject(ViewFeedbackListActivity viewFeedbackListActivity) {
        injectViewFeedbackListActivity(viewFeedbackListActivity);
    }

    @Override
    public void inject(AdjustPushItemsActivity adjustPushItemsActivity) {
        injectAdjustPushItemsActivity(adjustPushItemsActivity);
    }

    @Override
    public void inject(ViewAllLeaguesActivity viewAllLeaguesActivity) {
        injectViewAllLeaguesActivity(viewAllLeaguesActivity);
    }

    @Override
    public void inject(ViewAllFollowingsActivity viewAllFollowingsActivity) {
        injectViewAllFollowingsActivity(viewAllFollowingsActivity);
    }

    @Override
    public void inject(ChangeFeedOrderActivity changeFeedOrderActivity) {
        injectChangeFeedOrderActivity(changeFeedOrderActivity);
    }

    @Override
    public void inject(EmailLoginActivity emailLoginActivity) {
        injectEmailLoginActivity(emailLoginActivity);
    }

    @Override
    public void inject(EmailLoginSignupActivity emailLoginSignupActivity) {
        injectEmailLoginSignupActivity(emailLoginSignupActivity);
    }

    @Override
    public void inject(EmailConfirmationActivity emailConfirmationActivity) {
        injectEmailConfirmationActivity(emailConfirmationActivity);
    }

    @Override
    public void inject(EmailResetPasswordActivity1 emailResetPasswordActivity1) {
        injectEmailResetPasswordActivity1(emailResetPasswordActivity1);
    }

    @Override
    public void inject(EmailResetPasswordActivity2 emailResetPasswordActivity2) {
        injectEmailResetPasswordActivity2(emailResetPasswordActivity2);
    }
}
