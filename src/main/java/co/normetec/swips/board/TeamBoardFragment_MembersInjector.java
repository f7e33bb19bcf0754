/*
 * Fills the injected fields of a TeamBoardFragment from eight providers: two typefaces, a Context,
 * SharedPreferences and four presenters. injectMembers first sets the base fragment's fields
 * through BaseFragment_MembersInjector, then the fragment's own fields through the static inject
 * methods. Each of those methods assigns one field directly. The bold and regular providers are
 * each read twice, once for the base fragment's Roboto field and once for the fragment's own
 * field, so whether both fields get the same Typeface depends on the provider.
 */
package co.normetec.swips.board;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.domain.presenters.CheckIfEmailConfirmedPresenter;
import co.normetec.swips.BaseFragment_MembersInjector;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamBoardFragment_MembersInjector implements MembersInjector<TeamBoardFragment> {
  private final Provider<Typeface> boldAndRobotoBoldProvider;

  private final Provider<Typeface> regularAndRobotoRegularProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<CheckIfEmailConfirmedPresenter> checkIfEmailConfirmedPresenterProvider;

  private final Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider;

  private final Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider;

  private final Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider;

  /**
   * The providers are only stored here. Nothing is obtained from them until injectMembers calls
   * get().
   */
  public TeamBoardFragment_MembersInjector(
      Provider<Typeface> boldAndRobotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<CheckIfEmailConfirmedPresenter> checkIfEmailConfirmedPresenterProvider,
      Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider,
      Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider,
      Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider) {
    this.boldAndRobotoBoldProvider = boldAndRobotoBoldProvider;
    this.regularAndRobotoRegularProvider = regularAndRobotoRegularProvider;
    this.contextProvider = contextProvider;
    this.prefProvider = prefProvider;
    this.checkIfEmailConfirmedPresenterProvider = checkIfEmailConfirmedPresenterProvider;
    this.realmLeagueSimplePresenterProvider = realmLeagueSimplePresenterProvider;
    this.realmTeamSimplePresenterProvider = realmTeamSimplePresenterProvider;
    this.realmPlayerSimplePresenterProvider = realmPlayerSimplePresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns the result as the
   * MembersInjector interface.
   */
  public static MembersInjector<TeamBoardFragment> create(
      Provider<Typeface> boldAndRobotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<CheckIfEmailConfirmedPresenter> checkIfEmailConfirmedPresenterProvider,
      Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider,
      Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider,
      Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider) {
    return new TeamBoardFragment_MembersInjector(
        boldAndRobotoBoldProvider, regularAndRobotoRegularProvider, contextProvider, prefProvider, checkIfEmailConfirmedPresenterProvider, realmLeagueSimplePresenterProvider, realmTeamSimplePresenterProvider, realmPlayerSimplePresenterProvider);
  }

  /**
   * Calls get() on every provider again on each call, so injecting a recreated fragment repeats
   * every lookup. The base class's Roboto fields are set before the subclass fields.
   */
  @Override
  public void injectMembers(TeamBoardFragment instance) {
    BaseFragment_MembersInjector.injectRobotoBold(instance, boldAndRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(instance, regularAndRobotoRegularProvider.get());
    injectContext(instance, contextProvider.get());
    injectPref(instance, prefProvider.get());
    injectBold(instance, boldAndRobotoBoldProvider.get());
    injectRegular(instance, regularAndRobotoRegularProvider.get());
    injectCheckIfEmailConfirmedPresenter(instance, checkIfEmailConfirmedPresenterProvider.get());
    injectRealmLeagueSimplePresenter(instance, realmLeagueSimplePresenterProvider.get());
    injectRealmTeamSimplePresenter(instance, realmTeamSimplePresenterProvider.get());
    injectRealmPlayerSimplePresenter(instance, realmPlayerSimplePresenterProvider.get());
  }

  /**
   * The static setters let one field be set without touching the others. They assign directly, so
   * the fragment's fields must not be private.
   */
  public static void injectContext(TeamBoardFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectPref(TeamBoardFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectBold(TeamBoardFragment instance, Typeface bold) {
    instance.bold = bold;
  }

  public static void injectRegular(TeamBoardFragment instance, Typeface regular) {
    instance.regular = regular;
  }

  public static void injectCheckIfEmailConfirmedPresenter(TeamBoardFragment instance,
      CheckIfEmailConfirmedPresenter checkIfEmailConfirmedPresenter) {
    instance.checkIfEmailConfirmedPresenter = checkIfEmailConfirmedPresenter;
  }

  public static void injectRealmLeagueSimplePresenter(TeamBoardFragment instance,
      RealmLeagueSimplePresenter realmLeagueSimplePresenter) {
    instance.realmLeagueSimplePresenter = realmLeagueSimplePresenter;
  }

  public static void injectRealmTeamSimplePresenter(TeamBoardFragment instance,
      RealmTeamSimplePresenter realmTeamSimplePresenter) {
    instance.realmTeamSimplePresenter = realmTeamSimplePresenter;
  }

  public static void injectRealmPlayerSimplePresenter(TeamBoardFragment instance,
      RealmPlayerSimplePresenter realmPlayerSimplePresenter) {
    instance.realmPlayerSimplePresenter = realmPlayerSimplePresenter;
  }
}
