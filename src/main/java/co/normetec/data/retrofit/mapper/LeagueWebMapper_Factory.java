/*
 * Dagger factory for LeagueWebMapper: create hands back one shared, stateless INSTANCE, while get
 * and newLeagueWebMapper each construct a fresh mapper on every call.
 */
package co.normetec.data.retrofit.mapper;

import dagger.internal.Factory;

public final class LeagueWebMapper_Factory implements Factory<LeagueWebMapper> {
  private static final LeagueWebMapper_Factory INSTANCE = new LeagueWebMapper_Factory();

  @Override
  public LeagueWebMapper get() {
    return new LeagueWebMapper();
  }

  public static LeagueWebMapper_Factory create() {
    return INSTANCE;
  }

  public static LeagueWebMapper newLeagueWebMapper() {
    return new LeagueWebMapper();
  }
}
