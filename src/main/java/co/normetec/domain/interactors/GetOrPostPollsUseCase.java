/*
 * Sends or fetches poll results through the session repository and emits PollResultsReceived.
 * getOrPostPolls stores the user agent, ids, locale, the receiveData flag, the outgoing
 * PollResultsToSend and the getOrPost selector. buildUseCaseObservable forwards them in the same
 * order to getOrPostPolls, so the setter must be called before the observable is built.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.entities.timeVariant.matchCommon.PollResultsReceived;
import co.normetec.domain.entities.timeVariant.matchCommon.PollResultsToSend;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetOrPostPollsUseCase extends SessionUseCase<PollResultsReceived> {

    String userAgent, locale;
    int user_id, infoType, infoId;
    int receiveData;
    PollResultsToSend pollResultsToSend;
    int getOrPost;

    /**
     * Protected access also grants package access, so any class in co.normetec.domain.interactors,
     * such as the injection factories there, can still construct it.
     */
    @Inject
    protected GetOrPostPollsUseCase(SessionRepository sessionRepository, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }

    @Override
    public void unsubscribe(){
        super.unsubscribe();
    }

    /**
     * Unlike the comments variant, user_id, infoType and infoId are ints here. This matches the
     * getOrPostPolls repository call below.
     */
    public void getOrPostPolls(String userAgent, int user_id, String locale, int infoType, int infoId, int receiveData, PollResultsToSend pollResultsToSend, int getOrPost) {
        this.userAgent = userAgent;
        this.user_id = user_id;
        this.locale = locale;
        this.infoType = infoType;
        this.infoId = infoId;
        this.receiveData = receiveData;
        this.pollResultsToSend = pollResultsToSend;
        this.getOrPost = getOrPost;
    }

    /**
     * Reads the fields at build time. Until getOrPostPolls runs, the ints are 0 and the strings
     * and pollResultsToSend are null.
     */
    @Override
    protected Observable<PollResultsReceived> buildUseCaseObservable() {
        return sessionRepository.getOrPostPolls(userAgent, user_id, locale, infoType, infoId, receiveData, pollResultsToSend, getOrPost);
    }
}
