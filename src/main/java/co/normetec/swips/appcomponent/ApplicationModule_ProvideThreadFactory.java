/*
 * Supplies a Thread to the dependency graph by delegating to ApplicationModule.provideThread,
 * either through a Factory instance made with create or through the static proxyProvideThread for
 * callers that hold only the module.
 */
package co.normetec.swips.appcomponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideThreadFactory implements Factory<Thread> {
private final ApplicationModule module;

        public ApplicationModule_ProvideThreadFactory(ApplicationModule module) {
        this.module = module;
        }

@Override
public Thread get() {
        // Nothing is cached here, so every get asks the module again; a null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
        module.provideThread(),
        "Cannot return null from a non-@Nullable @Provides method");
        }

public static ApplicationModule_ProvideThreadFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideThreadFactory(module);
        }

public static Thread proxyProvideThread(ApplicationModule instance) {
        return Preconditions.checkNotNull(
        instance.provideThread(),
        "Cannot return null from a non-@Nullable @Provides method");
        }
        }
