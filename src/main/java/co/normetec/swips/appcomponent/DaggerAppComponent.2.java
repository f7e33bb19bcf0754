package co.normetec.swips.appcomponent;

import co.normetec.data.RealmSessionRepository;
import co.normetec.domain.interactors.ChangePasswordUseCase;
import co.normetec.domain.interactors.EmailSignInUseCase;
import co.normetec.domain.interactors.EmailSignUpUseCase;
import co.normetec.domain.interactors.GetAppWidgetFavoriteFixturesUseCase;
import co.normetec.domain.interactors.GetBkLeadersByLeagueUseCase;
import co.normetec.domain.interactors.GetBoardHistoryUseCase;
import co.normetec.domain.interactors.GetBsLeadersByLeagueUseCase;
import co.normetec.domain.interactors.GetInjuriesListByTeamUseCase;
import co.normetec.domain.interactors.GetMatchReviewFootballUseCase;
import co.normetec.domain.interactors.GetOrPostPollsAndCommentsUseCase;
import co.normetec.domain.interactors.GetPersonalStatsUseCase;
import co.normetec.domain.interactors.GetPlayerByAnIdUseCase;
import co.normetec.domain.interactors.GetPlayerListByTeamIdFromWebUseCase;
import co.normetec.domain.interactors.GetPreviewUseCase;
import co.normetec.domain.interactors.GetRecentMatchesUseCase;
import co.normetec.domain.interactors.GetTeamByAnIdUseCase;
import co.normetec.domain.interactors.GetTransferListUseCase;
import co.normetec.domain.interactors.GetUserFeedbackListReceivedUseCase;
import co.normetec.domain.interactors.GetUserFollowingFromDBUseCase;
import co.normetec.domain.interactors.GetUserFollowingFromWebUseCase;
import co.normetec.domain.interactors.GetUserFollowingsFromWebUseCase;
import co.normetec.domain.interactors.GetUserInfoUseCase;
import co.normetec.domain.interactors.LostPasswordUseCase;
import co.normetec.domain.interactors.PostDelOrPutUserFeedbackUseCase;
import co.normetec.domain.interactors.PostFeedbackUseCase;
import co.normetec.domain.interactors.PostLogOutInfoUseCase;
import co.normetec.domain.interactors.RequestConfirmationEmailUseCase;
import co.normetec.domain.presenters.AppWidgetFavoriteFixturesPresenter;
import co.normetec.domain.presenters.BkLeadersByLeaguePresenter;
import co.normetec.domain.presenters.BsLeadersByLeaguePresenter;
import co.normetec.domain.presenters.ChangePasswordPresenter;
import co.normetec.domain.presenters.DetailedPersonalStatsPresenter;
import co.normetec.domain.presenters.DetailedPlayerPresenter;
import co.normetec.domain.presenters.DetailedTeamPresenter;
import co.normetec.domain.presenters.EmailSignInPresenter;
import co.normetec.domain.presenters.EmailSignUpPresenter;
import co.normetec.domain.presenters.FeedbackPresenter;
import co.normetec.domain.presenters.GetBoardHistoryPresenter;
import co.normetec.domain.presenters.GetOrPostPollAndBoardCommentsPresenter;
import co.normetec.domain.presenters.GetRecentMatchesByTeamPresenter;
import co.normetec.domain.presenters.GetUserFeedbackListReceivedPresenter;
import co.normetec.domain.presenters.GetUserFollowingFromDBPresenter;
import co.normetec.domain.presenters.GetUserFollowingsFromWebPresenter;
import co.normetec.domain.presenters.GetUserInfoPresenter;
import co.normetec.domain.presenters.InjuriesByTeamPresenter;
import co.normetec.domain.presenters.LostPasswordPresenter;
import co.normetec.domain.presenters.MatchReviewFootballPresenter;
import co.normetec.domain.presenters.PlayerListOfATeamFromWebPresenter;
import co.normetec.domain.presenters.PostDelOrPutUserFeedbackPresenter;
import co.normetec.domain.presenters.PostLogOutInfoPresenter;
import co.normetec.domain.presenters.PostLoginInfoPresenter;
import co.normetec.domain.presenters.PreviewFootballPresenter;
import co.normetec.domain.presenters.RequestConfirmationEmailPresenter;
import co.normetec.domain.presenters.TransferListPresenter;
import co.normetec.domain.repositories.FeedNewRepository;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;
import co.normetec.swips.realmDirectAccess.GetPlayersNamesFromWebByIdsUseCase;
import co.normetec.swips.realmDirectAccess.GetTeamsNamesFromWebByIdsUseCase;
import co.normetec.swips.realmDirectAccess.PlayersNamesFromWebPresenter;
import co.normetec.swips.realmDirectAccess.TeamsNamesFromWebPresenter;

import javax.inject.Provider;

// Private factory methods that build each use case and presenter pair from the injected
// repository and scheduler providers.
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every factory below reads its providers on each call and keeps nothing, so each call gets
   * whatever instance the provider returns at that moment. All five provider fields must be set
   * before any factory runs, because get() on a null field throws NullPointerException.
   */
  private Provider<SessionRepository> provideSessionRepositoryProvider;

  /**
   * Read only by the app-widget favourite fixtures factory; no other use case here is built from
   * this repository.
   */
  private Provider<FeedNewRepository> provideFeedNewRepositoryProvider;

  /**
   * Every use case receives SubscribeOn as its second constructor argument and ObserveOn as its
   * third, in that order.
   */
  private Provider<SubscribeOn> provideSubscribeOnProvider;

  private Provider<ObserveOn> provideObserveOnProvider;

  /**
   * Read only by the two realmDirectAccess name lookups. Every other use case that needs session
   * data is built from the SessionRepository provider above, so changing one provider does not
   * affect the other group.
   */
  private Provider<RealmSessionRepository> provideRealmSessionRepositoryProvider;

  /**
   * Each call builds a new use case; this class memoises nothing. Every use case factory passes
   * its arguments as repository, SubscribeOn, ObserveOn.
   */
  private GetBkLeadersByLeagueUseCase getGetBkLeadersByLeagueUseCase() {
    return new GetBkLeadersByLeagueUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Calls the use case factory directly, so every presenter gets its own new use case and no two
   * presenters share a use case instance.
   */
  private BkLeadersByLeaguePresenter getBkLeadersByLeaguePresenter() {
    return new BkLeadersByLeaguePresenter(getGetBkLeadersByLeagueUseCase());
  }

  private GetBsLeadersByLeagueUseCase getGetBsLeadersByLeagueUseCase() {
    return new GetBsLeadersByLeagueUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private BsLeadersByLeaguePresenter getBsLeadersByLeaguePresenter() {
    return new BsLeadersByLeaguePresenter(getGetBsLeadersByLeagueUseCase());
  }

  private GetTeamByAnIdUseCase getGetTeamByAnIdUseCase() {
    return new GetTeamByAnIdUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private DetailedTeamPresenter getDetailedTeamPresenter() {
    return new DetailedTeamPresenter(getGetTeamByAnIdUseCase());
  }

  private GetInjuriesListByTeamUseCase getGetInjuriesListByTeamUseCase() {
    return new GetInjuriesListByTeamUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private InjuriesByTeamPresenter getInjuriesByTeamPresenter() {
    return new InjuriesByTeamPresenter(getGetInjuriesListByTeamUseCase());
  }

  private GetPlayerListByTeamIdFromWebUseCase getGetPlayerListByTeamIdFromWebUseCase() {
    return new GetPlayerListByTeamIdFromWebUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private PlayerListOfATeamFromWebPresenter getPlayerListOfATeamFromWebPresenter() {
    return new PlayerListOfATeamFromWebPresenter(getGetPlayerListByTeamIdFromWebUseCase());
  }

  private GetTransferListUseCase getGetTransferListUseCase() {
    return new GetTransferListUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private TransferListPresenter getTransferListPresenter() {
    return new TransferListPresenter(getGetTransferListUseCase());
  }

  private GetPlayerByAnIdUseCase getGetPlayerByAnIdUseCase() {
    return new GetPlayerByAnIdUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private DetailedPlayerPresenter getDetailedPlayerPresenter() {
    return new DetailedPlayerPresenter(getGetPlayerByAnIdUseCase());
  }

  private GetPersonalStatsUseCase getGetPersonalStatsUseCase() {
    return new GetPersonalStatsUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private DetailedPersonalStatsPresenter getDetailedPersonalStatsPresenter() {
    return new DetailedPersonalStatsPresenter(getGetPersonalStatsUseCase());
  }

  private GetOrPostPollsAndCommentsUseCase getGetOrPostPollsAndCommentsUseCase() {
    return new GetOrPostPollsAndCommentsUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private GetOrPostPollAndBoardCommentsPresenter getGetOrPostPollAndBoardCommentsPresenter() {
    return new GetOrPostPollAndBoardCommentsPresenter(getGetOrPostPollsAndCommentsUseCase());
  }

  /**
   * Takes the Realm repository provider, unlike the session-backed factories around it.
   */
  private GetTeamsNamesFromWebByIdsUseCase getGetTeamsNamesFromWebByIdsUseCase() {
    return new GetTeamsNamesFromWebByIdsUseCase(
        provideRealmSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private TeamsNamesFromWebPresenter getTeamsNamesFromWebPresenter() {
    return new TeamsNamesFromWebPresenter(getGetTeamsNamesFromWebByIdsUseCase());
  }

  /**
   * Also built from the Realm repository provider, like the team names lookup above.
   */
  private GetPlayersNamesFromWebByIdsUseCase getGetPlayersNamesFromWebByIdsUseCase() {
    return new GetPlayersNamesFromWebByIdsUseCase(
        provideRealmSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private PlayersNamesFromWebPresenter getPlayersNamesFromWebPresenter() {
    return new PlayersNamesFromWebPresenter(getGetPlayersNamesFromWebByIdsUseCase());
  }

  private GetRecentMatchesUseCase getGetRecentMatchesUseCase() {
    return new GetRecentMatchesUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private GetRecentMatchesByTeamPresenter getGetRecentMatchesByTeamPresenter() {
    return new GetRecentMatchesByTeamPresenter(getGetRecentMatchesUseCase());
  }

  private PostFeedbackUseCase getPostFeedbackUseCase() {
    return new PostFeedbackUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private FeedbackPresenter getFeedbackPresenter() {
    return new FeedbackPresenter(getPostFeedbackUseCase());
  }

  private PostDelOrPutUserFeedbackUseCase getPostDelOrPutUserFeedbackUseCase() {
    return new PostDelOrPutUserFeedbackUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private PostDelOrPutUserFeedbackPresenter getPostDelOrPutUserFeedbackPresenter() {
    return new PostDelOrPutUserFeedbackPresenter(getPostDelOrPutUserFeedbackUseCase());
  }

  private GetUserFeedbackListReceivedUseCase getGetUserFeedbackListReceivedUseCase() {
    return new GetUserFeedbackListReceivedUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private GetUserFeedbackListReceivedPresenter getGetUserFeedbackListReceivedPresenter() {
    return new GetUserFeedbackListReceivedPresenter(getGetUserFeedbackListReceivedUseCase());
  }

  private GetUserFollowingFromDBUseCase getGetUserFollowingFromDBUseCase() {
    return new GetUserFollowingFromDBUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private GetUserFollowingFromDBPresenter getGetUserFollowingFromDBPresenter() {
    return new GetUserFollowingFromDBPresenter(getGetUserFollowingFromDBUseCase());
  }

  private GetUserFollowingsFromWebUseCase getGetUserFollowingsFromWebUseCase() {
    return new GetUserFollowingsFromWebUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * This presenter is built on the plural GetUserFollowingsFromWebUseCase. The presenter named
   * GetUserFollowingsFromWebPresenter below takes the singular GetUserFollowingFromWebUseCase
   * instead. Keep both pairings as they are when renaming or merging, because they do not follow
   * the class names.
   */
  private PostLoginInfoPresenter getPostLoginInfoPresenter() {
    return new PostLoginInfoPresenter(getGetUserFollowingsFromWebUseCase());
  }

  private GetUserFollowingFromWebUseCase getGetUserFollowingFromWebUseCase() {
    return new GetUserFollowingFromWebUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Takes the singular GetUserFollowingFromWebUseCase, not the plural one whose name matches this
   * presenter; the plural one goes to PostLoginInfoPresenter above.
   */
  private GetUserFollowingsFromWebPresenter getGetUserFollowingsFromWebPresenter() {
    return new GetUserFollowingsFromWebPresenter(getGetUserFollowingFromWebUseCase());
  }

  private EmailSignInUseCase getEmailSignInUseCase() {
    return new EmailSignInUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private EmailSignInPresenter getEmailSignInPresenter() {
    return new EmailSignInPresenter(getEmailSignInUseCase());
  }

  private EmailSignUpUseCase getEmailSignUpUseCase() {
    return new EmailSignUpUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private EmailSignUpPresenter getEmailSignUpPresenter() {
    return new EmailSignUpPresenter(getEmailSignUpUseCase());
  }

  private RequestConfirmationEmailUseCase getRequestConfirmationEmailUseCase() {
    return new RequestConfirmationEmailUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private RequestConfirmationEmailPresenter getRequestConfirmationEmailPresenter() {
    return new RequestConfirmationEmailPresenter(getRequestConfirmationEmailUseCase());
  }

  private LostPasswordUseCase getLostPasswordUseCase() {
    return new LostPasswordUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private LostPasswordPresenter getLostPasswordPresenter() {
    return new LostPasswordPresenter(getLostPasswordUseCase());
  }

  private ChangePasswordUseCase getChangePasswordUseCase() {
    return new ChangePasswordUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private ChangePasswordPresenter getChangePasswordPresenter() {
    return new ChangePasswordPresenter(getChangePasswordUseCase());
  }

  private GetBoardHistoryUseCase getGetBoardHistoryUseCase() {
    return new GetBoardHistoryUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private GetBoardHistoryPresenter getGetBoardHistoryPresenter() {
    return new GetBoardHistoryPresenter(getGetBoardHistoryUseCase());
  }

  private GetMatchReviewFootballUseCase getGetMatchReviewFootballUseCase() {
    return new GetMatchReviewFootballUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private MatchReviewFootballPresenter getMatchReviewFootballPresenter() {
    return new MatchReviewFootballPresenter(getGetMatchReviewFootballUseCase());
  }

  private GetPreviewUseCase getGetPreviewUseCase() {
    return new GetPreviewUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private PreviewFootballPresenter getPreviewFootballPresenter() {
    return new PreviewFootballPresenter(getGetPreviewUseCase());
  }

  private PostLogOutInfoUseCase getPostLogOutInfoUseCase() {
    return new PostLogOutInfoUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private PostLogOutInfoPresenter getPostLogOutInfoPresenter() {
    return new PostLogOutInfoPresenter(getPostLogOutInfoUseCase());
  }

  private GetUserInfoUseCase getGetUserInfoUseCase() {
    return new GetUserInfoUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  private GetUserInfoPresenter getGetUserInfoPresenter() {
    return new GetUserInfoPresenter(getGetUserInfoUseCase());
  }

  /**
   * The only use case here built from FeedNewRepository, so the widget path never touches
   * SessionRepository or the Realm repository.
   */
  private GetAppWidgetFavoriteFixturesUseCase getGetAppWidgetFavoriteFixturesUseCase() {
    return new GetAppWidgetFavoriteFixturesUseCase(
        provideFeedNewRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Like the other presenter getters, each call yields a new presenter over a new use case.
   * Callers that need one shared instance must hold on to the result themselves.
   */
  private AppWidgetFavoriteFixturesPresenter getAppWidgetFavoriteFixturesPresenter() {
    return new AppWidgetFavoriteFixturesPresenter(
        getGetAppWidgetFavoriteFixturesUseCase());
  }

}
