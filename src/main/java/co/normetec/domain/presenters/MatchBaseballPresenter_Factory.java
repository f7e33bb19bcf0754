/*
 * Lets injection build MatchBaseballPresenter: create stores a provider of
 * GetMatchBaseballUseCase, and each get() constructs a fresh presenter around the use case that
 * provider returns.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.GetMatchBaseballUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchBaseballPresenter_Factory implements Factory<MatchBaseballPresenter> {
    private final Provider<GetMatchBaseballUseCase> getMatchBaseballUseCaseProvider;

    public MatchBaseballPresenter_Factory(Provider<GetMatchBaseballUseCase> getMatchBaseballUseCaseProvider) {
        this.getMatchBaseballUseCaseProvider = getMatchBaseballUseCaseProvider;
    }

    @Override
    public MatchBaseballPresenter get() {
        // A new presenter on every call; the factory holds only the provider, never a presenter,
        // between calls.
        return new MatchBaseballPresenter(getMatchBaseballUseCaseProvider.get());
    }

    public static MatchBaseballPresenter_Factory create(Provider<GetMatchBaseballUseCase> getMatchBaseballUseCaseProvider) {
        return new MatchBaseballPresenter_Factory(getMatchBaseballUseCaseProvider);
    }
}
