/*
 * Builds DownloadInfoUpdateOnlyPresenter instances for Dagger. Every get asks the held Provider
 * for a DownloadInfoUpdateOnlyUseCase and passes it to a new presenter.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.infoUseCase.DownloadInfoUpdateOnlyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadInfoUpdateOnlyPresenter_Factory
    implements Factory<DownloadInfoUpdateOnlyPresenter> {
  /**
   * Queried on each get, so the use case's lifetime follows whatever scope the provider gives it.
   */
  private final Provider<DownloadInfoUpdateOnlyUseCase> downloadInfoUpdateOnlyUseCaseProvider;

  public DownloadInfoUpdateOnlyPresenter_Factory(
      Provider<DownloadInfoUpdateOnlyUseCase> downloadInfoUpdateOnlyUseCaseProvider) {
    this.downloadInfoUpdateOnlyUseCaseProvider = downloadInfoUpdateOnlyUseCaseProvider;
  }

  @Override
  public DownloadInfoUpdateOnlyPresenter get() {
    return new DownloadInfoUpdateOnlyPresenter(downloadInfoUpdateOnlyUseCaseProvider.get());
  }

  /**
   * Static way to wrap a provider in a new factory; nothing is built until get is called.
   */
  public static DownloadInfoUpdateOnlyPresenter_Factory create(
      Provider<DownloadInfoUpdateOnlyUseCase> downloadInfoUpdateOnlyUseCaseProvider) {
    return new DownloadInfoUpdateOnlyPresenter_Factory(downloadInfoUpdateOnlyUseCaseProvider);
  }
}
