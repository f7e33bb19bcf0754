/*
 * Dagger Factory for FillTeamNamesInFeed2Presenter. It stores a provider of the use case, and on
 * every get it asks the provider for an instance and builds a new presenter around it. create
 * wraps the constructor for static use.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.FillTeamNamesInFeed2UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FillTeamNamesInFeed2Presenter_Factory implements Factory<FillTeamNamesInFeed2Presenter> {
    private final Provider<FillTeamNamesInFeed2UseCase> fillTeamNamesInFeed2UseCaseProvider;

    public FillTeamNamesInFeed2Presenter_Factory(Provider<FillTeamNamesInFeed2UseCase> fillTeamNamesInFeed2UseCaseProvider) {
        this.fillTeamNamesInFeed2UseCaseProvider = fillTeamNamesInFeed2UseCaseProvider;
    }

    public FillTeamNamesInFeed2Presenter get() {
        return new FillTeamNamesInFeed2Presenter(this.fillTeamNamesInFeed2UseCaseProvider.get());
    }

    public static FillTeamNamesInFeed2Presenter_Factory create(
            Provider<FillTeamNamesInFeed2UseCase> fillTeamNamesInFeed2UseCaseProvider) {
        return new FillTeamNamesInFeed2Presenter_Factory(fillTeamNamesInFeed2UseCaseProvider);
    }
}
