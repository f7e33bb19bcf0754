package co.normetec.domain.presenters;

import co.normetec.domain.entities.timeVariant.matchCommon.NewsList;
import co.normetec.domain.interactors.feedNewUseCase.GetNewsListUseCase;
import co.normetec.domain.views.ShowInfoViewForFragmentAndCallTypeData;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class NewsListPresenter implements Presenter<ShowInfoViewForFragmentAndCallTypeData<NewsList>> {

    private final GetNewsListUseCase getNewsListUseCase;
    private ShowInfoViewForFragmentAndCallTypeData<NewsList> newsListView;
    
    @Inject
    public NewsListPresenter(GetNewsListUseCase getNewsListUseCase) {
        this.getNewsListUseCase = getNewsListUseCase;
    }

    /**
     * index and reminder are not sent with the request. Each list gets index as its fragment index
     * and reminder as its status, and an error reports both. Attach the view first.
     */
    public Disposable getNewsList(String sport, String country, String league,
                                  String season, boolean includeUpcoming, int tournamentId, String teamId1, String teamId2,
                                  int pageSize, int offset, int index, int reminder, String timezone, String lang) {

        // timezone and lang move to the end here, after offset, unlike their place in this
        // method's signature. Keep both orders in step when adding a field.
        getNewsListUseCase.requestNewsList(sport, country, league,
                season, includeUpcoming, tournamentId, teamId1, teamId2,
                pageSize, offset, timezone, lang);

        return getNewsListUseCase.execute(
                newsList -> {
                    newsList.setCurrentFragmentIndex(index);
                    newsList.setStatus(reminder);
                    newsListView.onInfoReceived(newsList);
                },
                e -> {
                    newsListView.onErrorWhileReceivingInfo(e, index, reminder);
                },
                () -> {
                    newsListView.onInfoReceptionComplete();
                }
        );
    }


    @Override
    public void attachView(ShowInfoViewForFragmentAndCallTypeData<NewsList> view) {
        this.newsListView = view;
    }

    @Override
    public void destroy() {
        getNewsListUseCase.unsubscribe();
    }

}
