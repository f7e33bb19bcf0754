/*
 * Loads a football match preview through GetPreviewUseCase and forwards each PreviewFt, any error
 * and completion to an attached ShowInfoView. The request is stored on the use case before execute
 * runs it, and destroy ends the use case's subscription.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.entities.preview.PreviewFt;
import co.normetec.domain.interactors.GetPreviewUseCase;
import co.normetec.domain.views.ShowInfoView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class PreviewFootballPresenter implements Presenter<ShowInfoView<PreviewFt>> {
    private final GetPreviewUseCase getPreviewUseCase;
    /**
     * Null until attachView runs; the three callbacks read this field when they fire.
     */
    private ShowInfoView<PreviewFt> previewFtView;

    @Inject
    public PreviewFootballPresenter(GetPreviewUseCase getPreviewUseCase) {
        this.getPreviewUseCase = getPreviewUseCase;
    }

    /**
     * sportType goes to the use case unchanged. Each emitted PreviewFt reaches onInfoReceived,
     * then onInfoReceptionComplete fires once.
     */
    public Disposable getMatchPreviewFootball(int matchId, String userAgent, String user_id, String locale,  int sportType) {
        getPreviewUseCase.requestMatchPreviewFootball(matchId, userAgent, user_id, locale, sportType);

        return getPreviewUseCase.execute(
                (PreviewFt previewFt) -> {previewFtView.onInfoReceived(previewFt);},
                (Throwable e) -> {previewFtView.onErrorWhileReceivingInfo(e);},
                () -> {previewFtView.onInfoReceptionComplete();}
        );
    }

    @Override
    public void attachView(ShowInfoView<PreviewFt> v) {
        previewFtView = v;
    }

    @Override
    public void destroy() {
        // The view stays attached after teardown.
        getPreviewUseCase.unsubscribe();
    }
}
