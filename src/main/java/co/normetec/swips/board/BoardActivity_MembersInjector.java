/*
 * Fills every injected field of a BoardActivity from Dagger providers. injectMembers first sets
 * the six fields the activity inherits, through BaseActivity_MembersInjector's static setters. It
 * then sets the activity's own ten fields through the setters here. Four providers feed two fields
 * each: pref, bold typeface, regular typeface and context. get() is called once for the inherited
 * field and again for the activity's field. Each pair therefore holds the same object only if that
 * provider returns the same instance on every call. The static setters write fields directly, so
 * those fields cannot be private.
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

/**
 * Holds twelve providers but sets sixteen fields, because the four shared providers are read
 * twice.
 */
public final class BoardActivity_MembersInjector implements MembersInjector<BoardActivity> {
  private final Provider<Navigator> navigatorProvider;

  /**
   * Feeds both the inherited pref field and BoardActivity's own pref field.
   */
  private final Provider<SharedPreferences> prefProvider;

  /**
   * One typeface provider serves both the inherited robotoBold field and the activity's bold
   * field.
   */
  private final Provider<Typeface> boldAndRobotoBoldProvider;

  /**
   * Serves both robotoRegular on the base class and regular on BoardActivity.
   */
  private final Provider<Typeface> regularAndRobotoRegularProvider;

  /**
   * Serves both originalContext on the base class and context on BoardActivity.
   */
  private final Provider<Context> contextAndOriginalContextProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<GetBoardPostAndCommentListPresenter> getBoardPostAndCommentListPresenterProvider;

  private final Provider<PostDelOrPutBoardEntryPresenter> postDelOrPutBoardEntryPresenterProvider;

  private final Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider;

  private final Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider;

  private final Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider;

  private final Provider<CheckIfEmailConfirmedPresenter> checkIfEmailConfirmedPresenterProvider;

  public BoardActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<Typeface> boldAndRobotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<GetBoardPostAndCommentListPresenter> getBoardPostAndCommentListPresenterProvider,
      Provider<PostDelOrPutBoardEntryPresenter> postDelOrPutBoardEntryPresenterProvider,
      Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider,
      Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider,
      Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider,
      Provider<CheckIfEmailConfirmedPresenter> checkIfEmailConfirmedPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.prefProvider = prefProvider;
    this.boldAndRobotoBoldProvider = boldAndRobotoBoldProvider;
    this.regularAndRobotoRegularProvider = regularAndRobotoRegularProvider;
    this.contextAndOriginalContextProvider = contextAndOriginalContextProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.getBoardPostAndCommentListPresenterProvider = getBoardPostAndCommentListPresenterProvider;
    this.postDelOrPutBoardEntryPresenterProvider = postDelOrPutBoardEntryPresenterProvider;
    this.realmLeagueSimplePresenterProvider = realmLeagueSimplePresenterProvider;
    this.realmTeamSimplePresenterProvider = realmTeamSimplePresenterProvider;
    this.realmPlayerSimplePresenterProvider = realmPlayerSimplePresenterProvider;
    this.checkIfEmailConfirmedPresenterProvider = checkIfEmailConfirmedPresenterProvider;
  }

  /**
   * Returns a new injector built from the same twelve providers. The parameter order must match
   * the constructor's, since several share a type and would not be caught if swapped.
   */
  public static MembersInjector<BoardActivity> create(Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> prefProvider, Provider<Typeface> boldAndRobotoBoldProvider,
      Provider<Typeface> regularAndRobotoRegularProvider,
      Provider<Context> contextAndOriginalContextProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<GetBoardPostAndCommentListPresenter> getBoardPostAndCommentListPresenterProvider,
      Provider<PostDelOrPutBoardEntryPresenter> postDelOrPutBoardEntryPresenterProvider,
      Provider<RealmLeagueSimplePresenter> realmLeagueSimplePresenterProvider,
      Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider,
      Provider<RealmPlayerSimplePresenter> realmPlayerSimplePresenterProvider,
      Provider<CheckIfEmailConfirmedPresenter> checkIfEmailConfirmedPresenterProvider) {
    return new BoardActivity_MembersInjector(navigatorProvider, prefProvider, boldAndRobotoBoldProvider, regularAndRobotoRegularProvider, contextAndOriginalContextProvider, realmConfigurationProvider, getBoardPostAndCommentListPresenterProvider, postDelOrPutBoardEntryPresenterProvider, realmLeagueSimplePresenterProvider, realmTeamSimplePresenterProvider, realmPlayerSimplePresenterProvider, checkIfEmailConfirmedPresenterProvider);
  }

  @Override
  public void injectMembers(BoardActivity instance) {
    // Inherited fields are set first, so the base-class part of the activity is filled before the
    // activity's own part.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectPref(instance, prefProvider.get());
    BaseActivity_MembersInjector.injectRobotoBold(instance, boldAndRobotoBoldProvider.get());
    BaseActivity_MembersInjector.injectRobotoRegular(instance, regularAndRobotoRegularProvider.get());
    BaseActivity_MembersInjector.injectOriginalContext(instance, contextAndOriginalContextProvider.get());
    // The realm configuration goes only to the base class field; BoardActivity has no setter of
    // its own for it here.
    BaseActivity_MembersInjector.injectRealmConfiguration(instance, realmConfigurationProvider.get());
    // Asks the context provider a second time. Context and originalContext are the same object
    // only if the provider hands back one shared instance.
    injectContext(instance, contextAndOriginalContextProvider.get());
    // Uses this class's injectPref, which writes the pref field as seen from BoardActivity, not
    // BaseActivity_MembersInjector.injectPref called above.
    injectPref(instance, prefProvider.get());
    // Same provider as robotoRegular above, read again, so regular and robotoRegular can differ
    // unless the provider returns one shared instance.
    injectRegular(instance, regularAndRobotoRegularProvider.get());
    // Mirrors the regular case: bold comes from the provider that already filled robotoBold.
    injectBold(instance, boldAndRobotoBoldProvider.get());
    // From here on each provider is used once, so these fields have no inherited twin.
    injectGetBoardPostAndCommentListPresenter(instance, getBoardPostAndCommentListPresenterProvider.get());
    injectPostDelOrPutBoardEntryPresenter(instance, postDelOrPutBoardEntryPresenterProvider.get());
    injectRealmLeagueSimplePresenter(instance, realmLeagueSimplePresenterProvider.get());
    injectRealmTeamSimplePresenter(instance, realmTeamSimplePresenterProvider.get());
    injectRealmPlayerSimplePresenter(instance, realmPlayerSimplePresenterProvider.get());
    injectCheckIfEmailConfirmedPresenter(instance, checkIfEmailConfirmedPresenterProvider.get());
  }

  /**
   * Assigns with no null check. Calling it alone changes only BoardActivity's context and leaves
   * originalContext as it was.
   */
  public static void injectContext(BoardActivity instance, Context context) {
    instance.context = context;
  }

  /**
   * Touches only the field reached through BoardActivity; the inherited pref is set separately.
   */
  public static void injectPref(BoardActivity instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectRegular(BoardActivity instance, Typeface regular) {
    instance.regular = regular;
  }

  public static void injectBold(BoardActivity instance, Typeface bold) {
    instance.bold = bold;
  }

  /**
   * Like the other setters, it overwrites any earlier value with no check and returns nothing.
   */
  public static void injectGetBoardPostAndCommentListPresenter(BoardActivity instance,
      GetBoardPostAndCommentListPresenter getBoardPostAndCommentListPresenter) {
    instance.getBoardPostAndCommentListPresenter = getBoardPostAndCommentListPresenter;
  }

  public static void injectPostDelOrPutBoardEntryPresenter(BoardActivity instance,
      PostDelOrPutBoardEntryPresenter postDelOrPutBoardEntryPresenter) {
    instance.postDelOrPutBoardEntryPresenter = postDelOrPutBoardEntryPresenter;
  }

  public static void injectRealmLeagueSimplePresenter(BoardActivity instance,
      RealmLeagueSimplePresenter realmLeagueSimplePresenter) {
    instance.realmLeagueSimplePresenter = realmLeagueSimplePresenter;
  }

  public static void injectRealmTeamSimplePresenter(BoardActivity instance,
      RealmTeamSimplePresenter realmTeamSimplePresenter) {
    instance.realmTeamSimplePresenter = realmTeamSimplePresenter;
  }

  public static void injectRealmPlayerSimplePresenter(BoardActivity instance,
      RealmPlayerSimplePresenter realmPlayerSimplePresenter) {
    instance.realmPlayerSimplePresenter = realmPlayerSimplePresenter;
  }

  public static void injectCheckIfEmailConfirmedPresenter(BoardActivity instance,
      CheckIfEmailConfirmedPresenter checkIfEmailConfirmedPresenter) {
    instance.checkIfEmailConfirmedPresenter = checkIfEmailConfirmedPresenter;
  }
}
