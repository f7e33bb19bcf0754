/*
 * Fills a ViewThreadActivity's injectable fields from twelve providers. injectMembers first sets
 * the base-activity fields through BaseActivity_MembersInjector: navigator, preferences, two
 * typefaces, original context and realm configuration. It then sets the activity's own fields
 * through the static inject methods below. Four providers (context, preferences and both
 * typefaces) feed both a base field and an activity field.
 */
package co.normetec.swips.board;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.domain.presenters.CheckIfEmailConfirmedPresenter;
import co.normetec.domain.presenters.GetBoardPostAndCommentListPresenter;
import co.normetec.domain.presenters.PostDelOrPutBoardEntryPresenter;
import co.normetec.swips.BaseActivity_MembersInjector;
import co.normetec.swips.navigation.Navigator;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class ViewThreadActivity_MembersInjector implements MembersInjector<ViewThreadActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SharedPreferences> prefProvider;

  /**
   * The provider names joining two words (bold/RobotoBold, regular/RobotoRegular,
   * context/OriginalContext) mark one provider that supplies two differently named fields.
   */
  private final Provider<Typeface> boldAndRobotoBoldProvider;

  private final Provider<Typeface> regularAndRobotoRegularProvider;

  private final Provider<Context> contextAndOriginalContextProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<GetBoardPostAndCommentListPresenter> getBoardPostAndCommentListPresenterProvider;

  private final Provider<PostDelOrPutBoardEntryPresenter> postDelOrPutBoardEntryPresenterProvider;

  private final Provider<CheckIfEmailConfirmedPresenter> checkIfEmailConfirmedPresenterProvider;

  private final Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider;

  private final Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider;

  private final Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider;

  /**
   * Only stores the providers. Nothing is fetched until injectMembers runs, so each injection
   * calls get() fresh.
   */
  public ViewThreadActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider, Provider<Typeface> boldAndRobotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<GetBoardPostAndCommentListPresenter> getBoardPostAndCommentListPresenterProvider,
      Provider<PostDelOrPutBoardEntryPresenter> postDelOrPutBoardEntryPresenterProvider,
      Provider<CheckIfEmailConfirmedPresenter> checkIfEmailConfirmedPresenterProvider,
      Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider,
      Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider,
      Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.prefProvider = prefProvider;
    this.boldAndRobotoBoldProvider = boldAndRobotoBoldProvider;
    this.regularAndRobotoRegularProvider = regularAndRobotoRegularProvider;
    this.contextAndOriginalContextProvider = contextAndOriginalContextProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.getBoardPostAndCommentListPresenterProvider = getBoardPostAndCommentListPresenterProvider;
    this.postDelOrPutBoardEntryPresenterProvider = postDelOrPutBoardEntryPresenterProvider;
    this.checkIfEmailConfirmedPresenterProvider = checkIfEmailConfirmedPresenterProvider;
    this.realmLeagueSimplePresenterProvider = realmLeagueSimplePresenterProvider;
    this.realmTeamSimplePresenterProvider = realmTeamSimplePresenterProvider;
    this.realmPlayerSimplePresenterProvider = realmPlayerSimplePresenterProvider;
  }

  /**
   * A static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<ViewThreadActivity> create(Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider, Provider<Typeface> boldAndRobotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<GetBoardPostAndCommentListPresenter> getBoardPostAndCommentListPresenterProvider,
      Provider<PostDelOrPutBoardEntryPresenter> postDelOrPutBoardEntryPresenterProvider,
      Provider<CheckIfEmailConfirmedPresenter> checkIfEmailConfirmedPresenterProvider,
      Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider,
      Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider,
      Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider) {
    return new ViewThreadActivity_MembersInjector(navigatorProvider, prefProvider, boldAndRobotoBoldProvider, regularAndRobotoRegularProvider, contextAndOriginalContextProvider, realmConfigurationProvider, getBoardPostAndCommentListPresenterProvider, postDelOrPutBoardEntryPresenterProvider, checkIfEmailConfirmedPresenterProvider, realmLeagueSimplePresenterProvider, realmTeamSimplePresenterProvider, realmPlayerSimplePresenterProvider);
  }

  @Override
  public void injectMembers(ViewThreadActivity instance) {
    // The base fields are filled before the activity's own fields. If both layers assign a field
    // the activity relies on, the later activity assignment is the one left in place.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, prefProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, boldAndRobotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, regularAndRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, contextAndOriginalContextProvider.get());
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, realmConfigurationProvider.get());
    // get() is called a second time for the context, and likewise for pref, bold and regular.
    // Whether the base field and this field end up holding the same object depends on the
    // provider's scope: an unscoped provider may return a new instance on each call.
    injectContext(instance, contextAndOriginalContextProvider.get());
    injectPref(instance, prefProvider.get());
    injectBold(instance, boldAndRobotoBoldProvider.get());
    injectRegular(instance, regularAndRobotoRegularProvider.get());
    injectGetBoardPostAndCommentListPresenter(instance, getBoardPostAndCommentListPresenterProvider.get());
    injectPostDelOrPutBoardEntryPresenter(instance, postDelOrPutBoardEntryPresenterProvider.get());
    injectCheckIfEmailConfirmedPresenter(instance, checkIfEmailConfirmedPresenterProvider.get());
    injectRealmLeagueSimplePresenter(instance, realmLeagueSimplePresenterProvider.get());
    injectRealmTeamSimplePresenter(instance, realmTeamSimplePresenterProvider.get());
    injectRealmPlayerSimplePresenter(instance, realmPlayerSimplePresenterProvider.get());
  }

  /**
   * Each static injector assigns a field directly. This works only while the activity fields stay
   * visible to this package, so making them private would break these setters.
   */
  public static void injectContext(ViewThreadActivity instance, Context context) {
    instance.context = context;
  }

  public static void injectPref(ViewThreadActivity instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectBold(ViewThreadActivity instance, Typeface bold) {
    instance.bold = bold;
  }

  public static void injectRegular(ViewThreadActivity instance, Typeface regular) {
    instance.regular = regular;
  }

  /**
   * Six activity-specific dependencies start here: the board post and comment list, the
   * post/delete/put action, the email-confirmation check, and the three realm league, team and
   * player presenters.
   */
  public static void injectGetBoardPostAndCommentListPresenter(
      ViewThreadActivity instance,
      GetBoardPostAndCommentListPresenter getBoardPostAndCommentListPresenter) {
    instance.getBoardPostAndCommentListPresenter = getBoardPostAndCommentListPresenter;
  }

  public static void injectPostDelOrPutBoardEntryPresenter(
      ViewThreadActivity instance,
      PostDelOrPutBoardEntryPresenter postDelOrPutBoardEntryPresenter) {
    instance.postDelOrPutBoardEntryPresenter = postDelOrPutBoardEntryPresenter;
  }

  public static void injectCheckIfEmailConfirmedPresenter(
      ViewThreadActivity instance,
      CheckIfEmailConfirmedPresenter checkIfEmailConfirmedPresenter) {
    instance.checkIfEmailConfirmedPresenter = checkIfEmailConfirmedPresenter;
  }

  public static void injectRealmLeagueSimplePresenter(
      ViewThreadActivity instance, RealmLeagueSimplePresenter realmLeagueSimplePresenter) {
    instance.realmLeagueSimplePresenter = realmLeagueSimplePresenter;
  }

  public static void injectRealmTeamSimplePresenter(
      ViewThreadActivity instance, RealmTeamSimplePresenter realmTeamSimplePresenter) {
    instance.realmTeamSimplePresenter = realmTeamSimplePresenter;
  }

  public static void injectRealmPlayerSimplePresenter(
      ViewThreadActivity instance, RealmPlayerSimplePresenter realmPlayerSimplePresenter) {
    instance.realmPlayerSimplePresenter = realmPlayerSimplePresenter;
  }
}
