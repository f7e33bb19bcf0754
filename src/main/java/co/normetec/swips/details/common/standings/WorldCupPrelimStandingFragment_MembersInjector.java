/*
 * Fills the dependency fields of a WorldCupPrelimStandingFragment through Dagger's MembersInjector
 * contract. The constructor, or the static create factory, captures seven providers. injectMembers
 * then takes a value from each provider and hands it to a static setter that writes one field of
 * the fragment. Fields declared on the base fragment are set first through
 * BaseFragment_MembersInjector, then the fragment's own fields. The static setters can also be
 * called alone to set a single field.
 */
package co.normetec.swips.details.common.standings;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.domain.presenters.TeamPresenter;
import co.normetec.swips.BaseFragment_MembersInjector;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorldCupPrelimStandingFragment_MembersInjector implements MembersInjector<WorldCupPrelimStandingFragment> {
    /**
     * The bold and regular typeface providers each feed two fields: one set through the base-class
     * injector and one on this fragment. get() is called separately for each field.
     */
    private final Provider<Typeface> robotoBoldProvider;
    private final Provider<Typeface> robotoRegularProvider;
    private final Provider<Context> contextProvider;
    private final Provider<Typeface> robotoMediumProvider;
    private final Provider<TeamPresenter> teamPresenterProvider;
    private final Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider;
    /**
     * Backs both the prefs and pref fields, with get() called once for each. Whether the two
     * fields end up holding the same SharedPreferences object depends on how the provider is
     * bound.
     */
    private final Provider<SharedPreferences> prefAndPrefsProvider;

    public WorldCupPrelimStandingFragment_MembersInjector(Provider<Typeface> robotoBoldProvider,
                                                  Provider<Typeface> robotoRegularProvider,
                                                  Provider<Context> contextProvider,
                                                  Provider<Typeface> robotoMediumProvider,
                                                  Provider<TeamPresenter> teamPresenterProvider, Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider, Provider<SharedPreferences> prefAndPrefsProvider) {
        this.robotoBoldProvider = robotoBoldProvider;
        this.robotoRegularProvider = robotoRegularProvider;
        this.contextProvider = contextProvider;
        this.robotoMediumProvider = robotoMediumProvider;
        this.teamPresenterProvider = teamPresenterProvider;
        this.realmLeagueSimplePresenterProvider = realmLeagueSimplePresenterProvider;
        this.prefAndPrefsProvider = prefAndPrefsProvider;
    }

    /**
     * Gives the same result as calling the constructor, and the arguments must be passed in the
     * same order. Three of them share the Provider<Typeface> type, so swapping the bold, regular
     * and medium providers would still compile but would set the wrong typeface.
     */
    public static MembersInjector<WorldCupPrelimStandingFragment> create(
            Provider<Typeface> robotoBoldProvider,  Provider<Typeface> robotoRegularProvider, Provider<Context> contextProvider,
            Provider<Typeface> robotoMediumProvider, Provider<TeamPresenter> teamPresenterProvider, Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider, Provider<SharedPreferences> prefAndPrefsProvider){
        return new WorldCupPrelimStandingFragment_MembersInjector(robotoBoldProvider, robotoRegularProvider, contextProvider,
                robotoMediumProvider, teamPresenterProvider, realmLeagueSimplePresenterProvider, prefAndPrefsProvider);
    }



    @Override
    public void injectMembers(WorldCupPrelimStandingFragment instance) {
        // Base-class fields are set before the fragment's own fields, following Dagger's
        // supertype-first injection order.
        BaseFragment_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
        BaseFragment_MembersInjector.injectRobotoRegular(instance, robotoRegularProvider.get());
        injectContext(instance, contextProvider.get());
        injectRobotoRegular(instance, robotoRegularProvider.get());
        injectRobotoBold(instance, robotoBoldProvider.get());
        injectRobotoMedium(instance, robotoMediumProvider.get());
        injectTeamPresenter(instance, teamPresenterProvider.get());
        injectRealmLeagueSimplePresenter(instance, realmLeagueSimplePresenterProvider.get());
        injectPrefs(instance, prefAndPrefsProvider.get());
        injectPref(instance, prefAndPrefsProvider.get());
    }

    /**
     * Each setter writes straight into a field of the fragment, so those fields must be visible
     * from this package. A null argument is stored as it is.
     */
    public static void injectContext(WorldCupPrelimStandingFragment instance, Context context) {
        instance.context = context;
    }

    public static void injectRobotoRegular(WorldCupPrelimStandingFragment instance, Typeface robotoRegular){
        instance.robotoRegular = robotoRegular;
    }

    public static void injectRobotoBold(WorldCupPrelimStandingFragment instance, Typeface robotoBold){
        instance.robotoBold = robotoBold;
    }

    public static void injectRobotoMedium(WorldCupPrelimStandingFragment instance, Typeface robotoMedium){
        instance.robotoMedium = robotoMedium;
    }

    public static void injectTeamPresenter(WorldCupPrelimStandingFragment instance, TeamPresenter teamPresenter){
        instance.teamPresenter = teamPresenter;
    }

    public static void injectRealmLeagueSimplePresenter(WorldCupPrelimStandingFragment instance, RealmLeagueSimplePresenter realmLeagueSimplePresenter){
        instance.realmLeagueSimplePresenter = realmLeagueSimplePresenter;
    }

    public static void injectPrefs(WorldCupPrelimStandingFragment instance, SharedPreferences prefs){
        instance.prefs = prefs;
    }

    public static void injectPref(WorldCupPrelimStandingFragment instance, SharedPreferences pref){
        instance.pref = pref;
    }
}
