/*
 * Fills the dependency fields of a FeedsFragment from a fixed set of javax.inject providers. The
 * providers are stored once, through the constructor or the static create factory. Each
 * injectMembers call asks every provider for a value and writes it into the fragment. The
 * base-class typefaces are handed over first through BaseFragment_MembersInjector, and then this
 * class's own static setters assign the fragment's fields one by one. Any static setter can also
 * be called on its own to set a single field.
 */
package co.normetec.swips.main.feeds;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.domain.presenters.Feed2Presenter;
import co.normetec.domain.presenters.PlayerPresenter;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;
import co.normetec.swips.BaseFragment_MembersInjector;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per dependency. The fields are final, so the same providers serve every
 * fragment this injector fills.
 */
public final class FeedsFragment_MembersInjector implements MembersInjector<FeedsFragment> {
    /**
     * Asked for a value twice per injection: once for the BaseFragment_MembersInjector call and
     * once for this class's own robotoBold setter.
     */
    private final Provider<Typeface> robotoBoldProvider;

    /**
     * Like robotoBoldProvider, it is asked twice per injection: once for the base-class call and
     * once for this class's robotoRegular setter.
     */
    private final Provider<Typeface> robotoRegularProvider;

    private final Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider;

    private final Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider;

    private final Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider;

    private final Provider<SharedPreferences> prefProvider;

    private final Provider<Feed2Presenter> feed2PresenterProvider;

    private final Provider<Context> contextProvider;

    private final Provider<Typeface> robotoMediumProvider;

    private final Provider<ObserveOn> observeOnProvider;

    private final Provider<SubscribeOn> subscribeOnProvider;

    private final Provider<PlayerPresenter> playerPresenterProvider;

    /**
     * Stores the twelve providers as given. Three of them share the Typeface type, so swapping
     * bold, regular or medium in a call would compile and go unnoticed.
     */
    public FeedsFragment_MembersInjector(Provider<Typeface> robotoBoldProvider, Provider<Typeface> robotoRegularProvider, Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider, Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider, Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider, Provider<SharedPreferences> prefProvider, Provider<Feed2Presenter> feed2PresenterProvider, Provider<Context> contextProvider, Provider<Typeface> robotoMediumProvider, Provider<ObserveOn> observeOnProvider, Provider<SubscribeOn> subscribeOnProvider, Provider<PlayerPresenter> playerPresenterProvider) {
        this.robotoBoldProvider = robotoBoldProvider;
        this.robotoRegularProvider = robotoRegularProvider;
        this.realmTeamSimplePresenterProvider = realmTeamSimplePresenterProvider;
        this.realmPlayerSimplePresenterProvider = realmPlayerSimplePresenterProvider;
        this.realmLeagueSimplePresenterProvider = realmLeagueSimplePresenterProvider;
        this.prefProvider = prefProvider;
        this.feed2PresenterProvider = feed2PresenterProvider;
        this.contextProvider = contextProvider;
        this.robotoMediumProvider = robotoMediumProvider;
        this.observeOnProvider = observeOnProvider;
        this.subscribeOnProvider = subscribeOnProvider;
        this.playerPresenterProvider = playerPresenterProvider;
    }

    /**
     * Static factory with the constructor's parameter order; it only forwards to the constructor.
     */
    public static MembersInjector<FeedsFragment> create(Provider<Typeface> robotoBoldProvider, Provider<Typeface> robotoRegularProvider, Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider, Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider, Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider, Provider<SharedPreferences> prefProvider, Provider<Feed2Presenter> feed2PresenterProvider, Provider<Context> contextProvider, Provider<Typeface> robotoMediumProvider, Provider<ObserveOn> observeOnProvider, Provider<SubscribeOn> subscribeOnProvider, Provider<PlayerPresenter> playerPresenterProvider) {
        return new FeedsFragment_MembersInjector(robotoBoldProvider, robotoRegularProvider, realmTeamSimplePresenterProvider, realmPlayerSimplePresenterProvider, realmLeagueSimplePresenterProvider, prefProvider, feed2PresenterProvider, contextProvider, robotoMediumProvider, observeOnProvider, subscribeOnProvider, playerPresenterProvider);
    }

    /**
     * Writes every dependency into the given fragment in a fixed order, base-class typefaces first
     * and then this class's fields. Each get() may return a fresh or a shared object depending on
     * how the provider is bound.
     */
    @Override
    public void injectMembers(FeedsFragment instance) {
        BaseFragment_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
        BaseFragment_MembersInjector.injectRobotoRegular(instance, robotoRegularProvider.get());
        injectRealmTeamSimplePresenter(instance, realmTeamSimplePresenterProvider.get());
        injectRealmPlayerSimplePresenter(instance, realmPlayerSimplePresenterProvider.get());
        injectRealmLeagueSimplePresenter(instance, realmLeagueSimplePresenterProvider.get());
        injectPref(instance, prefProvider.get());
        injectFeed2Presenter(instance, feed2PresenterProvider.get());
        injectContext(instance, contextProvider.get());
        // robotoBoldProvider is asked again here. Whether the fragment gets the same object as the
        // base call depends on the provider's binding.
        injectRobotoBold(instance, robotoBoldProvider.get());
        injectRobotoMedium(instance, robotoMediumProvider.get());
        injectRobotoRegular(instance, robotoRegularProvider.get());
        injectObserveOn(instance, observeOnProvider.get());
        injectSubscribeOn(instance, subscribeOnProvider.get());
        injectPlayerPresenter(instance, playerPresenterProvider.get());
    }

    /**
     * Each static setter assigns a fragment field directly, so those fields must stay non-private
     * and reachable from this package. Renaming one on the fragment means renaming it here too.
     */
    public static void injectRealmTeamSimplePresenter(FeedsFragment instance, RealmTeamSimplePresenter realmTeamSimplePresenter) {
        instance.realmTeamSimplePresenter = realmTeamSimplePresenter;
    }

    public static void injectRealmPlayerSimplePresenter(FeedsFragment instance, RealmPlayerSimplePresenter realmPlayerSimplePresenter) {
        instance.realmPlayerSimplePresenter = realmPlayerSimplePresenter;
    }

    public static void injectRealmLeagueSimplePresenter(FeedsFragment instance, RealmLeagueSimplePresenter realmLeagueSimplePresenter) {
        instance.realmLeagueSimplePresenter = realmLeagueSimplePresenter;
    }

    public static void injectPref(FeedsFragment instance, SharedPreferences pref) {
        instance.pref = pref;
    }

    public static void injectFeed2Presenter(FeedsFragment instance, Feed2Presenter feed2Presenter) {
        instance.feed2Presenter = feed2Presenter;
    }

    public static void injectContext(FeedsFragment instance, Context context) {
        instance.context = context;
    }

    public static void injectRobotoBold(FeedsFragment instance, Typeface robotoBold) {
        instance.robotoBold = robotoBold;
    }

    public static void injectRobotoMedium(FeedsFragment instance, Typeface robotoMedium) {
        instance.robotoMedium = robotoMedium;
    }

    public static void injectRobotoRegular(FeedsFragment instance, Typeface robotoRegular) {
        instance.robotoRegular = robotoRegular;
    }

    public static void injectObserveOn(FeedsFragment instance, ObserveOn observeOn) {
        instance.observeOn = observeOn;
    }

    public static void injectSubscribeOn(FeedsFragment instance, SubscribeOn subscribeOn) {
        instance.subscribeOn = subscribeOn;
    }

    public static void injectPlayerPresenter(FeedsFragment instance, PlayerPresenter playerPresenter) {
        instance.playerPresenter = playerPresenter;
    }
}
