/*
 * Dagger factory for InjuryWebMapper, which has no dependencies: create() always hands out the one
 * shared factory, while get() and newInjuryWebMapper() each build a new mapper.
 */
package co.normetec.data.retrofit.mapper.player;

import dagger.internal.Factory;

public final class InjuryWebMapper_Factory implements Factory<InjuryWebMapper> {
  private static final InjuryWebMapper_Factory INSTANCE = new InjuryWebMapper_Factory();

  @Override
  public InjuryWebMapper get() {
    return new InjuryWebMapper();
  }

  public static InjuryWebMapper_Factory create() {
    return INSTANCE;
  }

  public static InjuryWebMapper newInjuryWebMapper() {
    return new InjuryWebMapper();
  }
}
