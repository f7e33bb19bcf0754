/*
 * Supplies the Roboto bold Typeface to the dependency graph by calling
 * ApplicationModule.provideTypefaceRobotoBold, reachable through a Factory made with create or
 * through the static proxy method taking the module.
 */
package co.normetec.swips.appcomponent;

import android.graphics.Typeface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideTypefaceRobotoBoldFactory implements Factory<Typeface> {
private final ApplicationModule module;

        public ApplicationModule_ProvideTypefaceRobotoBoldFactory(ApplicationModule module) {
        this.module = module;
        }

@Override
public Typeface get() {
        // Each call goes straight to the module without caching; if the module returns null, a
        // NullPointerException with this message is thrown instead.
        return Preconditions.checkNotNull(
        module.provideTypefaceRobotoBold(),
        "Cannot return null from a non-@Nullable @Provides method");
        }

public static ApplicationModule_ProvideTypefaceRobotoBoldFactory create(
        ApplicationModule module) {
        return new ApplicationModule_ProvideTypefaceRobotoBoldFactory(module);
        }

public static Typeface proxyProvideTypefaceRobotoBold(ApplicationModule instance) {
        return Preconditions.checkNotNull(
        instance.provideTypefaceRobotoBold(),
        "Cannot return null from a non-@Nullable @Provides method");
        }
        }
