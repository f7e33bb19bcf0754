/*
 * Builds PutPushKeyPresenter instances for Dagger. Each get call creates a new presenter from
 * whatever use case the stored provider returns at that moment. create is a static shortcut for
 * the constructor.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.PutPushKeyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PutPushKeyPresenter_Factory implements Factory<PutPushKeyPresenter> {
  private final Provider<PutPushKeyUseCase> pushKeyUseCaseProvider;

  public PutPushKeyPresenter_Factory(Provider<PutPushKeyUseCase> pushKeyUseCaseProvider) {
    this.pushKeyUseCaseProvider = pushKeyUseCaseProvider;
  }

  @Override
  public PutPushKeyPresenter get() {
    return new PutPushKeyPresenter(pushKeyUseCaseProvider.get());
  }

  public static PutPushKeyPresenter_Factory create(
      Provider<PutPushKeyUseCase> pushKeyUseCaseProvider) {
    return new PutPushKeyPresenter_Factory(pushKeyUseCaseProvider);
  }
}
