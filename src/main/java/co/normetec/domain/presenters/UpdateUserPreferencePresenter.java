package co.normetec.domain.presenters;

import co.normetec.domain.entities.UserPreference;
import co.normetec.domain.interactors.userPreferenceUseCase.UpdateUserPreferenceUseCase;
import co.normetec.domain.views.ShowInfoView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class UpdateUserPreferencePresenter implements Presenter<ShowInfoView<UserPreference>>{

    private final UpdateUserPreferenceUseCase updateUserPreferenceUseCase;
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
     * The five team ids and the notification flag pass through unchanged as ints, with no range
     * check here. attachView must run first.
     */
    public Disposable updateUserPreference(int team1, int team2, int team3, int team4,
                                           int team5, int enableNotification ) {

        // Configure the update before execute so the subscription sends these values.
        updateUserPreferenceUseCase.updatePreferenceWithInfoId(team1, team2, team3, team4, team5 , enableNotification);

        return updateUserPreferenceUseCase.execute(preference -> {
                    updateUserPreferenceView.onInfoReceived(preference);
                },
                throwable -> {updateUserPreferenceView.onErrorWhileReceivingInfo(throwable);},
                () -> {updateUserPreferenceView.onInfoReceptionComplete();});
    }

    @Override
    public void destroy() {
        // Releases the use case's subscriptions. The returned Disposable is held by the caller.
        updateUserPreferenceUseCase.unsubscribe();
    }
}
