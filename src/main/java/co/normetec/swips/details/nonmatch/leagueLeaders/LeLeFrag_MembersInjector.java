/*
 * Injects a LeLeFrag's dependencies: two typefaces, a context and shared preferences, each
 * supplied by a Provider. The constructor or create stores the four providers. injectMembers then
 * pulls values from them and writes them into the fragment, first into the fields its base
 * fragment declares and then into its own fields through the static inject methods. Those static
 * helpers can also be called alone to set a single field.
 */
package co.normetec.swips.details.nonmatch.leagueLeaders;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.swips.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeLeFrag_MembersInjector implements MembersInjector<LeLeFrag> {
  /**
   * Feeds both the base fragment's bold typeface and this fragment's bold field; get is called
   * once for each, so whether both receive the same Typeface depends on how the provider is
   * scoped.
   */
  private final Provider<Typeface> boldAndRobotoBoldProvider;

  /**
   * Used the same way as the bold provider, for the base fragment's regular typeface and this
   * fragment's regular field.
   */
  private final Provider<Typeface> regularAndRobotoRegularProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> prefProvider;

  public LeLeFrag_MembersInjector(
      Provider<Typeface> boldAndRobotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> prefProvider) {
    this.boldAndRobotoBoldProvider = boldAndRobotoBoldProvider;
    this.regularAndRobotoRegularProvider = regularAndRobotoRegularProvider;
    this.contextProvider = contextProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<LeLeFrag> create(
      Provider<Typeface> boldAndRobotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> prefProvider) {
    return new LeLeFrag_MembersInjector(
        boldAndRobotoBoldProvider, regularAndRobotoRegularProvider, contextProvider, prefProvider);
  }

  /**
   * Every get call happens here at injection time, so a failing provider surfaces during
   * injectMembers rather than later.
   */
  @Override
  public void injectMembers(LeLeFrag instance) {
    BaseFragment_MembersInjector.injectRobotoBold(
        instance, boldAndRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(
        instance, regularAndRobotoRegularProvider.get());
    injectContext(instance, contextProvider.get());
    injectPref(instance, prefProvider.get());
    injectBold(instance, boldAndRobotoBoldProvider.get());
    injectRegular(instance, regularAndRobotoRegularProvider.get());
  }

  public static void injectContext(LeLeFrag instance, Context context) {
    instance.context = context;
  }

  public static void injectPref(LeLeFrag instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectBold(LeLeFrag instance, Typeface bold) {
    instance.bold = bold;
  }

  public static void injectRegular(LeLeFrag instance, Typeface regular) {
    instance.regular = regular;
  }
}
