/*
 * Fills a PlStFrag's injectable fields from five Providers. The constructor or create stores the
 * providers. injectMembers then takes a value from each provider and assigns it through static
 * setters. Two Typeface slots declared by the base fragment are written first, through
 * BaseFragment_MembersInjector, and then the fragment's own context, fonts and preferences.
 */
package co.normetec.swips.details.nonmatch.playerStats;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.swips.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlStFrag_MembersInjector implements MembersInjector<PlStFrag> {
    private final Provider<Typeface> robotoBoldProvider;

    /**
     * One provider feeds two fields: the base class's robotoRegular slot and this fragment's
     * regular field.
     */
    private final Provider<Typeface> regularAndRobotoRegularProvider;

    private final Provider<Context> contextProvider;

    private final Provider<Typeface> mediumProvider;

    private final Provider<SharedPreferences> prefsProvider;

    public PlStFrag_MembersInjector(
            Provider<Typeface> robotoBoldProvider,
            Provider<Typeface> regularAndRobotoRegularProvider,
            Provider<Context> contextProvider,
            Provider<Typeface> mediumProvider,
            Provider<SharedPreferences> prefsProvider) {
        this.robotoBoldProvider = robotoBoldProvider;
        this.regularAndRobotoRegularProvider = regularAndRobotoRegularProvider;
        this.contextProvider = contextProvider;
        this.mediumProvider = mediumProvider;
        this.prefsProvider = prefsProvider;
    }

    /**
     * Static factory that passes the same five providers straight to the constructor.
     */
    public static MembersInjector<PlStFrag> create(
            Provider<Typeface> robotoBoldProvider,
            Provider<Typeface> regularAndRobotoRegularProvider,
            Provider<Context> contextProvider,
            Provider<Typeface> mediumProvider,
            Provider<SharedPreferences> prefsProvider) {
        return new PlStFrag_MembersInjector(
                robotoBoldProvider,
                regularAndRobotoRegularProvider,
                contextProvider,
                mediumProvider,
                prefsProvider);
    }

    @Override
    public void injectMembers(PlStFrag instance) {
        // robotoBoldProvider and regularAndRobotoRegularProvider are each asked once per field
        // they fill, so twice apiece. A provider that builds a new value on every get therefore
        // gives the base-class field and the subclass field separate instances.
        BaseFragment_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
        BaseFragment_MembersInjector.injectRobotoRegular(instance, regularAndRobotoRegularProvider.get());
        injectContext(instance, contextProvider.get());
        injectRobotoBold(instance, robotoBoldProvider.get());
        injectMedium(instance, mediumProvider.get());
        injectRegular(instance, regularAndRobotoRegularProvider.get());
        injectPrefs(instance, prefsProvider.get());
    }

    /**
     * Each static inject method writes one package-visible field directly and assigns whatever it
     * is given, null included. This lets a single field be set without going through
     * injectMembers.
     */
    public static void injectContext(PlStFrag instance, Context context) {
        instance.context = context;
    }

    public static void injectRobotoBold(PlStFrag instance, Typeface robotoBold) {
        instance.robotoBold = robotoBold;
    }

    public static void injectMedium(PlStFrag instance, Typeface medium) {
        instance.medium = medium;
    }

    public static void injectRegular(PlStFrag instance, Typeface regular) {
        instance.regular = regular;
    }

    public static void injectPrefs(PlStFrag instance, SharedPreferences prefs) {
        instance.prefs = prefs;
    }
}
