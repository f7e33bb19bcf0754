/*
 * Supplies MatchesByIdPresenter for injection: the factory keeps a provider of
 * GetMatchesByIdUseCase and, on each get(), builds a new presenter around the use case it yields.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.feedNewUseCase.GetMatchesByIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchesByIdPresenter_Factory implements Factory<MatchesByIdPresenter> {
    private final Provider<GetMatchesByIdUseCase> getMatchesByIdUseCaseProvider;

    public MatchesByIdPresenter_Factory(
            Provider<GetMatchesByIdUseCase> getMatchesByIdUseCaseProvider) {
        this.getMatchesByIdUseCaseProvider = getMatchesByIdUseCaseProvider;
    }

    @Override
    public MatchesByIdPresenter get() {
        // No presenter is cached, so each get() returns a distinct instance.
        return new MatchesByIdPresenter(getMatchesByIdUseCaseProvider.get());
    }

    public static MatchesByIdPresenter_Factory create(
            Provider<GetMatchesByIdUseCase> getMatchesByIdUseCaseProvider) {
        return new MatchesByIdPresenter_Factory(getMatchesByIdUseCaseProvider);
    }
}
