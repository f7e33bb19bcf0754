package co.normetec.data.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideService on every get(); this class keeps no instance of its own.
 */
public final class ServiceModule_ProvideServiceFactory implements Factory<Service> {
  private final ServiceModule module;

  public ServiceModule_ProvideServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public Service get() {
    // A null result from provideService throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceModule_ProvideServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvideServiceFactory(module);
  }

  public static Service proxyProvideService(ServiceModule instance) {
    return Preconditions.checkNotNull(
        instance.provideService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
