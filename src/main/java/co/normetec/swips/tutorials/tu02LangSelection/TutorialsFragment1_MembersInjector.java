package co.normetec.swips.tutorials.tu02LangSelection;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.swips.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Copies the four providers into TutorialsFragment1's fields. Providers are only stored here;
 * nothing is fetched until injectMembers runs.
 */
public final class TutorialsFragment1_MembersInjector implements MembersInjector<TutorialsFragment1> {
    private final Provider<Typeface> robotoBoldProvider;

    private final Provider<Typeface> robotoRegularProvider;

    private final Provider<SharedPreferences> prefProvider;

    private final Provider<Context> contextProvider;

    public TutorialsFragment1_MembersInjector(
            Provider<Typeface> robotoBoldProvider,
            Provider<Typeface> robotoRegularProvider,
            Provider<SharedPreferences> prefProvider,
            Provider<Context> contextProvider) {
        this.robotoBoldProvider = robotoBoldProvider;
        this.robotoRegularProvider = robotoRegularProvider;
        this.prefProvider = prefProvider;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<TutorialsFragment1> create(
            Provider<Typeface> robotoBoldProvider,
            Provider<Typeface> robotoRegularProvider,
            Provider<SharedPreferences> prefProvider,
            Provider<Context> contextProvider) {
        return new TutorialsFragment1_MembersInjector(
                robotoBoldProvider, robotoRegularProvider, prefProvider, contextProvider);
    }

    @Override
    public void injectMembers(TutorialsFragment1 instance) {
        // Fields declared in BaseFragment are set through that class's own injector. Every
        // provider is queried on each injectMembers call, so a provider without a scope hands out
        // a fresh object each time.
        BaseFragment_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
        BaseFragment_MembersInjector.injectRobotoRegular(instance, robotoRegularProvider.get());
        injectPref(instance, prefProvider.get());
        injectContext(instance, contextProvider.get());
    }

    /**
     * Static so a field can be set directly without building an injector. The value is assigned as
     * given, including null.
     */
    public static void injectPref(TutorialsFragment1 instance, SharedPreferences pref) {
        instance.pref = pref;
    }

    public static void injectContext(TutorialsFragment1 instance, Context context) {
        instance.context = context;
    }
}
