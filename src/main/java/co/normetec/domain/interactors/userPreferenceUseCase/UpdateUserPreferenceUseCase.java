/*
 * Sends six integer preference values to the session repository and emits the resulting
 * UserPreference. updatePreferenceWithInfoId stores the values, and buildUseCaseObservable packs
 * them into one int array for a single repository call.
 */
package co.normetec.domain.interactors.userPreferenceUseCase;

import co.normetec.domain.entities.UserPreference;
import co.normetec.domain.interactors.RealmUseCase;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

import io.reactivex.Observable;

import javax.inject.Inject;

public class UpdateUserPreferenceUseCase extends RealmUseCase<UserPreference> {
    /**
     * Int fields default to 0, so a build that runs before the setter sends six zeros.
     */
    int infoType, infoId, notificationLevel, sportType, isPitcher, leagueCategory;

    @Inject
    public UpdateUserPreferenceUseCase(SessionRepository repository, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(repository, subscribeOn, observeOn);
    }

    public void updatePreferenceWithInfoId(int infoId, int infoType, int notificationLevel, int sportType, int isPitcher, int leagueCategory) {
        this.infoId = infoId;
        this.infoType = infoType;
        this.notificationLevel = notificationLevel;
        this.sportType = sportType;
        this.isPitcher = isPitcher;
        this.leagueCategory = leagueCategory;
    }

    @Override
    protected Observable<UserPreference> buildUseCaseObservable() {
        // The array is positional: index 0 is infoId, 1 infoType, 2 notificationLevel, 3
        // sportType, 4 isPitcher, 5 leagueCategory. It follows the setter's parameter order, not
        // the field declaration order. For example, updatePreferenceWithInfoId(12, 3, 1, 2, 0, 5)
        // sends {12, 3, 1, 2, 0, 5}.
        return sessionRepository.updateUserPreference(new int[]{infoId, infoType, notificationLevel, sportType, isPitcher, leagueCategory});
    }
}
