/*
 * Fetches a list of favourite fixtures for an app widget and forwards it to a ShowInfoView.
 * showWidgetFavoriteFixturePresenter first stores six request strings on the use case, then
 * executes it. Each emitted list, the error and the completion go to the attached view. attachView
 * must run before those callbacks fire, and destroy unsubscribes the use case.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.entities.timeVariant.matchCommon.AppWidgetFavoriteFixturesList;
import co.normetec.domain.interactors.GetAppWidgetFavoriteFixturesUseCase;
import co.normetec.domain.views.ShowInfoView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class AppWidgetFavoriteFixturesPresenter implements Presenter<ShowInfoView<AppWidgetFavoriteFixturesList>> {
    private final GetAppWidgetFavoriteFixturesUseCase getAppWidgetFavoriteFixturesUseCase;
    private ShowInfoView<AppWidgetFavoriteFixturesList> showInfoView;

    @Inject
    public AppWidgetFavoriteFixturesPresenter(GetAppWidgetFavoriteFixturesUseCase getAppWidgetFavoriteFixturesUseCase) {
        this.getAppWidgetFavoriteFixturesUseCase = getAppWidgetFavoriteFixturesUseCase;
    }

    public Disposable showWidgetFavoriteFixturePresenter(String favorite_ids, String userAgent, String id, String locale, String requestTime, String timeZone) {
        // Stored before execute so that this run uses these six values, passed on in the same
        // order they arrive.
        getAppWidgetFavoriteFixturesUseCase.requestWidgetFavoriteFixtures(favorite_ids, userAgent, id, locale, requestTime, timeZone);

        return getAppWidgetFavoriteFixturesUseCase.execute(
                response -> {
                    showInfoView.onInfoReceived(response);
                },
                e -> {
                    showInfoView.onErrorWhileReceivingInfo(e);
                },
                () -> {
                    showInfoView.onInfoReceptionComplete();
                }
        );
    }

    @Override
    public void attachView(ShowInfoView<AppWidgetFavoriteFixturesList> view) {
        this.showInfoView = view;
    }

    @Override
    public void destroy() {
        // Releases the use case's subscription; the view stays referenced.
        getAppWidgetFavoriteFixturesUseCase.unsubscribe();
    }
}
