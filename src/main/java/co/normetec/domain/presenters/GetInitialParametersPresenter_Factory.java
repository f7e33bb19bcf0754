/*
 * Provides GetInitialParametersPresenter instances to Dagger. On each get call the stored provider
 * yields a GetInitialParametersUseCase, which becomes the argument of a new presenter. The static
 * create method builds the factory from that provider.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.GetInitialParametersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInitialParametersPresenter_Factory implements Factory<GetInitialParametersPresenter> {
    private final Provider<GetInitialParametersUseCase> getInitialParametersUseCaseProvider;

    public GetInitialParametersPresenter_Factory(Provider<GetInitialParametersUseCase> getInitialParametersUseCaseProvider) {
        this.getInitialParametersUseCaseProvider = getInitialParametersUseCaseProvider;
    }


    @Override
    public GetInitialParametersPresenter get() {
        return new GetInitialParametersPresenter(this.getInitialParametersUseCaseProvider.get());
    }

    public static GetInitialParametersPresenter_Factory create(Provider<GetInitialParametersUseCase> getInitialParametersUseCaseProvider) {
        return new GetInitialParametersPresenter_Factory(getInitialParametersUseCaseProvider);
    }
}
