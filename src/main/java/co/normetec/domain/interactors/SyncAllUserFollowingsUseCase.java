package co.normetec.domain.interactors;

import co.normetec.domain.entities.SwipsNotification;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Use case that syncs all followings of a user through the session repository.
 */
public class SyncAllUserFollowingsUseCase extends SessionUseCase<List<SwipsNotification>> {

    /**
     * These fields hold nulls and zeros until syncAllUserFollowingsParameter runs; they are read
     * only when execute builds the Observable, so set them first.
     */
    String userAgent;
    String userId;
    String platform_id;
    String platform;
    String language;
    /**
     * Plain ints, so an unset level reaches the repository as zero.
     */
    int imageUsageLevel;
    int pushLevel;
    int themeType;

    @Inject
    public SyncAllUserFollowingsUseCase(SessionRepository sessionRepository, SubscribeOn subscribeOn,
                                              ObserveOn observeOn) {
        // Hands the repository and schedulers to SessionUseCase.
        super(sessionRepository, subscribeOn, observeOn);
    }

    /**
     * Stores the parameters used when the {@link Observable} of this use case is built.
     */
    public void syncAllUserFollowingsParameter(String userAgent, String userId, String platform_id,
                                               String platform, String language, int imageUsageLevel, int pushLevel, int themeType) {
        // The order of these assignments does not matter; only the argument order in the
        // repository call below does.
        this.userAgent = userAgent;
        this.userId = userId;
        this.language = language;
        this.platform_id = platform_id;
        this.platform = platform;
        this.imageUsageLevel = imageUsageLevel;
        this.pushLevel = pushLevel;
        this.themeType = themeType;
    }

    @Override
    protected Observable<List<SwipsNotification>> buildUseCaseObservable() {
        // Passes the fields in the same order as the setter's parameters; each execute reads their
        // current values, so changing parameters between runs changes the next request.
        return sessionRepository.syncAllUserFollowings(userAgent, userId, platform_id, platform, language, imageUsageLevel, pushLevel, themeType);
    }

}
