/*
 * Dagger factory for PlayerWebMapper that holds providers for its two mapper dependencies. get
 * asks each provider for an instance on every call and passes them to a new PlayerWebMapper, so
 * any reuse depends on the providers. create just wraps the providers, and newPlayerWebMapper
 * builds a mapper from instances the caller already has, bypassing the providers.
 */
package co.normetec.data.retrofit.mapper;

import co.normetec.data.retrofit.mapper.player.PersonalSeasonStatMapper;
import co.normetec.data.retrofit.mapper.player.PlayerCareerMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerWebMapper_Factory implements Factory<PlayerWebMapper> {
  private final Provider<PlayerCareerMapper> playerCareerMapperProvider;

  private final Provider<PersonalSeasonStatMapper> personalSeasonStatMapperProvider;

  public PlayerWebMapper_Factory(
      Provider<PlayerCareerMapper> playerCareerMapperProvider,
      Provider<PersonalSeasonStatMapper> personalSeasonStatMapperProvider) {
    this.playerCareerMapperProvider = playerCareerMapperProvider;
    this.personalSeasonStatMapperProvider = personalSeasonStatMapperProvider;
  }

  @Override
  public PlayerWebMapper get() {
    // Argument order must match the PlayerWebMapper constructor: career mapper first, then
    // season-stat mapper.
    return new PlayerWebMapper(
        playerCareerMapperProvider.get(), personalSeasonStatMapperProvider.get());
  }

  public static PlayerWebMapper_Factory create(
      Provider<PlayerCareerMapper> playerCareerMapperProvider,
      Provider<PersonalSeasonStatMapper> personalSeasonStatMapperProvider) {
    return new PlayerWebMapper_Factory(playerCareerMapperProvider, personalSeasonStatMapperProvider);
  }

  public static PlayerWebMapper newPlayerWebMapper(
      PlayerCareerMapper playerCareerMapper,
      PersonalSeasonStatMapper personalSeasonStatMapper) {
    return new PlayerWebMapper(playerCareerMapper, personalSeasonStatMapper);
  }
}
