/*
 * Supplies the Roboto medium Typeface to the dependency graph by delegating to
 * ApplicationModule.provideTypefaceRobotoMedium, either through a Factory made with create or
 * through the static proxy that takes the module directly.
 */
package co.normetec.swips.appcomponent;

import android.graphics.Typeface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideTypefaceRobotoMediumFactory implements Factory<Typeface> {
private final ApplicationModule module;

        public ApplicationModule_ProvideTypefaceRobotoMediumFactory(ApplicationModule module) {
        this.module = module;
        }

@Override
public Typeface get() {
        // Every get asks the module again with no caching here, and a null result becomes a
        // NullPointerException carrying this message rather than being returned.
        return Preconditions.checkNotNull(
        module.provideTypefaceRobotoMedium(),
        "Cannot return null from a non-@Nullable @Provides method");
        }

public static ApplicationModule_ProvideTypefaceRobotoMediumFactory create(
        ApplicationModule module) {
        return new ApplicationModule_ProvideTypefaceRobotoMediumFactory(module);
        }

public static Typeface proxyProvideTypefaceRobotoMedium(ApplicationModule instance) {
        return Preconditions.checkNotNull(
        instance.provideTypefaceRobotoMedium(),
        "Cannot return null from a non-@Nullable @Provides method");
        }
        }
