/*
 * Supplies FillTeamNamesInFeedNewPresenter instances to Dagger. The constructor keeps a provider
 * of FillTeamNamesInFeedNewUseCase, and each get call obtains a use case from it and builds a new
 * presenter. Presenters returned by separate get calls therefore each have their own view slots.
 * create is a static wrapper around the constructor.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.FillTeamNamesInFeedNewUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FillTeamNamesInFeedNewPresenter_Factory
        implements Factory<FillTeamNamesInFeedNewPresenter> {
    private final Provider<FillTeamNamesInFeedNewUseCase> fillTeamNamesInFeedNewUseCaseProvider;

    public FillTeamNamesInFeedNewPresenter_Factory(
            Provider<FillTeamNamesInFeedNewUseCase> fillTeamNamesInFeedNewUseCaseProvider) {
        this.fillTeamNamesInFeedNewUseCaseProvider = fillTeamNamesInFeedNewUseCaseProvider;
    }

    @Override
    public FillTeamNamesInFeedNewPresenter get() {
        return new FillTeamNamesInFeedNewPresenter(this.fillTeamNamesInFeedNewUseCaseProvider.get());
    }

    public static FillTeamNamesInFeedNewPresenter_Factory create(
            Provider<FillTeamNamesInFeedNewUseCase> fillTeamNamesInFeedNewUseCaseProvider) {
        return new FillTeamNamesInFeedNewPresenter_Factory(fillTeamNamesInFeedNewUseCaseProvider);
    }
}
