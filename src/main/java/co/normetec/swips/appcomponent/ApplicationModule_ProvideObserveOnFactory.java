/*
 * Dagger factory for ObserveOn: get calls provideObserveOn on the held module and rejects a null
 * result with a NullPointerException carrying the given message.
 */
package co.normetec.swips.appcomponent;

import co.normetec.domain.schedulers.ObserveOn;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideObserveOnFactory implements Factory<ObserveOn> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideObserveOnFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ObserveOn get() {
    return Preconditions.checkNotNull(
        module.provideObserveOn(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideObserveOnFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideObserveOnFactory(module);
  }

  /**
   * Calls provideObserveOn on a given module without a factory instance, with the same null check.
   */
  public static ObserveOn proxyProvideObserveOn(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideObserveOn(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
