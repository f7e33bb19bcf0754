/*
 * Dagger factory for Glide: get calls provideGlide on the held module, and checkNotNull throws
 * NullPointerException with the given message if it returns null.
 */
package co.normetec.swips.appcomponent;

import com.bumptech.glide.Glide;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideGlideFactory implements Factory<Glide> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideGlideFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Glide get() {
    return Preconditions.checkNotNull(
        module.provideGlide(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideGlideFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideGlideFactory(module);
  }

  /**
   * Calls provideGlide on a given module directly, with the same null check.
   */
  public static Glide proxyProvideGlide(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGlide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
