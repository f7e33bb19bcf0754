/*
 * Builds ConvertAndStoreLeagueTeamPlayerInfoUseCase instances through the dagger Factory
 * interface. The three providers are kept from construction. Each get call asks every provider for
 * a value and passes the values to the use case constructor in repository, subscribe and observe
 * order.
 */
package co.normetec.domain.interactors.infoUseCase;

import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConvertAndStoreLeagueTeamPlayerInfoUseCase_Factory implements Factory<ConvertAndStoreLeagueTeamPlayerInfoUseCase> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public ConvertAndStoreLeagueTeamPlayerInfoUseCase_Factory(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {  
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.subscribeOnProvider = subscribeOnProvider;
    this.observeOnProvider = observeOnProvider;
  }

  @Override
  public ConvertAndStoreLeagueTeamPlayerInfoUseCase get() {    
    // Each call builds a new use case, so the info string one caller stores is not seen by use
    // cases from other get calls. Each provider is asked once per call.
    return new ConvertAndStoreLeagueTeamPlayerInfoUseCase(sessionRepositoryProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
  }

  public static ConvertAndStoreLeagueTeamPlayerInfoUseCase_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {  
    // Gives the same result as calling the constructor directly. The arguments must keep the
    // repository, subscribe and observe order that the constructor expects.
    return new ConvertAndStoreLeagueTeamPlayerInfoUseCase_Factory(sessionRepositoryProvider, subscribeOnProvider, observeOnProvider);
  }
}
