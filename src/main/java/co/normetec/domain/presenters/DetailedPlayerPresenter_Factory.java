/*
 * Builds DetailedPlayerPresenter instances for Dagger. Each get asks the held Provider for a
 * GetPlayerByAnIdUseCase and wraps it in a new presenter, and create is the static way to build
 * the factory.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.GetPlayerByAnIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailedPlayerPresenter_Factory implements Factory<DetailedPlayerPresenter> {
  private final Provider<GetPlayerByAnIdUseCase> playerByAnIdUseCaseProvider;

  public DetailedPlayerPresenter_Factory(
      Provider<GetPlayerByAnIdUseCase> playerByAnIdUseCaseProvider) {
    this.playerByAnIdUseCaseProvider = playerByAnIdUseCaseProvider;
  }

  /**
   * Nothing is cached, so each call yields a distinct presenter.
   */
  @Override
  public DetailedPlayerPresenter get() {
    return new DetailedPlayerPresenter(playerByAnIdUseCaseProvider.get());
  }

  public static DetailedPlayerPresenter_Factory create(
      Provider<GetPlayerByAnIdUseCase> playerByAnIdUseCaseProvider) {
    return new DetailedPlayerPresenter_Factory(playerByAnIdUseCaseProvider);
  }
}
