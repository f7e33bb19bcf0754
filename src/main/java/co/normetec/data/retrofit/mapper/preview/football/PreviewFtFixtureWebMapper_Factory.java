/*
 * Dagger factory that builds PreviewFtFixtureWebMapper from two providers, one for LeagueWebMapper
 * and one for TeamWebMapper. The providers are stored at construction and only queried inside
 * get(). Each get() call therefore asks them again, and the new mapper receives whatever instances
 * they hand out at that moment. create() simply wraps the constructor with the same two providers.
 */
package co.normetec.data.retrofit.mapper.preview.football;

import co.normetec.data.retrofit.mapper.LeagueWebMapper;
import co.normetec.data.retrofit.mapper.TeamWebMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewFtFixtureWebMapper_Factory implements Factory<PreviewFtFixtureWebMapper> {
  private final Provider<LeagueWebMapper> leagueWebMapperProvider;

  private final Provider<TeamWebMapper> teamWebMapperProvider;

  public PreviewFtFixtureWebMapper_Factory(
      Provider<LeagueWebMapper> leagueWebMapperProvider,
      Provider<TeamWebMapper> teamWebMapperProvider) {
    this.leagueWebMapperProvider = leagueWebMapperProvider;
    this.teamWebMapperProvider = teamWebMapperProvider;
  }

  @Override
  public PreviewFtFixtureWebMapper get() {
    return new PreviewFtFixtureWebMapper(
        leagueWebMapperProvider.get(), teamWebMapperProvider.get());
  }

  public static PreviewFtFixtureWebMapper_Factory create(
      Provider<LeagueWebMapper> leagueWebMapperProvider,
      Provider<TeamWebMapper> teamWebMapperProvider) {
    return new PreviewFtFixtureWebMapper_Factory(leagueWebMapperProvider, teamWebMapperProvider);
  }
}
