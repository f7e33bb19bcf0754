/*
 * Dagger members injector for NvFrag: it holds one provider per injected dependency and, in
 * injectMembers, takes a value from each and writes it into the fragment, BaseFragment's fields
 * first and then NvFrag's own. The static inject methods each do one field write and can be called
 * on their own, without any providers.
 */
package co.normetec.swips.main.newsandvideos;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;
import co.normetec.swips.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector. It writes the fields directly, so the injected fields in NvFrag must
 * not be private.
 */
public final class NvFrag_MembersInjector implements MembersInjector<NvFrag> {
  /**
   * Feeds two fields on each injection, BaseFragment's robotoBold and NvFrag's robotoBold, through
   * two separate get() calls.
   */
  private final Provider<Typeface> robotoBoldProvider;

  private final Provider<Typeface> robotoRegularProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  private final Provider<SharedPreferences> prefProvider;

  /**
   * Only stores the providers and fetches nothing. Values are taken when injectMembers runs, once
   * per call, so each injected fragment gets the results of new get() calls.
   */
  public NvFrag_MembersInjector(Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider, Provider<Context> contextProvider,
      Provider<SubscribeOn> subscribeOnProvider, Provider<ObserveOn> observeOnProvider,
      Provider<SharedPreferences> prefProvider) {
    this.robotoBoldProvider = robotoBoldProvider;
    this.robotoRegularProvider = robotoRegularProvider;
    this.contextProvider = contextProvider;
    this.subscribeOnProvider = subscribeOnProvider;
    this.observeOnProvider = observeOnProvider;
    this.prefProvider = prefProvider;
  }

  /**
   * Factory that produces the same injector as the constructor.
   */
  public static MembersInjector<NvFrag> create(
      Provider<Typeface> robotoBoldProvider, Provider<Typeface> robotoRegularProvider,
      Provider<Context> contextProvider, Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider, Provider<SharedPreferences> prefProvider) {
    return new NvFrag_MembersInjector(robotoBoldProvider, robotoRegularProvider,
        contextProvider, subscribeOnProvider, observeOnProvider, prefProvider);
  }

  /**
   * The base-class fields are set first. The two typefaces are injected twice, into BaseFragment's
   * fields and into this class's own fields with the same names, so each of those providers' get()
   * runs twice.
   */
  @Override
  public void injectMembers(NvFrag instance) {
    BaseFragment_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(instance, robotoRegularProvider.get());
    injectContext(instance, contextProvider.get());
    // This is a second get() on the same provider, so the two robotoBold fields hold one object
    // only if that provider returns the same instance on each call.
    injectRobotoBold(instance, robotoBoldProvider.get());
    injectRobotoRegular(instance, robotoRegularProvider.get());
    injectSubscribeOn(instance, subscribeOnProvider.get());
    injectObserveOn(instance, observeOnProvider.get());
    injectPref(instance, prefProvider.get());
  }

  /**
   * Each static setter writes its argument straight into the field with no check, so a null
   * argument leaves the field null.
   */
  public static void injectContext(NvFrag instance, Context context) {
    instance.context = context;
  }

  public static void injectRobotoBold(NvFrag instance, Typeface robotoBold) {
    instance.robotoBold = robotoBold;
  }

  public static void injectRobotoRegular(NvFrag instance, Typeface robotoRegular) {
    instance.robotoRegular = robotoRegular;
  }

  public static void injectSubscribeOn(NvFrag instance, SubscribeOn subscribeOn) {
    instance.subscribeOn = subscribeOn;
  }

  public static void injectObserveOn(NvFrag instance, ObserveOn observeOn) {
    instance.observeOn = observeOn;
  }

  public static void injectPref(NvFrag instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
