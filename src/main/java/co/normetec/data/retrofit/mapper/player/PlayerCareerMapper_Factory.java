/*
 * Dagger factory for PlayerCareerMapper with no dependencies: create() returns one shared factory,
 * and get() and newPlayerCareerMapper() each build a new mapper.
 */
package co.normetec.data.retrofit.mapper.player;

import dagger.internal.Factory;

public final class PlayerCareerMapper_Factory implements Factory<PlayerCareerMapper> {
  private static final PlayerCareerMapper_Factory INSTANCE = new PlayerCareerMapper_Factory();

  @Override
  public PlayerCareerMapper get() {
    return new PlayerCareerMapper();
  }

  public static PlayerCareerMapper_Factory create() {
    return INSTANCE;
  }

  public static PlayerCareerMapper newPlayerCareerMapper() {
    return new PlayerCareerMapper();
  }
}
