/*
 * Dagger Factory for FoLeadersByLeaguePresenter. It holds a provider of
 * GetFoLeadersByLeagueUseCase, and get creates a new presenter around whatever use case the
 * provider returns on that call. create is the static way to build the factory from such a
 * provider.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.GetFoLeadersByLeagueUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FoLeadersByLeaguePresenter_Factory implements Factory<FoLeadersByLeaguePresenter> {
    private final Provider<GetFoLeadersByLeagueUseCase> getLeadersByLeagueUseCaseProvider;

    public FoLeadersByLeaguePresenter_Factory(
            Provider<GetFoLeadersByLeagueUseCase> getLeadersByLeagueUseCaseProvider) {
        this.getLeadersByLeagueUseCaseProvider = getLeadersByLeagueUseCaseProvider;
    }

    public FoLeadersByLeaguePresenter get() {
        return new FoLeadersByLeaguePresenter(this.getLeadersByLeagueUseCaseProvider.get());
    }

    public static FoLeadersByLeaguePresenter_Factory create(
            Provider<GetFoLeadersByLeagueUseCase> getLeadersByLeagueUseCaseProvider) {
        return new FoLeadersByLeaguePresenter_Factory(getLeadersByLeagueUseCaseProvider);
    }

}
