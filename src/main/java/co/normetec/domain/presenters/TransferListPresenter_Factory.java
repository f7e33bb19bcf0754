/*
 * Gives Dagger a way to build TransferListPresenter objects. On every get call, the stored
 * provider supplies a GetTransferListUseCase and a new presenter is created around it. create
 * returns a new factory holding the given provider.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.GetTransferListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferListPresenter_Factory implements Factory<TransferListPresenter> {
  private final Provider<GetTransferListUseCase> getTransferListUseCaseProvider;

  public TransferListPresenter_Factory(
      Provider<GetTransferListUseCase> getTransferListUseCaseProvider) {
    this.getTransferListUseCaseProvider = getTransferListUseCaseProvider;
  }

  @Override
  public TransferListPresenter get() {
    return new TransferListPresenter(getTransferListUseCaseProvider.get());
  }

  public static TransferListPresenter_Factory create(
      Provider<GetTransferListUseCase> getTransferListUseCaseProvider) {
    return new TransferListPresenter_Factory(getTransferListUseCaseProvider);
  }
}
