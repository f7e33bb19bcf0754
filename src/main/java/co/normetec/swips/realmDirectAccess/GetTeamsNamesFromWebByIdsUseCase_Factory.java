/*
 * Factory that builds GetTeamsNamesFromWebByIdsUseCase, keeping one provider for each constructor
 * dependency. Every get call asks each provider for a value and constructs a new use case. Nothing
 * is cached here, so whether two use cases share a repository or scheduler depends only on the
 * providers passed in. The static create method is a shortcut to the constructor.
 */
package co.normetec.swips.realmDirectAccess;

import co.normetec.data.RealmSessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTeamsNamesFromWebByIdsUseCase_Factory implements Factory<GetTeamsNamesFromWebByIdsUseCase> {
  private final Provider<RealmSessionRepository> realmSessionRepositoryProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public GetTeamsNamesFromWebByIdsUseCase_Factory(Provider<RealmSessionRepository> realmSessionRepositoryProvider, Provider<SubscribeOn> subscribeOnProvider, Provider<ObserveOn> observeOnProvider) {
    this.realmSessionRepositoryProvider = realmSessionRepositoryProvider;
    this.subscribeOnProvider = subscribeOnProvider;
    this.observeOnProvider = observeOnProvider;
  }

  @Override
  public GetTeamsNamesFromWebByIdsUseCase get() {
    // Arguments follow the use case constructor order: repository, subscribe scheduler, observe
    // scheduler.
    return new GetTeamsNamesFromWebByIdsUseCase(realmSessionRepositoryProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
  }

  /**
   * Returns a new factory on each call, with no shared instance.
   */
  public static GetTeamsNamesFromWebByIdsUseCase_Factory create(Provider<RealmSessionRepository> realmSessionRepositoryProvider, Provider<SubscribeOn> subscribeOnProvider, Provider<ObserveOn> observeOnProvider) {
    return new GetTeamsNamesFromWebByIdsUseCase_Factory(realmSessionRepositoryProvider, subscribeOnProvider, observeOnProvider);
  }
}
