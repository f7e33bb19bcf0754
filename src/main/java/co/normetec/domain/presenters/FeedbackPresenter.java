/*
 * Sends a feedback entry through PostFeedbackUseCase and passes the integer result, any error and
 * completion to an attached ShowInfoView. Call attachView before postFeedback's callbacks run,
 * because they read the stored view. destroy unsubscribes the use case.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.entities.Feedback;
import co.normetec.domain.interactors.PostFeedbackUseCase;
import co.normetec.domain.views.ShowInfoView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class FeedbackPresenter implements Presenter<ShowInfoView<Integer>> {
    private final PostFeedbackUseCase postFeedbackUseCase;
    private ShowInfoView<Integer> showInfoView;

    @Inject
    public FeedbackPresenter(PostFeedbackUseCase postFeedbackUseCase) {
        this.postFeedbackUseCase = postFeedbackUseCase;
    }

    /**
     * The request values are set on the use case before execute is called, so the subscription
     * runs with this call's values. The Disposable that execute produces is returned so the caller
     * can cancel the work.
     */
    public Disposable postFeedback(String userAgent, String anonymousId, String language, Feedback feedback) {
        postFeedbackUseCase.postFeedbackInfo(userAgent, anonymousId, language, feedback);
        return postFeedbackUseCase.execute((result) -> {
            showInfoView.onInfoReceived(result);
        }, (exception) -> {
            showInfoView.onErrorWhileReceivingInfo(exception);
        }, () -> {
            showInfoView.onInfoReceptionComplete();
        });
    }

    @Override
    public void attachView(ShowInfoView<Integer> view) {
        this.showInfoView = view;
    }

    @Override
    public void destroy() {
        postFeedbackUseCase.unsubscribe();
    }
}
