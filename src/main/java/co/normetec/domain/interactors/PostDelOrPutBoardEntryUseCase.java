/*
 * Sends a board entry action to the session repository and emits the repository's response as a
 * plain Object. Callers set nine request values through postBoardPostAndCommentsList.
 * buildUseCaseObservable then forwards them in a fixed order, converting the int userId to its
 * decimal string first. The values sit in instance fields, so one instance reuses its last request
 * values until they are set again.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostSent;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Typed to Object, so subscribers receive whatever the repository emits and must check its runtime
 * type themselves.
 */
public class PostDelOrPutBoardEntryUseCase extends SessionUseCase<Object> {

    String userAgent;
    int userId;
    String language;
    int postType;
    int infoType;
    String infoId;
    String post_id;
    String replyId_or_isTxt;
    BoardPostSent boardPostSent;
    int isAscending;
    String platform;
    String platformUserId;
    String time;


    @Inject
    public PostDelOrPutBoardEntryUseCase(SessionRepository sessionRepository,
                                SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(sessionRepository, subscribeOn, observeOn);
    }


    /**
     * Stores the request values without checking them. Null strings, a null boardPostSent or any
     * postType and infoType numbers are passed on as they are.
     */
    public void postBoardPostAndCommentsList(String userAgent, int userId, String language,
                                             int postType, int infoType, String infoId,
                                             String post_id, String replyId_or_isTxt,
                                             BoardPostSent boardPostSent) {
        this.userAgent = userAgent;
        this.language = language;
        this.userId = userId;
        this.postType = postType;
        this.infoType = infoType;
        this.infoId = infoId;
        this.post_id = post_id;
        this.replyId_or_isTxt = replyId_or_isTxt;
        this.boardPostSent = boardPostSent;
    }

    @Override
    protected Observable<Object> buildUseCaseObservable() {
        // Integer.toString gives the decimal form, so a userId of 42 is sent as "42" and -7 as
        // "-7". A userId never set is sent as "0".
        return sessionRepository.postDelOrPutSomethingOnBoard(userAgent, Integer.toString(userId), language, postType, infoType, infoId, post_id, replyId_or_isTxt, boardPostSent);
    }

}
