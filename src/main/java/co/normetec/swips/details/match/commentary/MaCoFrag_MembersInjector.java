/*
 * A Dagger members injector for MaCoFrag. It holds one Provider per injected field. injectMembers
 * takes a value from each provider and writes it into the fragment through the static inject
 * methods. Those methods assign the package-private fields directly, which works only because this
 * class sits in the same package. The typefaces are set twice: first through the base fragment's
 * injector, then through this class's own methods. So each typeface provider is asked twice per
 * call and the values written last are this class's.
 */
package co.normetec.swips.details.match.commentary;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.swips.BaseFragment_MembersInjector;
import co.normetec.swips.realmDirectAccess.PlayersNamesFromWebPresenter;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaCoFrag_MembersInjector implements MembersInjector<MaCoFrag> {
    /**
     * The provider order here matches the constructor, the create factory and the injection steps.
     */
    private final Provider<Typeface> robotoBoldProvider;
    private final Provider<Typeface> robotoRegularProvider;
    private final Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider;
    private final Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider;
    private final Provider<PlayersNamesFromWebPresenter> playersNamesFromWebPresenterProvider;
    private final Provider<SharedPreferences> prefProvider;
    private final Provider<Context> contextProvider;

    public MaCoFrag_MembersInjector(Provider<Typeface> robotoBoldProvider, Provider<Typeface> robotoRegularProvider, Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider, Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider, Provider<PlayersNamesFromWebPresenter> playersNamesFromWebPresenterProvider, Provider<SharedPreferences> prefProvider, Provider<Context> contextProvider) {
        this.robotoBoldProvider = robotoBoldProvider;
        this.robotoRegularProvider = robotoRegularProvider;
        this.realmPlayerSimplePresenterProvider = realmPlayerSimplePresenterProvider;
        this.realmTeamSimplePresenterProvider = realmTeamSimplePresenterProvider;
        this.playersNamesFromWebPresenterProvider = playersNamesFromWebPresenterProvider;
        this.prefProvider = prefProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * A static factory that does the same as the constructor.
     */
    public static MembersInjector<MaCoFrag> create(Provider<Typeface> robotoBoldProvider, Provider<Typeface> robotoRegularProvider, Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider, Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider, Provider<PlayersNamesFromWebPresenter> playersNamesFromWebPresenterProvider, Provider<SharedPreferences> prefProvider, Provider<Context> contextProvider) {
        return new MaCoFrag_MembersInjector(robotoBoldProvider, robotoRegularProvider, realmPlayerSimplePresenterProvider, realmTeamSimplePresenterProvider, playersNamesFromWebPresenterProvider, prefProvider, contextProvider);
    }

    @Override
    public void injectMembers(MaCoFrag instance) {
        // The base fragment's injector runs first. The fragment's own typeface fields are written
        // last, after every other dependency.
        BaseFragment_MembersInjector.injectRobotoBold(instance, this.robotoBoldProvider.get());
        BaseFragment_MembersInjector.injectRobotoRegular(instance, this.robotoRegularProvider.get());
        injectRealmPlayerSimplePresenter(instance, this.realmPlayerSimplePresenterProvider.get());
        injectRealmTeamSimplePresenter(instance, this.realmTeamSimplePresenterProvider.get());
        injectPlayersNamesFromWebPresenter(instance, this.playersNamesFromWebPresenterProvider.get());
        injectPref(instance, this.prefProvider.get());
        injectContext(instance, this.contextProvider.get());
        injectRobotoBold(instance, this.robotoBoldProvider.get());
        injectRobotoRegular(instance, this.robotoRegularProvider.get());
    }

    /**
     * Each static setter assigns one field and can be called without an injector instance.
     */
    public static void injectRealmPlayerSimplePresenter(MaCoFrag instance, RealmPlayerSimplePresenter realmPlayerSimplePresenter) {
        instance.realmPlayerSimplePresenter = realmPlayerSimplePresenter;
    }

    public static void injectRealmTeamSimplePresenter(MaCoFrag instance, RealmTeamSimplePresenter realmTeamSimplePresenter) {
        instance.realmTeamSimplePresenter = realmTeamSimplePresenter;
    }

    public static void injectPlayersNamesFromWebPresenter(MaCoFrag instance, PlayersNamesFromWebPresenter playersNamesFromWebPresenter) {
        instance.playersNamesFromWebPresenter = playersNamesFromWebPresenter;
    }

    public static void injectPref(MaCoFrag instance, SharedPreferences pref) {
        instance.pref = pref;
    }

    public static void injectContext(MaCoFrag instance, Context context) {
        instance.context = context;
    }

    public static void injectRobotoBold(MaCoFrag instance, Typeface robotoBold) {
        instance.robotoBold = robotoBold;
    }

    public static void injectRobotoRegular(MaCoFrag instance, Typeface robotoRegular) {
        instance.robotoRegular = robotoRegular;
    }

}
