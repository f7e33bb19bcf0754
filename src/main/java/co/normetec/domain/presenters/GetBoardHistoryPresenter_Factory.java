/*
 * Creates GetBoardHistoryPresenter objects for Dagger. get draws a GetBoardHistoryUseCase from the
 * stored provider and injects it through the presenter's constructor, building a new presenter
 * each time. create builds the factory from a provider.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.GetBoardHistoryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBoardHistoryPresenter_Factory implements Factory<GetBoardHistoryPresenter>{
    private final Provider<GetBoardHistoryUseCase> getBoardHistoryUseCaseProvider;

    public GetBoardHistoryPresenter_Factory(Provider<GetBoardHistoryUseCase> getBoardHistoryUseCaseProvider){
        this.getBoardHistoryUseCaseProvider = getBoardHistoryUseCaseProvider;
    }


    @Override
    public GetBoardHistoryPresenter get() {
        return new GetBoardHistoryPresenter(this.getBoardHistoryUseCaseProvider.get());
    }

    public static GetBoardHistoryPresenter_Factory create(Provider<GetBoardHistoryUseCase> getBoardHistoryUseCaseProvider){
        return new GetBoardHistoryPresenter_Factory(getBoardHistoryUseCaseProvider);
    }
}
