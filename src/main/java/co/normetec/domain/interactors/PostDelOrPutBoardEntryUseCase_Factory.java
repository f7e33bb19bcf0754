/*
 * Provides PostDelOrPutBoardEntryUseCase instances to Dagger through the Factory interface. Its
 * constructor keeps three providers matching the use case constructor's dependencies. get() draws
 * one value from each provider and builds a fresh use case every time, so nothing is shared
 * between calls except what the providers themselves return. create offers the same construction
 * as a static call.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostDelOrPutBoardEntryUseCase_Factory implements Factory<PostDelOrPutBoardEntryUseCase> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public PostDelOrPutBoardEntryUseCase_Factory(Provider<SessionRepository> sessionRepositoryProvider, Provider<SubscribeOn> subscribeOnProvider, Provider<ObserveOn> observeOnProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.subscribeOnProvider = subscribeOnProvider;
    this.observeOnProvider = observeOnProvider;
  }

  @Override
  public PostDelOrPutBoardEntryUseCase get() {
    // The use case constructor expects the repository first and then the two schedulers, and the
    // provider values are passed in exactly that order.
    return new PostDelOrPutBoardEntryUseCase(sessionRepositoryProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
  }

  public static PostDelOrPutBoardEntryUseCase_Factory create(Provider<SessionRepository> sessionRepositoryProvider, Provider<SubscribeOn> subscribeOnProvider, Provider<ObserveOn> observeOnProvider) {
    return new PostDelOrPutBoardEntryUseCase_Factory(sessionRepositoryProvider, subscribeOnProvider, observeOnProvider);
  }
}
