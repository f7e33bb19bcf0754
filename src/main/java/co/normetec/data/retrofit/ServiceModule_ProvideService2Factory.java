/*
 * Dagger factory that hands out the NonImmediateRetryService from ServiceModule.provideService2,
 * rejecting a null result with a NullPointerException.
 */
package co.normetec.data.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideService2Factory
    implements Factory<NonImmediateRetryService> {
  private final ServiceModule module;

  public ServiceModule_ProvideService2Factory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public NonImmediateRetryService get() {
    return Preconditions.checkNotNull(
        module.provideService2(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceModule_ProvideService2Factory create(ServiceModule module) {
    return new ServiceModule_ProvideService2Factory(module);
  }

  /**
   * Static path that calls the module directly without building a factory, applying the same null
   * check.
   */
  public static NonImmediateRetryService proxyProvideService2(ServiceModule instance) {
    return Preconditions.checkNotNull(
        instance.provideService2(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
