/*
 * Dagger member injector for NonmatchInfoFragment: it holds five providers and, in injectMembers,
 * fills the BaseFragment fields first and then this fragment's own injected fields. The static
 * inject methods assign one field each. The bold and regular providers are each asked twice, once
 * for the base class field and once for the fragment field.
 */
package co.normetec.swips.details.nonmatch.info;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.swips.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NonmatchInfoFragment_MembersInjector implements MembersInjector<NonmatchInfoFragment> {
  /**
   * Serves both the base class RobotoBold field and the fragment's bold field, with a separate
   * get() call for each.
   */
  private final Provider<Typeface> boldAndRobotoBoldProvider;

  private final Provider<Typeface> regularAndRobotoRegularProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Typeface> mediumProvider;

  private final Provider<SharedPreferences> prefsProvider;

  public NonmatchInfoFragment_MembersInjector(Provider<Typeface> boldAndRobotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider, Provider<Context> contextProvider,
      Provider<Typeface> mediumProvider, Provider<SharedPreferences> prefsProvider) {
    this.boldAndRobotoBoldProvider = boldAndRobotoBoldProvider;
    this.regularAndRobotoRegularProvider = regularAndRobotoRegularProvider;
    this.contextProvider = contextProvider;
    this.mediumProvider = mediumProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<NonmatchInfoFragment> create(
      Provider<Typeface> boldAndRobotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider, Provider<Context> contextProvider,
      Provider<Typeface> mediumProvider, Provider<SharedPreferences> prefsProvider) {
    return new NonmatchInfoFragment_MembersInjector(
        boldAndRobotoBoldProvider,
        regularAndRobotoRegularProvider,
        contextProvider,
        mediumProvider,
        prefsProvider);
  }

  @Override
  public void injectMembers(NonmatchInfoFragment instance) {
    // Base class fields are set first, then this class's fields; every field is assigned before
    // onCreate goes on to read prefs.
    BaseFragment_MembersInjector.injectRobotoBold(instance, boldAndRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(instance, regularAndRobotoRegularProvider.get());
    // The context is injected before the typefaces and prefs, though the order among these plain
    // assignments has no effect.
    injectContext(instance, contextProvider.get());
    injectBold(instance, boldAndRobotoBoldProvider.get());
    injectMedium(instance, mediumProvider.get());
    injectRegular(instance, regularAndRobotoRegularProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectContext(NonmatchInfoFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectBold(NonmatchInfoFragment instance, Typeface bold) {
    instance.bold = bold;
  }

  public static void injectMedium(NonmatchInfoFragment instance, Typeface medium) {
    instance.medium = medium;
  }

  public static void injectRegular(NonmatchInfoFragment instance,
      Typeface regular) {
    instance.regular = regular;
  }

  public static void injectPrefs(NonmatchInfoFragment instance,
      SharedPreferences prefs) {
    instance.prefs = prefs;
  }
}
