/*
 * Builds UpdateUserPreferencePresenter instances for Dagger injection. Every get call asks the
 * stored provider for an UpdateUserPreferenceUseCase and builds a new presenter with it. create is
 * the static entry point that wraps a provider in a new factory.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.userPreferenceUseCase.UpdateUserPreferenceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateUserPreferencePresenter_Factory implements Factory<UpdateUserPreferencePresenter> {
  /**
   * Read on each get call, so the provider's scope decides whether presenters share a use case.
   */
  private final Provider<UpdateUserPreferenceUseCase> updateUserPreferenceUseCaseProvider;

  public UpdateUserPreferencePresenter_Factory(
      Provider<UpdateUserPreferenceUseCase> updateUserPreferenceUseCaseProvider) {
    this.updateUserPreferenceUseCaseProvider = updateUserPreferenceUseCaseProvider;
  }

  @Override
  public UpdateUserPreferencePresenter get() {
    return new UpdateUserPreferencePresenter(updateUserPreferenceUseCaseProvider.get());
  }

  public static UpdateUserPreferencePresenter_Factory create(
      Provider<UpdateUserPreferenceUseCase> updateUserPreferenceUseCaseProvider) {
    return new UpdateUserPreferencePresenter_Factory(updateUserPreferenceUseCaseProvider);
  }
}
