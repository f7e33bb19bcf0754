/*
 * Updates one notification preference through a use case and reports the resulting UserPreference
 * to an attached view. attachView must run before updateUserPreference, which passes its six int
 * arguments to the use case and starts it. destroy unsubscribes the use case.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.entities.UserPreference;
import co.normetec.domain.interactors.userPreferenceUseCase.UpdateUserPreferenceUseCase;
import co.normetec.domain.views.ShowInfoView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class UpdateUserPreferencePresenter implements Presenter<ShowInfoView<UserPreference>>{

    private final UpdateUserPreferenceUseCase updateUserPreferenceUseCase;
    /**
     * Null until attachView runs. The callbacks read this field when they fire.
     */
    private ShowInfoView<UserPreference> updateUserPreferenceView;

    @Inject
    public UpdateUserPreferencePresenter(UpdateUserPreferenceUseCase updateUserPreferenceUseCase) {
        this.updateUserPreferenceUseCase = updateUserPreferenceUseCase;
    }

    @Override
    public void attachView(ShowInfoView<UserPreference> view) {
        updateUserPreferenceView = view;
    }

    /**
     * isPitcher is an int, not a boolean. All six values go to updatePreferenceWithInfoId
     * unchanged and in the same order. Returns the Disposable from execute, and each emitted
     * preference goes to onInfoReceived.
     */
    public Disposable updateUserPreference(int infoId, int infoType, int notificationLevel, int sportType,
                                           int isPitcher, int leagueCategory ) {

        updateUserPreferenceUseCase.updatePreferenceWithInfoId(infoId, infoType, notificationLevel, sportType, isPitcher , leagueCategory);

        return updateUserPreferenceUseCase.execute(preference -> {
                    updateUserPreferenceView.onInfoReceived(preference);
                },
                throwable -> {updateUserPreferenceView.onErrorWhileReceivingInfo(throwable);},
                () -> {updateUserPreferenceView.onInfoReceptionComplete();});
    }

    @Override
    public void destroy() {
        updateUserPreferenceUseCase.unsubscribe();
    }
}
