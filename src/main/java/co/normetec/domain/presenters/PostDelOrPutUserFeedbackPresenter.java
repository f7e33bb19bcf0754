/*
 * Wraps PostDelOrPutUserFeedbackUseCase: a request is stored on the use case, and execute then
 * forwards a reply, an error or completion to a ShowInfoView of Object. On success the view gets
 * either the raw Map reply or a two-string list that names the feedback and the action. destroy
 * hands teardown back to the use case.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.entities.UserFeedbackToSend;
import co.normetec.domain.interactors.PostDelOrPutUserFeedbackUseCase;
import co.normetec.domain.views.ShowInfoView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Sends one feedback post, delete or edit, selected by actionType, and reports the reply to the view.
 * Call attachView first, because the callbacks read userFeedbackView.
 */
public class PostDelOrPutUserFeedbackPresenter implements Presenter<ShowInfoView<Object>> {
    private final PostDelOrPutUserFeedbackUseCase postDelOrPutUserFeedbackUseCase;

    /**
     * Read when each callback fires, so the view attached at that moment is the one that gets
     * notified.
     */
    private ShowInfoView<Object> userFeedbackView;

    /**
     * Action codes. actionType is not compared against them here; it reaches both the use case and
     * the fallback list exactly as given.
     */
    public final static int POST = 0;
    public final static int DEL = 1;
    public final static int PUT = 2;

    @Inject
    public PostDelOrPutUserFeedbackPresenter(PostDelOrPutUserFeedbackUseCase postDelOrPutUserFeedbackUseCase) {
        this.postDelOrPutUserFeedbackUseCase = postDelOrPutUserFeedbackUseCase;
    }

    /**
     * feedback_id and actionType are captured by the lambdas below, so the fallback list reflects
     * this call's arguments even if the use case is reused later.
     */
    public Disposable postDelOrPutUserFeedback(String userAgent, int userId, String language, String feedback_id, UserFeedbackToSend userFeedbackToSend, int actionType) {
        postDelOrPutUserFeedbackUseCase.postDelOrPutUserFeedback(userAgent, userId, language, feedback_id, userFeedbackToSend, actionType);

        return postDelOrPutUserFeedbackUseCase.execute(
                (Object socialList) -> {
                    // A Map reply is passed through. Anything else becomes [feedback_id, actionType as
                    // text], for example ["A1", "1"].
                    if(socialList instanceof Map) {
                        userFeedbackView.onInfoReceived(socialList);
                    } else{
                        List<String> pl = new ArrayList<>();
                        pl.add(feedback_id);
                        pl.add(Integer.toString(actionType));
                        userFeedbackView.onInfoReceived(pl);
                    }
                },
                (Throwable e) -> {
                    List<String> pl = new ArrayList<>();
                    pl.add(feedback_id);
                    pl.add(Integer.toString(actionType));
                    userFeedbackView.onErrorWhileReceivingInfo(e);
                },
                () -> {
                    // Completion carries no data and comes after any onInfoReceived call.
                    userFeedbackView.onInfoReceptionComplete();
                }
        );
    }

    @Override
    public void attachView(ShowInfoView<Object> v) {
        userFeedbackView = v;
    }

    @Override
    public void destroy() {
        // Only the use case is torn down; userFeedbackView stays set.
        postDelOrPutUserFeedbackUseCase.unsubscribe();
    }
}
