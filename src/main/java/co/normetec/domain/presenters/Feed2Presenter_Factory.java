/*
 * Builds Feed2Presenter instances for Dagger. Each get asks the held Provider for a
 * GetFeed2ElementsListUseCase and passes it to a new presenter, and create is the static way to
 * wrap a provider.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.feedNewUseCase.GetFeed2ElementsListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Feed2Presenter_Factory implements Factory<Feed2Presenter> {
  private final Provider<GetFeed2ElementsListUseCase> getFeed2ElementsListUseCaseProvider;

  public Feed2Presenter_Factory(Provider<GetFeed2ElementsListUseCase> getFeed2ElementsListUseCaseProvider) {
    this.getFeed2ElementsListUseCaseProvider = getFeed2ElementsListUseCaseProvider;
  }

  /**
   * Each call builds a fresh presenter, and the provider is queried again every time.
   */
  @Override
  public Feed2Presenter get() {
    return new Feed2Presenter(getFeed2ElementsListUseCaseProvider.get());
  }

  public static Feed2Presenter_Factory create(
      Provider<GetFeed2ElementsListUseCase> getFeed2ElementsListUseCaseProvider) {
    return new Feed2Presenter_Factory(getFeed2ElementsListUseCaseProvider);
  }
}
