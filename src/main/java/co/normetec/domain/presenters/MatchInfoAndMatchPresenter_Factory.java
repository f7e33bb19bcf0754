/*
 * Supplies MatchInfoAndMatchPresenter for injection: the factory stores a provider of
 * GetMatchInfoAndMatchUseCase, and each get() wraps the use case it yields in a new presenter.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.GetMatchInfoAndMatchUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchInfoAndMatchPresenter_Factory implements Factory<MatchInfoAndMatchPresenter> {
    private final Provider<GetMatchInfoAndMatchUseCase> getMatchInfoAndMatchUseCaseProvider;

    public MatchInfoAndMatchPresenter_Factory(Provider<GetMatchInfoAndMatchUseCase> getMatchInfoAndMatchUseCaseProvider) {

        this.getMatchInfoAndMatchUseCaseProvider = getMatchInfoAndMatchUseCaseProvider;

    }

    @Override
    public MatchInfoAndMatchPresenter get() {
        // The provider is asked for a use case on every get(), and a new presenter is built each
        // time.
        return new MatchInfoAndMatchPresenter(getMatchInfoAndMatchUseCaseProvider.get());
    }

    public static MatchInfoAndMatchPresenter_Factory create(Provider<GetMatchInfoAndMatchUseCase> getMatchInfoAndMatchUseCaseProvider) {
        return new MatchInfoAndMatchPresenter_Factory(getMatchInfoAndMatchUseCaseProvider);
    }
}
