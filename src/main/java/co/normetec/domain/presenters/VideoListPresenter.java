/*
 * Requests a video list through a use case and delivers it to a view, together with the fragment
 * index and status it was requested for. attachView stores the view, getVideoList forwards the
 * request fields to the use case and starts it, and destroy unsubscribes the use case.
 * currentFragment and fragmentStatus stay out of the request; each call's callbacks capture them.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.entities.timeVariant.matchCommon.VideoList;
import co.normetec.domain.interactors.feedNewUseCase.GetVideoListUseCase;
import co.normetec.domain.views.ShowInfoViewForFragmentAndCallTypeData;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class VideoListPresenter implements Presenter<ShowInfoViewForFragmentAndCallTypeData<VideoList>> {

    private final GetVideoListUseCase getVideoListUseCase;
    /**
     * Null until attachView runs. The callbacks read this field when they fire.
     */
    private ShowInfoViewForFragmentAndCallTypeData<VideoList> videoListView;

    @Inject
    public VideoListPresenter(GetVideoListUseCase getVideoListUseCase) {
        this.getVideoListUseCase = getVideoListUseCase;
    }

    /**
     * Of the fragment arguments, only landing goes into the request. currentFragment and
     * fragmentStatus are applied to the result or passed with the error.
     */
    public Disposable getVideoList(String ids, String match_ids, String userAgent, String id,
            String locale, boolean fromDetailPage, int infoType, String startOrEndTime, String timeZone,
            int isThisMatch, int landing, int currentFragment, int fragmentStatus, String platform, String platformId) {

        // The argument order differs from this method's own signature, so platform and platformId
        // follow landing here.
        getVideoListUseCase.requestVideoList( ids, match_ids, userAgent, id, locale, fromDetailPage,
                infoType, startOrEndTime, timeZone, isThisMatch, landing, platform, platformId);
        // Example: a call with currentFragment 0 and fragmentStatus 3 sets index 0 and status 3 on
        // each emitted VideoList before onInfoReceived. On an error, it passes 0 and 3 along
        // instead. The pair is captured per call, so overlapping requests keep their own labels.
        return getVideoListUseCase.execute(videoList -> {
                    // Both setters run before the view is called, so onInfoReceived always sees
                    // the stamped values.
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
