/*
 * Lets injection create NewsListPresenter: create wraps a provider of GetNewsListUseCase, and
 * every get() constructs a new presenter from the use case the provider returns.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.feedNewUseCase.GetNewsListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsListPresenter_Factory implements Factory<NewsListPresenter> {
    private final Provider<GetNewsListUseCase> getNewsListUseCaseProvider;

    public NewsListPresenter_Factory(
            Provider<GetNewsListUseCase> getNewsListUseCaseProvider) {
        this.getNewsListUseCaseProvider = getNewsListUseCaseProvider;
    }

    @Override
    public NewsListPresenter get() {
        // The use case is obtained from the provider at call time, and a new presenter is built on
        // every call.
        return new NewsListPresenter(getNewsListUseCaseProvider.get());
    }

    public static NewsListPresenter_Factory create(
            Provider<GetNewsListUseCase> getNewsListUseCaseProvider) {
        return new NewsListPresenter_Factory(getNewsListUseCaseProvider);
    }
}
