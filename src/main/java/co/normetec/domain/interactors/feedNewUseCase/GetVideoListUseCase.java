/*
 * Fetches a VideoList stream from FeedNewRepository, choosing between two repository calls.
 * requestVideoList stores thirteen values, and buildUseCaseObservable reads isThisMatch to pick
 * getMatchVideos or getVideos. The request must therefore come first.
 */
package co.normetec.domain.interactors.feedNewUseCase;

import co.normetec.domain.entities.timeVariant.matchCommon.VideoList;
import co.normetec.domain.interactors.FeedNewUseCase;
import co.normetec.domain.repositories.FeedNewRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetVideoListUseCase extends FeedNewUseCase<VideoList> {
    int infoType;
    int landing;
    /**
     * Treated as a flag: any nonzero value selects the match-only path.
     */
    int isThisMatch;
    String startOrEndTime;
    String timeZone;
    private String userAgent, id, locale;
    private String match_ids;
    private boolean fromDetailPage;
    private String ids;
    private String platform;
    private String platformId;

    @Inject
    public GetVideoListUseCase(FeedNewRepository feedNewRepository, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(feedNewRepository, subscribeOn, observeOn);
    }

    public void requestVideoList(String ids, String match_ids, String userAgent, String id, String locale, boolean fromDetailPage, int infoType, String startOrEndTime, String timeZone, int isThisMatch, int landing, String platform, String platformId) {
        this.ids = ids;
        this.match_ids = match_ids;
        this.userAgent = userAgent;
        this.id = id;
        this.locale = locale;
        this.fromDetailPage = fromDetailPage;
        this.infoType = infoType;
        this.startOrEndTime = startOrEndTime;
        this.timeZone = timeZone;
        this.isThisMatch = isThisMatch;
        this.landing = landing;
        this.platform = platform;
        this.platformId = platformId;

    }

    @Override
    protected Observable<VideoList> buildUseCaseObservable() {
        // With isThisMatch 1, or any nonzero value, only match_ids, userAgent, id, locale,
        // startOrEndTime and timeZone are sent, and ids, fromDetailPage, infoType, landing,
        // platform and platformId are ignored. With 0, getVideos gets everything. Both calls pass
        // a literal 0 after timeZone rather than a stored field.
        if (isThisMatch != 0)
            return feedNewRepository.getMatchVideos(match_ids, userAgent, id, locale, startOrEndTime, timeZone, 0);
        else
            return feedNewRepository.getVideos(ids, match_ids, userAgent, id, locale, fromDetailPage, infoType, startOrEndTime, timeZone, 0, landing, platform, platformId);
    }
}
