/*
 * Downloads an info update as a String and reports it to a ShowInfoView. downloadInfoUpdate stores
 * the version and user agent on the use case, then subscribes with callbacks that pass each
 * string, any error and completion to the attached view.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.infoUseCase.DownloadInfoUpdateOnlyUseCase;
import co.normetec.domain.views.ShowInfoView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class DownloadInfoUpdateOnlyPresenter implements Presenter<ShowInfoView<String>> {
    private ShowInfoView<String> showInfoView;
    private final DownloadInfoUpdateOnlyUseCase downloadInfoUpdateOnlyUseCase;


    @Inject
    public DownloadInfoUpdateOnlyPresenter(DownloadInfoUpdateOnlyUseCase downloadInfoUpdateOnlyUseCase) {
        this.downloadInfoUpdateOnlyUseCase = downloadInfoUpdateOnlyUseCase;
    }

    public void attachView(ShowInfoView<String> v) {
        showInfoView = v;
        // Logs "AttachView" plus whether the view is null, for example "AttachViewtrue" when null
        // is attached.
        System.out.println("AttachView" + String.valueOf(showInfoView == null));

    }

    public Disposable downloadInfoUpdate(String version, String userAgent) {

        // Both values must be on the use case before execute, which takes only callbacks.
        // showInfoView is read each time a callback fires.
        downloadInfoUpdateOnlyUseCase.setLeagueTeamPlayerInfoToDownload(version, userAgent);
        return downloadInfoUpdateOnlyUseCase
                .execute(info -> showInfoView.onInfoReceived(info),
                        e -> showInfoView.onErrorWhileReceivingInfo(e),
                        () -> showInfoView.onInfoReceptionComplete());
    }


    public void destroy() {
        downloadInfoUpdateOnlyUseCase.unsubscribe();
    }
}
