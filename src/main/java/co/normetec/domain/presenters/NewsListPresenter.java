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
     * currentFragment and fragmentStatus are not sent with the request. Each list gets
     * currentFragment as its fragment index and fragmentStatus as its status, and an error reports
     * both. Attach the view first.
     */
    public Disposable getNewsList(String feed_ids, String userAgent, String id,
                                  String locale, boolean fromDetailedPage, int infoType, String startOrEndTime, String timeZone,
                                  int order, int landing, int currentFragment, int fragmentStatus, String platform, String platformId) {

        // platform and platformId move to the end here, after landing, unlike their place in this
        // method's signature. Keep both orders in step when adding a field.
        getNewsListUseCase.requestNewsList(feed_ids, userAgent, id,
                locale, fromDetailedPage, infoType, startOrEndTime, timeZone,
                order, landing, platform, platformId);

        return getNewsListUseCase.execute(
                newsList -> {
                    newsList.setCurrentFragmentIndex(currentFragment);
                    newsList.setStatus(fragmentStatus);
                    newsListView.onInfoReceived(newsList);
                },
                e -> {
                    newsListView.onErrorWhileReceivingInfo(e, currentFragment, fragmentStatus);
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
