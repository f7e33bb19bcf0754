/*
 * Builds UpdateUserPreferenceUseCase instances through the dagger Factory interface. The
 * repository and scheduler providers are held from construction. Each get call asks every provider
 * for one value and builds a new use case from those values.
 */
package co.normetec.domain.interactors.userPreferenceUseCase;

import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateUserPreferenceUseCase_Factory implements Factory<UpdateUserPreferenceUseCase> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public UpdateUserPreferenceUseCase_Factory(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {  
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.subscribeOnProvider = subscribeOnProvider;
    this.observeOnProvider = observeOnProvider;
  }

  @Override
  public UpdateUserPreferenceUseCase get() {    
    // A new instance per call means the six preference values stored on one use case are never
    // shared with another one built here.
    UpdateUserPreferenceUseCase updateUserPreferenceUseCase = new UpdateUserPreferenceUseCase(sessionRepositoryProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
    return updateUserPreferenceUseCase;
  }

  public static UpdateUserPreferenceUseCase_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {  
    // Does the same as the constructor. Provider order must match it: repository, then subscribe,
    // then observe.
    return new UpdateUserPreferenceUseCase_Factory(sessionRepositoryProvider, subscribeOnProvider, observeOnProvider);
  }
}
