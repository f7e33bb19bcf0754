/*
 * Gives injection a way to make MatchBasketballPresenter: the factory keeps a provider of
 * GetMatchBasketballUseCase and, on each get(), wraps the use case it supplies in a new presenter.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.GetMatchBasketballUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchBasketballPresenter_Factory implements Factory<MatchBasketballPresenter> {
    private final Provider<GetMatchBasketballUseCase> getMatchBasketballUseCaseProvider;

    public MatchBasketballPresenter_Factory(Provider<GetMatchBasketballUseCase> getMatchBasketballUseCaseProvider) {
        this.getMatchBasketballUseCaseProvider = getMatchBasketballUseCaseProvider;
    }

    @Override
    public MatchBasketballPresenter get() {
        // The use case is fetched from the provider at this moment, so nothing is built before the
        // first get() call.
        return new MatchBasketballPresenter(getMatchBasketballUseCaseProvider.get());
    }

    public static MatchBasketballPresenter_Factory create(Provider<GetMatchBasketballUseCase> getMatchBasketballUseCaseProvider) {
        return new MatchBasketballPresenter_Factory(getMatchBasketballUseCaseProvider);
    }
}
