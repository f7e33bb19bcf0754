/*
 * Dagger factory for SubscribeOn: get calls provideSubscribeOn on the held module, and
 * checkNotNull throws NullPointerException with the given message if the result is null.
 */
package co.normetec.swips.appcomponent;

import co.normetec.domain.schedulers.SubscribeOn;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideSubscribeOnFactory implements Factory<SubscribeOn> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSubscribeOnFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SubscribeOn get() {
    return Preconditions.checkNotNull(
        module.provideSubscribeOn(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideSubscribeOnFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideSubscribeOnFactory(module);
  }

  /**
   * Calls provideSubscribeOn on a given module directly, with the same null check, without a
   * factory instance.
   */
  public static SubscribeOn proxyProvideSubscribeOn(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSubscribeOn(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
