/*
 * Lets injection build MatchReviewFootballPresenter: create stores the provider held in
 * getTransferListUseCaseProvider, and each get() builds a fresh presenter around the
 * GetMatchReviewFootballUseCase that provider returns.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.GetMatchReviewFootballUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchReviewFootballPresenter_Factory implements Factory<MatchReviewFootballPresenter> {
    private final Provider<GetMatchReviewFootballUseCase> getTransferListUseCaseProvider;

    public MatchReviewFootballPresenter_Factory(
            Provider<GetMatchReviewFootballUseCase> getTransferListUseCaseProvider) {
        this.getTransferListUseCaseProvider = getTransferListUseCaseProvider;
    }

    @Override
    public MatchReviewFootballPresenter get() {
        // A new presenter per call; the factory holds only the provider between calls.
        return new MatchReviewFootballPresenter(getTransferListUseCaseProvider.get());
    }

    public static MatchReviewFootballPresenter_Factory create(
            Provider<GetMatchReviewFootballUseCase> getTransferListUseCaseProvider) {
        return new MatchReviewFootballPresenter_Factory(getTransferListUseCaseProvider);
    }
}
