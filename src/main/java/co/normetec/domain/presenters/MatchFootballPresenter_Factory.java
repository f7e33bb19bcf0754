/*
 * Lets injection build MatchFootballPresenter: create stores a provider of
 * GetMatchFootballUseCase, and each get() constructs a fresh presenter from the use case the
 * provider then returns.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.GetMatchFootballUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchFootballPresenter_Factory implements Factory<MatchFootballPresenter> {
    private final Provider<GetMatchFootballUseCase> getMatchFootballUseCaseProvider;

    public MatchFootballPresenter_Factory(Provider<GetMatchFootballUseCase> getMatchFootballUseCaseProvider) {
        this.getMatchFootballUseCaseProvider = getMatchFootballUseCaseProvider;
    }

    @Override
    public MatchFootballPresenter get() {
        // No presenter is kept between calls; each get() returns a separate instance.
        return new MatchFootballPresenter(getMatchFootballUseCaseProvider.get());
    }

    public static MatchFootballPresenter_Factory create(Provider<GetMatchFootballUseCase> getMatchFootballUseCaseProvider) {
        return new MatchFootballPresenter_Factory(getMatchFootballUseCaseProvider);
    }
}
