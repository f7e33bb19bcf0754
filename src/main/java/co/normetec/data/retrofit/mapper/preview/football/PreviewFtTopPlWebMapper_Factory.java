/*
 * Supplies PreviewFtTopPlWebMapper instances to the dependency-injection graph by pulling a
 * TeamWebMapper and a PlayerWebMapper from their providers and passing them to the mapper's
 * constructor.
 */
package co.normetec.data.retrofit.mapper.preview.football;

import co.normetec.data.retrofit.mapper.PlayerWebMapper;
import co.normetec.data.retrofit.mapper.TeamWebMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewFtTopPlWebMapper_Factory implements Factory<PreviewFtTopPlWebMapper> {
  private final Provider<TeamWebMapper> mTeamWebMapperProvider;

  private final Provider<PlayerWebMapper> mPlayerWebMapperProvider;

  public PreviewFtTopPlWebMapper_Factory(
      Provider<TeamWebMapper> mTeamWebMapperProvider,
      Provider<PlayerWebMapper> mPlayerWebMapperProvider) {
    this.mTeamWebMapperProvider = mTeamWebMapperProvider;
    this.mPlayerWebMapperProvider = mPlayerWebMapperProvider;
  }

  /**
   * Queries both providers again on every call and builds a new mapper each time, so any sharing
   * of instances depends on what the providers return.
   */
  @Override
  public PreviewFtTopPlWebMapper get() {
    return new PreviewFtTopPlWebMapper(mTeamWebMapperProvider.get(), mPlayerWebMapperProvider.get());
  }

  /**
   * Only stores the given providers; nothing is resolved until get() is called.
   */
  public static PreviewFtTopPlWebMapper_Factory create(
      Provider<TeamWebMapper> mTeamWebMapperProvider,
      Provider<PlayerWebMapper> mPlayerWebMapperProvider) {
    return new PreviewFtTopPlWebMapper_Factory(mTeamWebMapperProvider, mPlayerWebMapperProvider);
  }
}
