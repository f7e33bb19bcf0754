/*
 * Supplies the Roboto regular Typeface to the dependency graph by delegating to
 * ApplicationModule.provideTypefaceRobotoRegular, through a Factory created by create or through
 * the static proxy that receives the module.
 */
package co.normetec.swips.appcomponent;

import android.graphics.Typeface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideTypefaceRobotoRegularFactory implements Factory<Typeface> {
private final ApplicationModule module;

        public ApplicationModule_ProvideTypefaceRobotoRegularFactory(ApplicationModule module) {
        this.module = module;
        }

@Override
public Typeface get() {
        // The module is asked on every get and nothing is cached here; a null from it throws
        // NullPointerException with this message instead of reaching the caller.
        return Preconditions.checkNotNull(
        module.provideTypefaceRobotoRegular(),
        "Cannot return null from a non-@Nullable @Provides method");
        }

public static ApplicationModule_ProvideTypefaceRobotoRegularFactory create(
        ApplicationModule module) {
        return new ApplicationModule_ProvideTypefaceRobotoRegularFactory(module);
        }

public static Typeface proxyProvideTypefaceRobotoRegular(ApplicationModule instance) {
        return Preconditions.checkNotNull(
        instance.provideTypefaceRobotoRegular(),
        "Cannot return null from a non-@Nullable @Provides method");
        }
        }
