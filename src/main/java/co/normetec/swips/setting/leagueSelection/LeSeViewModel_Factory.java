/*
 * Dagger factory that builds LeSeViewModel from three providers. The constructor and the static
 * create method only store the providers, and no dependency is fetched until get() is called. Each
 * get() call asks every provider for a value and constructs a new LeSeViewModel, so whether view
 * models share a repository or presenter depends on how those providers are bound.
 */
package co.normetec.swips.setting.leagueSelection;

import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmRepository;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeSeViewModel_Factory implements Factory<LeSeViewModel> {
    private final Provider<RealmRepository> realmRepositoryProvider;
    private final Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider;
    private final Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider;

    public LeSeViewModel_Factory(
            Provider<RealmRepository> realmRepositoryProvider,
            Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider,
            Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider
    ) {

            this.realmRepositoryProvider = realmRepositoryProvider;
        this.realmLeagueSimplePresenterProvider = realmLeagueSimplePresenterProvider;
            this.realmUserPreferenceSimplePresenterProvider = realmUserPreferenceSimplePresenterProvider;
    }

    @Override
    public LeSeViewModel get() {
        // Provider values are passed in the LeSeViewModel constructor's order: repository, league
        // presenter, then user preference presenter.
        return new LeSeViewModel(
                realmRepositoryProvider.get(), realmLeagueSimplePresenterProvider.get(), realmUserPreferenceSimplePresenterProvider.get());
    }

    public static LeSeViewModel_Factory create(
            Provider<RealmRepository> realmRepositoryProvider,
            Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider,
            Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider
    ) {
        return new LeSeViewModel_Factory(realmRepositoryProvider, realmLeagueSimplePresenterProvider, realmUserPreferenceSimplePresenterProvider);
    }
}
