/*
 * Dagger factory for PersonalSeasonStatMapper, which has no dependencies: create() always returns
 * the one shared factory, and both get() and newPersonalSeasonStatMapper() construct a new mapper
 * on every call.
 */
package co.normetec.data.retrofit.mapper.player;

import dagger.internal.Factory;

public final class PersonalSeasonStatMapper_Factory implements Factory<PersonalSeasonStatMapper> {
  private static final PersonalSeasonStatMapper_Factory INSTANCE = new PersonalSeasonStatMapper_Factory();

  @Override
  public PersonalSeasonStatMapper get() {
    return new PersonalSeasonStatMapper();
  }

  public static PersonalSeasonStatMapper_Factory create() {
    return INSTANCE;
  }

  public static PersonalSeasonStatMapper newPersonalSeasonStatMapper() {
    return new PersonalSeasonStatMapper();
  }
}
