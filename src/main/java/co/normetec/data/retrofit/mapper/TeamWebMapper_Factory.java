/*
 * Dagger factory for TeamWebMapper: get pulls a LeagueWebMapper from the provider on each call and
 * wraps it in a new TeamWebMapper. create stores the provider, and newTeamWebMapper takes a ready
 * instance instead.
 */
package co.normetec.data.retrofit.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamWebMapper_Factory implements Factory<TeamWebMapper> {
  private final Provider<LeagueWebMapper> leagueWebMapperProvider;

  public TeamWebMapper_Factory(Provider<LeagueWebMapper> leagueWebMapperProvider) {
    this.leagueWebMapperProvider = leagueWebMapperProvider;
  }

  @Override
  public TeamWebMapper get() {
    return new TeamWebMapper(leagueWebMapperProvider.get());
  }

  public static TeamWebMapper_Factory create(Provider<LeagueWebMapper> leagueWebMapperProvider) {
    return new TeamWebMapper_Factory(leagueWebMapperProvider);
  }

  public static TeamWebMapper newTeamWebMapper(LeagueWebMapper leagueWebMapper) {
    return new TeamWebMapper(leagueWebMapper);
  }
}
