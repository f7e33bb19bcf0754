/*
 * Checks whether an email is confirmed and reports to one of two WelcomeView slots. attachView
 * fills slot 2 when number is 2 and slot 1 for any other number. checkIfEmailConfirmed reports to
 * slot 1 and checkIfEmailConfirmedView2 to slot 2. Both share the one use case, so each call
 * overwrites the parameters stored by the last.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.CheckIfEmailConfirmedUseCase;
import co.normetec.domain.views.WelcomeView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class CheckIfEmailConfirmedPresenter {
    private final CheckIfEmailConfirmedUseCase checkIfEmailConfirmedUseCase;
    /**
     * view2 receives results only from checkIfEmailConfirmedView2; view1 receives results only
     * from checkIfEmailConfirmed. A slot left unattached stays null.
     */
    private WelcomeView<String> view2;
    private WelcomeView<String> view1;

    @Inject
    public CheckIfEmailConfirmedPresenter(CheckIfEmailConfirmedUseCase checkIfEmailConfirmedUseCase) {
        this.checkIfEmailConfirmedUseCase = checkIfEmailConfirmedUseCase;
    }

    /**
     * Reports to the view in slot 1. Emitted values are ignored; only error or completion reach
     * the view, each with email.
     */
    public Disposable checkIfEmailConfirmed(String userAgent, String id, String language, String email) {
        checkIfEmailConfirmedUseCase.checkIfEmailConfirmed(userAgent, id, language, email);

        return checkIfEmailConfirmedUseCase.execute(
                response -> {
                },
                e -> {
                    view1.onError(email, e);
                },
                () -> {
                    view1.onSuccess(email);
                }
        );
    }

    /**
     * Same flow as checkIfEmailConfirmed, but error and completion go to view2, each with email.
     * Emitted values are ignored.
     */
    public Disposable checkIfEmailConfirmedView2(String userAgent, String id, String language, String email) {
        checkIfEmailConfirmedUseCase.checkIfEmailConfirmed(userAgent, id, language, email);

        return checkIfEmailConfirmedUseCase.execute(
                response -> {
                },
                e -> {
                    view2.onError(email, e);
                },
                () -> {
                    view2.onSuccess(email);
                }
        );
    }

    public void attachView(WelcomeView<String> view, int number) {
        // Any number other than 2 selects slot 1; for example 0, 1 and 3 all set view1.
        if (number == 2) this.view2 = view;
        else this.view1 = view;
    }


    public void destroy() {
        // Calls unsubscribe on the single use case shared by both check methods; neither view slot
        // is cleared.
        checkIfEmailConfirmedUseCase.unsubscribe();
    }
}
