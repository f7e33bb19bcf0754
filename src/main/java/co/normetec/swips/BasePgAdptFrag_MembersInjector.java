/*
 * Injects the bold and regular typefaces into a BasePgAdptFrag by handing each one to
 * BaseFragment_MembersInjector's static inject methods. The two providers are stored once, and
 * every injectMembers call asks each provider for a value again, so the provider decides whether
 * instances are shared.
 */
package co.normetec.swips;

import android.graphics.Typeface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePgAdptFrag_MembersInjector<V extends BaseViewDataInterface, Handler extends BasePgAdptFragHandler<V, C, S>, C, S> implements MembersInjector<BasePgAdptFrag<V, Handler, C, S>> {
    private final Provider<Typeface> robotoBoldProvider;

    private final Provider<Typeface> robotoRegularProvider;

    public BasePgAdptFrag_MembersInjector(Provider<Typeface> robotoBoldProvider, Provider<Typeface> robotoRegularProvider) {
        this.robotoBoldProvider = robotoBoldProvider;
        this.robotoRegularProvider = robotoRegularProvider;
    }

    /**
     * A static factory that only passes both providers to the constructor.
     */
    public static <V extends BaseViewDataInterface, Handler extends BasePgAdptFragHandler<V, C, S>, C, S> MembersInjector<BasePgAdptFrag<V, Handler, C, S>> create(Provider<Typeface> robotoBoldProvider, Provider<Typeface> robotoRegularProvider) {
        return new BasePgAdptFrag_MembersInjector<V, Handler, C, S>(robotoBoldProvider, robotoRegularProvider);
    }

    @Override
    public void injectMembers(BasePgAdptFrag<V, Handler, C, S> instance) {
        // Bold is injected before regular, and both go into fields that BaseFragment declares.
        BaseFragment_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
        BaseFragment_MembersInjector.injectRobotoRegular(instance, robotoRegularProvider.get());
    }
}
