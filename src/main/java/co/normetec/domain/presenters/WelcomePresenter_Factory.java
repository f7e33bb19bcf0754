/*
 * Builds a WelcomePresenter for Dagger, taking a GetAnonymousKeyUseCase from the wrapped provider
 * each time get is called.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.GetAnonymousKeyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomePresenter_Factory implements Factory<WelcomePresenter> {
  private final Provider<GetAnonymousKeyUseCase> anonymousKeyUseCaseProvider;

  public WelcomePresenter_Factory(Provider<GetAnonymousKeyUseCase> anonymousKeyUseCaseProvider) {
    this.anonymousKeyUseCaseProvider = anonymousKeyUseCaseProvider;
  }

  @Override
  public WelcomePresenter get() {
    // Each call creates a new presenter; nothing is cached here, so instance reuse depends on what
    // the provider returns.
    return new WelcomePresenter(anonymousKeyUseCaseProvider.get());
  }

  public static WelcomePresenter_Factory create(
      Provider<GetAnonymousKeyUseCase> anonymousKeyUseCaseProvider) {
    return new WelcomePresenter_Factory(anonymousKeyUseCaseProvider);
  }
}
