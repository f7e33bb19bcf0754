/*
 * Dagger factory for PreviewFtKeyPlWebMapper that holds a TeamWebMapper provider and a
 * PlayerWebMapper provider. The providers are only stored by the constructor. get() asks both of
 * them on each call and passes the results, team first then player, to the mapper's constructor.
 * create() wraps that constructor with the same two providers and returns a new factory each time.
 */
package co.normetec.data.retrofit.mapper.preview.football;

import co.normetec.data.retrofit.mapper.PlayerWebMapper;
import co.normetec.data.retrofit.mapper.TeamWebMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewFtKeyPlWebMapper_Factory implements Factory<PreviewFtKeyPlWebMapper> {
  private final Provider<TeamWebMapper> mTeamWebMapperProvider;

  private final Provider<PlayerWebMapper> mPlayerWebMapperProvider;

  public PreviewFtKeyPlWebMapper_Factory(
      Provider<TeamWebMapper> mTeamWebMapperProvider,
      Provider<PlayerWebMapper> mPlayerWebMapperProvider) {
    this.mTeamWebMapperProvider = mTeamWebMapperProvider;
    this.mPlayerWebMapperProvider = mPlayerWebMapperProvider;
  }

  @Override
  public PreviewFtKeyPlWebMapper get() {
    return new PreviewFtKeyPlWebMapper(
        mTeamWebMapperProvider.get(), mPlayerWebMapperProvider.get());
  }

  public static PreviewFtKeyPlWebMapper_Factory create(
      Provider<TeamWebMapper> mTeamWebMapperProvider,
      Provider<PlayerWebMapper> mPlayerWebMapperProvider) {
    return new PreviewFtKeyPlWebMapper_Factory(mTeamWebMapperProvider, mPlayerWebMapperProvider);
  }
}
