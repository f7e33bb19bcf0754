/*
 * Fills the injectable fields of an InjuriesFragment from five providers. A caller builds it
 * through create or the constructor, then calls injectMembers once per fragment instance. That
 * method first sets the two typefaces owned by the base fragment through
 * BaseFragment_MembersInjector, then the fragment's own context, three typefaces and preferences.
 * Each static inject method writes one field and can also be called on its own.
 */
package co.normetec.swips.details.common.injuries;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.swips.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InjuriesFragment_MembersInjector implements MembersInjector<InjuriesFragment> {
  /**
   * Supplies both the base fragment's bold typeface and the fragment's own bold field; the regular
   * provider below is shared the same way.
   */
  private final Provider<Typeface> boldAndRobotoBoldProvider;

  private final Provider<Typeface> regularAndRobotoRegularProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Typeface> mediumProvider;

  private final Provider<SharedPreferences> prefProvider;

  public InjuriesFragment_MembersInjector(
      Provider<Typeface> boldAndRobotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextProvider,
      Provider<Typeface> mediumProvider,
      Provider<SharedPreferences> prefProvider) {
    this.boldAndRobotoBoldProvider = boldAndRobotoBoldProvider;
    this.regularAndRobotoRegularProvider = regularAndRobotoRegularProvider;
    this.contextProvider = contextProvider;
    this.mediumProvider = mediumProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<InjuriesFragment> create(
      Provider<Typeface> boldAndRobotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextProvider,
      Provider<Typeface> mediumProvider,
      Provider<SharedPreferences> prefProvider) {
    return new InjuriesFragment_MembersInjector(
        boldAndRobotoBoldProvider,
        regularAndRobotoRegularProvider,
        contextProvider,
        mediumProvider,
        prefProvider);
  }

  @Override
  public void injectMembers(InjuriesFragment instance) {
    // Base-class fields are set before the subclass fields. Each get() here is a separate call, so
    // the base and subclass fields hold the same Typeface object only if the provider returns a
    // shared instance.
    BaseFragment_MembersInjector.injectRobotoBold(instance, boldAndRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(
        instance, regularAndRobotoRegularProvider.get());
    injectContext(instance, contextProvider.get());
    injectBold(instance, boldAndRobotoBoldProvider.get());
    injectMedium(instance, mediumProvider.get());
    injectRegular(instance, regularAndRobotoRegularProvider.get());
    injectPref(instance, prefProvider.get());
  }

  /**
   * Writes the field directly with no check, so a null from the provider is stored as is, and a
   * second call overwrites the earlier value.
   */
  public static void injectContext(InjuriesFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectBold(InjuriesFragment instance, Typeface bold) {
    instance.bold = bold;
  }

  public static void injectMedium(InjuriesFragment instance, Typeface medium) {
    instance.medium = medium;
  }

  public static void injectRegular(InjuriesFragment instance, Typeface regular) {
    instance.regular = regular;
  }

  public static void injectPref(InjuriesFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
