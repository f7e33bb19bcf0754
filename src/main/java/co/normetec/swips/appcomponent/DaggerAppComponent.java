/*
 * Builds the application's object graph once and then fills the fields of activities, fragments,
 * services, the application object and a widget factory whenever one is passed to an inject
 * overload. The Builder requires an ApplicationModule and falls back to a new ServiceModule, and
 * the private constructor hands both to initialize. initialize wires providers in dependency
 * order: the two web services and the web mappers feed RestApi, and RestApi with the DAO feeds the
 * session and feed repositories. Providers wrapped in DoubleCheck give every caller one shared
 * instance, while the private get...UseCase and get...Presenter methods build a new use case and
 * presenter for each injection around those shared repositories and schedulers. Each inject method
 * copies values into the target through its MembersInjector helpers, setting base-class members
 * before the subclass's own.
 */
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
import co.normetec.swips.realmDirectAccess.GetPlayersNamesFromWebByIdsUseCase;
import co.normetec.swips.realmDirectAccess.GetTeamsNamesFromWebByIdsUseCase;
import co.normetec.swips.realmDirectAccess.PlayersNamesFromWebPresenter;
import co.normetec.swips.realmDirectAccess.TeamsNamesFromWebPresenter;
import co.normetec.data.retrofit.ServiceModule_ProvideService2Factory;
import co.normetec.data.retrofit.ServiceModule_ProvideServiceFactory;
import co.normetec.data.retrofit.mapper.LeagueWebMapper_Factory;
import co.normetec.data.retrofit.mapper.PlayerWebMapper_Factory;
import co.normetec.data.retrofit.mapper.TeamWebMapper_Factory;
import co.normetec.data.retrofit.mapper.appwidget.AppWidgetFavoriteFixturesReceivedMapper_Factory;
import co.normetec.data.retrofit.mapper.feedback.UserFeedbackReceivedMapper_Factory;
import co.normetec.data.retrofit.mapper.match.MatchInfoAllAndMatchWebMapper_Factory;
import co.normetec.data.retrofit.mapper.match.MatchInfoWebMapper_Factory;
import co.normetec.data.retrofit.mapper.match.MatchWebMapper_Factory;
import co.normetec.data.retrofit.mapper.player.InjuryWebMapper_Factory;
import co.normetec.data.retrofit.mapper.player.PersonalSeasonStatMapper_Factory;
import co.normetec.data.retrofit.mapper.player.PlayerCareerMapper_Factory;
import co.normetec.data.retrofit.mapper.preview.football.PreviewFtKeyPlWebMapper_Factory;
import co.normetec.data.retrofit.mapper.preview.football.PreviewFtTeamStatWebMapper_Factory;
import co.normetec.data.retrofit.mapper.preview.football.PreviewFtTopPlWebMapper_Factory;
import co.normetec.data.retrofit.mapper.preview.football.PreviewFtWebMapper_Factory;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.details.DetailedActivity;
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
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter_Factory;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter_Factory;
import co.normetec.swips.setting.adjustPushItems.AdjustPushItemsActivity;
import co.normetec.swips.setting.changeFeedOrder.ChangeFeedOrderActivity;
import co.normetec.swips.setting.changePreference.ChangePreferenceActivity;
import co.normetec.swips.setting.feedback.FeedbackActivity;
import co.normetec.swips.setting.feedback.ViewFeedbackListActivity;
import co.normetec.swips.setting.feedback.WriteFeedbackActivity;
import co.normetec.swips.setting.leagueSelection.LeSeViewModel;
import co.normetec.swips.setting.leagueSelection.LeagueSelectionActivity;
import co.normetec.swips.setting.search.SearchActivity;
import co.normetec.swips.setting.search.SearchActivity2;
import co.normetec.swips.setting.search.SearchViewModel;
import co.normetec.swips.setting.setting.SettingActivity;
import co.normetec.swips.setting.teamPlayerSelection.TeamPlayerSelectionActivity;
import co.normetec.swips.setting.viewAllFollowings.ViewAllFollowingsActivity;
import co.normetec.swips.setting.viewAllLeagues.ViewAllLeaguesActivity;
import co.normetec.swips.tutorials.TutorialsActivity;
import co.normetec.swips.welcome.WelcomeActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import co.normetec.swips.AndroidApplication;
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
import co.normetec.swips.emaillogin.EmailLoginChangePasswordActivity;
import co.normetec.swips.normetecContents.MatchPreviewActivity;
import co.normetec.swips.normetecContents.MatchReviewActivity;
import co.normetec.swips.linkedContentsConnectors.reply.ActivityNewsReply;
import co.normetec.swips.login.fragment.LogInFragment;
import co.normetec.swips.login.fragment.LogOutFragment;
import co.normetec.swips.main.MainActivity_MembersInjector;
import co.normetec.swips.main.OngoingOnlyActivity;
import co.normetec.swips.main.feeds.FeedsFragment;
import co.normetec.swips.main.mycomments.MyCommentsActivity;
import co.normetec.swips.main.newsandvideos.NvFrag;
import co.normetec.swips.main.scores.ScoresFragment;
import co.normetec.swips.main.transfer.TransferFragment;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmMatchSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.services.GcmMessageHandler;
import co.normetec.swips.services.RetryFailedAttemptsService;
import co.normetec.swips.setting.leagueSelection.LeagueSelectionActivity_MembersInjector;
import co.normetec.swips.setting.teamPlayerSelection.TeamPlayerSelectionActivity_MembersInjector;
import co.normetec.swips.tutorials.TutorialsActivity_MembersInjector;
import co.normetec.swips.tutorials.tu02LangSelection.TutorialsFragment1;
import co.normetec.swips.tutorials.tu03LeagueSelection.TutorialsFragment2;
import co.normetec.swips.tutorials.tu04TeamPlayerSelection.TutorialsFragment3;
import co.normetec.swips.tutorials.tu05PrefSelection.TutorialsFragment4;
import co.normetec.swips.tutorials.tu06LogInMethodSelection.TutorialsFragment5;
import co.normetec.swips.welcome.WelcomeActivity_MembersInjector;
import co.normetec.swips.details.DetailedActivity_MembersInjector;
import co.normetec.swips.linkedContentsConnectors.InAppBrowserActivity_MembersInjector;
import co.normetec.swips.login.LogInOrOutActivity_MembersInjector;
import co.normetec.swips.realmDirectAccess.RealmCountrySimplePresenter;
import co.normetec.swips.setting.changePreference.ChangePreferenceActivity_MembersInjector;
import co.normetec.swips.setting.feedback.FeedbackActivity_MembersInjector;
import co.normetec.swips.setting.feedback.ViewFeedbackListActivity_MembersInjector;
import co.normetec.swips.setting.feedback.WriteFeedbackActivity_MembersInjector;
import co.normetec.swips.setting.search.SearchActivity2_MembersInjector;
import co.normetec.swips.setting.search.SearchActivity_MembersInjector;
import co.normetec.swips.setting.setting.SettingActivity_MembersInjector;
import co.normetec.swips.details.common.discussionboard.InputActivity_MembersInjector;
import co.normetec.swips.emaillogin.EmailConfirmationActivity_MembersInjector;
import co.normetec.swips.emaillogin.EmailLoginActivity_MembersInjector;
import co.normetec.swips.emaillogin.EmailLoginChangePasswordActivity_MembersInjector;
import co.normetec.swips.emaillogin.EmailLoginSignupActivity_MembersInjector;
import co.normetec.swips.emaillogin.EmailResetPasswordActivity1_MembersInjector;
import co.normetec.swips.emaillogin.EmailResetPasswordActivity2_MembersInjector;
import co.normetec.swips.setting.adjustPushItems.AdjustPushItemsActivity_MembersInjector;
import co.normetec.swips.setting.changeFeedOrder.ChangeFeedOrderActivity_MembersInjector;
import co.normetec.swips.setting.viewAllFollowings.ViewAllFollowingsActivity_MembersInjector;
import co.normetec.swips.setting.viewAllLeagues.ViewAllLeaguesActivity_MembersInjector;
import co.normetec.swips.BaseFragment_MembersInjector;
import co.normetec.swips.board.BoardActivity_MembersInjector;
import co.normetec.swips.board.StartThreadActivity_MembersInjector;
import co.normetec.swips.board.ViewThreadActivity_MembersInjector;
import co.normetec.swips.details.TransferCommentsActivity_MembersInjector;
import co.normetec.swips.normetecContents.MatchPreviewActivity_MembersInjector;
import co.normetec.swips.normetecContents.MatchReviewActivity_MembersInjector;
import co.normetec.swips.main.OngoingOnlyActivity_MembersInjector;
import co.normetec.swips.main.mycomments.MyCommentsActivity_MembersInjector;
import co.normetec.swips.tutorials.tu02LangSelection.TutorialsFragment1_MembersInjector;
import co.normetec.swips.tutorials.tu03LeagueSelection.TutorialsFragment2_MembersInjector;
import co.normetec.swips.details.common.standings.StandingsFragment_MembersInjector;
import co.normetec.swips.details.match.facts.bkbs.MatchFactsBsFragment_MembersInjector;
import co.normetec.swips.details.match.facts.fo.MatchFactsFoFragment_MembersInjector;
import co.normetec.swips.details.match.info.MatchInfoFragment_MembersInjector;
import co.normetec.swips.details.match.lineup.MatchLineupFootballFragment_MembersInjector;
import co.normetec.swips.details.match.stats.bk.MatchStatsBkFragment_MembersInjector;
import co.normetec.swips.details.match.stats.bs.MatchStatsBsFragment_MembersInjector;
import co.normetec.swips.details.match.stats.fo.MatchStatsFoFragment_MembersInjector;
import co.normetec.swips.details.nonmatch.info.NonmatchInfoFragment_MembersInjector;
import co.normetec.swips.details.nonmatch.leagueLeaders.LeLeFrag_MembersInjector;
import co.normetec.swips.details.nonmatch.social.SocialFragment_MembersInjector;
import co.normetec.swips.main.feeds.FeedsFragment_MembersInjector;
import co.normetec.swips.main.newsandvideos.NvFrag_MembersInjector;
import co.normetec.swips.main.scores.ScoresFragment_MembersInjector;
import co.normetec.swips.tutorials.tu04TeamPlayerSelection.TutorialsFragment3_MembersInjector;
import co.normetec.swips.tutorials.tu05PrefSelection.TutorialsFragment4_MembersInjector;
import co.normetec.swips.tutorials.tu06LogInMethodSelection.TutorialsFragment5_MembersInjector;
import co.normetec.data.retrofit.ServiceModule;
import co.normetec.data.storage.model.RealmUserPreference;
import co.normetec.swips.AndroidApplication_MembersInjector;
import co.normetec.swips.appwidget.SwipsWidgetViewFactory_MembersInjector;
import co.normetec.swips.board.TeamBoardFragment_MembersInjector;
import co.normetec.swips.details.common.discussionboard.DiscussionBoardFragment_MembersInjector;
import co.normetec.swips.details.common.injuries.InjuriesFragment_MembersInjector;
import co.normetec.swips.details.common.standings.WorldCupPrelimStandingFragment_MembersInjector;
import co.normetec.swips.details.match.commentary.MaCoFrag_MembersInjector;
import co.normetec.swips.details.match.facts.bkbs.MatchFactsBkFragment_MembersInjector;
import co.normetec.swips.details.nonmatch.playerStats.PlStFrag_MembersInjector;
import co.normetec.swips.details.nonmatch.teamRoster.TeRoFrag_MembersInjector;
import co.normetec.swips.linkedContentsConnectors.reply.ActivityNewsReply_MembersInjector;
import co.normetec.swips.login.fragment.LogInFragment_MembersInjector;
import co.normetec.swips.login.fragment.LogOutFragment_MembersInjector;
import co.normetec.swips.main.transfer.TransferFragment_MembersInjector;
import co.normetec.swips.services.GcmMessageHandler_MembersInjector;
import co.normetec.swips.services.RetryFailedAttemptsService_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Every field is assigned in initialize during construction and in no other place, so a component
 * is fully wired before Builder.build returns it. The fields are declared at scattered places in
 * the class body; Java lets methods use a field declared further down, so a field's position says
 * nothing about when it is set.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Factory chain that builds GetAllInfoByNameUseCase for the search view model. The private
   * getGetAllInfoByNameUseCase method builds the same type with new for member injection, so the
   * view model and the injected screens never hold the same use case object.
   */
  private GetAllInfoByNameUseCase_Factory getAllInfoByNameUseCaseProvider;

  /**
   * Supplies Feed2Presenter instances to AllFeedViewModel only; MainActivity and FeedsFragment get
   * theirs from getFeed2Presenter, which constructs a separate presenter each time.
   */
  private Feed2Presenter_Factory feed2PresenterProvider;

  /**
   * Feeds SearchViewModel_Factory. TeamPlayerSelectionActivity, SearchActivity2 and
   * ViewAllLeaguesActivity do not use this chain; they get presenters from
   * getSearchInfoByNamePresenter.
   */
  private SearchInfoByNamePresenter_Factory searchInfoByNamePresenterProvider;

  /**
   * Maps each view-model class to the provider that creates it, and is the only input of the
   * view-model factory built in initialize. It holds three entries, for LeSeViewModel,
   * SearchViewModel and AllFeedViewModel; adding another view model to this graph means adding
   * another put where the map is built.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Private, so a component can only come from Builder.build, which has already checked that an
   * ApplicationModule is present and supplied a default ServiceModule if none was given.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Start of the creation sequence: set an ApplicationModule, optionally a ServiceModule, then
   * call build. Skipping the application module makes build throw.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * All use-case getters in this class take the same three arguments in the same order: a
   * repository, then the SubscribeOn holder, then the ObserveOn holder. The two scheduler
   * providers are memoized, so every use case shares one pair of them, while the use case object
   * itself is new on each call. This one is the sole input of WelcomePresenter.
   */
  private GetAnonymousKeyUseCase getGetAnonymousKeyUseCase() {
    return new GetAnonymousKeyUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Called by the injectors of TutorialsActivity, WelcomeActivity, TutorialsFragment5 and
   * GcmMessageHandler. Each call builds a new presenter around a new use case, so those four
   * targets share nothing through this presenter; only the repository and schedulers underneath
   * are common to them.
   */
  private WelcomePresenter getWelcomePresenter() {
    return new WelcomePresenter(getGetAnonymousKeyUseCase());
  }

  /**
   * Backed by the shared session repository. Because it is rebuilt per call, a use case created
   * for one screen is never handed to another screen.
   */
  private UpdateUserPreferenceUseCase getUpdateUserPreferenceUseCase() {
    return new UpdateUserPreferenceUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Handed to LeagueSelectionActivity, TeamPlayerSelectionActivity, DetailedActivity,
   * TutorialsFragment2 and TutorialsFragment3, each receiving its own instance.
   */
  private UpdateUserPreferencePresenter getUpdateUserPreferencePresenter() {
    return new UpdateUserPreferencePresenter(getUpdateUserPreferenceUseCase());
  }

  /**
   * Reads through the memoized session repository, so two screens holding separate
   * GetTeamsByIdsUseCase objects still reach the same repository instance underneath.
   */
  private GetTeamsByIdsUseCase getGetTeamsByIdsUseCase() {
    return new GetTeamsByIdsUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Injected into TeamPlayerSelectionActivity, DetailedActivity, ViewAllFollowingsActivity,
   * TutorialsFragment3, ScoresFragment, StandingsFragment and WorldCupPrelimStandingFragment; each
   * call to this method makes a new presenter and use case.
   */
  private TeamPresenter getTeamPresenter() {
    return new TeamPresenter(getGetTeamsByIdsUseCase());
  }

  /**
   * Same construction as the team lookup above, against the same session repository and scheduler
   * pair.
   */
  private GetPlayersByIdsUseCase getGetPlayersByIdsUseCase() {
    return new GetPlayersByIdsUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Injected into TeamPlayerSelectionActivity, DetailedActivity, ViewAllFollowingsActivity,
   * TutorialsFragment3 and FeedsFragment.
   */
  private PlayerPresenter getPlayerPresenter() {
    return new PlayerPresenter(getGetPlayersByIdsUseCase());
  }

  /**
   * This path serves member injection only. The search view model gets its GetAllInfoByNameUseCase
   * from getAllInfoByNameUseCaseProvider instead, so a change to how this use case is built must
   * be made in both places to affect every screen.
   */
  private GetAllInfoByNameUseCase getGetAllInfoByNameUseCase() {
    return new GetAllInfoByNameUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Given to TeamPlayerSelectionActivity, SearchActivity2 and ViewAllLeaguesActivity.
   * SearchActivity2 also receives the recent-matches presenter, built the same way.
   */
  private SearchInfoByNamePresenter getSearchInfoByNamePresenter() {
    return new SearchInfoByNamePresenter(getGetAllInfoByNameUseCase());
  }

  /**
   * Only the WelcomeActivity injector reaches this use case, through
   * DownloadInfoUpdateOnlyPresenter.
   */
  private DownloadInfoUpdateOnlyUseCase getDownloadInfoUpdateOnlyUseCase() {
    return new DownloadInfoUpdateOnlyUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * WelcomeActivity receives this presenter alongside the convert-and-store presenter below; the
   * component supplies both but plays no part in how the screen sequences them.
   */
  private DownloadInfoUpdateOnlyPresenter getDownloadInfoUpdateOnlyPresenter() {
    return new DownloadInfoUpdateOnlyPresenter(getDownloadInfoUpdateOnlyUseCase());
  }

  /**
   * Built on the session repository like the download use case, so both presenters given to
   * WelcomeActivity work against the same repository instance.
   */
  private ConvertAndStoreLeagueTeamPlayerInfoUseCase getConvertAndStoreLeagueTeamPlayerInfoUseCase() {
    return new ConvertAndStoreLeagueTeamPlayerInfoUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Used by WelcomeActivity only.
   */
  private ConvertAndStoreUpdateInfoPresenter getConvertAndStoreUpdateInfoPresenter() {
    return new ConvertAndStoreUpdateInfoPresenter(getConvertAndStoreLeagueTeamPlayerInfoUseCase());
  }

  /**
   * Another session-repository use case reached only from WelcomeActivity.
   */
  private GetInitialParametersUseCase getGetInitialParametersUseCase() {
    return new GetInitialParametersUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * WelcomeActivity is the only target that receives this presenter.
   */
  private GetInitialParametersPresenter getGetInitialParametersPresenter() {
    return new GetInitialParametersPresenter(getGetInitialParametersUseCase());
  }

  /**
   * Backs PutPushKeyPresenter, which WelcomeActivity, GcmMessageHandler and
   * RetryFailedAttemptsService each receive as a separate object.
   */
  private PutPushKeyUseCase getPutPushKeyUseCase() {
    return new PutPushKeyUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Called from three injectors; each caller gets its own presenter and use case.
   */
  private PutPushKeyPresenter getPutPushKeyPresenter() {
    return new PutPushKeyPresenter(getPutPushKeyUseCase());
  }

  /**
   * Session-repository use case shared in type but not in instance by MainActivity,
   * EmailLoginActivity, EmailLoginSignupActivity, TutorialsFragment5 and LogInFragment.
   */
  private SyncAllUserFollowingsUseCase getSyncAllUserFollowingsUseCase() {
    return new SyncAllUserFollowingsUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Each of the five callers listed above gets a presenter of its own.
   */
  private SyncAllUserFollowingPresenter getSyncAllUserFollowingPresenter() {
    return new SyncAllUserFollowingPresenter(getSyncAllUserFollowingsUseCase());
  }

  /**
   * Unlike most use cases here, this one reads from the FeedNewRepository rather than the session
   * repository. The getters for GetMatchesByIdUseCase, GetVideoListUseCase, GetNewsListUseCase and
   * GetAppWidgetFavoriteFixturesUseCase use that same memoized feed repository.
   */
  private GetFeed2ElementsListUseCase getGetFeed2ElementsListUseCase() {
    return new GetFeed2ElementsListUseCase(
        provideFeedNewRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * MainActivity and FeedsFragment receive presenters from here, while AllFeedViewModel gets its
   * own through feed2PresenterProvider; as this method always constructs with new, the activity,
   * the fragment and the view model never share one Feed2Presenter.
   */
  private Feed2Presenter getFeed2Presenter() {
    return new Feed2Presenter(getGetFeed2ElementsListUseCase());
  }

  /**
   * Built on the session repository, not the feed repository. The view-model path uses a different
   * type, FillTeamNamesInFeed2UseCase, wired through fillTeamNamesInFeed2UseCaseProvider.
   */
  private FillTeamNamesInFeedNewUseCase getFillTeamNamesInFeedNewUseCase() {
    return new FillTeamNamesInFeedNewUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Injected into MainActivity, DetailedActivity and OngoingOnlyActivity.
   */
  private FillTeamNamesInFeedNewPresenter getFillTeamNamesInFeedNewPresenter() {
    return new FillTeamNamesInFeedNewPresenter(getFillTeamNamesInFeedNewUseCase());
  }

  /**
   * Reads from the memoized FeedNewRepository.
   */
  private GetMatchesByIdUseCase getGetMatchesByIdUseCase() {
    return new GetMatchesByIdUseCase(
        provideFeedNewRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Injected into MainActivity, DetailedActivity and OngoingOnlyActivity, the same three targets
   * as the fill-team-names presenter above.
   */
  private MatchesByIdPresenter getMatchesByIdPresenter() {
    return new MatchesByIdPresenter(getGetMatchesByIdUseCase());
  }

  /**
   * Feed-repository use case; same argument order as every other use case here.
   */
  private GetVideoListUseCase getGetVideoListUseCase() {
    return new GetVideoListUseCase(
        provideFeedNewRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Only MainActivity and DetailedActivity receive this presenter.
   */
  private VideoListPresenter getVideoListPresenter() {
    return new VideoListPresenter(getGetVideoListUseCase());
  }

  /**
   * Feed-repository use case, built fresh on each call like the others.
   */
  private GetNewsListUseCase getGetNewsListUseCase() {
    return new GetNewsListUseCase(
        provideFeedNewRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Only MainActivity and DetailedActivity receive this presenter, matching the video list
   * presenter.
   */
  private NewsListPresenter getNewsListPresenter() {
    return new NewsListPresenter(getGetNewsListUseCase());
  }

  /**
   * Session-repository use case for the board screens.
   */
  private GetBoardPostsAndCommentsListUseCase getGetBoardPostsAndCommentsListUseCase() {
    return new GetBoardPostsAndCommentsListUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Injected into MainActivity, BoardActivity and ViewThreadActivity.
   */
  private GetBoardPostAndCommentListPresenter getGetBoardPostAndCommentListPresenter() {
    return new GetBoardPostAndCommentListPresenter(getGetBoardPostsAndCommentsListUseCase());
  }

  /**
   * Session-repository use case.
   */
  private PostDelOrPutBoardEntryUseCase getPostDelOrPutBoardEntryUseCase() {
    return new PostDelOrPutBoardEntryUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Injected into MainActivity, MyCommentsActivity, BoardActivity, StartThreadActivity and
   * ViewThreadActivity.
   */
  private PostDelOrPutBoardEntryPresenter getPostDelOrPutBoardEntryPresenter() {
    return new PostDelOrPutBoardEntryPresenter(getPostDelOrPutBoardEntryUseCase());
  }

  /**
   * Session-repository use case, and the one reached from the most injectors in this class.
   */
  private CheckIfEmailConfirmedUseCase getCheckIfEmailConfirmedUseCase() {
    return new CheckIfEmailConfirmedUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Injected into MainActivity, InAppBrowserActivity, EmailConfirmationActivity, BoardActivity,
   * ViewThreadActivity, TransferCommentsActivity, LogOutFragment, DiscussionBoardFragment,
   * TeamBoardFragment, RetryFailedAttemptsService and ActivityNewsReply, eleven targets, each
   * receiving a separate presenter.
   */
  private CheckIfEmailConfirmedPresenter getCheckIfEmailConfirmedPresenter() {
    return new CheckIfEmailConfirmedPresenter(getCheckIfEmailConfirmedUseCase());
  }

  /**
   * Session-repository use case.
   */
  private GetMatchFootballUseCase getGetMatchFootballUseCase() {
    return new GetMatchFootballUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Injected into DetailedActivity, MatchPreviewActivity and MatchReviewActivity.
   */
  private MatchFootballPresenter getMatchFootballPresenter() {
    return new MatchFootballPresenter(getGetMatchFootballUseCase());
  }

  /**
   * Session-repository use case.
   */
  private GetMatchBasketballUseCase getGetMatchBasketballUseCase() {
    return new GetMatchBasketballUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Only DetailedActivity receives this presenter.
   */
  private MatchBasketballPresenter getMatchBasketballPresenter() {
    return new MatchBasketballPresenter(getGetMatchBasketballUseCase());
  }

  /**
   * Session-repository use case.
   */
  private GetMatchBaseballUseCase getGetMatchBaseballUseCase() {
    return new GetMatchBaseballUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Only DetailedActivity receives this presenter.
   */
  private MatchBaseballPresenter getMatchBaseballPresenter() {
    return new MatchBaseballPresenter(getGetMatchBaseballUseCase());
  }

  /**
   * Session-repository use case.
   */
  private GetMatchInfoAndMatchUseCase getGetMatchInfoAndMatchUseCase() {
    return new GetMatchInfoAndMatchUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Injected into DetailedActivity, MatchPreviewActivity and MatchReviewActivity, the same three
   * targets as the football match presenter.
   */
  private MatchInfoAndMatchPresenter getMatchInfoAndMatchPresenter() {
    return new MatchInfoAndMatchPresenter(getGetMatchInfoAndMatchUseCase());
  }

  /**
   * Session-repository use case.
   */
  private GetStandingsByLeagueUseCase getGetStandingsByLeagueUseCase() {
    return new GetStandingsByLeagueUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Only DetailedActivity receives this presenter.
   */
  private StandingsByLeaguePresenter getStandingsByLeaguePresenter() {
    return new StandingsByLeaguePresenter(getGetStandingsByLeagueUseCase());
  }

  /**
   * Session-repository use case.
   */
  private GetLeaguesByIdsUseCase getGetLeaguesByIdsUseCase() {
    return new GetLeaguesByIdsUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Injected into DetailedActivity, ViewAllLeaguesActivity, ViewAllFollowingsActivity and
   * TutorialsFragment2.
   */
  private LeaguePresenter getLeaguePresenter() {
    return new LeaguePresenter(getGetLeaguesByIdsUseCase());
  }

  /**
   * Session-repository use case.
   */
  private GetLeagueByAnIdUseCase getGetLeagueByAnIdUseCase() {
    return new GetLeagueByAnIdUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Only DetailedActivity receives this presenter.
   */
  private DetailedLeaguePresenter getDetailedLeaguePresenter() {
    return new DetailedLeaguePresenter(getGetLeagueByAnIdUseCase());
  }

  /**
   * Session-repository use case.
   */
  private GetFoLeadersByLeagueUseCase getGetFoLeadersByLeagueUseCase() {
    return new GetFoLeadersByLeagueUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Only DetailedActivity receives this presenter.
   */
  private FoLeadersByLeaguePresenter getFoLeadersByLeaguePresenter() {
    return new FoLeadersByLeaguePresenter(getGetFoLeadersByLeagueUseCase());
  }
  /**
   * Memoized binding of the SessionRepository interface, produced by the application module from
   * sessionDataRepositoryProvider. Most use-case getters read this one instance, and the
   * DetailedActivity and ScoresFragment injectors receive it directly.
   */
  private Provider<SessionRepository> provideSessionRepositoryProvider;

  /**
   * Memoized binding of FeedNewRepository, produced by the application module from
   * feedNewDataRepositoryProvider; only the feed, match, video, news and widget-fixture use cases
   * read it.
   */
  private Provider<FeedNewRepository> provideFeedNewRepositoryProvider;

  /**
   * Memoized, so every use case and every target given a SubscribeOn directly (MainActivity,
   * FeedsFragment, SocialFragment, NvFrag, TransferFragment) holds the same object.
   */
  private Provider<SubscribeOn> provideSubscribeOnProvider;

  /**
   * Also derived from sessionDataRepositoryProvider but memoized separately from
   * provideSessionRepositoryProvider. Used by the two names-from-web use cases and injected
   * directly into DetailedActivity.
   */
  private Provider<RealmSessionRepository> provideRealmSessionRepositoryProvider;

  /**
   * Session-repository use case.
   */
  private GetBkLeadersByLeagueUseCase getGetBkLeadersByLeagueUseCase() {
    return new GetBkLeadersByLeagueUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Only DetailedActivity receives this presenter.
   */
  private BkLeadersByLeaguePresenter getBkLeadersByLeaguePresenter() {
    return new BkLeadersByLeaguePresenter(getGetBkLeadersByLeagueUseCase());
  }

  /**
   * Session-repository use case.
   */
  private GetBsLeadersByLeagueUseCase getGetBsLeadersByLeagueUseCase() {
    return new GetBsLeadersByLeagueUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Only DetailedActivity receives this presenter.
   */
  private BsLeadersByLeaguePresenter getBsLeadersByLeaguePresenter() {
    return new BsLeadersByLeaguePresenter(getGetBsLeadersByLeagueUseCase());
  }

  /**
   * Session-repository use case.
   */
  private GetTeamByAnIdUseCase getGetTeamByAnIdUseCase() {
    return new GetTeamByAnIdUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Only DetailedActivity receives this presenter.
   */
  private DetailedTeamPresenter getDetailedTeamPresenter() {
    return new DetailedTeamPresenter(getGetTeamByAnIdUseCase());
  }

  /**
   * Session-repository use case.
   */
  private GetInjuriesListByTeamUseCase getGetInjuriesListByTeamUseCase() {
    return new GetInjuriesListByTeamUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Only DetailedActivity receives this presenter.
   */
  private InjuriesByTeamPresenter getInjuriesByTeamPresenter() {
    return new InjuriesByTeamPresenter(getGetInjuriesListByTeamUseCase());
  }

  /**
   * Session-repository use case.
   */
  private GetPlayerListByTeamIdFromWebUseCase getGetPlayerListByTeamIdFromWebUseCase() {
    return new GetPlayerListByTeamIdFromWebUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Only DetailedActivity receives this presenter.
   */
  private PlayerListOfATeamFromWebPresenter getPlayerListOfATeamFromWebPresenter() {
    return new PlayerListOfATeamFromWebPresenter(getGetPlayerListByTeamIdFromWebUseCase());
  }

  /**
   * Session-repository use case.
   */
  private GetTransferListUseCase getGetTransferListUseCase() {
    return new GetTransferListUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Only DetailedActivity receives this presenter.
   */
  private TransferListPresenter getTransferListPresenter() {
    return new TransferListPresenter(getGetTransferListUseCase());
  }

  /**
   * Session-repository use case.
   */
  private GetPlayerByAnIdUseCase getGetPlayerByAnIdUseCase() {
    return new GetPlayerByAnIdUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Only DetailedActivity receives this presenter.
   */
  private DetailedPlayerPresenter getDetailedPlayerPresenter() {
    return new DetailedPlayerPresenter(getGetPlayerByAnIdUseCase());
  }

  /**
   * Session-repository use case.
   */
  private GetPersonalStatsUseCase getGetPersonalStatsUseCase() {
    return new GetPersonalStatsUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Only DetailedActivity receives this presenter.
   */
  private DetailedPersonalStatsPresenter getDetailedPersonalStatsPresenter() {
    return new DetailedPersonalStatsPresenter(getGetPersonalStatsUseCase());
  }

  /**
   * Session-repository use case.
   */
  private GetOrPostPollsAndCommentsUseCase getGetOrPostPollsAndCommentsUseCase() {
    return new GetOrPostPollsAndCommentsUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Injected into DetailedActivity and TransferCommentsActivity.
   */
  private GetOrPostPollAndBoardCommentsPresenter getGetOrPostPollAndBoardCommentsPresenter() {
    return new GetOrPostPollAndBoardCommentsPresenter(getGetOrPostPollsAndCommentsUseCase());
  }

  /**
   * One of only two use cases here built on RealmSessionRepository instead of SessionRepository;
   * the players variant below is the other. Changing which repository these read means changing
   * provideRealmSessionRepositoryProvider, not the session binding.
   */
  private GetTeamsNamesFromWebByIdsUseCase getGetTeamsNamesFromWebByIdsUseCase() {
    return new GetTeamsNamesFromWebByIdsUseCase(
        provideRealmSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Injected into DetailedActivity, MatchPreviewActivity, MatchReviewActivity and ScoresFragment.
   */
  private TeamsNamesFromWebPresenter getTeamsNamesFromWebPresenter() {
    return new TeamsNamesFromWebPresenter(getGetTeamsNamesFromWebByIdsUseCase());
  }

  /**
   * Counterpart of the teams use case above, on the same RealmSessionRepository instance.
   */
  private GetPlayersNamesFromWebByIdsUseCase getGetPlayersNamesFromWebByIdsUseCase() {
    return new GetPlayersNamesFromWebByIdsUseCase(
        provideRealmSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Injected into DetailedActivity, MatchPreviewActivity, MatchReviewActivity and MaCoFrag.
   */
  private PlayersNamesFromWebPresenter getPlayersNamesFromWebPresenter() {
    return new PlayersNamesFromWebPresenter(getGetPlayersNamesFromWebByIdsUseCase());
  }

  /**
   * Separate from getRecentMatchesUseCaseProvider, which builds the same use case type for
   * SearchViewModel; the two paths never share an instance.
   */
  private GetRecentMatchesUseCase getGetRecentMatchesUseCase() {
    return new GetRecentMatchesUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Only SearchActivity2 receives this presenter.
   */
  private GetRecentMatchesByTeamPresenter getGetRecentMatchesByTeamPresenter() {
    return new GetRecentMatchesByTeamPresenter(getGetRecentMatchesUseCase());
  }

  /**
   * Session-repository use case.
   */
  private PostFeedbackUseCase getPostFeedbackUseCase() {
    return new PostFeedbackUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Only FeedbackActivity receives this presenter.
   */
  private FeedbackPresenter getFeedbackPresenter() {
    return new FeedbackPresenter(getPostFeedbackUseCase());
  }

  /**
   * Session-repository use case.
   */
  private PostDelOrPutUserFeedbackUseCase getPostDelOrPutUserFeedbackUseCase() {
    return new PostDelOrPutUserFeedbackUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Injected into WriteFeedbackActivity and ViewFeedbackListActivity.
   */
  private PostDelOrPutUserFeedbackPresenter getPostDelOrPutUserFeedbackPresenter() {
    return new PostDelOrPutUserFeedbackPresenter(getPostDelOrPutUserFeedbackUseCase());
  }

  /**
   * Session-repository use case.
   */
  private GetUserFeedbackListReceivedUseCase getGetUserFeedbackListReceivedUseCase() {
    return new GetUserFeedbackListReceivedUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Only ViewFeedbackListActivity receives this presenter.
   */
  private GetUserFeedbackListReceivedPresenter getGetUserFeedbackListReceivedPresenter() {
    return new GetUserFeedbackListReceivedPresenter(getGetUserFeedbackListReceivedUseCase());
  }

  /**
   * Session-repository use case.
   */
  private GetUserFollowingFromDBUseCase getGetUserFollowingFromDBUseCase() {
    return new GetUserFollowingFromDBUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Only AdjustPushItemsActivity receives this presenter.
   */
  private GetUserFollowingFromDBPresenter getGetUserFollowingFromDBPresenter() {
    return new GetUserFollowingFromDBPresenter(getGetUserFollowingFromDBUseCase());
  }

  /**
   * This plural-named use case is the one PostLoginInfoPresenter wraps, while the singular-named
   * use case below goes into GetUserFollowingsFromWebPresenter; keep that pairing in view when
   * changing either presenter.
   */
  private GetUserFollowingsFromWebUseCase getGetUserFollowingsFromWebUseCase() {
    return new GetUserFollowingsFromWebUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Injected into EmailLoginActivity, EmailLoginSignupActivity, TutorialsFragment5, LogInFragment
   * and RetryFailedAttemptsService.
   */
  private PostLoginInfoPresenter getPostLoginInfoPresenter() {
    return new PostLoginInfoPresenter(getGetUserFollowingsFromWebUseCase());
  }

  /**
   * Session-repository use case paired with GetUserFollowingsFromWebPresenter, as noted above.
   */
  private GetUserFollowingFromWebUseCase getGetUserFollowingFromWebUseCase() {
    return new GetUserFollowingFromWebUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Injected into EmailLoginActivity, TutorialsFragment5, LogInFragment and
   * RetryFailedAttemptsService.
   */
  private GetUserFollowingsFromWebPresenter getGetUserFollowingsFromWebPresenter() {
    return new GetUserFollowingsFromWebPresenter(getGetUserFollowingFromWebUseCase());
  }

  /**
   * Session-repository use case.
   */
  private EmailSignInUseCase getEmailSignInUseCase() {
    return new EmailSignInUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Only EmailLoginActivity receives this presenter.
   */
  private EmailSignInPresenter getEmailSignInPresenter() {
    return new EmailSignInPresenter(getEmailSignInUseCase());
  }

  /**
   * Session-repository use case.
   */
  private EmailSignUpUseCase getEmailSignUpUseCase() {
    return new EmailSignUpUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Only EmailLoginSignupActivity receives this presenter.
   */
  private EmailSignUpPresenter getEmailSignUpPresenter() {
    return new EmailSignUpPresenter(getEmailSignUpUseCase());
  }

  /**
   * Session-repository use case.
   */
  private RequestConfirmationEmailUseCase getRequestConfirmationEmailUseCase() {
    return new RequestConfirmationEmailUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Injected into EmailLoginSignupActivity, EmailConfirmationActivity and LogOutFragment.
   */
  private RequestConfirmationEmailPresenter getRequestConfirmationEmailPresenter() {
    return new RequestConfirmationEmailPresenter(getRequestConfirmationEmailUseCase());
  }

  /**
   * Session-repository use case.
   */
  private LostPasswordUseCase getLostPasswordUseCase() {
    return new LostPasswordUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Injected into both EmailResetPasswordActivity1 and EmailResetPasswordActivity2, each getting
   * its own presenter.
   */
  private LostPasswordPresenter getLostPasswordPresenter() {
    return new LostPasswordPresenter(getLostPasswordUseCase());
  }

  /**
   * Session-repository use case.
   */
  private ChangePasswordUseCase getChangePasswordUseCase() {
    return new ChangePasswordUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Only EmailLoginChangePasswordActivity receives this presenter.
   */
  private ChangePasswordPresenter getChangePasswordPresenter() {
    return new ChangePasswordPresenter(getChangePasswordUseCase());
  }

  /**
   * Session-repository use case.
   */
  private GetBoardHistoryUseCase getGetBoardHistoryUseCase() {
    return new GetBoardHistoryUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Only MyCommentsActivity receives this presenter.
   */
  private GetBoardHistoryPresenter getGetBoardHistoryPresenter() {
    return new GetBoardHistoryPresenter(getGetBoardHistoryUseCase());
  }

  /**
   * Session-repository use case.
   */
  private GetMatchReviewFootballUseCase getGetMatchReviewFootballUseCase() {
    return new GetMatchReviewFootballUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Only MatchReviewActivity receives this presenter.
   */
  private MatchReviewFootballPresenter getMatchReviewFootballPresenter() {
    return new MatchReviewFootballPresenter(getGetMatchReviewFootballUseCase());
  }

  /**
   * Session-repository use case.
   */
  private GetPreviewUseCase getGetPreviewUseCase() {
    return new GetPreviewUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Only MatchPreviewActivity receives this presenter.
   */
  private PreviewFootballPresenter getPreviewFootballPresenter() {
    return new PreviewFootballPresenter(getGetPreviewUseCase());
  }

  /**
   * Session-repository use case.
   */
  private PostLogOutInfoUseCase getPostLogOutInfoUseCase() {
    return new PostLogOutInfoUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Injected into LogOutFragment and RetryFailedAttemptsService.
   */
  private PostLogOutInfoPresenter getPostLogOutInfoPresenter() {
    return new PostLogOutInfoPresenter(getPostLogOutInfoUseCase());
  }

  /**
   * Session-repository use case.
   */
  private GetUserInfoUseCase getGetUserInfoUseCase() {
    return new GetUserInfoUseCase(
        provideSessionRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Only RetryFailedAttemptsService receives this presenter, through its injectUserInfoPresenter
   * setter.
   */
  private GetUserInfoPresenter getGetUserInfoPresenter() {
    return new GetUserInfoPresenter(getGetUserInfoUseCase());
  }

  /**
   * Reads from the feed repository, like the feed and match use cases.
   */
  private GetAppWidgetFavoriteFixturesUseCase getGetAppWidgetFavoriteFixturesUseCase() {
    return new GetAppWidgetFavoriteFixturesUseCase(
        provideFeedNewRepositoryProvider.get(),
        provideSubscribeOnProvider.get(),
        provideObserveOnProvider.get());
  }

  /**
   * Only SwipsWidgetViewFactory receives this presenter.
   */
  private AppWidgetFavoriteFixturesPresenter getAppWidgetFavoriteFixturesPresenter() {
    return new AppWidgetFavoriteFixturesPresenter(
        getGetAppWidgetFavoriteFixturesUseCase());
  }
    /**
     * Every web-mapper field below except previewFtFixtureWebMapperProvider is wrapped in
     * DoubleCheck in initialize, so RestApi, the repositories and the preview mapper share one
     * instance of each mapper.
     */
    private Provider<InjuryWebMapper> injuryWebMapperProvider;

    private Provider<LeagueWebMapper> leagueWebMapperProvider;

    private Provider<MatchInfoAllAndMatchWebMapper> matchInfoAllAndMatchWebMapperProvider;

    private Provider<MatchInfoWebMapper> matchInfoWebMapperProvider;

    private Provider<MatchWebMapper> matchWebMapperProvider;

    private Provider<PlayerCareerMapper> playerCareerMapperProvider;

    private Provider<PlayerWebMapper> playerWebMapperProvider;

    /**
     * Held as the concrete factory type with no DoubleCheck, unlike every other preview mapper
     * field; PreviewFtWebMapper_Factory receives this factory as is.
     */
    private PreviewFtFixtureWebMapper_Factory previewFtFixtureWebMapperProvider;

    private Provider<PreviewFtKeyPlWebMapper> previewFtKeyPlWebMapperProvider;

    private Provider<PreviewFtTeamStatWebMapper> previewFtTeamStatWebMapperProvider;

    private Provider<PreviewFtTopPlWebMapper> previewFtTopPlWebMapperProvider;

    private Provider<PreviewFtWebMapper> previewFtWebMapperProvider;

    /**
     * Memoized; the BaseActivity injector hands this one Navigator to every activity it fills.
     */
    private Provider<Navigator> provideNavigatorProvider;

    /**
     * Memoized; shared by all use cases and by the targets that take an ObserveOn directly.
     */
    private Provider<ObserveOn> provideObserveOnProvider;

    /**
     * Memoized; the same RealmConfiguration goes to getRealmConfiguration callers, every
     * BaseActivity, DetailedActivity, GcmMessageHandler, RetryFailedAttemptsService, the widget
     * factory, the DAO and the search and feed view models.
     */
    private Provider<RealmConfiguration> provideRealmConfigurationProvider;

    /**
     * Bare module factory with no DoubleCheck; its only consumer is LeSeViewModel_Factory.
     */
    private ApplicationModule_ProvideRealmRepositoryFactory provideRealmRepositoryProvider;

    /**
     * Second web service from the ServiceModule; RestApi is its only consumer.
     */
    private Provider<NonImmediateRetryService> provideService2Provider;

    /**
     * Primary web service from the ServiceModule; RestApi is its only consumer.
     */
    private Provider<Service> provideServiceProvider;

    /**
     * Memoized, so every pref, prefs or sharedPreferences setter in this class receives the same
     * SharedPreferences object.
     */
    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    /**
     * Only MatchPreviewActivity and MatchReviewActivity receive this typeface.
     */
    private Provider<Typeface> provideTypefaceKanitRegularProvider;

    /**
     * Shared medium-weight typeface for the activities and fragments that ask for one.
     */
    private Provider<Typeface> provideTypefaceRobotoMediumProvider;

    /**
     * Stored without DoubleCheck; both the session data repository factory and the feed data
     * repository factory capture it.
     */
    private RestApi_Factory restApiProvider;

    /**
     * Builds SearchViewModel from the realm configuration, preferences and three presenter
     * factories.
     */
    private SearchViewModel_Factory searchViewModelProvider;

    /**
     * Bare factory; the application module turns it into both the SessionRepository and the
     * RealmSessionRepository bindings.
     */
    private SessionDataRepository_Factory sessionDataRepositoryProvider;

    /**
     * Memoized team mapper, built on the league mapper; RestApi, the session data repository and
     * three preview mappers capture it.
     */
    private Provider<TeamWebMapper> teamWebMapperProvider;

    /**
     * Bare factory needing the application context, both scheduler holders and the realm
     * configuration.
     */
    private DAO_Factory dAOProvider;

    /**
     * Bare factory; the application module wraps it into the memoized FeedNewRepository binding.
     */
    private FeedNewDataRepository_Factory feedNewDataRepositoryProvider;

    /**
     * Start of the feed view-model chain: use case factory, then presenter factory, then
     * AllFeedViewModel_Factory.
     */
    private GetFeed2ElementsListUseCase_Factory getFeed2ElementsListUseCaseProvider;

    /**
     * Feeds fillTeamNamesInFeed2PresenterProvider, which only AllFeedViewModel uses.
     */
    private FillTeamNamesInFeed2UseCase_Factory fillTeamNamesInFeed2UseCaseProvider;

    private FillTeamNamesInFeed2Presenter_Factory fillTeamNamesInFeed2PresenterProvider;

    /**
     * Builds AllFeedViewModel; reached only through the view-model map.
     */
    private AllFeedViewModel_Factory allFeedViewModelProvider;

    /**
     * Builds LeSeViewModel; reached only through the view-model map.
     */
    private LeSeViewModel_Factory leSeViewModelProvider;

    /**
     * Used only in the SearchViewModel chain.
     */
    private GetNewsVodSearchUseCase_Factory getNewsVodSearchUseCaseProvider;

    private NewsVodSearchPresenter_Factory newsVodSearchPresenterProvider;

    /**
     * View-model path for recent matches, separate from getGetRecentMatchesUseCase.
     */
    private GetRecentMatchesUseCase_Factory getRecentMatchesUseCaseProvider;

    private GetRecentMatchesByTeamPresenter_Factory getRecentMatchesByTeamPresenterProvider;

    /**
     * Assigns every provider field. Each create call captures the provider objects passed to it at
     * that moment, so an argument must be assigned before the line that uses it; moving the
     * restApiProvider block above the service providers, for example, would hand it null fields.
     * Nothing is resolved here: DoubleCheck and the factories defer creation until the first
     * get().
     */
    private void initialize(final Builder builder) {
        // Memoized, so all activities share one Navigator.
        this.provideNavigatorProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideNavigatorFactory.create(builder.applicationModule));
        // Captured later by SearchViewModel_Factory and AllFeedViewModel_Factory, so it must stay
        // above them.
        this.provideSharedPreferencesProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideSharedPreferencesFactory.create(
                                builder.applicationModule));
        // The bold and regular Roboto typefaces are read by nearly every activity and fragment
        // injector; no other provider depends on them.
        this.provideTypefaceRobotoBoldProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideTypefaceRobotoBoldFactory.create(
                                builder.applicationModule));
        this.provideTypefaceRobotoRegularProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideTypefaceRobotoRegularFactory.create(
                                builder.applicationModule));
        // Must precede dAOProvider, sessionDataRepositoryProvider and
        // feedNewDataRepositoryProvider, which capture it.
        this.provideApplicationContextProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideApplicationContextFactory.create(
                                builder.applicationModule));
        // Must precede dAOProvider and the two view-model factories that capture it.
        this.provideRealmConfigurationProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideRealmConfigurationFactory.create(
                                builder.applicationModule));
        // Both service providers take builder.serviceModule, which build has set to a default if
        // the caller supplied none.
        this.provideServiceProvider =
                DoubleCheck.provider(ServiceModule_ProvideServiceFactory.create(builder.serviceModule));
        // Must be assigned before restApiProvider, which captures both services.
        this.provideService2Provider =
                DoubleCheck.provider(
                        ServiceModule_ProvideService2Factory.create(builder.serviceModule));
        // Assigned first among the mappers because playerWebMapperProvider captures it.
        this.playerCareerMapperProvider =
                DoubleCheck.provider(PlayerCareerMapper_Factory.create());
        // The PersonalSeasonStatMapper factory is created inline and stored nowhere, so nothing
        // else in this class can share it.
        this.playerWebMapperProvider =
                DoubleCheck.provider(
                        PlayerWebMapper_Factory.create(
                                playerCareerMapperProvider, PersonalSeasonStatMapper_Factory.create()));
        // The league mapper must come before the team mapper and the preview fixture mapper, both
        // of which capture it.
        this.leagueWebMapperProvider = DoubleCheck.provider(LeagueWebMapper_Factory.create());
        // Shared by RestApi, the session data repository and three preview mappers.
        this.teamWebMapperProvider =
                DoubleCheck.provider(TeamWebMapper_Factory.create(leagueWebMapperProvider));
        // Independent mappers with no inputs; their order among themselves does not matter.
        this.injuryWebMapperProvider = DoubleCheck.provider(InjuryWebMapper_Factory.create());
        this.matchWebMapperProvider = DoubleCheck.provider(MatchWebMapper_Factory.create());
        this.matchInfoWebMapperProvider = DoubleCheck.provider(MatchInfoWebMapper_Factory.create());
        // Combines the match and match-info mappers, so both must be assigned above it.
        this.matchInfoAllAndMatchWebMapperProvider =
                DoubleCheck.provider(
                        MatchInfoAllAndMatchWebMapper_Factory.create(
                                matchWebMapperProvider, matchInfoWebMapperProvider));
        // Captures both services, four memoized mappers and two mapper factories created inline;
        // it is not memoized here, so each repository factory that asks for a RestApi is handed
        // whatever this factory's get returns.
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
        // Assigned after restApiProvider, which does not use it, but before the DAO and every
        // use-case factory, which do.
        this.provideSubscribeOnProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideSubscribeOnFactory.create(builder.applicationModule));
        // Must precede dAOProvider for the same reason as SubscribeOn.
        this.provideObserveOnProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideObserveOnFactory.create(builder.applicationModule));
        // Captures the context, both scheduler providers and the realm configuration, all assigned
        // above.
        this.dAOProvider =
                DAO_Factory.create(
                        provideApplicationContextProvider,
                        provideSubscribeOnProvider,
                        provideObserveOnProvider,
                        provideRealmConfigurationProvider);
        // Left unmemoized; it captures the league and team mappers.
        this.previewFtFixtureWebMapperProvider =
                PreviewFtFixtureWebMapper_Factory.create(leagueWebMapperProvider, teamWebMapperProvider);
        // Each of the next three preview mappers depends on the team mapper, and the last two also
        // on the player mapper.
        this.previewFtTeamStatWebMapperProvider =
                DoubleCheck.provider(PreviewFtTeamStatWebMapper_Factory.create(teamWebMapperProvider));
        this.previewFtKeyPlWebMapperProvider =
                DoubleCheck.provider(
                        PreviewFtKeyPlWebMapper_Factory.create(teamWebMapperProvider, playerWebMapperProvider));
        this.previewFtTopPlWebMapperProvider =
                DoubleCheck.provider(
                        PreviewFtTopPlWebMapper_Factory.create(teamWebMapperProvider, playerWebMapperProvider));
        // Aggregates the player mapper and the four preview mappers just built, so it has to
        // follow all of them.
        this.previewFtWebMapperProvider =
                DoubleCheck.provider(
                        PreviewFtWebMapper_Factory.create(
                                playerWebMapperProvider,
                                previewFtFixtureWebMapperProvider,
                                previewFtTeamStatWebMapperProvider,
                                previewFtKeyPlWebMapperProvider,
                                previewFtTopPlWebMapperProvider));
        // Gathers context, RestApi, DAO and three mappers; every one of them must already be
        // assigned, which is why this block sits below all of their assignments.
        this.sessionDataRepositoryProvider =
                SessionDataRepository_Factory.create(
                        provideApplicationContextProvider,
                        restApiProvider,
                        dAOProvider,
                        previewFtWebMapperProvider,
                        teamWebMapperProvider,
                        playerWebMapperProvider);
        // The application module maps the data repository onto the SessionRepository interface,
        // and DoubleCheck makes that result a single shared instance for all use cases.
        this.provideSessionRepositoryProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideSessionRepositoryFactory.create(
                                builder.applicationModule, sessionDataRepositoryProvider));
        // No other provider depends on the medium typeface, so its position here is free.
        this.provideTypefaceRobotoMediumProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideTypefaceRobotoMediumFactory.create(
                                builder.applicationModule));
        // Captured only by LeSeViewModel_Factory on the next statement.
        this.provideRealmRepositoryProvider =
                ApplicationModule_ProvideRealmRepositoryFactory.create(builder.applicationModule);
        // The two Realm presenter factories are created inline for this view model, whereas the
        // member injectors in this class build those presenters with new.
        this.leSeViewModelProvider =
                LeSeViewModel_Factory.create(
                        provideRealmRepositoryProvider,
                        RealmLeagueSimplePresenter_Factory.create(),
                        RealmUserPreferenceSimplePresenter_Factory.create());
        // The news and video search chain exists only for SearchViewModel.
        this.getNewsVodSearchUseCaseProvider =
                GetNewsVodSearchUseCase_Factory.create(
                        provideSessionRepositoryProvider,
                        provideSubscribeOnProvider,
                        provideObserveOnProvider);
        this.newsVodSearchPresenterProvider =
                NewsVodSearchPresenter_Factory.create(getNewsVodSearchUseCaseProvider);
        // View-model counterpart of getGetAllInfoByNameUseCase; both paths take the same three
        // inputs.
        this.getAllInfoByNameUseCaseProvider =
                GetAllInfoByNameUseCase_Factory.create(
                        provideSessionRepositoryProvider,
                        provideSubscribeOnProvider,
                        provideObserveOnProvider);
        // Must follow the use case factory it wraps and precede searchViewModelProvider.
        this.searchInfoByNamePresenterProvider =
                SearchInfoByNamePresenter_Factory.create(getAllInfoByNameUseCaseProvider);
        // View-model counterpart of getGetRecentMatchesUseCase.
        this.getRecentMatchesUseCaseProvider =
                GetRecentMatchesUseCase_Factory.create(
                        provideSessionRepositoryProvider,
                        provideSubscribeOnProvider,
                        provideObserveOnProvider);
        this.getRecentMatchesByTeamPresenterProvider =
                GetRecentMatchesByTeamPresenter_Factory.create(getRecentMatchesUseCaseProvider);
        // Captures the realm configuration, preferences and three presenter factories; all must be
        // assigned above this line.
        this.searchViewModelProvider =
                SearchViewModel_Factory.create(
                        provideRealmConfigurationProvider,
                        provideSharedPreferencesProvider,
                        newsVodSearchPresenterProvider,
                        searchInfoByNamePresenterProvider,
                        getRecentMatchesByTeamPresenterProvider);
        // Takes only context, RestApi and the DAO, none of the preview or team mappers the session
        // data repository receives.
        this.feedNewDataRepositoryProvider =
                FeedNewDataRepository_Factory.create(
                        provideApplicationContextProvider, restApiProvider, dAOProvider);
        // Memoized feed repository binding; the feed use-case factory below and the feed use-case
        // getters all read it.
        this.provideFeedNewRepositoryProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideFeedNewRepositoryFactory.create(
                                builder.applicationModule, feedNewDataRepositoryProvider));
        // Must follow provideFeedNewRepositoryProvider, which it captures.
        this.getFeed2ElementsListUseCaseProvider =
                GetFeed2ElementsListUseCase_Factory.create(
                        provideFeedNewRepositoryProvider,
                        provideSubscribeOnProvider,
                        provideObserveOnProvider);
        this.feed2PresenterProvider =
                Feed2Presenter_Factory.create(getFeed2ElementsListUseCaseProvider);
        // Unlike the feed list use case, this one reads from the session repository.
        this.fillTeamNamesInFeed2UseCaseProvider =
                FillTeamNamesInFeed2UseCase_Factory.create(
                        provideSessionRepositoryProvider,
                        provideSubscribeOnProvider,
                        provideObserveOnProvider);
        this.fillTeamNamesInFeed2PresenterProvider =
                FillTeamNamesInFeed2Presenter_Factory.create(fillTeamNamesInFeed2UseCaseProvider);
        // Needs both feed presenter factories, so it is the last step of this chain.
        this.allFeedViewModelProvider =
                AllFeedViewModel_Factory.create(
                        provideRealmConfigurationProvider,
                        provideSharedPreferencesProvider,
                        feed2PresenterProvider,
                        fillTeamNamesInFeed2PresenterProvider);
        // Built with room for three entries to match the three puts. The raw Provider casts let
        // the concrete factory types stand in for Provider<ViewModel>; the view-model factories
        // themselves are not memoized.
        this.mapOfClassOfAndProviderOfViewModelProvider =
                MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(3)
                        .put(LeSeViewModel.class, (Provider) leSeViewModelProvider)
                        .put(SearchViewModel.class, (Provider) searchViewModelProvider)
                        .put(AllFeedViewModel.class, (Provider) allFeedViewModelProvider)
                        .build();
        // Memoized, so LeagueSelectionActivity, MainActivity and SearchActivity share one
        // view-model factory, and it must follow the map it captures.
        this.swipsViewModelFactoryProvider =
                DoubleCheck.provider(
                        SwipsViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
        // A second binding built from the same data-repository factory; memoized independently of
        // the SessionRepository binding.
        this.provideRealmSessionRepositoryProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideRealmSessionRepositoryFactory.create(
                                builder.applicationModule, sessionDataRepositoryProvider));
        // Only the preview and review activities read the Bungee and Kanit typefaces.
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
     * Overloads are chosen by the argument's compile-time type, so passing a subclass instance
     * typed as BaseActivity lands here and fills only the six base fields, not the subclass's own.
     */
    @Override
    public void inject(BaseActivity baseActivity) {
        injectBaseActivity(baseActivity);
    }

    /**
     * Each overload below delegates to a private inject method that both sets fields on and
     * returns the same instance; the returned value is dropped here.
     */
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

    /**
     * MainActivity gets the widest set of feed presenters of any activity; see injectMainActivity.
     */
    @Override
    public void inject(MainActivity mainActivity) {
        injectMainActivity(mainActivity);
    }

    /**
     * DetailedActivity is the largest injection in the class; see injectDetailedActivity.
     */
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

  private Provider<SwipsViewModelFactory> swipsViewModelFactoryProvider;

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
   * Same compile-time overload rule as for BaseActivity: a fragment typed as BaseFragment receives
   * only the two base typefaces.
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

  /**
   * The target types from here to ActivityNewsReply, except that last one, are not filled through
   * the BaseActivity or BaseFragment injectors.
   */
  @Override
  public void inject(GcmMessageHandler handler) {
    injectGcmMessageHandler(handler);
  }

  @Override
  public void inject(RetryFailedAttemptsService service) {
    injectRetryFailedAttemptsService(service);
  }

  /**
   * The application object receives only the shared preferences.
   */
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
   * Exposes the memoized configuration, so callers get the same instance handed to the injected
   * screens and the DAO.
   */
  @Override
  public RealmConfiguration getRealmConfiguration() {
    return provideRealmConfigurationProvider.get();
  }

  /**
   * The six base fields every activity injector in this class sets first: navigator, preferences,
   * bold and regular Roboto typefaces, the application context and the realm configuration. All
   * six come from memoized providers.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(
        instance, provideApplicationContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(
        instance, provideRealmConfigurationProvider.get());
    return instance;
  }

  /**
   * Base fields first, then the tutorial screen's own fields.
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
    // Preferences and context are set a second time through the subclass injector; both calls pass
    // the memoized instances, so base and subclass fields end up holding the same objects.
    TutorialsActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    TutorialsActivity_MembersInjector.injectContext(
        instance, provideApplicationContextProvider.get());
    // The Realm simple presenters are created with new right here, not through a provider, so
    // every injection gets a fresh one built with no arguments.
    TutorialsActivity_MembersInjector.injectRealmUserPreferenceSimplePresenter(
        instance, new RealmUserPreferenceSimplePresenter());
    // A separate WelcomePresenter from the one given to WelcomeActivity or GcmMessageHandler.
    TutorialsActivity_MembersInjector.injectWelcomePresenter(instance, getWelcomePresenter());
    return instance;
  }

  /**
   * Combines direct presenters with the view-model factory, which it uses for LeSeViewModel.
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
    // The memoized factory that resolves LeSeViewModel, SearchViewModel and AllFeedViewModel
    // through the map built in initialize.
    LeagueSelectionActivity_MembersInjector.injectViewModelFactory(
        instance, swipsViewModelFactoryProvider.get());
    LeagueSelectionActivity_MembersInjector.injectRealmLeagueSimplePresenter(
        instance, new RealmLeagueSimplePresenter());
    LeagueSelectionActivity_MembersInjector.injectUpdateUserPreferencePresenter(
        instance, getUpdateUserPreferencePresenter());
    LeagueSelectionActivity_MembersInjector.injectRealmUserPreferenceSimplePresenter(
        instance, new RealmUserPreferenceSimplePresenter());
    return instance;
  }

  /**
   * Receives team, player, league, preference and name-search presenters, each built fresh for
   * this activity.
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
    // A new team presenter even if another screen already holds one.
    TeamPlayerSelectionActivity_MembersInjector.injectTeamPresenter(
        instance, getTeamPresenter());
    TeamPlayerSelectionActivity_MembersInjector.injectPlayerPresenter(
        instance, getPlayerPresenter());
    TeamPlayerSelectionActivity_MembersInjector.injectRealmUserPreferenceSimplePresenter(
        instance, new RealmUserPreferenceSimplePresenter());
    TeamPlayerSelectionActivity_MembersInjector.injectRealmLeagueSimplePresenter(
        instance, new RealmLeagueSimplePresenter());
    TeamPlayerSelectionActivity_MembersInjector.injectUpdateUserPreferencePresenter(
        instance, getUpdateUserPreferencePresenter());
    // Built through getSearchInfoByNamePresenter, not through the view-model factory chain.
    TeamPlayerSelectionActivity_MembersInjector.injectSearchInfoByNamePresenter(
        instance, getSearchInfoByNamePresenter());
    return instance;
  }

  /**
   * Gets all of the startup presenters: download, convert-and-store, initial parameters, welcome
   * and push key.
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
    // One of the injections that creates a RealmMatchSimplePresenter; DetailedActivity's is the
    // other.
    WelcomeActivity_MembersInjector.injectRealmMatchSimplePresenter(
        instance, new RealmMatchSimplePresenter());
    WelcomeActivity_MembersInjector.injectDownloadInfoUpdateOnlyPresenter(
        instance, getDownloadInfoUpdateOnlyPresenter());
    WelcomeActivity_MembersInjector.injectConvertAndStoreUpdateInfoPresenter(
        instance, getConvertAndStoreUpdateInfoPresenter());
    WelcomeActivity_MembersInjector.injectGetInitialParametersPresenter(
        instance, getGetInitialParametersPresenter());
    // The welcome and push-key presenters here are separate objects from those given to
    // GcmMessageHandler.
    WelcomeActivity_MembersInjector.injectWelcomePresenter(instance, getWelcomePresenter());
    WelcomeActivity_MembersInjector.injectPutPushKeyPresenter(instance, getPutPushKeyPresenter());
    return instance;
  }

  /**
   * Besides presenters, this activity receives the SubscribeOn and ObserveOn holders directly, the
   * same instances the use cases use.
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
    MainActivity_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    MainActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    MainActivity_MembersInjector.injectRobotoMedium(
        instance, provideTypefaceRobotoMediumProvider.get());
    MainActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    MainActivity_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    // Memoized, so this is the scheduler holder every use case received too.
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
    // The direct Feed2Presenter, distinct from the one AllFeedViewModel obtains through its
    // factory.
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
    // Given the same view-model factory as LeagueSelectionActivity and SearchActivity.
    MainActivity_MembersInjector.injectViewModelFactory(
        instance, swipsViewModelFactoryProvider.get());
    return instance;
  }
  /**
   * Memoized application Context; every context setter in this class receives this one instance.
   */
  private Provider<Context> provideApplicationContextProvider;

  /**
   * The largest injection here: match, league, team, player, feed, board and name presenters, six
   * Realm simple presenters, and both repositories directly.
   */
  private DetailedActivity injectDetailedActivity(DetailedActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, provideApplicationContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
    // Context and preferences are set again after the base calls, with the same memoized objects.
    DetailedActivity_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    DetailedActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    DetailedActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    DetailedActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    // The realm configuration is set on both the base field and this activity's own field, with
    // one shared instance.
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
    // Team and player presenters here are new objects, separate from those of other screens.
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
    DetailedActivity_MembersInjector.injectRealmUserPreferenceSimplePresenter(instance, new RealmUserPreferenceSimplePresenter());
    DetailedActivity_MembersInjector.injectUpdateUserPreferencePresenter(instance, getUpdateUserPreferencePresenter());
    DetailedActivity_MembersInjector.injectRealmMatchSimplePresenter(instance, new RealmMatchSimplePresenter());
    DetailedActivity_MembersInjector.injectRealmLeagueSimplePresenter(instance, new RealmLeagueSimplePresenter());
    DetailedActivity_MembersInjector.injectRealmTeamSimplePresenter(instance, new RealmTeamSimplePresenter());
    DetailedActivity_MembersInjector.injectRealmPlayerSimplePresenter(instance, new RealmPlayerSimplePresenter());
    // The only injection in this class that creates a RealmCountrySimplePresenter.
    DetailedActivity_MembersInjector.injectRealmCountrySimplePresenter(instance, new RealmCountrySimplePresenter());
    DetailedActivity_MembersInjector.injectTeamNamesFromWebPresenter(instance, getTeamsNamesFromWebPresenter());
    DetailedActivity_MembersInjector.injectPlayersNamesFromWebPresenter(instance, getPlayersNamesFromWebPresenter());
    // The only activity given the repositories themselves; they are the same memoized instances
    // the use cases hold.
    DetailedActivity_MembersInjector.injectSessionRepository(instance, provideSessionRepositoryProvider.get());
    DetailedActivity_MembersInjector.injectRealmSessionRepository(instance, provideRealmSessionRepositoryProvider.get());
    return instance;
  }

  /**
   * Only base fields plus preferences, regular typeface and context; no presenters.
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
   * Base fields, a Realm user-preference presenter and typefaces; no use-case presenters.
   */
  private SettingActivity injectSettingActivity(SettingActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, provideApplicationContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
    SettingActivity_MembersInjector.injectRealmUserPreferenceSimplePresenter(instance, new RealmUserPreferenceSimplePresenter());
    SettingActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    SettingActivity_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    SettingActivity_MembersInjector.injectRobotoMedium(instance, provideTypefaceRobotoMediumProvider.get());
    SettingActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    SettingActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    return instance;
  }

  /**
   * Receives only typefaces, context, preferences and a Realm user-preference presenter.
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
    ChangePreferenceActivity_MembersInjector.injectRealmUserPreferenceSimplePresenter(instance, new RealmUserPreferenceSimplePresenter());
    return instance;
  }

  /**
   * Among the eleven targets of the email-confirmation presenter.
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
    InAppBrowserActivity_MembersInjector.injectCheckIfEmailConfirmedPresenter(instance, getCheckIfEmailConfirmedPresenter());
    return instance;
  }

  /**
   * No presenters at all; this activity relies on the view-model factory for its data objects.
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
    SearchActivity_MembersInjector.injectViewModelFactory(instance, swipsViewModelFactoryProvider.get());
    return instance;
  }

  /**
   * In contrast to SearchActivity, this one gets presenters directly instead of the view-model
   * factory.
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
    SearchActivity2_MembersInjector.injectRealmPlayerSimplePresenter(instance, new RealmPlayerSimplePresenter());
    SearchActivity2_MembersInjector.injectRealmTeamSimplePresenter(instance, new RealmTeamSimplePresenter());
    SearchActivity2_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    SearchActivity2_MembersInjector.injectRobotoMedium(instance, provideTypefaceRobotoMediumProvider.get());
    SearchActivity2_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    // The recent-matches presenter built with new, not through the SearchViewModel chain.
    SearchActivity2_MembersInjector.injectGetRecentMatchesByTeamPresenter(instance, getGetRecentMatchesByTeamPresenter());
    return instance;
  }

  /**
   * Only the feedback-posting presenter beyond the base fields, typefaces, context and
   * preferences.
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
   * Shares the presenter type, but not the instance, with ViewFeedbackListActivity.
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
    WriteFeedbackActivity_MembersInjector.injectPostDelOrPutUserFeedbackPresenter(instance, getPostDelOrPutUserFeedbackPresenter());
    WriteFeedbackActivity_MembersInjector.injectRealmUserPreferenceSimplePresenter(instance, new RealmUserPreferenceSimplePresenter());
    return instance;
  }

  /**
   * Receives the received-feedback list presenter and its own feedback edit presenter.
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
    ViewFeedbackListActivity_MembersInjector.injectGetUserFeedbackListReceivedPresenter(instance, getGetUserFeedbackListReceivedPresenter());
    ViewFeedbackListActivity_MembersInjector.injectPostDelOrPutUserFeedbackPresenter(instance, getPostDelOrPutUserFeedbackPresenter());
    return instance;
  }
    /**
     * Memoized bold typeface read by almost every activity and fragment injector.
     */
    private Provider<Typeface> provideTypefaceRobotoBoldProvider;

    /**
     * The preferences setter is called again as the last step, with the same memoized object as
     * the base call.
     */
    private AdjustPushItemsActivity injectAdjustPushItemsActivity(AdjustPushItemsActivity instance) {
        BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
        BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
        BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
        BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
        BaseActivity_MembersInjector.injectOriginalContext(instance, provideApplicationContextProvider.get());
        BaseActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
        AdjustPushItemsActivity_MembersInjector.injectMedium(instance, provideTypefaceRobotoMediumProvider.get());
        AdjustPushItemsActivity_MembersInjector.injectBold(instance, provideTypefaceRobotoBoldProvider.get());
        AdjustPushItemsActivity_MembersInjector.injectRegular(instance, provideTypefaceRobotoRegularProvider.get());
        AdjustPushItemsActivity_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        AdjustPushItemsActivity_MembersInjector.injectRealmUserPreferenceSimplePresenter(instance, new RealmUserPreferenceSimplePresenter());
        AdjustPushItemsActivity_MembersInjector.injectGetUserFollowingFromDBPresenter(instance, getGetUserFollowingFromDBPresenter());
        AdjustPushItemsActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
        return instance;
    }

    /**
     * League and name-search presenters plus a Realm league presenter.
     */
    private ViewAllLeaguesActivity injectViewAllLeaguesActivity(ViewAllLeaguesActivity instance) {
        BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
        BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
        BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
        BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
        BaseActivity_MembersInjector.injectOriginalContext(instance, provideApplicationContextProvider.get());
        BaseActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
        ViewAllLeaguesActivity_MembersInjector.injectBold(instance, provideTypefaceRobotoBoldProvider.get());
        ViewAllLeaguesActivity_MembersInjector.injectRegular(instance, provideTypefaceRobotoRegularProvider.get());
        ViewAllLeaguesActivity_MembersInjector.injectMedium(instance, provideTypefaceRobotoMediumProvider.get());
        ViewAllLeaguesActivity_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        ViewAllLeaguesActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
        ViewAllLeaguesActivity_MembersInjector.injectLeaguePresenter(instance, getLeaguePresenter());
        ViewAllLeaguesActivity_MembersInjector.injectRealmLeagueSimplePresenter(instance, new RealmLeagueSimplePresenter());
        ViewAllLeaguesActivity_MembersInjector.injectSearchInfoByNamePresenter(instance, getSearchInfoByNamePresenter());
        return instance;
    }

    /**
     * Player, team and league presenters, each fresh for this activity.
     */
    private ViewAllFollowingsActivity injectViewAllFollowingsActivity(ViewAllFollowingsActivity instance) {
        BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
        BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
        BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
        BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
        BaseActivity_MembersInjector.injectOriginalContext(instance, provideApplicationContextProvider.get());
        BaseActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
        ViewAllFollowingsActivity_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        ViewAllFollowingsActivity_MembersInjector.injectMedium(instance, provideTypefaceRobotoMediumProvider.get());
        ViewAllFollowingsActivity_MembersInjector.injectBold(instance, provideTypefaceRobotoBoldProvider.get());
        ViewAllFollowingsActivity_MembersInjector.injectRegular(instance, provideTypefaceRobotoRegularProvider.get());
        ViewAllFollowingsActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
        ViewAllFollowingsActivity_MembersInjector.injectPlayerPresenter(instance, getPlayerPresenter());
        ViewAllFollowingsActivity_MembersInjector.injectTeamPresenter(instance, getTeamPresenter());
        ViewAllFollowingsActivity_MembersInjector.injectLeaguePresenter(instance, getLeaguePresenter());
        ViewAllFollowingsActivity_MembersInjector.injectRealmUserPreferenceSimplePresenter(instance, new RealmUserPreferenceSimplePresenter());
        return instance;
    }

    /**
     * This activity's own preferences setter is named injectPrefs; it still receives the shared
     * SharedPreferences.
     */
    private ChangeFeedOrderActivity injectChangeFeedOrderActivity(ChangeFeedOrderActivity instance) {
        BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
        BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
        BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
        BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
        BaseActivity_MembersInjector.injectOriginalContext(instance, provideApplicationContextProvider.get());
        BaseActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
        ChangeFeedOrderActivity_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        ChangeFeedOrderActivity_MembersInjector.injectBold(instance, provideTypefaceRobotoBoldProvider.get());
        ChangeFeedOrderActivity_MembersInjector.injectRegular(instance, provideTypefaceRobotoRegularProvider.get());
        ChangeFeedOrderActivity_MembersInjector.injectRealmUserPreferenceSimplePresenter(instance, new RealmUserPreferenceSimplePresenter());
        ChangeFeedOrderActivity_MembersInjector.injectRealmPlayerSimplePresenter(instance, new RealmPlayerSimplePresenter());
        ChangeFeedOrderActivity_MembersInjector.injectRealmLeagueSimplePresenter(instance, new RealmLeagueSimplePresenter());
        ChangeFeedOrderActivity_MembersInjector.injectRealmTeamSimplePresenter(instance, new RealmTeamSimplePresenter());
        ChangeFeedOrderActivity_MembersInjector.injectPrefs(instance, provideSharedPreferencesProvider.get());
        return instance;
    }

    /**
     * Receives the post-login, followings-from-web, sync and sign-in presenters, each built new
     * here.
     */
    private EmailLoginActivity injectEmailLoginActivity(EmailLoginActivity instance) {
        BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
        BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
        BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
        BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
        BaseActivity_MembersInjector.injectOriginalContext(instance, provideApplicationContextProvider.get());
        BaseActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
        EmailLoginActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
        EmailLoginActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
        EmailLoginActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
        EmailLoginActivity_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        EmailLoginActivity_MembersInjector.injectPostLoginInfoPresenter(instance, getPostLoginInfoPresenter());
        EmailLoginActivity_MembersInjector.injectGetUserFollowingsFromWebPresenter(instance, getGetUserFollowingsFromWebPresenter());
        EmailLoginActivity_MembersInjector.injectSyncAllUserFollowingPresenter(instance, getSyncAllUserFollowingPresenter());
        EmailLoginActivity_MembersInjector.injectRealmUserPreferenceSimplePresenter(instance, new RealmUserPreferenceSimplePresenter());
        EmailLoginActivity_MembersInjector.injectEmailSignInPresenter(instance, getEmailSignInPresenter());
        return instance;
    }

    /**
     * Receives sign-up, post-login, sync and confirmation-email presenters.
     */
    private EmailLoginSignupActivity injectEmailLoginSignupActivity(EmailLoginSignupActivity instance) {
        BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
        BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
        BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
        BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
        BaseActivity_MembersInjector.injectOriginalContext(instance, provideApplicationContextProvider.get());
        BaseActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
        EmailLoginSignupActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
        EmailLoginSignupActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
        EmailLoginSignupActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
        EmailLoginSignupActivity_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        EmailLoginSignupActivity_MembersInjector.injectEmailSignUpPresenter(instance, getEmailSignUpPresenter());
        EmailLoginSignupActivity_MembersInjector.injectPostLoginInfoPresenter(instance, getPostLoginInfoPresenter());
        EmailLoginSignupActivity_MembersInjector.injectRealmUserPreferenceSimplePresenter(instance, new RealmUserPreferenceSimplePresenter());
        EmailLoginSignupActivity_MembersInjector.injectSyncAllUserFollowingPresenter(instance, getSyncAllUserFollowingPresenter());
        EmailLoginSignupActivity_MembersInjector.injectRequestConfirmationEmailPresenter(instance, getRequestConfirmationEmailPresenter());
        return instance;
    }

    /**
     * Both the check and the request presenters for email confirmation are injected here.
     */
    private EmailConfirmationActivity injectEmailConfirmationActivity(
            EmailConfirmationActivity instance) {
        BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
        BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
        BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
        BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
        BaseActivity_MembersInjector.injectOriginalContext(instance, provideApplicationContextProvider.get());
        BaseActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
        EmailConfirmationActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
        EmailConfirmationActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
        EmailConfirmationActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
        EmailConfirmationActivity_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        EmailConfirmationActivity_MembersInjector.injectCheckIfEmailConfirmedPresenter(instance, getCheckIfEmailConfirmedPresenter());
        EmailConfirmationActivity_MembersInjector.injectRequestConfirmationEmailPresenter(instance, getRequestConfirmationEmailPresenter());
        EmailConfirmationActivity_MembersInjector.injectRealmUserPreferenceSimplePresenter(instance, new RealmUserPreferenceSimplePresenter());
        return instance;
    }

    /**
     * Gets its own lost-password presenter; EmailResetPasswordActivity2 receives a different one.
     */
    private EmailResetPasswordActivity1 injectEmailResetPasswordActivity1(
            EmailResetPasswordActivity1 instance) {
        BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
        BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
        BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
        BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
        BaseActivity_MembersInjector.injectOriginalContext(instance, provideApplicationContextProvider.get());
        BaseActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
        EmailResetPasswordActivity1_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
        EmailResetPasswordActivity1_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
        EmailResetPasswordActivity1_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
        EmailResetPasswordActivity1_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        EmailResetPasswordActivity1_MembersInjector.injectLostPasswordPresenter(instance, getLostPasswordPresenter());
        return instance;
    }

    /**
     * A separate lost-password presenter from the one given to EmailResetPasswordActivity1.
     */
    private EmailResetPasswordActivity2 injectEmailResetPasswordActivity2(
            EmailResetPasswordActivity2 instance) {
        BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
        BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
        BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
        BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
        BaseActivity_MembersInjector.injectOriginalContext(instance, provideApplicationContextProvider.get());
        BaseActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
        EmailResetPasswordActivity2_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
        EmailResetPasswordActivity2_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
        EmailResetPasswordActivity2_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
        EmailResetPasswordActivity2_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        EmailResetPasswordActivity2_MembersInjector.injectLostPasswordPresenter(instance, getLostPasswordPresenter());
        return instance;
    }

    /**
     * Only the change-password presenter beyond the standard fields.
     */
    private EmailLoginChangePasswordActivity injectEmailLoginChangePasswordActivity(
            EmailLoginChangePasswordActivity instance) {
        BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
        BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
        BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
        BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
        BaseActivity_MembersInjector.injectOriginalContext(instance, provideApplicationContextProvider.get());
        BaseActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
        EmailLoginChangePasswordActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
        EmailLoginChangePasswordActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
        EmailLoginChangePasswordActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
        EmailLoginChangePasswordActivity_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        EmailLoginChangePasswordActivity_MembersInjector.injectChangePasswordPresenter(instance, getChangePasswordPresenter());
        return instance;
    }

    /**
     * Only a Realm team presenter beyond base fields, typefaces, context and preferences.
     */
    private InputActivity injectInputActivity(InputActivity instance) {
        BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
        BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
        BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
        BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
        BaseActivity_MembersInjector.injectOriginalContext(instance, provideApplicationContextProvider.get());
        BaseActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
        InputActivity_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        InputActivity_MembersInjector.injectRealmTeamSimplePresenter(instance, new RealmTeamSimplePresenter());
        InputActivity_MembersInjector.injectBold(instance, provideTypefaceRobotoBoldProvider.get());
        InputActivity_MembersInjector.injectRegular(instance, provideTypefaceRobotoRegularProvider.get());
        InputActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
        return instance;
    }
  /**
   * Memoized; only MatchPreviewActivity and MatchReviewActivity read it.
   */
  private Provider<Typeface> provideTypefaceBungeeRegularProvider;

  /**
   * Sets no context field of its own beyond the base one; gets match and fill-team-names
   * presenters.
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
    OngoingOnlyActivity_MembersInjector.injectRealmTeamSimplePresenter(instance, new RealmTeamSimplePresenter());
    OngoingOnlyActivity_MembersInjector.injectRealmUserPreferenceSimplePresenter(instance, new RealmUserPreferenceSimplePresenter());
    OngoingOnlyActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    OngoingOnlyActivity_MembersInjector.injectRegular(instance, provideTypefaceRobotoRegularProvider.get());
    return instance;
  }

  /**
   * Board history and board entry presenters, each fresh.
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
   * Board list, board entry and email-confirmation presenters plus three Realm presenters.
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
    BoardActivity_MembersInjector.injectGetBoardPostAndCommentListPresenter(instance, getGetBoardPostAndCommentListPresenter());
    BoardActivity_MembersInjector.injectPostDelOrPutBoardEntryPresenter(instance, getPostDelOrPutBoardEntryPresenter());
    BoardActivity_MembersInjector.injectRealmLeagueSimplePresenter(instance, new RealmLeagueSimplePresenter());
    BoardActivity_MembersInjector.injectRealmTeamSimplePresenter(instance, new RealmTeamSimplePresenter());
    BoardActivity_MembersInjector.injectRealmPlayerSimplePresenter(instance, new RealmPlayerSimplePresenter());
    BoardActivity_MembersInjector.injectCheckIfEmailConfirmedPresenter(instance, getCheckIfEmailConfirmedPresenter());
    return instance;
  }

  /**
   * Only the board entry presenter among use-case presenters.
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
   * Same presenter set as BoardActivity, in a different order; the order of these setter calls has
   * no effect on the values received.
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
   * Together with MatchReviewActivity, the only targets of the Bungee and Kanit typefaces.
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
    MatchPreviewActivity_MembersInjector.injectBungee(instance, provideTypefaceBungeeRegularProvider.get());
    MatchPreviewActivity_MembersInjector.injectKanit(instance, provideTypefaceKanitRegularProvider.get());
    MatchPreviewActivity_MembersInjector.injectPreviewFootballPresenter(instance, getPreviewFootballPresenter());
    MatchPreviewActivity_MembersInjector.injectRealmLeagueSimplePresenter(instance, new RealmLeagueSimplePresenter());
    MatchPreviewActivity_MembersInjector.injectRealmTeamSimplePresenter(instance, new RealmTeamSimplePresenter());
    MatchPreviewActivity_MembersInjector.injectRealmPlayerSimplePresenter(instance, new RealmPlayerSimplePresenter());
    // Name presenters built on RealmSessionRepository rather than SessionRepository.
    MatchPreviewActivity_MembersInjector.injectPlayersNamesFromWebPresenter(instance, getPlayersNamesFromWebPresenter());
    MatchPreviewActivity_MembersInjector.injectTeamsNamesFromWebPresenter(instance, getTeamsNamesFromWebPresenter());
    MatchPreviewActivity_MembersInjector.injectMatchFootballPresenter(instance, getMatchFootballPresenter());
    MatchPreviewActivity_MembersInjector.injectMatchInfoAndMatchPresenter(instance, getMatchInfoAndMatchPresenter());
    return instance;
  }

  /**
   * Mirrors MatchPreviewActivity except that the review presenter replaces the preview presenter.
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
   * The two base fragment fields; the other fragment injectors either call this method or repeat
   * its two calls.
   */
  private BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    return instance;
  }

  /**
   * Delegates the base fields to injectBaseFragment, which has the same effect as the two inline
   * base calls in the other fragment injectors.
   */
  private TutorialsFragment2 injectTutorialsFragment2(TutorialsFragment2 instance) {
    injectBaseFragment(instance);
    TutorialsFragment2_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    TutorialsFragment2_MembersInjector.injectRealmUserPreferenceSimplePresenter(instance, new RealmUserPreferenceSimplePresenter());
    TutorialsFragment2_MembersInjector.injectUpdateUserPreferencePresenter(instance, getUpdateUserPreferencePresenter());
    TutorialsFragment2_MembersInjector.injectLeaguePresenter(instance, getLeaguePresenter());
    TutorialsFragment2_MembersInjector.injectRealmLeagueSimplePresenter(instance, new RealmLeagueSimplePresenter());
    TutorialsFragment2_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    TutorialsFragment2_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    TutorialsFragment2_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Also goes through injectBaseFragment, then adds only preferences and context.
   */
  private TutorialsFragment1 injectTutorialsFragment1(TutorialsFragment1 instance) {
    injectBaseFragment(instance);
    TutorialsFragment1_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    TutorialsFragment1_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    return instance;
  }

  /**
   * An activity, so it starts with the six base activity fields despite sitting among fragment
   * injectors.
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
  /**
   * Memoized regular typeface read by almost every activity and fragment injector.
   */
  private Provider<Typeface> provideTypefaceRobotoRegularProvider;

  /**
   * Repeats the base fragment calls inline rather than calling injectBaseFragment.
   */
  private TutorialsFragment3 injectTutorialsFragment3(TutorialsFragment3 instance) {
    BaseFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    TutorialsFragment3_MembersInjector.injectContext(
        instance, provideApplicationContextProvider.get());
    TutorialsFragment3_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    TutorialsFragment3_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    TutorialsFragment3_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    TutorialsFragment3_MembersInjector.injectRealmUserPreferenceSimplePresenter(
        instance, new RealmUserPreferenceSimplePresenter());
    TutorialsFragment3_MembersInjector.injectRealmLeagueSimplePresenter(
        instance, new RealmLeagueSimplePresenter());
    TutorialsFragment3_MembersInjector.injectRealmTeamSimplePresenter(
        instance, new RealmTeamSimplePresenter());
    TutorialsFragment3_MembersInjector.injectRealmPlayerSimplePresenter(
        instance, new RealmPlayerSimplePresenter());
    // Team, player and preference presenters built fresh for this fragment.
    TutorialsFragment3_MembersInjector.injectTeamPresenter(instance, getTeamPresenter());
    TutorialsFragment3_MembersInjector.injectPlayerPresenter(instance, getPlayerPresenter());
    TutorialsFragment3_MembersInjector.injectUpdateUserPreferencePresenter(
        instance, getUpdateUserPreferencePresenter());
    return instance;
  }

  /**
   * Only preferences and context beyond the base fragment fields.
   */
  private TutorialsFragment4 injectTutorialsFragment4(TutorialsFragment4 instance) {
    BaseFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    TutorialsFragment4_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    TutorialsFragment4_MembersInjector.injectContext(
        instance, provideApplicationContextProvider.get());
    return instance;
  }

  /**
   * Login-related presenters plus its own WelcomePresenter, distinct from the tutorial activity's.
   */
  private TutorialsFragment5 injectTutorialsFragment5(TutorialsFragment5 instance) {
    BaseFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    TutorialsFragment5_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    TutorialsFragment5_MembersInjector.injectPostLoginInfoPresenter(
        instance, getPostLoginInfoPresenter());
    TutorialsFragment5_MembersInjector.injectGetUserFollowingsFromWebPresenter(
        instance, getGetUserFollowingsFromWebPresenter());
    TutorialsFragment5_MembersInjector.injectSyncAllUserFollowingPresenter(
        instance, getSyncAllUserFollowingPresenter());
    TutorialsFragment5_MembersInjector.injectRealmUserPreferenceSimplePresenter(
        instance, new RealmUserPreferenceSimplePresenter());
    TutorialsFragment5_MembersInjector.injectWelcomePresenter(instance, getWelcomePresenter());
    TutorialsFragment5_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    TutorialsFragment5_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    TutorialsFragment5_MembersInjector.injectContext(
        instance, provideApplicationContextProvider.get());
    return instance;
  }

  /**
   * Receives the scheduler holders directly, alongside a Feed2Presenter separate from
   * MainActivity's.
   */
  private FeedsFragment injectFeedsFragment(FeedsFragment instance) {
    BaseFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    FeedsFragment_MembersInjector.injectRealmTeamSimplePresenter(
        instance, new RealmTeamSimplePresenter());
    FeedsFragment_MembersInjector.injectRealmPlayerSimplePresenter(
        instance, new RealmPlayerSimplePresenter());
    FeedsFragment_MembersInjector.injectRealmLeagueSimplePresenter(
        instance, new RealmLeagueSimplePresenter());
    FeedsFragment_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    FeedsFragment_MembersInjector.injectFeed2Presenter(instance, getFeed2Presenter());
    FeedsFragment_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    FeedsFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    FeedsFragment_MembersInjector.injectRobotoMedium(
        instance, provideTypefaceRobotoMediumProvider.get());
    FeedsFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    FeedsFragment_MembersInjector.injectObserveOn(instance, provideObserveOnProvider.get());
    FeedsFragment_MembersInjector.injectSubscribeOn(instance, provideSubscribeOnProvider.get());
    FeedsFragment_MembersInjector.injectPlayerPresenter(instance, getPlayerPresenter());
    return instance;
  }

  /**
   * Typefaces, context, preferences and a Realm league presenter; no use-case presenters.
   */
  private MatchLineupFootballFragment injectMatchLineupFootballFragment(
      MatchLineupFootballFragment instance) {
    BaseFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    MatchLineupFootballFragment_MembersInjector.injectRealmLeagueSimplePresenter(
        instance, new RealmLeagueSimplePresenter());
    MatchLineupFootballFragment_MembersInjector.injectContext(
        instance, provideApplicationContextProvider.get());
    MatchLineupFootballFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    MatchLineupFootballFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    MatchLineupFootballFragment_MembersInjector.injectRobotoMedium(
        instance, provideTypefaceRobotoMediumProvider.get());
    MatchLineupFootballFragment_MembersInjector.injectPrefs(
        instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Only typefaces: the base pair and the fragment's own bold and regular setters, all given the
   * same memoized instances.
   */
  private MatchStatsFoFragment injectMatchStatsFoFragment(MatchStatsFoFragment instance) {
    BaseFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    MatchStatsFoFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    MatchStatsFoFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    return instance;
  }

  /**
   * Typefaces and preferences only.
   */
  private MatchStatsBkFragment injectMatchStatsBkFragment(MatchStatsBkFragment instance) {
    BaseFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    MatchStatsBkFragment_MembersInjector.injectPrefs(
        instance, provideSharedPreferencesProvider.get());
    MatchStatsBkFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    MatchStatsBkFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    return instance;
  }

  /**
   * Typefaces including medium, and preferences.
   */
  private MatchStatsBsFragment injectMatchStatsBsFragment(MatchStatsBsFragment instance) {
    BaseFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    MatchStatsBsFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    MatchStatsBsFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    MatchStatsBsFragment_MembersInjector.injectRobotoMedium(
        instance, provideTypefaceRobotoMediumProvider.get());
    MatchStatsBsFragment_MembersInjector.injectPrefs(
        instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Context, typefaces and preferences; no presenters.
   */
  private MatchFactsFoFragment injectMatchFactsFoFragment(MatchFactsFoFragment instance) {
    BaseFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    MatchFactsFoFragment_MembersInjector.injectContext(
        instance, provideApplicationContextProvider.get());
    MatchFactsFoFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    MatchFactsFoFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    MatchFactsFoFragment_MembersInjector.injectPrefs(
        instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Same set as the Fo facts fragment; its regular typeface setter is named injectRegular.
   */
  private MatchFactsBsFragment injectMatchFactsBsFragment(MatchFactsBsFragment instance) {
    BaseFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    MatchFactsBsFragment_MembersInjector.injectContext(
        instance, provideApplicationContextProvider.get());
    MatchFactsBsFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    MatchFactsBsFragment_MembersInjector.injectRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    MatchFactsBsFragment_MembersInjector.injectPrefs(
        instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Context, three typefaces and preferences.
   */
  private NonmatchInfoFragment injectNonmatchInfoFragment(NonmatchInfoFragment instance) {
    BaseFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    NonmatchInfoFragment_MembersInjector.injectContext(
        instance, provideApplicationContextProvider.get());
    NonmatchInfoFragment_MembersInjector.injectBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    NonmatchInfoFragment_MembersInjector.injectMedium(
        instance, provideTypefaceRobotoMediumProvider.get());
    NonmatchInfoFragment_MembersInjector.injectRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    NonmatchInfoFragment_MembersInjector.injectPrefs(
        instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Receives both scheduler holders directly, like NvFrag and TransferFragment.
   */
  private SocialFragment injectSocialFragment(SocialFragment instance) {
    BaseFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    SocialFragment_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    SocialFragment_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    SocialFragment_MembersInjector.injectSubscribeOn(instance, provideSubscribeOnProvider.get());
    SocialFragment_MembersInjector.injectObserveOn(instance, provideObserveOnProvider.get());
    SocialFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    SocialFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    SocialFragment_MembersInjector.injectRobotoMedium(
        instance, provideTypefaceRobotoMediumProvider.get());
    return instance;
  }

  /**
   * Context, typefaces, scheduler holders and preferences; no presenters.
   */
  private NvFrag injectNvFrag(NvFrag instance) {
    BaseFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    NvFrag_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    NvFrag_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    NvFrag_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    NvFrag_MembersInjector.injectSubscribeOn(instance, provideSubscribeOnProvider.get());
    NvFrag_MembersInjector.injectObserveOn(instance, provideObserveOnProvider.get());
    NvFrag_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * The only fragment given the SessionRepository directly, alongside team and team-name
   * presenters.
   */
  private ScoresFragment injectScoresFragment(ScoresFragment instance) {
    BaseFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    ScoresFragment_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    ScoresFragment_MembersInjector.injectBold(instance, provideTypefaceRobotoBoldProvider.get());
    ScoresFragment_MembersInjector.injectRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    ScoresFragment_MembersInjector.injectMedium(instance, provideTypefaceRobotoMediumProvider.get());
    ScoresFragment_MembersInjector.injectSessionRepository(
        instance, provideSessionRepositoryProvider.get());
    ScoresFragment_MembersInjector.injectTeamPresenter(instance, getTeamPresenter());
    ScoresFragment_MembersInjector.injectTeamsNamesFromWebPresenter(
        instance, getTeamsNamesFromWebPresenter());
    ScoresFragment_MembersInjector.injectRealmTeamSimplePresenter(
        instance, new RealmTeamSimplePresenter());
    ScoresFragment_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Preferences are set through both injectPrefs and injectPref, each receiving the same
   * SharedPreferences.
   */
  private MatchInfoFragment injectMatchInfoFragment(MatchInfoFragment instance) {
    BaseFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    MatchInfoFragment_MembersInjector.injectPrefs(instance, provideSharedPreferencesProvider.get());
    MatchInfoFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    MatchInfoFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    MatchInfoFragment_MembersInjector.injectContext(
        instance, provideApplicationContextProvider.get());
    MatchInfoFragment_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Context, preferences and two typefaces.
   */
  private LeLeFrag injectLeLeFrag(LeLeFrag instance) {
    BaseFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    LeLeFrag_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    LeLeFrag_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    LeLeFrag_MembersInjector.injectBold(instance, provideTypefaceRobotoBoldProvider.get());
    LeLeFrag_MembersInjector.injectRegular(instance, provideTypefaceRobotoRegularProvider.get());
    return instance;
  }

  /**
   * Typefaces, context, a team presenter and preferences.
   */
  private StandingsFragment injectStandingsFragment(StandingsFragment instance) {
    BaseFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    StandingsFragment_MembersInjector.injectContext(
        instance, provideApplicationContextProvider.get());
    StandingsFragment_MembersInjector.injectRobotoRegular(
        instance, provideTypefaceRobotoRegularProvider.get());
    StandingsFragment_MembersInjector.injectRobotoBold(
        instance, provideTypefaceRobotoBoldProvider.get());
    StandingsFragment_MembersInjector.injectRobotoMedium(
        instance, provideTypefaceRobotoMediumProvider.get());
    StandingsFragment_MembersInjector.injectTeamPresenter(instance, getTeamPresenter());
    StandingsFragment_MembersInjector.injectPrefs(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Context, three typefaces and preferences.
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

  @Override
  public void inject(RealmUserPreference realmUserPreference) {
  }

  /**
   * Receives post-login, followings-from-web and sync presenters, each built fresh.
   */
  private LogInFragment injectLogInFragment(LogInFragment instance) {
    BaseFragment_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    LogInFragment_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    LogInFragment_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    LogInFragment_MembersInjector.injectPostLoginInfoPresenter(instance, getPostLoginInfoPresenter());
    LogInFragment_MembersInjector.injectGetUserFollowingsFromWebPresenter(instance, getGetUserFollowingsFromWebPresenter());
    LogInFragment_MembersInjector.injectRealmUserPreferenceSimplePresenter(instance, new RealmUserPreferenceSimplePresenter());
    LogInFragment_MembersInjector.injectSyncAllUserFollowingPresenter(instance, getSyncAllUserFollowingPresenter());
    LogInFragment_MembersInjector.injectRegular(instance, provideTypefaceRobotoRegularProvider.get());
    LogInFragment_MembersInjector.injectMedium(instance, provideTypefaceRobotoMediumProvider.get());
    return instance;
  }

  /**
   * Log-out, email-check and confirmation-email presenters.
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
   * Preferences and two typefaces only.
   */
  private TeRoFrag injectTeRoFrag(TeRoFrag instance) {
    BaseFragment_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    TeRoFrag_MembersInjector.injectPrefs(instance, provideSharedPreferencesProvider.get());
    TeRoFrag_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    TeRoFrag_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    return instance;
  }

  /**
   * Context, three typefaces and preferences.
   */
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

  /**
   * Context, three typefaces and preferences.
   */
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
   * The only fragment given the players-names presenter, which reads through
   * RealmSessionRepository.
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
   * Preferences are set through injectPrefs and injectPref; both receive the same memoized
   * SharedPreferences.
   */
  private WorldCupPrelimStandingFragment injectWorldCupPrelimStandingFragment(WorldCupPrelimStandingFragment instance) {
    BaseFragment_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    WorldCupPrelimStandingFragment_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    WorldCupPrelimStandingFragment_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
    WorldCupPrelimStandingFragment_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    WorldCupPrelimStandingFragment_MembersInjector.injectRobotoMedium(instance, provideTypefaceRobotoMediumProvider.get());
    WorldCupPrelimStandingFragment_MembersInjector.injectTeamPresenter(instance, getTeamPresenter());
    WorldCupPrelimStandingFragment_MembersInjector.injectRealmLeagueSimplePresenter(instance, new RealmLeagueSimplePresenter());
    WorldCupPrelimStandingFragment_MembersInjector.injectPrefs(instance, provideSharedPreferencesProvider.get());
    WorldCupPrelimStandingFragment_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Email-confirmation presenter and two Realm presenters.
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
   * Scheduler holders directly, plus context, typefaces and preferences.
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
   * Email-confirmation presenter and three Realm presenters.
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
   * No base activity or fragment injector runs here; it gets the realm configuration, preferences,
   * three Realm presenters, its own welcome and push-key presenters and the context.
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
   * Collects the login, logout, followings, email-check, user-info and push-key presenters, each
   * new for this service.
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
   * Only the shared preferences; no presenters.
   */
  private AndroidApplication injectAndroidApplication(AndroidApplication instance) {
    AndroidApplication_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Feed-repository widget presenter plus the shared realm configuration and a fresh Realm
   * user-preference presenter.
   */
  private SwipsWidgetViewFactory injectSwipsWidgetViewFactory(SwipsWidgetViewFactory instance) {
    SwipsWidgetViewFactory_MembersInjector.injectAppWidgetFavoriteFixturesPresenter(instance, getAppWidgetFavoriteFixturesPresenter());
    SwipsWidgetViewFactory_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
    SwipsWidgetViewFactory_MembersInjector.injectRealmUserPreferenceSimplePresenter(instance, new RealmUserPreferenceSimplePresenter());
    return instance;
  }

  /**
   * An activity, so it starts with the six base fields, then adds typefaces, context, preferences
   * and the email-check presenter.
   */
  private ActivityNewsReply injectActivityNewsReply(ActivityNewsReply instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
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
   * Collects the two modules before the component is constructed; build may be called on a builder
   * once its application module is set.
   */
  public static final class Builder {
    /**
     * Required: build throws if this is still null.
     */
    private ApplicationModule applicationModule;

    /**
     * Optional: build creates a default ServiceModule when this is null.
     */
    private ServiceModule serviceModule;

    private Builder() {
    }

    /**
     * Checks the required module, defaults the optional one, then constructs the component, which
     * wires everything in initialize.
     */
    public AppComponent build() {
      // Failing here, before construction, avoids a half-wired component whose module-backed
      // providers would have no module to call.
      if (applicationModule == null) {
        // The message names the module class, for example the canonical ApplicationModule name
        // followed by " must be set".
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // Defaulting writes into this builder, so a later build on the same builder reuses that
      // default ServiceModule.
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null immediately through Preconditions.checkNotNull instead of waiting for build.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Also rejects null; to get the default module, skip this call rather than passing null.
     */
    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }
  }
}
