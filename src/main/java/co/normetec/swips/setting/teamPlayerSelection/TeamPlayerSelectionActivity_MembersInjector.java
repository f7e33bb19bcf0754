/*
 * Dagger members injector for TeamPlayerSelectionActivity: it holds one Provider per dependency,
 * and injectMembers pulls a value from each provider and writes it into the activity's fields. The
 * first six writes go through BaseActivity_MembersInjector for fields the activity inherits. The
 * remaining eleven go through this class's static inject methods for the activity's own fields. A
 * caller builds the injector with create, passing thirteen providers in the constructor's order,
 * then calls injectMembers on an activity before that activity reads any of these fields.
 */
package co.normetec.swips.setting.teamPlayerSelection;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.domain.presenters.PlayerPresenter;
import co.normetec.domain.presenters.SearchInfoByNamePresenter;
import co.normetec.domain.presenters.TeamPresenter;
import co.normetec.domain.presenters.UpdateUserPreferencePresenter;
import co.normetec.swips.BaseActivity_MembersInjector;
import co.normetec.swips.navigation.Navigator;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class TeamPlayerSelectionActivity_MembersInjector implements MembersInjector<TeamPlayerSelectionActivity> {
    /**
     * prefProvider, robotoRegularProvider and robotoBoldProvider are each read twice per
     * injection: once for the inherited field and once for the activity's own field of the same
     * name.
     */
    private final Provider<SharedPreferences> prefProvider;

    private final Provider<Typeface> robotoRegularProvider;

    private final Provider<Typeface> robotoBoldProvider;

    private final Provider<Typeface> robotoMediumProvider;

    private final Provider<TeamPresenter> teamPresenterProvider;

    private final Provider<PlayerPresenter> playerPresenterProvider;

    private final Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider;

    private final Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider;

    private final Provider<UpdateUserPreferencePresenter> updateUserPreferencePresenterProvider;

    private final Provider<SearchInfoByNamePresenter> searchInfoByNamePresenterProvider;

    private final Provider<Navigator> navigatorProvider;

    /**
     * One provider feeds two targets, the inherited original-context field and the activity's own
     * context field, and get is called separately for each.
     */
    private final Provider<Context> contextAndOriginalContextProvider;

    private final Provider<RealmConfiguration> realmConfigurationProvider;

    /**
     * Parameters come in a different order than the fields are declared and are matched by name,
     * so callers must follow this parameter order, not the field order.
     */
    public TeamPlayerSelectionActivity_MembersInjector(
            Provider<Navigator> navigatorProvider, Provider<SharedPreferences> prefProvider, Provider<Typeface> robotoBoldProvider, Provider<Typeface> robotoRegularProvider, Provider<Context> contextAndOriginalContextProvider, Provider<RealmConfiguration> realmConfigurationProvider, Provider<Typeface> robotoMediumProvider, Provider<TeamPresenter> teamPresenterProvider, Provider<PlayerPresenter> playerPresenterProvider, Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider, Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider, Provider<UpdateUserPreferencePresenter> updateUserPreferencePresenterProvider, Provider<SearchInfoByNamePresenter> searchInfoByNamePresenterProvider) {
        this.navigatorProvider = navigatorProvider;
        this.prefProvider = prefProvider;
        this.robotoBoldProvider = robotoBoldProvider;
        this.robotoRegularProvider = robotoRegularProvider;
        this.contextAndOriginalContextProvider = contextAndOriginalContextProvider;
        this.realmConfigurationProvider = realmConfigurationProvider;
        this.robotoMediumProvider = robotoMediumProvider;
        this.teamPresenterProvider = teamPresenterProvider;
        this.playerPresenterProvider = playerPresenterProvider;
        this.realmUserPreferenceSimplePresenterProvider = realmUserPreferenceSimplePresenterProvider;
        this.realmLeagueSimplePresenterProvider = realmLeagueSimplePresenterProvider;
        this.updateUserPreferencePresenterProvider = updateUserPreferencePresenterProvider;
        this.searchInfoByNamePresenterProvider = searchInfoByNamePresenterProvider;
    }

    /**
     * Static factory with the same parameter order as the constructor; it forwards every provider
     * unchanged to a new injector.
     */
    public static MembersInjector<TeamPlayerSelectionActivity> create(
            Provider<Navigator> navigatorProvider, Provider<SharedPreferences> prefProvider, Provider<Typeface> robotoBoldProvider, Provider<Typeface> robotoRegularProvider, Provider<Context> contextAndOriginalContextProvider, Provider<RealmConfiguration> realmConfigurationProvider, Provider<Typeface> robotoMediumProvider, Provider<TeamPresenter> teamPresenterProvider, Provider<PlayerPresenter> playerPresenterProvider, Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider, Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider, Provider<UpdateUserPreferencePresenter> updateUserPreferencePresenterProvider, Provider<SearchInfoByNamePresenter> searchInfoByNamePresenterProvider) {
        return new TeamPlayerSelectionActivity_MembersInjector(
                navigatorProvider, prefProvider, robotoBoldProvider, robotoRegularProvider, contextAndOriginalContextProvider, realmConfigurationProvider, robotoMediumProvider, teamPresenterProvider, playerPresenterProvider, realmUserPreferenceSimplePresenterProvider, realmLeagueSimplePresenterProvider, updateUserPreferencePresenterProvider, searchInfoByNamePresenterProvider);
    }

    /**
     * Inherited fields are filled first, then the activity's own. Where both hold a value of the
     * same kind, such as pref, each comes from its own get call, so whether they share one object
     * depends on how the provider is scoped.
     */
    @Override
    public void injectMembers(TeamPlayerSelectionActivity instance) {
        BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        BaseActivity_MembersInjector.injectPref(instance, prefProvider.get());
        BaseActivity_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
        BaseActivity_MembersInjector.injectRobotoRegular(instance, robotoRegularProvider.get());
        BaseActivity_MembersInjector.injectOriginalContext(instance, contextAndOriginalContextProvider.get());
        BaseActivity_MembersInjector.injectRealmConfiguration(instance, realmConfigurationProvider.get());
        // From here on the writes target fields declared on TeamPlayerSelectionActivity itself,
        // through the static helpers below.
        injectContext(instance, contextAndOriginalContextProvider.get());
        injectPref(instance, prefProvider.get());
        injectRobotoRegular(instance, robotoRegularProvider.get());
        injectRobotoBold(instance, robotoBoldProvider.get());
        // robotoMedium has no inherited counterpart, so its provider is read only once.
        injectRobotoMedium(instance, robotoMediumProvider.get());
        injectTeamPresenter(instance, teamPresenterProvider.get());
        injectPlayerPresenter(instance, playerPresenterProvider.get());
        injectRealmUserPreferenceSimplePresenter(instance, realmUserPreferenceSimplePresenterProvider.get());
        injectRealmLeagueSimplePresenter(instance, realmLeagueSimplePresenterProvider.get());
        injectUpdateUserPreferencePresenter(instance, updateUserPreferencePresenterProvider.get());
        injectSearchInfoByNamePresenter(instance, searchInfoByNamePresenterProvider.get());
    }

    /**
     * Each static helper assigns one field directly, so the activity field must be visible from
     * this package, and any single dependency can be set without the others.
     */
    public static void injectContext(TeamPlayerSelectionActivity instance, Context context) {
        instance.context = context;
    }

    /**
     * Sets only the activity's own pref field; the inherited one is set separately through
     * BaseActivity_MembersInjector.injectPref.
     */
    public static void injectPref(TeamPlayerSelectionActivity instance, SharedPreferences pref) {
        instance.pref = pref;
    }

    public static void injectRobotoRegular(TeamPlayerSelectionActivity instance, Typeface robotoRegular) {
        instance.robotoRegular = robotoRegular;
    }

    public static void injectRobotoBold(TeamPlayerSelectionActivity instance, Typeface robotoBold) {
        instance.robotoBold = robotoBold;
    }

    public static void injectRobotoMedium(TeamPlayerSelectionActivity instance, Typeface robotoMedium) {
        instance.robotoMedium = robotoMedium;
    }

    /**
     * This helper and the four presenter helpers after it store the value as given, with no null
     * check, so a null from a provider leaves the field null.
     */
    public static void injectTeamPresenter(TeamPlayerSelectionActivity instance, TeamPresenter teamPresenter) {
        instance.teamPresenter = teamPresenter;
    }

    public static void injectPlayerPresenter(TeamPlayerSelectionActivity instance, PlayerPresenter playerPresenter) {
        instance.playerPresenter = playerPresenter;
    }

    public static void injectRealmUserPreferenceSimplePresenter(TeamPlayerSelectionActivity instance, RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter) {
        instance.realmUserPreferenceSimplePresenter = realmUserPreferenceSimplePresenter;
    }

    public static void injectRealmLeagueSimplePresenter(TeamPlayerSelectionActivity instance, RealmLeagueSimplePresenter realmLeagueSimplePresenter) {
        instance.realmLeagueSimplePresenter = realmLeagueSimplePresenter;
    }

    public static void injectUpdateUserPreferencePresenter(TeamPlayerSelectionActivity instance, UpdateUserPreferencePresenter updateUserPreferencePresenter) {
        instance.updateUserPreferencePresenter = updateUserPreferencePresenter;
    }

    public static void injectSearchInfoByNamePresenter(TeamPlayerSelectionActivity instance, SearchInfoByNamePresenter searchInfoByNamePresenter) {
        instance.searchInfoByNamePresenter = searchInfoByNamePresenter;
    }
}
