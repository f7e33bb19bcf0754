/*
 * Supplies PreviewFtWebMapper instances to the dependency-injection graph. It holds one provider
 * per constructor dependency and resolves them all in get(). The static helpers either wrap a set
 * of providers or build a mapper directly from ready instances. Because the mapper's constructor
 * is package-private, construction has to happen from within this package.
 */
package co.normetec.data.retrofit.mapper.preview.football;

import co.normetec.data.retrofit.mapper.PlayerWebMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewFtWebMapper_Factory implements Factory<PreviewFtWebMapper> {
  /**
   * One provider per constructor parameter of PreviewFtWebMapper, in the same order that get()
   * passes them.
   */
  private final Provider<PlayerWebMapper> playerWebMapperProvider;

  private final Provider<PreviewFtFixtureWebMapper> previewFtFixtureWebMapperProvider;

  private final Provider<PreviewFtTeamStatWebMapper> previewFtTeamStatWebMapperProvider;

  private final Provider<PreviewFtKeyPlWebMapper> previewFtKeyPlWebMapperProvider;

  private final Provider<PreviewFtTopPlWebMapper> previewFtTopPlWebMapperProvider;

  public PreviewFtWebMapper_Factory(
      Provider<PlayerWebMapper> playerWebMapperProvider,
      Provider<PreviewFtFixtureWebMapper> previewFtFixtureWebMapperProvider,
      Provider<PreviewFtTeamStatWebMapper> previewFtTeamStatWebMapperProvider,
      Provider<PreviewFtKeyPlWebMapper> previewFtKeyPlWebMapperProvider,
      Provider<PreviewFtTopPlWebMapper> previewFtTopPlWebMapperProvider) {
    this.playerWebMapperProvider = playerWebMapperProvider;
    this.previewFtFixtureWebMapperProvider = previewFtFixtureWebMapperProvider;
    this.previewFtTeamStatWebMapperProvider = previewFtTeamStatWebMapperProvider;
    this.previewFtKeyPlWebMapperProvider = previewFtKeyPlWebMapperProvider;
    this.previewFtTopPlWebMapperProvider = previewFtTopPlWebMapperProvider;
  }

  /**
   * Resolves all five providers on every call and constructs a new mapper, so whether any
   * instances are shared depends only on the providers.
   */
  @Override
  public PreviewFtWebMapper get() {
    return new PreviewFtWebMapper(playerWebMapperProvider.get(), previewFtFixtureWebMapperProvider.get(), previewFtTeamStatWebMapperProvider.get(), previewFtKeyPlWebMapperProvider.get(), previewFtTopPlWebMapperProvider.get());
  }

  /**
   * Only wraps the given providers; no dependency is resolved until get() is called.
   */
  public static PreviewFtWebMapper_Factory create(
      Provider<PlayerWebMapper> playerWebMapperProvider,
      Provider<PreviewFtFixtureWebMapper> previewFtFixtureWebMapperProvider,
      Provider<PreviewFtTeamStatWebMapper> previewFtTeamStatWebMapperProvider,
      Provider<PreviewFtKeyPlWebMapper> previewFtKeyPlWebMapperProvider,
      Provider<PreviewFtTopPlWebMapper> previewFtTopPlWebMapperProvider) {
    return new PreviewFtWebMapper_Factory(playerWebMapperProvider, previewFtFixtureWebMapperProvider, previewFtTeamStatWebMapperProvider, previewFtKeyPlWebMapperProvider, previewFtTopPlWebMapperProvider);
  }

  /**
   * Bypasses the providers and builds the mapper from instances the caller already has. It still
   * goes through the package-private constructor, which is reachable because this class lives in
   * the same package.
   */
  public static PreviewFtWebMapper newPreviewFtWebMapper(PlayerWebMapper playerWebMapper,
      PreviewFtFixtureWebMapper previewFtFixtureWebMapper,
      PreviewFtTeamStatWebMapper previewFtTeamStatWebMapper,
      PreviewFtKeyPlWebMapper previewFtKeyPlWebMapper,
      PreviewFtTopPlWebMapper previewFtTopPlWebMapper) {
    return new PreviewFtWebMapper(playerWebMapper, previewFtFixtureWebMapper, previewFtTeamStatWebMapper, previewFtKeyPlWebMapper, previewFtTopPlWebMapper);
  }
}
