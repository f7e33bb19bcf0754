/*
 * Builds a news and video search stream for the caller. getNewsVodSearch passes the query strings
 * and client details to the use case, then returns buildUseCaseObservable unsubscribed, so the
 * caller decides how to subscribe and handle results.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.entities.timeVariant.NewsVodSearch;
import co.normetec.domain.interactors.GetNewsVodSearchUseCase;
import co.normetec.domain.views.ShowInfoView;
import co.normetec.domain.views.ShowInfoViewForFragmentAndCallTypeData;

import io.reactivex.Observable;

import javax.inject.Inject;

public class NewsVodSearchPresenter implements Presenter<ShowInfoView<NewsVodSearch>> {

    private final GetNewsVodSearchUseCase getNewsVodSearchUseCase;
    private ShowInfoViewForFragmentAndCallTypeData<NewsVodSearch> newsVodSearchView;

    @Inject
    public NewsVodSearchPresenter(GetNewsVodSearchUseCase getNewsVodSearchUseCase) {
        this.getNewsVodSearchUseCase = getNewsVodSearchUseCase;
    }

    public Observable<NewsVodSearch> getNewsVodSearch(String newsVodStr, String searchStr, String userAgent, String id, String locale, String lastContent) {

        getNewsVodSearchUseCase.requestNewsVodSearch(newsVodStr, searchStr, userAgent, id, locale, lastContent);
        return getNewsVodSearchUseCase.buildUseCaseObservable();
    }

    @Override
    public void destroy() {
        getNewsVodSearchUseCase.unsubscribe();
    }

    /**
     * Stores no view; search results reach the caller only through the observable that
     * getNewsVodSearch returns.
     */
    @Override
    public void attachView(ShowInfoView<NewsVodSearch> view) {

    }
}
