/*
 * Dagger factory for PreviewFootballPresenter. Each get() takes a GetPreviewUseCase from the
 * stored provider and returns a new presenter built around it.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.GetPreviewUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewFootballPresenter_Factory implements Factory<PreviewFootballPresenter> {
  private final Provider<GetPreviewUseCase> getPreviewUseCaseProvider;

  public PreviewFootballPresenter_Factory(
      Provider<GetPreviewUseCase> getPreviewUseCaseProvider) {
    this.getPreviewUseCaseProvider = getPreviewUseCaseProvider;
  }

  @Override
  public PreviewFootballPresenter get() {
    return new PreviewFootballPresenter(
        getPreviewUseCaseProvider.get());
  }

  /**
   * Static creator that does the same as the constructor; it keeps the provider without calling
   * it.
   */
  public static PreviewFootballPresenter_Factory create(
      Provider<GetPreviewUseCase> getPreviewUseCaseProvider) {
    return new PreviewFootballPresenter_Factory(
        getPreviewUseCaseProvider);
  }
}
