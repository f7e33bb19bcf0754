/*
 * Supplies RequestConfirmationEmailPresenter instances for Dagger injection. Each get call builds
 * a new presenter around the use case the provider returns. Whether presenters share a use case
 * therefore depends on that provider. create wraps a provider in a new factory and does nothing
 * else.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.RequestConfirmationEmailUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestConfirmationEmailPresenter_Factory implements Factory<RequestConfirmationEmailPresenter> {
  /**
   * Queried on every get call, not once when the factory is built.
   */
  private final Provider<RequestConfirmationEmailUseCase> requestConfirmationEmailUseCaseProvider;

  public RequestConfirmationEmailPresenter_Factory(
      Provider<RequestConfirmationEmailUseCase> requestConfirmationEmailUseCaseProvider) {
    this.requestConfirmationEmailUseCaseProvider = requestConfirmationEmailUseCaseProvider;
  }

  @Override
  public RequestConfirmationEmailPresenter get() {
    return new RequestConfirmationEmailPresenter(requestConfirmationEmailUseCaseProvider.get());
  }

  public static RequestConfirmationEmailPresenter_Factory create(
      Provider<RequestConfirmationEmailUseCase> requestConfirmationEmailUseCaseProvider) {
    return new RequestConfirmationEmailPresenter_Factory(requestConfirmationEmailUseCaseProvider);
  }
}
