/*
 * Fills the dependency fields of a ScoresFragment from nine Providers held by one injector object.
 * The providers are stored at construction, either directly or through create, and are only read
 * when injectMembers runs. That method calls get() once per field and hands each value to a static
 * setter. The two inherited typeface fields are set first through BaseFragment_MembersInjector,
 * then the fragment's own fields in a fixed order. Each static setter can also be called alone to
 * set a single field.
 */
package co.normetec.swips.main.scores;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.domain.presenters.TeamPresenter;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.swips.BaseFragment_MembersInjector;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.realmDirectAccess.TeamsNamesFromWebPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so one injector can serve many fragments, and each
 * injectMembers call asks the providers afresh.
 */
public final class ScoresFragment_MembersInjector implements MembersInjector<ScoresFragment> {
  /**
   * Feeds both the inherited robotoBold field and the fragment's bold field; the regular provider
   * below is shared the same way between robotoRegular and regular.
   */
  private final Provider<Typeface> boldAndRobotoBoldProvider;

  private final Provider<Typeface> regularAndRobotoRegularProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Typeface> mediumProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<TeamPresenter> teamPresenterProvider;

  private final Provider<TeamsNamesFromWebPresenter> teamsNamesFromWebPresenterProvider;

  private final Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider;

  private final Provider<SharedPreferences> prefProvider;

  /**
   * Stores the providers without calling them, so nothing is obtained until injectMembers runs. No
   * argument is checked here, so a null provider only surfaces as a NullPointerException once
   * injectMembers calls its get().
   */
  public ScoresFragment_MembersInjector(Provider<Typeface> boldAndRobotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider, Provider<Context> contextProvider,
      Provider<Typeface> mediumProvider, Provider<SessionRepository> sessionRepositoryProvider,
      Provider<TeamPresenter> teamPresenterProvider,
      Provider<TeamsNamesFromWebPresenter> teamsNamesFromWebPresenterProvider,
      Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider,
      Provider<SharedPreferences> prefProvider) {
    this.boldAndRobotoBoldProvider = boldAndRobotoBoldProvider;
    this.regularAndRobotoRegularProvider = regularAndRobotoRegularProvider;
    this.contextProvider = contextProvider;
    this.mediumProvider = mediumProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.teamPresenterProvider = teamPresenterProvider;
    this.teamsNamesFromWebPresenterProvider = teamsNamesFromWebPresenterProvider;
    this.realmTeamSimplePresenterProvider = realmTeamSimplePresenterProvider;
    this.prefProvider = prefProvider;
  }

  /**
   * Same as the constructor, and the argument order must match it. Three parameters share the
   * Provider<Typeface> type, so swapping two of them would still compile but put the wrong font in
   * a field.
   */
  public static MembersInjector<ScoresFragment> create(
      Provider<Typeface> boldAndRobotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider, Provider<Context> contextProvider,
      Provider<Typeface> mediumProvider, Provider<SessionRepository> sessionRepositoryProvider,
      Provider<TeamPresenter> teamPresenterProvider,
      Provider<TeamsNamesFromWebPresenter> teamsNamesFromWebPresenterProvider,
      Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider,
      Provider<SharedPreferences> prefProvider) {
    return new ScoresFragment_MembersInjector(boldAndRobotoBoldProvider,
        regularAndRobotoRegularProvider, contextProvider, mediumProvider, sessionRepositoryProvider, teamPresenterProvider, teamsNamesFromWebPresenterProvider, realmTeamSimplePresenterProvider, prefProvider);
  }

  /**
   * Calls get() separately for every field, so robotoBold and bold hold the same Typeface instance
   * only if their shared provider returns one. The base-class fields are set before the fragment's
   * own fields.
   */
  @Override
  public void injectMembers(ScoresFragment instance) {
    BaseFragment_MembersInjector.injectRobotoBold(instance, boldAndRobotoBoldProvider.get());
    BaseFragment_MembersInjector.injectRobotoRegular(instance, regularAndRobotoRegularProvider.get());
    // From here on each value goes through this class's static setters, which assign directly to
    // ScoresFragment fields that this package can reach.
    injectContext(instance, contextProvider.get());
    injectBold(instance, boldAndRobotoBoldProvider.get());
    injectRegular(instance, regularAndRobotoRegularProvider.get());
    injectMedium(instance, mediumProvider.get());
    injectSessionRepository(instance, sessionRepositoryProvider.get());
    injectTeamPresenter(instance, teamPresenterProvider.get());
    injectTeamsNamesFromWebPresenter(instance, teamsNamesFromWebPresenterProvider.get());
    injectRealmTeamSimplePresenter(instance, realmTeamSimplePresenterProvider.get());
    injectPref(instance, prefProvider.get());
  }

  /**
   * Plain field assignment with no check, so passing null leaves the field null; every setter
   * below behaves the same way.
   */
  public static void injectContext(ScoresFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectBold(ScoresFragment instance, Typeface bold) {
    instance.bold = bold;
  }

  public static void injectRegular(ScoresFragment instance, Typeface regular) {
    instance.regular = regular;
  }

  public static void injectMedium(ScoresFragment instance, Typeface medium) {
    instance.medium = medium;
  }

  public static void injectSessionRepository(ScoresFragment instance,
      SessionRepository sessionRepository) {
    instance.sessionRepository = sessionRepository;
  }

  public static void injectTeamPresenter(ScoresFragment instance, TeamPresenter teamPresenter) {
    instance.teamPresenter = teamPresenter;
  }

  public static void injectTeamsNamesFromWebPresenter(ScoresFragment instance,
      TeamsNamesFromWebPresenter teamsNamesFromWebPresenter) {
    instance.teamsNamesFromWebPresenter = teamsNamesFromWebPresenter;
  }

  public static void injectRealmTeamSimplePresenter(ScoresFragment instance,
      RealmTeamSimplePresenter realmTeamSimplePresenter) {
    instance.realmTeamSimplePresenter = realmTeamSimplePresenter;
  }

  public static void injectPref(ScoresFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
