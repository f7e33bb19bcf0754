/*
 * Builds AppWidgetFavoriteFixturesPresenter instances through the dagger Factory interface, using
 * a single provider for the fixtures use case. Each get call draws one use case from the provider
 * and wraps it in a new presenter.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.GetAppWidgetFavoriteFixturesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppWidgetFavoriteFixturesPresenter_Factory implements Factory<AppWidgetFavoriteFixturesPresenter> {
  private final Provider<GetAppWidgetFavoriteFixturesUseCase> getAppWidgetFavoriteFixturesUseCaseProvider;

  public AppWidgetFavoriteFixturesPresenter_Factory(
      Provider<GetAppWidgetFavoriteFixturesUseCase> getAppWidgetFavoriteFixturesUseCaseProvider) {  
    this.getAppWidgetFavoriteFixturesUseCaseProvider = getAppWidgetFavoriteFixturesUseCaseProvider;
  }

  @Override
  public AppWidgetFavoriteFixturesPresenter get() {    
    // A new presenter per call; whether presenters share a use case depends on what the provider
    // returns.
    return new AppWidgetFavoriteFixturesPresenter(getAppWidgetFavoriteFixturesUseCaseProvider.get());
  }

  public static AppWidgetFavoriteFixturesPresenter_Factory create(
      Provider<GetAppWidgetFavoriteFixturesUseCase> getAppWidgetFavoriteFixturesUseCaseProvider) {  
    // Does the same as the constructor, wrapping the given provider.
    return new AppWidgetFavoriteFixturesPresenter_Factory(getAppWidgetFavoriteFixturesUseCaseProvider);
  }
}
