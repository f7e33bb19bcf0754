/*
 * Connects AddNormalizedNamesUseCase to a CompletableView. attachView must run before any result
 * arrives, since both callbacks go to the stored view. destroy unsubscribes the use case.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.AddNormalizedNamesUseCase;
import co.normetec.domain.views.CompletableView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class AddNormalizedNamesPresenter implements Presenter<CompletableView> {

    private final AddNormalizedNamesUseCase addNormalizedNamesUseCase;
    private CompletableView addNormalizedNamesCompletableView;

    @Inject
    public AddNormalizedNamesPresenter(AddNormalizedNamesUseCase addNormalizedNamesUseCase) {
        this.addNormalizedNamesUseCase = addNormalizedNamesUseCase;
    }

    public Disposable addNormalizedNames() {
        // Sets no parameters and passes only an error and a completion callback to execute. It
        // returns the Disposable that execute gives back.
        return addNormalizedNamesUseCase.execute(
                error -> addNormalizedNamesCompletableView.onError(error),
                () -> addNormalizedNamesCompletableView.onComplete());
    }

    @Override
    public void attachView(CompletableView completableView) {
        this.addNormalizedNamesCompletableView = completableView;
    }

    @Override
    public void destroy() {
        // Only the use case is unsubscribed; the view reference stays stored.
        addNormalizedNamesUseCase.unsubscribe();
    }
}
