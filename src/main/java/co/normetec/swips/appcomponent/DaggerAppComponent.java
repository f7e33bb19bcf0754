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
import co.normetec.data.retrofit.mapper.LeagueWebMapper;
import co.normetec.data.retrofit.mapper.PlayerWebMapper;
import co.normetec.data.retrofit.mapper.TeamWebMapper;
import co.normetec.data.retrofit.mapper.match.MatchInfoAllAndMatchWebMapper;
import co.normetec.data.retrofit.mapper.match.MatchInfoWebMapper;
import co.normetec.data.retrofit.mapper.match.MatchWebMapper;
import co.normetec.data.retrofit.mapper.player.InjuryWebMapper;
import co.normetec.data.retrofit.mapper.player.PlayerCareerMapper;
import co.normetec.data.retrofit.mapper.preview.football.PreviewFtFixtureWebMapper_Factory;
import co.normetec.data.retrofit.mapper.preview.football.PreviewFtKeyPlWebMapper;
import co.normetec.data.retrofit.mapper.preview.football.PreviewFtTeamStatWebMapper;
import co.normetec.data.retrofit.mapper.preview.football.PreviewFtTopPlWebMapper;
import co.normetec.data.retrofit.mapper.preview.football.PreviewFtWebMapper;
import co.normetec.data.storage.DAO_Factory;
import co.normetec.domain.interactors.CheckIfEmailConfirmedUseCase;
import co.normetec.domain.interactors.FillTeamNamesInFeed2UseCase_Factory;
import co.normetec.domain.interactors.FillTeamNamesInFeedNewUseCase;
import co.normetec.domain.interactors.GetAllInfoByNameUseCase;
import co.normetec.domain.interactors.GetAllInfoByNameUseCase_Factory;
import co.normetec.domain.interactors.GetAnonymousKeyUseCase;
import co.normetec.domain.interactors.GetBoardPostsAndCommentsListUseCase;
import co.normetec.domain.interactors.GetFoLeadersByLeagueUseCase;
import co.normetec.domain.interactors.GetInitialParametersUseCase;
import co.normetec.domain.interactors.GetLeagueByAnIdUseCase;
import co.normetec.domain.interactors.GetLeaguesByIdsUseCase;
import co.normetec.domain.interactors.GetMatchBaseballUseCase;
import co.normetec.domain.interactors.GetMatchBasketballUseCase;
import co.normetec.domain.interactors.GetMatchFootballUseCase;
import co.normetec.domain.interactors.GetMatchInfoAndMatchUseCase;
import co.normetec.domain.interactors.GetNewsVodSearchUseCase_Factory;
import co.normetec.domain.interactors.GetPlayersByIdsUseCase;
import co.normetec.domain.interactors.GetRecentMatchesUseCase_Factory;
import co.normetec.domain.interactors.GetStandingsByLeagueUseCase;
import co.normetec.domain.interactors.GetTeamsByIdsUseCase;
import co.normetec.domain.interactors.PostDelOrPutBoardEntryUseCase;
import co.normetec.domain.interactors.PutPushKeyUseCase;
import co.normetec.domain.interactors.SyncAllUserFollowingsUseCase;
import co.normetec.domain.interactors.feedNewUseCase.GetFeed2ElementsListUseCase;
import co.normetec.domain.interactors.feedNewUseCase.GetFeed2ElementsListUseCase_Factory;
import co.normetec.domain.interactors.feedNewUseCase.GetMatchesByIdUseCase;
import co.normetec.domain.interactors.feedNewUseCase.GetNewsListUseCase;
import co.normetec.domain.interactors.feedNewUseCase.GetVideoListUseCase;
import co.normetec.domain.interactors.infoUseCase.ConvertAndStoreLeagueTeamPlayerInfoUseCase;
import co.normetec.domain.interactors.infoUseCase.DownloadInfoUpdateOnlyUseCase;
import co.normetec.domain.interactors.userPreferenceUseCase.UpdateUserPreferenceUseCase;
import co.normetec.domain.presenters.CheckIfEmailConfirmedPresenter;
import co.normetec.domain.presenters.ConvertAndStoreUpdateInfoPresenter;
import co.normetec.domain.presenters.DetailedLeaguePresenter;
import co.normetec.domain.presenters.DownloadInfoUpdateOnlyPresenter;
import co.normetec.domain.presenters.Feed2Presenter;
import co.normetec.domain.presenters.Feed2Presenter_Factory;
import co.normetec.domain.presenters.FillTeamNamesInFeed2Presenter_Factory;
import co.normetec.domain.presenters.FillTeamNamesInFeedNewPresenter;
import co.normetec.domain.presenters.FoLeadersByLeaguePresenter;
import co.normetec.domain.presenters.GetBoardPostAndCommentListPresenter;
import co.normetec.domain.presenters.GetInitialParametersPresenter;
import co.normetec.domain.presenters.GetRecentMatchesByTeamPresenter_Factory;
import co.normetec.domain.presenters.LeaguePresenter;
import co.normetec.domain.presenters.MatchBaseballPresenter;
import co.normetec.domain.presenters.MatchBasketballPresenter;
import co.normetec.domain.presenters.MatchFootballPresenter;
import co.normetec.domain.presenters.MatchInfoAndMatchPresenter;
import co.normetec.domain.presenters.MatchesByIdPresenter;
import co.normetec.domain.presenters.NewsListPresenter;
import co.normetec.domain.presenters.NewsVodSearchPresenter_Factory;
import co.normetec.domain.presenters.PlayerPresenter;
import co.normetec.domain.presenters.PostDelOrPutBoardEntryPresenter;
import co.normetec.domain.presenters.PutPushKeyPresenter;
import co.normetec.domain.presenters.SearchInfoByNamePresenter;
import co.normetec.domain.presenters.SearchInfoByNamePresenter_Factory;
import co.normetec.domain.presenters.StandingsByLeaguePresenter;
import co.normetec.domain.presenters.SyncAllUserFollowingPresenter;
import co.normetec.domain.presenters.TeamPresenter;
import co.normetec.domain.presenters.UpdateUserPreferencePresenter;
import co.normetec.domain.presenters.VideoListPresenter;
import co.normetec.domain.presenters.WelcomePresenter;
import co.normetec.domain.repositories.FeedNewRepository;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;
import co.normetec.swips.di.SwipsViewModelFactory;
import co.normetec.swips.main.feeds.AllFeedViewModel_Factory;
import co.normetec.swips.navigation.Navigator;
import co.normetec.swips.setting.leagueSelection.LeSeViewModel_Factory;
import co.normetec.swips.setting.search.SearchViewModel_Factory;

import io.realm.RealmConfiguration;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root object graph of the app, reached only through builder() because the constructor is private.
 * Each private get method below pairs one presenter with a use case built for it alone, and every
 * use case takes its repository, subscribe scheduler and observe scheduler in that fixed order.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * None of these fields is final or given a value at declaration. The get methods dereference
   * them, so any of those methods would throw a NullPointerException if it ran while the provider
   * it reads was still null.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<Navigator> provideNavigatorProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<Typeface> provideTypefaceKanitRegularProvider;

  private Provider<Typeface> provideTypefaceBungeeRegularProvider;

  private Provider<Typeface> provideTypefaceRobotoMediumProvider;

  private Provider<Typeface> provideTypefaceRobotoBoldProvider;

  private Provider<Typeface> provideTypefaceRobotoRegularProvider;

  private Provider<ObserveOn> provideObserveOnProvider;

  private Provider<SubscribeOn> provideSubscribeOnProvider;

  private DAO_Factory dAOProvider;

  private Provider<RealmConfiguration> provideRealmConfigurationProvider;

  private ApplicationModule_ProvideRealmRepositoryFactory provideRealmRepositoryProvider;

  private Provider<RealmSessionRepository> provideRealmSessionRepositoryProvider;

  private Provider<Service> provideServiceProvider;

  private Provider<NonImmediateRetryService> provideService2Provider;

  private SessionDataRepository_Factory sessionDataRepositoryProvider;

  private Provider<SessionRepository> provideSessionRepositoryProvider;

  private Provider<MatchInfoWebMapper> matchInfoWebMapperProvider;

  private Provider<TeamWebMapper> teamWebMapperProvider;

  private Provider<LeagueWebMapper> leagueWebMapperProvider;

  private Provider<MatchWebMapper> matchWebMapperProvider;

  private Provider<MatchInfoAllAndMatchWebMapper> matchInfoAllAndMatchWebMapperProvider;

  private Provider<PreviewFtWebMapper> previewFtWebMapperProvider;

  private PreviewFtFixtureWebMapper_Factory previewFtFixtureWebMapperProvider;

  private Provider<PreviewFtKeyPlWebMapper> previewFtKeyPlWebMapperProvider;

  private Provider<PreviewFtTeamStatWebMapper> previewFtTeamStatWebMapperProvider;

  private Provider<PreviewFtTopPlWebMapper> previewFtTopPlWebMapperProvider;

  private Provider<PlayerWebMapper> playerWebMapperProvider;

  private Provider<InjuryWebMapper> injuryWebMapperProvider;

  private Provider<PlayerCareerMapper> playerCareerMapperProvider;

  /**
   * This factory and getGetAllInfoByNameUseCase are two separate routes to the same use case type.
   * The method does not read this field, so every instance it returns is distinct from anything
   * this factory hands out.
   */
  private GetAllInfoByNameUseCase_Factory getAllInfoByNameUseCaseProvider;

  private Provider<FeedNewRepository> provideFeedNewRepositoryProvider;

  private FeedNewDataRepository_Factory feedNewDataRepositoryProvider;

  private GetFeed2ElementsListUseCase_Factory getFeed2ElementsListUseCaseProvider;

  /**
   * This has the same split as above: getFeed2Presenter builds its presenter with new and never
   * goes through this factory.
   */
  private Feed2Presenter_Factory feed2PresenterProvider;

  private FillTeamNamesInFeed2UseCase_Factory fillTeamNamesInFeed2UseCaseProvider;

  private FillTeamNamesInFeed2Presenter_Factory fillTeamNamesInFeed2PresenterProvider;

  private GetRecentMatchesUseCase_Factory getRecentMatchesUseCaseProvider;

  private GetRecentMatchesByTeamPresenter_Factory getRecentMatchesByTeamPresenterProvider;

  private GetNewsVodSearchUseCase_Factory getNewsVodSearchUseCaseProvider;

  private NewsVodSearchPresenter_Factory newsVodSearchPresenterProvider;

  /**
   * The same holds for getSearchInfoByNamePresenter, which constructs its presenter directly
   * instead of asking this factory.
   */
  private SearchInfoByNamePresenter_Factory searchInfoByNamePresenterProvider;

  private RestApi_Factory restApiProvider;

  /**
   * The map is keyed by ViewModel subclass and holds providers rather than instances. No ViewModel
   * exists until a provider from it is asked for one.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  private LeSeViewModel_Factory leSeViewModelProvider;

  private SearchViewModel_Factory searchViewModelProvider;

  private AllFeedViewModel_Factory allFeedViewModelProvider;

  private Provider<SwipsViewModelFactory> swipsViewModelFactoryProvider;

  /**
   * The constructor is private, so a Builder is the only way to get an instance. initialize runs
   * before the constructor returns, so outside callers never see the object before that step is
   * done.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a new Builder, so builders are never shared between components.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new use case is built on every call, and nothing is cached here. Whether the repository and
   * scheduler objects are shared between calls depends on how their providers behave, not on this
   * method.
   */
  private GetAnonymousKeyUseCase getGetAnonymousKeyUseCase() {
    // ObserveOn and SubscribeOn are distinct types, so swapping these two arguments fails to
    // compile instead of silently running work on the wrong scheduler.
    return new GetAnonymousKeyUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Every presenter gets its own use case. Two calls give two presenters that share no use case
   * object, though they may still share whatever the providers return.
   */
  private WelcomePresenter getWelcomePresenter() {
    return new WelcomePresenter(getGetAnonymousKeyUseCase());
  }

  private UpdateUserPreferenceUseCase getUpdateUserPreferenceUseCase() {
    return new UpdateUserPreferenceUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private UpdateUserPreferencePresenter getUpdateUserPreferencePresenter() {
    return new UpdateUserPreferencePresenter(getUpdateUserPreferenceUseCase());
  }

  private GetTeamsByIdsUseCase getGetTeamsByIdsUseCase() {
    return new GetTeamsByIdsUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private TeamPresenter getTeamPresenter() {
    return new TeamPresenter(getGetTeamsByIdsUseCase());
  }

  private GetPlayersByIdsUseCase getGetPlayersByIdsUseCase() {
    return new GetPlayersByIdsUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private PlayerPresenter getPlayerPresenter() {
    return new PlayerPresenter(getGetPlayersByIdsUseCase());
  }

  /**
   * The wiring is identical to the other session-backed use cases. The instance comes from new
   * here and is independent of getAllInfoByNameUseCaseProvider.
   */
  private GetAllInfoByNameUseCase getGetAllInfoByNameUseCase() {
    return new GetAllInfoByNameUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * The presenter is built with new and never comes from searchInfoByNamePresenterProvider.
   */
  private SearchInfoByNamePresenter getSearchInfoByNamePresenter() {
    return new SearchInfoByNamePresenter(getGetAllInfoByNameUseCase());
  }

  private DownloadInfoUpdateOnlyUseCase getDownloadInfoUpdateOnlyUseCase() {
    return new DownloadInfoUpdateOnlyUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private DownloadInfoUpdateOnlyPresenter getDownloadInfoUpdateOnlyPresenter() {
    return new DownloadInfoUpdateOnlyPresenter(getDownloadInfoUpdateOnlyUseCase());
  }

  private ConvertAndStoreLeagueTeamPlayerInfoUseCase getConvertAndStoreLeagueTeamPlayerInfoUseCase() {
    return new ConvertAndStoreLeagueTeamPlayerInfoUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private ConvertAndStoreUpdateInfoPresenter getConvertAndStoreUpdateInfoPresenter() {
    return new ConvertAndStoreUpdateInfoPresenter(getConvertAndStoreLeagueTeamPlayerInfoUseCase());
  }

  private GetInitialParametersUseCase getGetInitialParametersUseCase() {
    return new GetInitialParametersUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private GetInitialParametersPresenter getGetInitialParametersPresenter() {
    return new GetInitialParametersPresenter(getGetInitialParametersUseCase());
  }

  private PutPushKeyUseCase getPutPushKeyUseCase() {
    return new PutPushKeyUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private PutPushKeyPresenter getPutPushKeyPresenter() {
    return new PutPushKeyPresenter(getPutPushKeyUseCase());
  }

  private SyncAllUserFollowingsUseCase getSyncAllUserFollowingsUseCase() {
    return new SyncAllUserFollowingsUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private SyncAllUserFollowingPresenter getSyncAllUserFollowingPresenter() {
    return new SyncAllUserFollowingPresenter(getSyncAllUserFollowingsUseCase());
  }

  /**
   * This use case, along with the matches-by-id, video-list and news-list use cases, reads from
   * FeedNewRepository rather than the session repository. Giving one of them the other provider
   * changes which repository its data comes from.
   */
  private GetFeed2ElementsListUseCase getGetFeed2ElementsListUseCase() {
    return new GetFeed2ElementsListUseCase(
        provideFeedNewRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * The presenter is built with new and does not come from feed2PresenterProvider.
   */
  private Feed2Presenter getFeed2Presenter() {
    return new Feed2Presenter(getGetFeed2ElementsListUseCase());
  }

  /**
   * Despite the feed name, this use case is given the session repository, not FeedNewRepository
   * like its neighbours.
   */
  private FillTeamNamesInFeedNewUseCase getFillTeamNamesInFeedNewUseCase() {
    return new FillTeamNamesInFeedNewUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private FillTeamNamesInFeedNewPresenter getFillTeamNamesInFeedNewPresenter() {
    return new FillTeamNamesInFeedNewPresenter(getFillTeamNamesInFeedNewUseCase());
  }

  private GetMatchesByIdUseCase getGetMatchesByIdUseCase() {
    return new GetMatchesByIdUseCase(
        provideFeedNewRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private MatchesByIdPresenter getMatchesByIdPresenter() {
    return new MatchesByIdPresenter(getGetMatchesByIdUseCase());
  }

  private GetVideoListUseCase getGetVideoListUseCase() {
    return new GetVideoListUseCase(
        provideFeedNewRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private VideoListPresenter getVideoListPresenter() {
    return new VideoListPresenter(getGetVideoListUseCase());
  }

  private GetNewsListUseCase getGetNewsListUseCase() {
    return new GetNewsListUseCase(
        provideFeedNewRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private NewsListPresenter getNewsListPresenter() {
    return new NewsListPresenter(getGetNewsListUseCase());
  }

  private GetBoardPostsAndCommentsListUseCase getGetBoardPostsAndCommentsListUseCase() {
    return new GetBoardPostsAndCommentsListUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private GetBoardPostAndCommentListPresenter getGetBoardPostAndCommentListPresenter() {
    return new GetBoardPostAndCommentListPresenter(getGetBoardPostsAndCommentsListUseCase());
  }

  private PostDelOrPutBoardEntryUseCase getPostDelOrPutBoardEntryUseCase() {
    return new PostDelOrPutBoardEntryUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private PostDelOrPutBoardEntryPresenter getPostDelOrPutBoardEntryPresenter() {
    return new PostDelOrPutBoardEntryPresenter(getPostDelOrPutBoardEntryUseCase());
  }

  private CheckIfEmailConfirmedUseCase getCheckIfEmailConfirmedUseCase() {
    return new CheckIfEmailConfirmedUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private CheckIfEmailConfirmedPresenter getCheckIfEmailConfirmedPresenter() {
    return new CheckIfEmailConfirmedPresenter(getCheckIfEmailConfirmedUseCase());
  }

  /**
   * The football, basketball and baseball match use cases take identical arguments and differ only
   * in the class constructed. Each sport keeps its own use case and presenter pair.
   */
  private GetMatchFootballUseCase getGetMatchFootballUseCase() {
    return new GetMatchFootballUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private MatchFootballPresenter getMatchFootballPresenter() {
    return new MatchFootballPresenter(getGetMatchFootballUseCase());
  }

  private GetMatchBasketballUseCase getGetMatchBasketballUseCase() {
    return new GetMatchBasketballUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private MatchBasketballPresenter getMatchBasketballPresenter() {
    return new MatchBasketballPresenter(getGetMatchBasketballUseCase());
  }

  private GetMatchBaseballUseCase getGetMatchBaseballUseCase() {
    return new GetMatchBaseballUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private MatchBaseballPresenter getMatchBaseballPresenter() {
    return new MatchBaseballPresenter(getGetMatchBaseballUseCase());
  }

  /**
   * This sits beside the per-sport match use cases but is a separate type with its own presenter.
   * It also reads the session repository, whereas GetMatchesByIdUseCase reads the feed repository.
   */
  private GetMatchInfoAndMatchUseCase getGetMatchInfoAndMatchUseCase() {
    return new GetMatchInfoAndMatchUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private MatchInfoAndMatchPresenter getMatchInfoAndMatchPresenter() {
    return new MatchInfoAndMatchPresenter(getGetMatchInfoAndMatchUseCase());
  }

  private GetStandingsByLeagueUseCase getGetStandingsByLeagueUseCase() {
    return new GetStandingsByLeagueUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private StandingsByLeaguePresenter getStandingsByLeaguePresenter() {
    return new StandingsByLeaguePresenter(getGetStandingsByLeagueUseCase());
  }

  private GetLeaguesByIdsUseCase getGetLeaguesByIdsUseCase() {
    return new GetLeaguesByIdsUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private LeaguePresenter getLeaguePresenter() {
    return new LeaguePresenter(getGetLeaguesByIdsUseCase());
  }

  private GetLeagueByAnIdUseCase getGetLeagueByAnIdUseCase() {
    return new GetLeagueByAnIdUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * DetailedLeaguePresenter is wired to GetLeagueByAnIdUseCase, while LeaguePresenter above is
   * wired to GetLeaguesByIdsUseCase. Both take the same three arguments, so swapping the two
   * compiles without complaint.
   */
  private DetailedLeaguePresenter getDetailedLeaguePresenter() {
    return new DetailedLeaguePresenter(getGetLeagueByAnIdUseCase());
  }

  private GetFoLeadersByLeagueUseCase getGetFoLeadersByLeagueUseCase() {
    return new GetFoLeadersByLeagueUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * FoLeadersByLeaguePresenter and StandingsByLeaguePresenter are built the same way from
   * league-scoped use cases over the session repository.
   */
  private FoLeadersByLeaguePresenter getFoLeadersByLeaguePresenter() {
    return new FoLeadersByLeaguePresenter(getGetFoLeadersByLeagueUseCase());
  }
}
