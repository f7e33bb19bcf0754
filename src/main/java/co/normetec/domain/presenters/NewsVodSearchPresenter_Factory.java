/*
 * Supplies NewsVodSearchPresenter for injection: the factory stores a provider of
 * GetNewsVodSearchUseCase, and each get() wraps the use case it then returns in a new presenter.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.GetNewsVodSearchUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsVodSearchPresenter_Factory implements Factory<NewsVodSearchPresenter> {
    private final Provider<GetNewsVodSearchUseCase> getNewsVodSearchUseCaseProvider;

    public NewsVodSearchPresenter_Factory(
            Provider<GetNewsVodSearchUseCase> getNewsVodSearchUseCaseProvider) {
        this.getNewsVodSearchUseCaseProvider = getNewsVodSearchUseCaseProvider;
    }

    @Override
    public NewsVodSearchPresenter get() {
        // A fresh presenter on every call; nothing but the provider is kept between calls.
        return new NewsVodSearchPresenter(getNewsVodSearchUseCaseProvider.get());
    }

    public static NewsVodSearchPresenter_Factory create(
            Provider<GetNewsVodSearchUseCase> getNewsVodSearchUseCaseProvider) {
        return new NewsVodSearchPresenter_Factory(getNewsVodSearchUseCaseProvider);
    }
}
