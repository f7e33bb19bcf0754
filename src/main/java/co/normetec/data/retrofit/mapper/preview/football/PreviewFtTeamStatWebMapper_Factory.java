/*
 * Dagger factory for PreviewFtTeamStatWebMapper that holds a single TeamWebMapper provider. get()
 * asks that provider on each call and hands the result to the mapper's constructor. create() just
 * wraps the given provider in a new factory.
 */
package co.normetec.data.retrofit.mapper.preview.football;

import co.normetec.data.retrofit.mapper.TeamWebMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewFtTeamStatWebMapper_Factory implements Factory<PreviewFtTeamStatWebMapper> {
  private final Provider<TeamWebMapper> mTeamWebMapperProvider;

  public PreviewFtTeamStatWebMapper_Factory(Provider<TeamWebMapper> mTeamWebMapperProvider) {
    this.mTeamWebMapperProvider = mTeamWebMapperProvider;
  }

  @Override
  public PreviewFtTeamStatWebMapper get() {
    return new PreviewFtTeamStatWebMapper(mTeamWebMapperProvider.get());
  }

  public static PreviewFtTeamStatWebMapper_Factory create(
      Provider<TeamWebMapper> mTeamWebMapperProvider) {
    return new PreviewFtTeamStatWebMapper_Factory(mTeamWebMapperProvider);
  }
}
