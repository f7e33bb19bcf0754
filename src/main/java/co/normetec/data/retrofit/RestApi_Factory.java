/*
 * Dagger factory that assembles a RestApi from eight providers: two Retrofit service interfaces
 * and six mappers for players, teams, injuries, match info, user feedback and widget favourite
 * fixtures. The constructor only stores the providers. get() resolves each provider and passes the
 * results straight into the RestApi constructor, so every call yields a new RestApi unless
 * something scoped wraps this factory. create() is a static equivalent of the constructor.
 */
package co.normetec.data.retrofit;

import co.normetec.data.retrofit.mapper.PlayerWebMapper;
import co.normetec.data.retrofit.mapper.TeamWebMapper;
import co.normetec.data.retrofit.mapper.appwidget.AppWidgetFavoriteFixturesReceivedMapper;
import co.normetec.data.retrofit.mapper.feedback.UserFeedbackReceivedMapper;
import co.normetec.data.retrofit.mapper.match.MatchInfoAllAndMatchWebMapper;
import co.normetec.data.retrofit.mapper.player.InjuryWebMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestApi_Factory implements Factory<RestApi> {
  /**
   * Built in ServiceModule.provideService over a client that retries after a connection failure.
   */
  private final Provider<Service> serviceProvider;

  /**
   * Built in ServiceModule.provideService2 over a client with connection-failure retry off. This
   * gives RestApi one client for each retry setting.
   */
  private final Provider<NonImmediateRetryService> nonImmediateRetryServiceProvider;

  private final Provider<PlayerWebMapper> playerWebMapperProvider;

  private final Provider<TeamWebMapper> teamWebMapperProvider;

  private final Provider<InjuryWebMapper> injuryWebMapperProvider;

  private final Provider<MatchInfoAllAndMatchWebMapper> matchInfoAllAndMatchWebMapperProvider;

  private final Provider<UserFeedbackReceivedMapper> userFeedbackReceivedMapperProvider;

  private final Provider<AppWidgetFavoriteFixturesReceivedMapper>
      widgetFavoriteFixturesReceivedMapperProvider;

  public RestApi_Factory(
      Provider<Service> serviceProvider,
      Provider<NonImmediateRetryService> nonImmediateRetryServiceProvider,
      Provider<PlayerWebMapper> playerWebMapperProvider,
      Provider<TeamWebMapper> teamWebMapperProvider,
      Provider<InjuryWebMapper> injuryWebMapperProvider,
      Provider<MatchInfoAllAndMatchWebMapper> matchInfoAllAndMatchWebMapperProvider,
      Provider<UserFeedbackReceivedMapper> userFeedbackReceivedMapperProvider,
      Provider<AppWidgetFavoriteFixturesReceivedMapper>
          widgetFavoriteFixturesReceivedMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.nonImmediateRetryServiceProvider = nonImmediateRetryServiceProvider;
    this.playerWebMapperProvider = playerWebMapperProvider;
    this.teamWebMapperProvider = teamWebMapperProvider;
    this.injuryWebMapperProvider = injuryWebMapperProvider;
    this.matchInfoAllAndMatchWebMapperProvider = matchInfoAllAndMatchWebMapperProvider;
    this.userFeedbackReceivedMapperProvider = userFeedbackReceivedMapperProvider;
    this.widgetFavoriteFixturesReceivedMapperProvider = widgetFavoriteFixturesReceivedMapperProvider;
  }

  @Override
  public RestApi get() {
    // Argument order mirrors the RestApi constructor. Adding a dependency means a new field here,
    // plus a new parameter in both this constructor and create(), in the matching position.
    return new RestApi(
        serviceProvider.get(),
        nonImmediateRetryServiceProvider.get(),
        playerWebMapperProvider.get(),
        teamWebMapperProvider.get(),
        injuryWebMapperProvider.get(),
        matchInfoAllAndMatchWebMapperProvider.get(),
        userFeedbackReceivedMapperProvider.get(),
        widgetFavoriteFixturesReceivedMapperProvider.get());
  }

  /**
   * Providers are stored as given and are not resolved here.
   */
  public static RestApi_Factory create(
      Provider<Service> serviceProvider,
      Provider<NonImmediateRetryService> nonImmediateRetryServiceProvider,
      Provider<PlayerWebMapper> playerWebMapperProvider,
      Provider<TeamWebMapper> teamWebMapperProvider,
      Provider<InjuryWebMapper> injuryWebMapperProvider,
      Provider<MatchInfoAllAndMatchWebMapper> matchInfoAllAndMatchWebMapperProvider,
      Provider<UserFeedbackReceivedMapper> userFeedbackReceivedMapperProvider,
      Provider<AppWidgetFavoriteFixturesReceivedMapper>
          widgetFavoriteFixturesReceivedMapperProvider) {
    return new RestApi_Factory(
        serviceProvider,
        nonImmediateRetryServiceProvider,
        playerWebMapperProvider,
        teamWebMapperProvider,
        injuryWebMapperProvider,
        matchInfoAllAndMatchWebMapperProvider,
        userFeedbackReceivedMapperProvider,
        widgetFavoriteFixturesReceivedMapperProvider);
  }
}
