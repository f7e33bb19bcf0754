/*
 * Builds DownloadInfoUpdateOnlyUseCase instances through the dagger Factory interface. The three
 * providers are stored once. Each get call draws one repository, one subscribe scheduler and one
 * observe scheduler from them and passes them to the use case constructor.
 */
package co.normetec.domain.interactors.infoUseCase;

import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadInfoUpdateOnlyUseCase_Factory implements Factory<DownloadInfoUpdateOnlyUseCase> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public DownloadInfoUpdateOnlyUseCase_Factory(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {  
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.subscribeOnProvider = subscribeOnProvider;
    this.observeOnProvider = observeOnProvider;
  }

  @Override
  public DownloadInfoUpdateOnlyUseCase get() {    
    // Returns a fresh use case per call, so the version and user agent set on one instance do not
    // carry over to another.
    return new DownloadInfoUpdateOnlyUseCase(sessionRepositoryProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
  }

  public static DownloadInfoUpdateOnlyUseCase_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {  
    // Does the same as the constructor. Provider order must match the constructor's repository,
    // subscribe, observe order.
    return new DownloadInfoUpdateOnlyUseCase_Factory(sessionRepositoryProvider, subscribeOnProvider, observeOnProvider);
  }
}
