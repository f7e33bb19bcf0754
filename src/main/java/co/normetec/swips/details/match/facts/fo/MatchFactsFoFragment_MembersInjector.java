/*
 * Implements Dagger's MembersInjector for MatchFactsFoFragment. It keeps one Provider per injected
 * field, and injectMembers pulls a value from each provider and writes it into the fragment. The
 * static inject methods each assign a single field directly and can also be called on their own.
 */
package co.normetec.swips.details.match.facts.fo;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.swips.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchFactsFoFragment_MembersInjector implements MembersInjector<MatchFactsFoFragment> {
    private final Provider<Typeface> robotoBoldProvider;

    private final Provider<Typeface> robotoRegularProvider;

    private final Provider<Context> contextProvider;

    private final Provider<SharedPreferences> prefsProvider;

    /**
     * Keeps the providers unresolved; no value is fetched until injectMembers runs.
     */
    public MatchFactsFoFragment_MembersInjector(Provider<Typeface> robotoBoldProvider, Provider<Typeface> robotoRegularProvider, Provider<Context> contextProvider, Provider<SharedPreferences> prefsProvider) {
        this.robotoBoldProvider = robotoBoldProvider;
        this.robotoRegularProvider = robotoRegularProvider;
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
    }

    public static MembersInjector<MatchFactsFoFragment> create(Provider<Typeface> robotoBoldProvider, Provider<Typeface> robotoRegularProvider, Provider<Context> contextProvider, Provider<SharedPreferences> prefsProvider) {
        return new MatchFactsFoFragment_MembersInjector(robotoBoldProvider, robotoRegularProvider, contextProvider, prefsProvider);
    }

    /**
     * The bold and regular typefaces go first to BaseFragment_MembersInjector and then to this
     * class's own injectors, each time through a fresh get(), so the bold and regular providers
     * are each asked twice per call.
     */
    @Override
    public void injectMembers(MatchFactsFoFragment instance) {
        BaseFragment_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
        BaseFragment_MembersInjector.injectRobotoRegular(instance, robotoRegularProvider.get());
        injectContext(instance, contextProvider.get());
        injectRobotoBold(instance, robotoBoldProvider.get());
        injectRobotoRegular(instance, robotoRegularProvider.get());
        injectPrefs(instance, prefsProvider.get());
    }

    /**
     * Writes the package-visible field directly, so the fragment field cannot be private.
     */
    public static void injectContext(MatchFactsFoFragment instance, Context context) {
        instance.context = context;
    }

    public static void injectRobotoBold(MatchFactsFoFragment instance, Typeface robotoBold) {
        instance.robotoBold = robotoBold;
    }

    public static void injectRobotoRegular(MatchFactsFoFragment instance, Typeface robotoRegular) {
        instance.robotoRegular = robotoRegular;
    }

    public static void injectPrefs(MatchFactsFoFragment instance, SharedPreferences prefs) {
        instance.prefs = prefs;
    }
}
