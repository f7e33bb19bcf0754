/*
 * Copies dependencies from seven Providers into the fields of a SocialFragment. The constructor or
 * create stores the providers, and injectMembers pulls a value from each one at injection time. It
 * fills the base-class fonts through BaseFragment_MembersInjector first, then the fragment's own
 * context, preferences, schedulers and fonts. Each static inject method writes one field directly,
 * so those fields must stay visible to this package.
 */
package co.normetec.swips.details.nonmatch.social;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;
import co.normetec.swips.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialFragment_MembersInjector implements MembersInjector<SocialFragment> {
  /**
   * Each Provider is asked for a value only when injectMembers runs, not when this object is
   * built.
   */
  private final Provider<Typeface> robotoBoldProvider;

  private final Provider<Typeface> robotoRegularProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  private final Provider<Typeface> robotoMediumProvider;

  public SocialFragment_MembersInjector(
      Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<Typeface> robotoMediumProvider) {
    this.robotoBoldProvider = robotoBoldProvider;
    this.robotoRegularProvider = robotoRegularProvider;
    this.contextProvider = contextProvider;
    this.prefProvider = prefProvider;
    this.subscribeOnProvider = subscribeOnProvider;
    this.observeOnProvider = observeOnProvider;
    this.robotoMediumProvider = robotoMediumProvider;
  }

  /**
   * Same as the constructor. The argument order must match it, since three arguments share the
   * Typeface type and a swap would still compile.
   */
  public static MembersInjector<SocialFragment> create(
      Provider<Typeface> robotoBoldProvider,
      Provider<Typeface> robotoRegularProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<Typeface> robotoMediumProvider) {
    return new SocialFragment_MembersInjector(
        robotoBoldProvider,
        robotoRegularProvider,
        contextProvider,
        prefProvider,
        subscribeOnProvider,
        observeOnProvider,
        robotoMediumProvider);
  }

  @Override
  public void injectMembers(SocialFragment instance) {
    // Base-class fields come first. The robotoBold and robotoRegular providers are queried again
    // below, so each is called twice per injection.
    BaseFragment_MembersInjector.injectRobotoBold(instance, robotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(instance, robotoRegularProvider.get());
    injectContext(instance, contextProvider.get());
    injectPref(instance, prefProvider.get());
    injectSubscribeOn(instance, subscribeOnProvider.get());
    injectObserveOn(instance, observeOnProvider.get());
    // These write the robotoRegular and robotoBold fields through the SocialFragment type, after
    // the base-class calls above.
    injectRobotoRegular(instance, robotoRegularProvider.get());
    injectRobotoBold(instance, robotoBoldProvider.get());
    injectRobotoMedium(instance, robotoMediumProvider.get());
  }

  /**
   * Each static setter assigns one field with no null check, so a provider returning null leaves
   * that field null.
   */
  public static void injectContext(SocialFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectPref(SocialFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectSubscribeOn(SocialFragment instance, SubscribeOn subscribeOn) {
    instance.subscribeOn = subscribeOn;
  }

  public static void injectObserveOn(SocialFragment instance, ObserveOn observeOn) {
    instance.observeOn = observeOn;
  }

  public static void injectRobotoRegular(SocialFragment instance, Typeface robotoRegular) {
    instance.robotoRegular = robotoRegular;
  }

  public static void injectRobotoBold(SocialFragment instance, Typeface robotoBold) {
    instance.robotoBold = robotoBold;
  }

  public static void injectRobotoMedium(SocialFragment instance, Typeface robotoMedium) {
    instance.robotoMedium = robotoMedium;
  }
}
