package co.normetec.domain.presenters;

import co.normetec.domain.entities.timeVariant.matchCommon.VideoList;
import co.normetec.domain.interactors.feedNewUseCase.GetVideoListUseCase;
import co.normetec.domain.views.ShowInfoViewForFragmentAndCallTypeData;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class VideoListPresenter implements Presenter<ShowInfoViewForFragmentAndCallTypeData<VideoList>> {

    private final GetVideoListUseCase getVideoListUseCase;
    private ShowInfoViewForFragmentAndCallTypeData<VideoList> videoListView;

    @Inject
    public VideoListPresenter(GetVideoListUseCase getVideoListUseCase) {
        this.getVideoListUseCase = getVideoListUseCase;
    }

    /**
     * Of the fragment arguments, only fragment goes into the request. currentFragment and
     * fragmentStatus are applied to the result or passed with the error.
     */
    public Disposable getVideoList(String v, String gameIds, String expandSubEntityLeafs, String filter,
            String ssid, boolean includeRelationships, int page, String ttid, String filteredIdsById,
            int perPage, int fragment, int currentFragment, int fragmentStatus, String o, String direction) {

        // The argument order differs from this method's own signature, so o and direction follow
        // fragment here.
        getVideoListUseCase.requestVideoList( v, gameIds, expandSubEntityLeafs, filter, ssid, includeRelationships,
                page, ttid, filteredIdsById, perPage, fragment, o, direction);
        return getVideoListUseCase.execute(videoList -> {
                    // The result is tagged before it reaches the view, so the view sees the index
                    // and status of the fragment that made the request.
                    videoList.setCurrentFragmentIndex(currentFragment);
                    videoList.setStatus(fragmentStatus);
                    videoListView.onInfoReceived(videoList);
                },
                throwable -> {
                    videoListView.onErrorWhileReceivingInfo(throwable,currentFragment, fragmentStatus);},
                () -> {videoListView.onInfoReceptionComplete();});
    }


    @Override
    public void attachView(ShowInfoViewForFragmentAndCallTypeData<VideoList> view) {
        videoListView = view;
    }

    @Override
    public void destroy() {
        getVideoListUseCase.unsubscribe();
    }
}
