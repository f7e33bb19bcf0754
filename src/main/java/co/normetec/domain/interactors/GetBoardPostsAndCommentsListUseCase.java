/*
 * Fetches a board's post list together with its comments from the session repository.
 * getBoardPostAndCommentsList stores thirteen values. buildUseCaseObservable forwards them in one
 * call to getPostListAndCommentsList, so the store method must run first. Unlike the history use
 * case, isAscending is passed on as an int without conversion. reqBodyFanzonePoll is typed Object
 * and is handed over without being inspected.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostListAndCommentsListReceived;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetBoardPostsAndCommentsListUseCase extends SessionUseCase<BoardPostListAndCommentsListReceived> {

    String userAgent;
    /**
     * userId, postType, infoType, post_id and isAscending are ints, so they default to 0 and not
     * null when never set.
     */
    int userId;
    String language;
    int postType;
    int infoType;
    String infoId;
    int post_id;
    String time;
    String platform;
    String platformUserId;
    int isAscending;
    String version;
    /**
     * Held as Object and never read here, only forwarded, so the repository decides how it is
     * used.
     */
    Object reqBodyFanzonePoll;

    @Inject
    public GetBoardPostsAndCommentsListUseCase(SessionRepository sessionRepository, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }

    /**
     * Copies the arguments into fields and does nothing else. Calling it again overwrites every
     * value for the next observable.
     */
    public void getBoardPostAndCommentsList(String userAgent, int userId, String language,
                                            int postType, int infoType, String infoId,
                                            int post_id, String time, String platform,
                                            String platformUserId, int isAscending, String version,
                                            Object reqBodyFanzonePoll) {
        this.userAgent = userAgent;
        this.language = language;
        this.userId = userId;
        this.postType = postType;
        this.infoType = infoType;
        this.infoId = infoId;
        this.post_id = post_id;
        this.time = time;
        this.platform = platform;
        this.platformUserId = platformUserId;
        this.isAscending = isAscending;
        this.version = version;
        this.reqBodyFanzonePoll = reqBodyFanzonePoll;
    }

    @Override
    protected Observable<BoardPostListAndCommentsListReceived> buildUseCaseObservable() {
        // The argument order here, with userId second and language third, must match the
        // repository method.
        return this.sessionRepository.getPostListAndCommentsList(userAgent, userId, language, postType,
                infoType, infoId, post_id, time, platform, platformUserId, isAscending, version, reqBodyFanzonePoll);
    }

}
