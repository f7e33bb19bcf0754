/*
 * Fills an already-built DetailedActivity with its dependencies. It reads one javax.inject
 * Provider per dependency and assigns the result to a field of the activity. The constructor, and
 * the static create factory that forwards to it, only store the forty providers; nothing is
 * fetched until injectMembers runs. injectMembers first hands six values to
 * BaseActivity_MembersInjector for the inherited members, then calls this class's own static
 * setters, each of which writes one field of the instance. Every setter is public and static, so
 * code that needs to set a single field can call it directly without building the whole injector.
 */
package co.normetec.swips.details;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.data.RealmSessionRepository;
import co.normetec.domain.presenters.BkLeadersByLeaguePresenter;
import co.normetec.domain.presenters.BsLeadersByLeaguePresenter;
import co.normetec.domain.presenters.DetailedLeaguePresenter;
import co.normetec.domain.presenters.DetailedPersonalStatsPresenter;
import co.normetec.domain.presenters.DetailedPlayerPresenter;
import co.normetec.domain.presenters.DetailedTeamPresenter;
import co.normetec.domain.presenters.FillTeamNamesInFeedNewPresenter;
import co.normetec.domain.presenters.FoLeadersByLeaguePresenter;
import co.normetec.domain.presenters.GetOrPostPollAndBoardCommentsPresenter;
import co.normetec.domain.presenters.InjuriesByTeamPresenter;
import co.normetec.domain.presenters.LeaguePresenter;
import co.normetec.domain.presenters.MatchBaseballPresenter;
import co.normetec.domain.presenters.MatchBasketballPresenter;
import co.normetec.domain.presenters.MatchFootballPresenter;
import co.normetec.domain.presenters.MatchInfoAndMatchPresenter;
import co.normetec.domain.presenters.MatchesByIdPresenter;
import co.normetec.domain.presenters.NewsListPresenter;
import co.normetec.domain.presenters.PlayerListOfATeamFromWebPresenter;
import co.normetec.domain.presenters.PlayerPresenter;
import co.normetec.domain.presenters.StandingsByLeaguePresenter;
import co.normetec.domain.presenters.TeamPresenter;
import co.normetec.domain.presenters.TransferListPresenter;
import co.normetec.domain.presenters.UpdateUserPreferencePresenter;
import co.normetec.domain.presenters.VideoListPresenter;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.swips.BaseActivity_MembersInjector;
import co.normetec.swips.navigation.Navigator;
import co.normetec.swips.realmDirectAccess.PlayersNamesFromWebPresenter;
import co.normetec.swips.realmDirectAccess.RealmCountrySimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmMatchSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.realmDirectAccess.TeamsNamesFromWebPresenter;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

/**
 * Holds only final Provider references, so one injector can serve many activity instances. Each
 * injectMembers call asks every provider again, and whether repeated calls yield the same object
 * depends on how the binding behind that provider is scoped.
 */
public final class DetailedActivity_MembersInjector implements MembersInjector<DetailedActivity> {
  /**
   * Read only for the base-class navigator; no static setter in this class writes a navigator
   * field on DetailedActivity.
   */
  private final Provider<Navigator> navigatorProvider;

  /**
   * Read twice per injection: once for BaseActivity_MembersInjector.injectPref and once for this
   * class's injectPref, with a separate get() call each time.
   */
  private final Provider<SharedPreferences> prefProvider;

  /**
   * Both Typeface providers share one type, so swapping their positions in the constructor or
   * create call still compiles. The activity would then get the bold face where it expects the
   * regular one, and the reverse; keep argument order in step with this field order.
   */
  private final Provider<Typeface> robotoBoldProvider;

  private final Provider<Typeface> robotoRegularProvider;

  /**
   * Serves two targets: BaseActivity_MembersInjector.injectOriginalContext and this class's
   * injectContext. Each target triggers its own get() call, so with an unscoped binding the two
   * fields may hold different Context objects.
   */
  private final Provider<Context> contextAndOriginalContextProvider;

  /**
   * Like pref and both typefaces, this provider feeds one value through
   * BaseActivity_MembersInjector and another through injectRealmConfiguration, calling get() once
   * for each.
   */
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  /**
   * From here down to the repository providers, each provider is read exactly once per
   * injectMembers call and feeds exactly one setter.
   */
  private final Provider<MatchFootballPresenter> matchFootballPresenterProvider;

  private final Provider<MatchBasketballPresenter> matchBasketballPresenterProvider;

  private final Provider<MatchBaseballPresenter> matchBaseballPresenterProvider;

  private final Provider<MatchInfoAndMatchPresenter> matchInfoAndMatchPresenterProvider;

  private final Provider<StandingsByLeaguePresenter> standingsByLeaguePresenterProvider;

  private final Provider<LeaguePresenter> leaguePresenterProvider;

  private final Provider<DetailedLeaguePresenter> detailedLeaguePresenterProvider;

  private final Provider<FoLeadersByLeaguePresenter> foLeadersByLeaguePresenterProvider;

  private final Provider<BkLeadersByLeaguePresenter> bkLeadersByLeaguePresenterProvider;

  private final Provider<BsLeadersByLeaguePresenter> bsLeadersByLeaguePresenterProvider;

  private final Provider<TeamPresenter> teamPresenterProvider;

  private final Provider<DetailedTeamPresenter> detailedTeamPresenterProvider;

  private final Provider<InjuriesByTeamPresenter> injuriesByTeamPresenterProvider;

  private final Provider<PlayerListOfATeamFromWebPresenter> playerListOfATeamFromWebPresenterProvider;

  private final Provider<TransferListPresenter> transferListPresenterProvider;

  private final Provider<PlayerPresenter> playerPresenterProvider;

  private final Provider<DetailedPlayerPresenter> detailedPlayerPresenterProvider;

  private final Provider<DetailedPersonalStatsPresenter> detailedPersonalStatsPresenterProvider;

  private final Provider<MatchesByIdPresenter> matchesByIdPresenterProvider;

  private final Provider<VideoListPresenter> videoListPresenterProvider;

  private final Provider<NewsListPresenter> newsListPresenterProvider;

  private final Provider<GetOrPostPollAndBoardCommentsPresenter> getOrPostPollAndBoardCommentsPresenterProvider;

  private final Provider<FillTeamNamesInFeedNewPresenter> fillTeamNamesInFeedNewPresenterProvider;

  private final Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider;

  private final Provider<UpdateUserPreferencePresenter> updateUserPreferencePresenterProvider;

  private final Provider<RealmMatchSimplePresenter> realmMatchSimplePresenterProvider;

  private final Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider;

  private final Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider;

  private final Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider;

  private final Provider<RealmCountrySimplePresenter> realmCountrySimplePresenterProvider;

  /**
   * Its type is TeamsNamesFromWebPresenter; the provider is passed to
   * injectTeamNamesFromWebPresenter, which expects that same type.
   */
  private final Provider<TeamsNamesFromWebPresenter> teamNamesFromWebPresenterProvider;

  private final Provider<PlayersNamesFromWebPresenter> playersNamesFromWebPresenterProvider;

  /**
   * SessionRepository and RealmSessionRepository are distinct types, so unlike the Typeface pair,
   * swapping these two arguments is caught at compile time.
   */
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<RealmSessionRepository> realmSessionRepositoryProvider;

  /**
   * Stores each argument in the field of the same name and performs no null checks. A null
   * provider is therefore only discovered as a NullPointerException when injectMembers calls get()
   * on it.
   */
  public DetailedActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<MatchFootballPresenter> matchFootballPresenterProvider,
      Provider<MatchBasketballPresenter> matchBasketballPresenterProvider,
      Provider<MatchBaseballPresenter> matchBaseballPresenterProvider,
      Provider<MatchInfoAndMatchPresenter> matchInfoAndMatchPresenterProvider,
      Provider<StandingsByLeaguePresenter> standingsByLeaguePresenterProvider,
      Provider<LeaguePresenter> leaguePresenterProvider,
      Provider<DetailedLeaguePresenter> detailedLeaguePresenterProvider,
      Provider<FoLeadersByLeaguePresenter> foLeadersByLeaguePresenterProvider,
      Provider<BkLeadersByLeaguePresenter> bkLeadersByLeaguePresenterProvider,
      Provider<BsLeadersByLeaguePresenter> bsLeadersByLeaguePresenterProvider,
      Provider<TeamPresenter> teamPresenterProvider,
      Provider<DetailedTeamPresenter> detailedTeamPresenterProvider,
      Provider<InjuriesByTeamPresenter> injuriesByTeamPresenterProvider,
      Provider<PlayerListOfATeamFromWebPresenter> playerListOfATeamFromWebPresenterProvider,
      Provider<TransferListPresenter> transferListPresenterProvider,
      Provider<PlayerPresenter> playerPresenterProvider,
      Provider<DetailedPlayerPresenter> detailedPlayerPresenterProvider,
      Provider<DetailedPersonalStatsPresenter> detailedPersonalStatsPresenterProvider,
      Provider<MatchesByIdPresenter> matchesByIdPresenterProvider,
      Provider<VideoListPresenter> videoListPresenterProvider,
      Provider<NewsListPresenter> newsListPresenterProvider,
      Provider<GetOrPostPollAndBoardCommentsPresenter> getOrPostPollAndBoardCommentsPresenterProvider,
      Provider<FillTeamNamesInFeedNewPresenter> fillTeamNamesInFeedNewPresenterProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider,
      Provider<UpdateUserPreferencePresenter> updateUserPreferencePresenterProvider,
      Provider<RealmMatchSimplePresenter> realmMatchSimplePresenterProvider,
      Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider,
      Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider,
      Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider,
      Provider<RealmCountrySimplePresenter> realmCountrySimplePresenterProvider,
      Provider<TeamsNamesFromWebPresenter> teamNamesFromWebPresenterProvider,
      Provider<PlayersNamesFromWebPresenter> playersNamesFromWebPresenterProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<RealmSessionRepository> realmSessionRepositoryProvider) {
    // Only references are kept here; deferring every get() to injectMembers means constructing the
    // injector does not create any presenter, repository, context or typeface.
    this.navigatorProvider = navigatorProvider;
    this.prefProvider = prefProvider;
    this.robotoBoldProvider = robotoBoldProvider;
    this.robotoRegularProvider = robotoRegularProvider;
    this.contextAndOriginalContextProvider = contextAndOriginalContextProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.matchFootballPresenterProvider = matchFootballPresenterProvider;
    this.matchBasketballPresenterProvider = matchBasketballPresenterProvider;
    this.matchBaseballPresenterProvider = matchBaseballPresenterProvider;
    this.matchInfoAndMatchPresenterProvider = matchInfoAndMatchPresenterProvider;
    this.standingsByLeaguePresenterProvider = standingsByLeaguePresenterProvider;
    this.leaguePresenterProvider = leaguePresenterProvider;
    this.detailedLeaguePresenterProvider = detailedLeaguePresenterProvider;
    this.foLeadersByLeaguePresenterProvider = foLeadersByLeaguePresenterProvider;
    this.bkLeadersByLeaguePresenterProvider = bkLeadersByLeaguePresenterProvider;
    this.bsLeadersByLeaguePresenterProvider = bsLeadersByLeaguePresenterProvider;
    this.teamPresenterProvider = teamPresenterProvider;
    this.detailedTeamPresenterProvider = detailedTeamPresenterProvider;
    this.injuriesByTeamPresenterProvider = injuriesByTeamPresenterProvider;
    this.playerListOfATeamFromWebPresenterProvider = playerListOfATeamFromWebPresenterProvider;
    this.transferListPresenterProvider = transferListPresenterProvider;
    this.playerPresenterProvider = playerPresenterProvider;
    this.detailedPlayerPresenterProvider = detailedPlayerPresenterProvider;
    this.detailedPersonalStatsPresenterProvider = detailedPersonalStatsPresenterProvider;
    this.matchesByIdPresenterProvider = matchesByIdPresenterProvider;
    this.videoListPresenterProvider = videoListPresenterProvider;
    this.newsListPresenterProvider = newsListPresenterProvider;
    this.getOrPostPollAndBoardCommentsPresenterProvider = getOrPostPollAndBoardCommentsPresenterProvider;
    this.fillTeamNamesInFeedNewPresenterProvider = fillTeamNamesInFeedNewPresenterProvider;
    this.realmUserPreferenceSimplePresenterProvider = realmUserPreferenceSimplePresenterProvider;
    this.updateUserPreferencePresenterProvider = updateUserPreferencePresenterProvider;
    this.realmMatchSimplePresenterProvider = realmMatchSimplePresenterProvider;
    this.realmLeagueSimplePresenterProvider = realmLeagueSimplePresenterProvider;
    this.realmTeamSimplePresenterProvider = realmTeamSimplePresenterProvider;
    this.realmPlayerSimplePresenterProvider = realmPlayerSimplePresenterProvider;
    this.realmCountrySimplePresenterProvider = realmCountrySimplePresenterProvider;
    this.teamNamesFromWebPresenterProvider = teamNamesFromWebPresenterProvider;
    this.playersNamesFromWebPresenterProvider = playersNamesFromWebPresenterProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.realmSessionRepositoryProvider = realmSessionRepositoryProvider;
  }

  /**
   * Static factory that returns the injector through the MembersInjector interface. It adds
   * nothing beyond the constructor and keeps the same argument order, so the same ordering caveats
   * apply.
   */
  public static MembersInjector<DetailedActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<MatchFootballPresenter> matchFootballPresenterProvider,
      Provider<MatchBasketballPresenter> matchBasketballPresenterProvider,
      Provider<MatchBaseballPresenter> matchBaseballPresenterProvider,
      Provider<MatchInfoAndMatchPresenter> matchInfoAndMatchPresenterProvider,
      Provider<StandingsByLeaguePresenter> standingsByLeaguePresenterProvider,
      Provider<LeaguePresenter> leaguePresenterProvider,
      Provider<DetailedLeaguePresenter> detailedLeaguePresenterProvider,
      Provider<FoLeadersByLeaguePresenter> foLeadersByLeaguePresenterProvider,
      Provider<BkLeadersByLeaguePresenter> bkLeadersByLeaguePresenterProvider,
      Provider<BsLeadersByLeaguePresenter> bsLeadersByLeaguePresenterProvider,
      Provider<TeamPresenter> teamPresenterProvider,
      Provider<DetailedTeamPresenter> detailedTeamPresenterProvider,
      Provider<InjuriesByTeamPresenter> injuriesByTeamPresenterProvider,
      Provider<PlayerListOfATeamFromWebPresenter> playerListOfATeamFromWebPresenterProvider,
      Provider<TransferListPresenter> transferListPresenterProvider,
      Provider<PlayerPresenter> playerPresenterProvider,
      Provider<DetailedPlayerPresenter> detailedPlayerPresenterProvider,
      Provider<DetailedPersonalStatsPresenter> detailedPersonalStatsPresenterProvider,
      Provider<MatchesByIdPresenter> matchesByIdPresenterProvider,
      Provider<VideoListPresenter> videoListPresenterProvider,
      Provider<NewsListPresenter> newsListPresenterProvider,
      Provider<GetOrPostPollAndBoardCommentsPresenter> getOrPostPollAndBoardCommentsPresenterProvider,
      Provider<FillTeamNamesInFeedNewPresenter> fillTeamNamesInFeedNewPresenterProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider,
      Provider<UpdateUserPreferencePresenter> updateUserPreferencePresenterProvider,
      Provider<RealmMatchSimplePresenter> realmMatchSimplePresenterProvider,
      Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider,
      Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider,
      Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider,
      Provider<RealmCountrySimplePresenter> realmCountrySimplePresenterProvider,
      Provider<TeamsNamesFromWebPresenter> teamNamesFromWebPresenterProvider,
      Provider<PlayersNamesFromWebPresenter> playersNamesFromWebPresenterProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<RealmSessionRepository> realmSessionRepositoryProvider) {
    // Arguments pass straight through in declaration order. A reorder in either signature that
    // keeps types compatible, such as the two Typeface providers, would silently misroute values.
    return new DetailedActivity_MembersInjector(navigatorProvider, prefProvider, robotoBoldProvider, robotoRegularProvider, contextAndOriginalContextProvider, realmConfigurationProvider, matchFootballPresenterProvider, matchBasketballPresenterProvider, matchBaseballPresenterProvider, matchInfoAndMatchPresenterProvider, standingsByLeaguePresenterProvider, leaguePresenterProvider, detailedLeaguePresenterProvider, foLeadersByLeaguePresenterProvider, bkLeadersByLeaguePresenterProvider, bsLeadersByLeaguePresenterProvider, teamPresenterProvider, detailedTeamPresenterProvider, injuriesByTeamPresenterProvider, playerListOfATeamFromWebPresenterProvider, transferListPresenterProvider, playerPresenterProvider, detailedPlayerPresenterProvider, detailedPersonalStatsPresenterProvider, matchesByIdPresenterProvider, videoListPresenterProvider, newsListPresenterProvider, getOrPostPollAndBoardCommentsPresenterProvider, fillTeamNamesInFeedNewPresenterProvider, realmUserPreferenceSimplePresenterProvider, updateUserPreferencePresenterProvider, realmMatchSimplePresenterProvider, realmLeagueSimplePresenterProvider, realmTeamSimplePresenterProvider, realmPlayerSimplePresenterProvider, realmCountrySimplePresenterProvider, teamNamesFromWebPresenterProvider, playersNamesFromWebPresenterProvider, sessionRepositoryProvider, realmSessionRepositoryProvider);
  }

  /**
   * Fills every injectable field of the given activity in a fixed order: the six base-class
   * members first, then the activity's own fields. A null instance fails with a
   * NullPointerException at the first setter. Values a provider returns are stored as given,
   * including null, and nothing is checked or read back afterwards. If a provider throws, every
   * field after it in this sequence keeps whatever value it had before the call.
   */
  @Override
  public void injectMembers(DetailedActivity instance) {
    // BaseActivity_MembersInjector receives this same instance and a fresh get() result for each
    // of navigator, pref, both typefaces, original context and Realm configuration.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, prefProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, robotoRegularProvider.get());
    // The context provider is read here for the base class's original context. It is read again
    // two lines below for DetailedActivity's context field.
    BaseActivity_MembersInjector.injectOriginalContext(instance, contextAndOriginalContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, realmConfigurationProvider.get());
    // From here on, the activity's own fields are set. pref, robotoRegular, robotoBold and
    // realmConfiguration are fetched a second time, even though the base step above already read
    // the same providers. If a binding hands out a new object per get(), the value written by the
    // base step and the value written here are different objects.
    injectContext(instance, contextAndOriginalContextProvider.get());
    injectPref(instance, prefProvider.get());
    // Regular is set before bold here, while the base step above sets bold first. Each setter
    // writes only its own field, so the order has no effect on the result.
    injectRobotoRegular(instance, robotoRegularProvider.get());
    injectRobotoBold(instance, robotoBoldProvider.get());
    injectRealmConfiguration(instance, realmConfigurationProvider.get());
    // Each setter from here to the end only assigns one field and reads nothing else from the
    // instance. Reordering these calls therefore changes only the order in which providers are
    // asked, which matters only if a provider's get() has side effects.
    injectMatchFootballPresenter(instance, matchFootballPresenterProvider.get());
    injectMatchBasketballPresenter(instance, matchBasketballPresenterProvider.get());
    injectMatchBaseballPresenter(instance, matchBaseballPresenterProvider.get());
    injectMatchInfoAndMatchPresenter(instance, matchInfoAndMatchPresenterProvider.get());
    injectStandingsByLeaguePresenter(instance, standingsByLeaguePresenterProvider.get());
    injectLeaguePresenter(instance, leaguePresenterProvider.get());
    injectDetailedLeaguePresenter(instance, detailedLeaguePresenterProvider.get());
    injectFoLeadersByLeaguePresenter(instance, foLeadersByLeaguePresenterProvider.get());
    injectBkLeadersByLeaguePresenter(instance, bkLeadersByLeaguePresenterProvider.get());
    injectBsLeadersByLeaguePresenter(instance, bsLeadersByLeaguePresenterProvider.get());
    injectTeamPresenter(instance, teamPresenterProvider.get());
    injectDetailedTeamPresenter(instance, detailedTeamPresenterProvider.get());
    injectInjuriesByTeamPresenter(instance, injuriesByTeamPresenterProvider.get());
    // The three web-facing presenters for player lists, team names and player names are fetched at
    // separate points in this sequence, each from its own provider.
    injectPlayerListOfATeamFromWebPresenter(instance, playerListOfATeamFromWebPresenterProvider.get());
    injectTransferListPresenter(instance, transferListPresenterProvider.get());
    injectPlayerPresenter(instance, playerPresenterProvider.get());
    injectDetailedPlayerPresenter(instance, detailedPlayerPresenterProvider.get());
    injectDetailedPersonalStatsPresenter(instance, detailedPersonalStatsPresenterProvider.get());
    injectMatchesByIdPresenter(instance, matchesByIdPresenterProvider.get());
    injectVideoListPresenter(instance, videoListPresenterProvider.get());
    injectNewsListPresenter(instance, newsListPresenterProvider.get());
    injectGetOrPostPollAndBoardCommentsPresenter(instance, getOrPostPollAndBoardCommentsPresenterProvider.get());
    injectFillTeamNamesInFeedNewPresenter(instance, fillTeamNamesInFeedNewPresenterProvider.get());
    // The preference-reading presenter and the preference-updating presenter are set one after the
    // other from separate providers. Nothing here makes them share state.
    injectRealmUserPreferenceSimplePresenter(instance, realmUserPreferenceSimplePresenterProvider.get());
    injectUpdateUserPreferencePresenter(instance, updateUserPreferencePresenterProvider.get());
    injectRealmMatchSimplePresenter(instance, realmMatchSimplePresenterProvider.get());
    injectRealmLeagueSimplePresenter(instance, realmLeagueSimplePresenterProvider.get());
    injectRealmTeamSimplePresenter(instance, realmTeamSimplePresenterProvider.get());
    injectRealmPlayerSimplePresenter(instance, realmPlayerSimplePresenterProvider.get());
    injectRealmCountrySimplePresenter(instance, realmCountrySimplePresenterProvider.get());
    injectTeamNamesFromWebPresenter(instance, teamNamesFromWebPresenterProvider.get());
    injectPlayersNamesFromWebPresenter(instance, playersNamesFromWebPresenterProvider.get());
    // Both repository fields are set last. The SessionRepository and the RealmSessionRepository
    // come from separate providers, so nothing here makes them refer to the same object.
    injectSessionRepository(instance, sessionRepositoryProvider.get());
    injectRealmSessionRepository(instance, realmSessionRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so DetailedActivity's context must stay visible from this package;
   * making it private would stop this line from compiling. Every static setter below has the same
   * shape: a single assignment with no check on either argument.
   */
  public static void injectContext(DetailedActivity instance, Context context) {
    instance.context = context;
  }

  /**
   * injectMembers calls this after BaseActivity_MembersInjector.injectPref, so the value assigned
   * here is the last pref write made for the instance during injection.
   */
  public static void injectPref(DetailedActivity instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  /**
   * Must receive the value of robotoRegularProvider, not robotoBoldProvider. Both are Typeface, so
   * the compiler cannot tell a mixed-up call apart.
   */
  public static void injectRobotoRegular(DetailedActivity instance, Typeface robotoRegular) {
    instance.robotoRegular = robotoRegular;
  }

  /**
   * The counterpart of injectRobotoRegular. A caller that sets the typefaces by hand must pass the
   * bold face here for the two fields to keep their meaning.
   */
  public static void injectRobotoBold(DetailedActivity instance, Typeface robotoBold) {
    instance.robotoBold = robotoBold;
  }

  /**
   * In injectMembers this gets the second get() result from realmConfigurationProvider. With an
   * unscoped binding, that object differs from the one passed to the base class's
   * injectRealmConfiguration.
   */
  public static void injectRealmConfiguration(DetailedActivity instance,
      RealmConfiguration realmConfiguration) {
    instance.realmConfiguration = realmConfiguration;
  }

  /**
   * The football, basketball and baseball match presenters are all injected on every injectMembers
   * call; none is skipped based on any state of the activity.
   */
  public static void injectMatchFootballPresenter(DetailedActivity instance,
      MatchFootballPresenter matchFootballPresenter) {
    instance.matchFootballPresenter = matchFootballPresenter;
  }

  public static void injectMatchBasketballPresenter(DetailedActivity instance,
      MatchBasketballPresenter matchBasketballPresenter) {
    instance.matchBasketballPresenter = matchBasketballPresenter;
  }

  public static void injectMatchBaseballPresenter(DetailedActivity instance,
      MatchBaseballPresenter matchBaseballPresenter) {
    instance.matchBaseballPresenter = matchBaseballPresenter;
  }

  /**
   * Receives a separate presenter from the three sport-specific match presenters above, fetched
   * from its own provider.
   */
  public static void injectMatchInfoAndMatchPresenter(DetailedActivity instance,
      MatchInfoAndMatchPresenter matchInfoAndMatchPresenter) {
    instance.matchInfoAndMatchPresenter = matchInfoAndMatchPresenter;
  }

  public static void injectStandingsByLeaguePresenter(DetailedActivity instance,
      StandingsByLeaguePresenter standingsByLeaguePresenter) {
    instance.standingsByLeaguePresenter = standingsByLeaguePresenter;
  }

  public static void injectLeaguePresenter(DetailedActivity instance,
      LeaguePresenter leaguePresenter) {
    instance.leaguePresenter = leaguePresenter;
  }

  public static void injectDetailedLeaguePresenter(DetailedActivity instance,
      DetailedLeaguePresenter detailedLeaguePresenter) {
    instance.detailedLeaguePresenter = detailedLeaguePresenter;
  }

  /**
   * The Fo, Bk and Bs leader presenters each have a setter of their own and no shared path. Adding
   * another one means a new field, constructor parameter, create parameter, forwarding argument,
   * injectMembers line and setter, all kept in matching positions.
   */
  public static void injectFoLeadersByLeaguePresenter(DetailedActivity instance,
      FoLeadersByLeaguePresenter foLeadersByLeaguePresenter) {
    instance.foLeadersByLeaguePresenter = foLeadersByLeaguePresenter;
  }

  public static void injectBkLeadersByLeaguePresenter(DetailedActivity instance,
      BkLeadersByLeaguePresenter bkLeadersByLeaguePresenter) {
    instance.bkLeadersByLeaguePresenter = bkLeadersByLeaguePresenter;
  }

  public static void injectBsLeadersByLeaguePresenter(DetailedActivity instance,
      BsLeadersByLeaguePresenter bsLeadersByLeaguePresenter) {
    instance.bsLeadersByLeaguePresenter = bsLeadersByLeaguePresenter;
  }

  /**
   * One of several team-related setters (team, detailed team, injuries, player list of a team)
   * that are independent of each other; none reads a field another one writes.
   */
  public static void injectTeamPresenter(DetailedActivity instance, TeamPresenter teamPresenter) {
    instance.teamPresenter = teamPresenter;
  }

  public static void injectDetailedTeamPresenter(DetailedActivity instance,
      DetailedTeamPresenter detailedTeamPresenter) {
    instance.detailedTeamPresenter = detailedTeamPresenter;
  }

  public static void injectInjuriesByTeamPresenter(DetailedActivity instance,
      InjuriesByTeamPresenter injuriesByTeamPresenter) {
    instance.injuriesByTeamPresenter = injuriesByTeamPresenter;
  }

  /**
   * Supplied by playerListOfATeamFromWebPresenterProvider. Nothing is cached here, so each
   * injectMembers call asks that provider again.
   */
  public static void injectPlayerListOfATeamFromWebPresenter(DetailedActivity instance,
      PlayerListOfATeamFromWebPresenter playerListOfATeamFromWebPresenter) {
    instance.playerListOfATeamFromWebPresenter = playerListOfATeamFromWebPresenter;
  }

  public static void injectTransferListPresenter(DetailedActivity instance,
      TransferListPresenter transferListPresenter) {
    instance.transferListPresenter = transferListPresenter;
  }

  public static void injectPlayerPresenter(DetailedActivity instance,
      PlayerPresenter playerPresenter) {
    instance.playerPresenter = playerPresenter;
  }

  public static void injectDetailedPlayerPresenter(DetailedActivity instance,
      DetailedPlayerPresenter detailedPlayerPresenter) {
    instance.detailedPlayerPresenter = detailedPlayerPresenter;
  }

  /**
   * Assigns the personal-stats presenter, which comes from a provider separate from the one behind
   * injectDetailedPlayerPresenter, even though both concern player detail.
   */
  public static void injectDetailedPersonalStatsPresenter(DetailedActivity instance,
      DetailedPersonalStatsPresenter detailedPersonalStatsPresenter) {
    instance.detailedPersonalStatsPresenter = detailedPersonalStatsPresenter;
  }

  public static void injectMatchesByIdPresenter(DetailedActivity instance,
      MatchesByIdPresenter matchesByIdPresenter) {
    instance.matchesByIdPresenter = matchesByIdPresenter;
  }

  public static void injectVideoListPresenter(DetailedActivity instance,
      VideoListPresenter videoListPresenter) {
    instance.videoListPresenter = videoListPresenter;
  }

  public static void injectNewsListPresenter(DetailedActivity instance,
      NewsListPresenter newsListPresenter) {
    instance.newsListPresenter = newsListPresenter;
  }

  /**
   * A single presenter type covers both getting and posting poll and board comments, so only one
   * field is written for the two operations.
   */
  public static void injectGetOrPostPollAndBoardCommentsPresenter(DetailedActivity instance,
      GetOrPostPollAndBoardCommentsPresenter getOrPostPollAndBoardCommentsPresenter) {
    instance.getOrPostPollAndBoardCommentsPresenter = getOrPostPollAndBoardCommentsPresenter;
  }

  public static void injectFillTeamNamesInFeedNewPresenter(DetailedActivity instance,
      FillTeamNamesInFeedNewPresenter fillTeamNamesInFeedNewPresenter) {
    instance.fillTeamNamesInFeedNewPresenter = fillTeamNamesInFeedNewPresenter;
  }

  /**
   * Its provider is separate from the one behind injectUpdateUserPreferencePresenter, so the two
   * preference-related fields are filled independently.
   */
  public static void injectRealmUserPreferenceSimplePresenter(DetailedActivity instance,
      RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter) {
    instance.realmUserPreferenceSimplePresenter = realmUserPreferenceSimplePresenter;
  }

  public static void injectUpdateUserPreferencePresenter(DetailedActivity instance,
      UpdateUserPreferencePresenter updateUserPreferencePresenter) {
    instance.updateUserPreferencePresenter = updateUserPreferencePresenter;
  }

  /**
   * The Realm*SimplePresenter setters from here on take types from the realmDirectAccess package,
   * while most presenters above come from domain.presenters. The injection steps treat both groups
   * alike.
   */
  public static void injectRealmMatchSimplePresenter(DetailedActivity instance,
      RealmMatchSimplePresenter realmMatchSimplePresenter) {
    instance.realmMatchSimplePresenter = realmMatchSimplePresenter;
  }

  public static void injectRealmLeagueSimplePresenter(DetailedActivity instance,
      RealmLeagueSimplePresenter realmLeagueSimplePresenter) {
    instance.realmLeagueSimplePresenter = realmLeagueSimplePresenter;
  }

  public static void injectRealmTeamSimplePresenter(DetailedActivity instance,
      RealmTeamSimplePresenter realmTeamSimplePresenter) {
    instance.realmTeamSimplePresenter = realmTeamSimplePresenter;
  }

  public static void injectRealmPlayerSimplePresenter(DetailedActivity instance,
      RealmPlayerSimplePresenter realmPlayerSimplePresenter) {
    instance.realmPlayerSimplePresenter = realmPlayerSimplePresenter;
  }

  public static void injectRealmCountrySimplePresenter(DetailedActivity instance,
      RealmCountrySimplePresenter realmCountrySimplePresenter) {
    instance.realmCountrySimplePresenter = realmCountrySimplePresenter;
  }

  /**
   * The only place in this class that names DetailedActivity's teamNamesFromWebPresenter field.
   * Renaming that field requires changing this assignment, while the call in injectMembers goes
   * through this method and needs no change.
   */
  public static void injectTeamNamesFromWebPresenter(DetailedActivity instance,
      TeamsNamesFromWebPresenter teamNamesFromWebPresenter) {
    instance.teamNamesFromWebPresenter = teamNamesFromWebPresenter;
  }

  /**
   * Takes a PlayersNamesFromWebPresenter from the realmDirectAccess package. In injectMembers it
   * is filled right after the team-names presenter, but the two are not linked.
   */
  public static void injectPlayersNamesFromWebPresenter(DetailedActivity instance,
      PlayersNamesFromWebPresenter playersNamesFromWebPresenter) {
    instance.playersNamesFromWebPresenter = playersNamesFromWebPresenter;
  }

  /**
   * Typed as the SessionRepository interface from the domain repositories package; the object
   * stored is whatever sessionRepositoryProvider returns.
   */
  public static void injectSessionRepository(DetailedActivity instance,
      SessionRepository sessionRepository) {
    instance.sessionRepository = sessionRepository;
  }

  /**
   * Typed with RealmSessionRepository from the data package, unlike the setter above. The activity
   * therefore receives an interface-typed and a concretely typed repository reference, each filled
   * by its own provider call.
   */
  public static void injectRealmSessionRepository(DetailedActivity instance,
      RealmSessionRepository realmSessionRepository) {
    instance.realmSessionRepository = realmSessionRepository;
  }
}
