/*
 * Sends or fetches poll and comment data through the session repository and emits
 * PollAndCommentsReceived. getOrPostPollsAndComments stores twelve parameters, including the
 * outgoing PollAndCommentsToSend and the getOrPost selector. buildUseCaseObservable forwards them
 * unchanged, in the same order, to getOrPostPollAndComments, so the repository chooses between
 * reading and posting. The setter has to run before the observable is built.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.entities.timeVariant.matchCommon.PollAndCommentsReceived;
import co.normetec.domain.entities.timeVariant.matchCommon.PollAndCommentsToSend;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetOrPostPollsAndCommentsUseCase extends SessionUseCase<PollAndCommentsReceived> {

    String userAgent, user_id, locale, infoType, infoId;
    int receiveAbstract;
    String dataTypeToReceive;
    String time;
    PollAndCommentsToSend boardCommentsToSend;
    int getOrPost, homeTeamId, awayTeamId;

    @Inject
    public GetOrPostPollsAndCommentsUseCase(SessionRepository sessionRepository, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }

    /**
     * Adds nothing to SessionUseCase.unsubscribe and simply calls through to it.
     */
    @Override
    public void unsubscribe(){
        super.unsubscribe();
    }

    /**
     * Replaces every stored value on each call, so one instance holds a single request at a time.
     */
    public void getOrPostPollsAndComments(String userAgent, String user_id, String locale, String infoType, String infoId, int receiveAbstract, String dataTypeToReceive, String time
            , PollAndCommentsToSend boardCommentsToSend, int getOrPost, int homeTeamId, int awayTeamId) {
        this.userAgent = userAgent;
        this.user_id = user_id;
        this.locale = locale;
        this.infoType = infoType;
        this.infoId = infoId;
        this.receiveAbstract = receiveAbstract;
        this.dataTypeToReceive = dataTypeToReceive;
        this.time = time;
        this.boardCommentsToSend = boardCommentsToSend;
        this.getOrPost = getOrPost;
        this.homeTeamId = homeTeamId;
        this.awayTeamId = awayTeamId;
    }

    @Override
    protected Observable<PollAndCommentsReceived> buildUseCaseObservable() {
        // The fields are read here, when the observable is built, not when they are set. The last
        // setter call before the build therefore decides the request.
        return sessionRepository.getOrPostPollAndComments(userAgent, user_id, locale, infoType, infoId, receiveAbstract, dataTypeToReceive, time, boardCommentsToSend, getOrPost, homeTeamId, awayTeamId);
    }
}
