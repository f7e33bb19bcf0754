package co.normetec.swips.appcomponent;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import co.normetec.swips.BaseActivity_MembersInjector;
import co.normetec.swips.details.common.discussionboard.InputActivity;
import co.normetec.swips.details.common.discussionboard.InputActivity_MembersInjector;
import co.normetec.swips.emaillogin.EmailConfirmationActivity;
import co.normetec.swips.emaillogin.EmailConfirmationActivity_MembersInjector;
import co.normetec.swips.emaillogin.EmailLoginActivity;
import co.normetec.swips.emaillogin.EmailLoginActivity_MembersInjector;
import co.normetec.swips.emaillogin.EmailLoginChangePasswordActivity;
import co.normetec.swips.emaillogin.EmailLoginChangePasswordActivity_MembersInjector;
import co.normetec.swips.emaillogin.EmailLoginSignupActivity;
import co.normetec.swips.emaillogin.EmailLoginSignupActivity_MembersInjector;
import co.normetec.swips.emaillogin.EmailResetPasswordActivity1;
import co.normetec.swips.emaillogin.EmailResetPasswordActivity1_MembersInjector;
import co.normetec.swips.emaillogin.EmailResetPasswordActivity2;
import co.normetec.swips.emaillogin.EmailResetPasswordActivity2_MembersInjector;
import co.normetec.swips.navigation.Navigator;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.setting.adjustPushItems.AdjustPushItemsActivity;
import co.normetec.swips.setting.adjustPushItems.AdjustPushItemsActivity_MembersInjector;
import co.normetec.swips.setting.changeFeedOrder.ChangeFeedOrderActivity;
import co.normetec.swips.setting.changeFeedOrder.ChangeFeedOrderActivity_MembersInjector;
import co.normetec.swips.setting.viewAllFollowings.ViewAllFollowingsActivity;
import co.normetec.swips.setting.viewAllFollowings.ViewAllFollowingsActivity_MembersInjector;
import co.normetec.swips.setting.viewAllLeagues.ViewAllLeaguesActivity;
import co.normetec.swips.setting.viewAllLeagues.ViewAllLeaguesActivity_MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

/**
 * Fills the injected members of the activities handled below. Each inject method takes an activity
 * that already exists, sets its fields in place and returns that same object. The method creates
 * no activity and makes no copy.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * All seven provider fields below are read on every injection and none is checked for null.
     * Each must be set before the first inject method runs, or the first get() on it throws
     * NullPointerException.
     */
    private Provider<Typeface> provideTypefaceRobotoBoldProvider;

    private Provider<Typeface> provideTypefaceRobotoMediumProvider;

    private Provider<Typeface> provideTypefaceRobotoRegularProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<Navigator> provideNavigatorProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<RealmConfiguration> provideRealmConfigurationProvider;

    /**
     * Fills an AdjustPushItemsActivity. The six BaseActivity members always go in first and the
     * screen's own members after. Every method in this class keeps that order, so a new activity
     * should follow it too.
     */
    private AdjustPushItemsActivity injectAdjustPushItemsActivity(AdjustPushItemsActivity instance) {
        // Each get() is its own call, even for the same provider a few lines apart. Whether the
        // base and subclass fields end up holding one object depends on how the provider is
        // scoped, not on this method.
        BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
        BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
        // BaseActivity only ever receives the bold and regular typefaces. The medium typeface goes
        // only to subclass fields, and only for some screens.
        BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
        BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
        BaseActivity_MembersInjector.injectOriginalContext(instance, provideApplicationContextProvider.get());
        BaseActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
        AdjustPushItemsActivity_MembersInjector.injectMedium(instance, provideTypefaceRobotoMediumProvider.get());
        AdjustPushItemsActivity_MembersInjector.injectBold(instance, provideTypefaceRobotoBoldProvider.get());
        AdjustPushItemsActivity_MembersInjector.injectRegular(instance, provideTypefaceRobotoRegularProvider.get());
        AdjustPushItemsActivity_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        // A new RealmUserPreferenceSimplePresenter is built on every call. No two activities share
        // one, and neither do two injections of the same activity.
        AdjustPushItemsActivity_MembersInjector.injectRealmUserPreferenceSimplePresenter(instance, new RealmUserPreferenceSimplePresenter());
        AdjustPushItemsActivity_MembersInjector.injectGetUserFollowingFromDBPresenter(instance, getGetUserFollowingFromDBPresenter());
        // Shared preferences reach this screen twice: once through the BaseActivity setter and
        // once here, after the presenters.
        AdjustPushItemsActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
        return instance;
    }

    /**
     * Fills a ViewAllLeaguesActivity. Its league, search and Realm league presenters go in after
     * the typefaces, context and preferences.
     */
    private ViewAllLeaguesActivity injectViewAllLeaguesActivity(ViewAllLeaguesActivity instance) {
        BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
        BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
        BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
        BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
        BaseActivity_MembersInjector.injectOriginalContext(instance, provideApplicationContextProvider.get());
        BaseActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
        ViewAllLeaguesActivity_MembersInjector.injectBold(instance, provideTypefaceRobotoBoldProvider.get());
        ViewAllLeaguesActivity_MembersInjector.injectRegular(instance, provideTypefaceRobotoRegularProvider.get());
        ViewAllLeaguesActivity_MembersInjector.injectMedium(instance, provideTypefaceRobotoMediumProvider.get());
        ViewAllLeaguesActivity_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        ViewAllLeaguesActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
        ViewAllLeaguesActivity_MembersInjector.injectLeaguePresenter(instance, getLeaguePresenter());
        // A fresh RealmLeagueSimplePresenter is created per injection and belongs to this activity
        // alone.
        ViewAllLeaguesActivity_MembersInjector.injectRealmLeagueSimplePresenter(instance, new RealmLeagueSimplePresenter());
        ViewAllLeaguesActivity_MembersInjector.injectSearchInfoByNamePresenter(instance, getSearchInfoByNamePresenter());
        return instance;
    }

    /**
     * Fills a ViewAllFollowingsActivity. It takes the player, team and league presenters together
     * with its own RealmUserPreferenceSimplePresenter.
     */
    private ViewAllFollowingsActivity injectViewAllFollowingsActivity(ViewAllFollowingsActivity instance) {
        BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
        BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
        BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
        BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
        BaseActivity_MembersInjector.injectOriginalContext(instance, provideApplicationContextProvider.get());
        BaseActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
        ViewAllFollowingsActivity_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        ViewAllFollowingsActivity_MembersInjector.injectMedium(instance, provideTypefaceRobotoMediumProvider.get());
        ViewAllFollowingsActivity_MembersInjector.injectBold(instance, provideTypefaceRobotoBoldProvider.get());
        ViewAllFollowingsActivity_MembersInjector.injectRegular(instance, provideTypefaceRobotoRegularProvider.get());
        ViewAllFollowingsActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
        ViewAllFollowingsActivity_MembersInjector.injectPlayerPresenter(instance, getPlayerPresenter());
        ViewAllFollowingsActivity_MembersInjector.injectTeamPresenter(instance, getTeamPresenter());
        ViewAllFollowingsActivity_MembersInjector.injectLeaguePresenter(instance, getLeaguePresenter());
        ViewAllFollowingsActivity_MembersInjector.injectRealmUserPreferenceSimplePresenter(instance, new RealmUserPreferenceSimplePresenter());
        return instance;
    }

    /**
     * Fills a ChangeFeedOrderActivity. This is the only screen here that receives all four Realm
     * simple presenters. Each one is a distinct new object, created only for this injection.
     */
    private ChangeFeedOrderActivity injectChangeFeedOrderActivity(ChangeFeedOrderActivity instance) {
        BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
        BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
        BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
        BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
        BaseActivity_MembersInjector.injectOriginalContext(instance, provideApplicationContextProvider.get());
        BaseActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
        ChangeFeedOrderActivity_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        ChangeFeedOrderActivity_MembersInjector.injectBold(instance, provideTypefaceRobotoBoldProvider.get());
        ChangeFeedOrderActivity_MembersInjector.injectRegular(instance, provideTypefaceRobotoRegularProvider.get());
        ChangeFeedOrderActivity_MembersInjector.injectRealmUserPreferenceSimplePresenter(instance, new RealmUserPreferenceSimplePresenter());
        ChangeFeedOrderActivity_MembersInjector.injectRealmPlayerSimplePresenter(instance, new RealmPlayerSimplePresenter());
        ChangeFeedOrderActivity_MembersInjector.injectRealmLeagueSimplePresenter(instance, new RealmLeagueSimplePresenter());
        ChangeFeedOrderActivity_MembersInjector.injectRealmTeamSimplePresenter(instance, new RealmTeamSimplePresenter());
        // This screen's preferences setter is injectPrefs, not injectPref like the others.
        // Renaming either member changes which setter must be called here.
        ChangeFeedOrderActivity_MembersInjector.injectPrefs(instance, provideSharedPreferencesProvider.get());
        return instance;
    }

    /**
     * Fills an EmailLoginActivity. It gets its presenters through getPostLoginInfoPresenter and
     * getSyncAllUserFollowingPresenter, the same getters the signup screen uses. A change to those
     * getters affects both screens.
     */
    private EmailLoginActivity injectEmailLoginActivity(EmailLoginActivity instance) {
        BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
        BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
        BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
        BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
        BaseActivity_MembersInjector.injectOriginalContext(instance, provideApplicationContextProvider.get());
        BaseActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
        EmailLoginActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
        EmailLoginActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
        EmailLoginActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
        EmailLoginActivity_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        EmailLoginActivity_MembersInjector.injectPostLoginInfoPresenter(instance, getPostLoginInfoPresenter());
        EmailLoginActivity_MembersInjector.injectGetUserFollowingsFromWebPresenter(instance, getGetUserFollowingsFromWebPresenter());
        EmailLoginActivity_MembersInjector.injectSyncAllUserFollowingPresenter(instance, getSyncAllUserFollowingPresenter());
        // Every email screen that touches the stored user preference gets its own new
        // RealmUserPreferenceSimplePresenter rather than a shared one.
        EmailLoginActivity_MembersInjector.injectRealmUserPreferenceSimplePresenter(instance, new RealmUserPreferenceSimplePresenter());
        EmailLoginActivity_MembersInjector.injectEmailSignInPresenter(instance, getEmailSignInPresenter());
        return instance;
    }

    /**
     * Fills an EmailLoginSignupActivity. It is the only screen here that receives both a sign-up
     * presenter and a request-confirmation-email presenter.
     */
    private EmailLoginSignupActivity injectEmailLoginSignupActivity(EmailLoginSignupActivity instance) {
        BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
        BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
        BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
        BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
        BaseActivity_MembersInjector.injectOriginalContext(instance, provideApplicationContextProvider.get());
        BaseActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
        EmailLoginSignupActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
        EmailLoginSignupActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
        EmailLoginSignupActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
        EmailLoginSignupActivity_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        EmailLoginSignupActivity_MembersInjector.injectEmailSignUpPresenter(instance, getEmailSignUpPresenter());
        EmailLoginSignupActivity_MembersInjector.injectPostLoginInfoPresenter(instance, getPostLoginInfoPresenter());
        EmailLoginSignupActivity_MembersInjector.injectRealmUserPreferenceSimplePresenter(instance, new RealmUserPreferenceSimplePresenter());
        EmailLoginSignupActivity_MembersInjector.injectSyncAllUserFollowingPresenter(instance, getSyncAllUserFollowingPresenter());
        // The same getRequestConfirmationEmailPresenter getter also feeds
        // EmailConfirmationActivity below.
        EmailLoginSignupActivity_MembersInjector.injectRequestConfirmationEmailPresenter(instance, getRequestConfirmationEmailPresenter());
        return instance;
    }

    /**
     * Fills an EmailConfirmationActivity. It takes the presenter that checks confirmation and the
     * one that requests the email again, plus a fresh RealmUserPreferenceSimplePresenter.
     */
    private EmailConfirmationActivity injectEmailConfirmationActivity(
            EmailConfirmationActivity instance) {
        BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
        BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
        BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
        BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
        BaseActivity_MembersInjector.injectOriginalContext(instance, provideApplicationContextProvider.get());
        BaseActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
        EmailConfirmationActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
        EmailConfirmationActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
        EmailConfirmationActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
        EmailConfirmationActivity_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        EmailConfirmationActivity_MembersInjector.injectCheckIfEmailConfirmedPresenter(instance, getCheckIfEmailConfirmedPresenter());
        EmailConfirmationActivity_MembersInjector.injectRequestConfirmationEmailPresenter(instance, getRequestConfirmationEmailPresenter());
        EmailConfirmationActivity_MembersInjector.injectRealmUserPreferenceSimplePresenter(instance, new RealmUserPreferenceSimplePresenter());
        return instance;
    }

    /**
     * Fills an EmailResetPasswordActivity1. It receives exactly the same members as
     * EmailResetPasswordActivity2, including a presenter from getLostPasswordPresenter. A member
     * added to one screen is not added to the other unless both methods change.
     */
    private EmailResetPasswordActivity1 injectEmailResetPasswordActivity1(
            EmailResetPasswordActivity1 instance) {
        BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
        BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
        BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
        BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
        BaseActivity_MembersInjector.injectOriginalContext(instance, provideApplicationContextProvider.get());
        BaseActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
        EmailResetPasswordActivity1_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
        EmailResetPasswordActivity1_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
        EmailResetPasswordActivity1_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
        EmailResetPasswordActivity1_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        EmailResetPasswordActivity1_MembersInjector.injectLostPasswordPresenter(instance, getLostPasswordPresenter());
        return instance;
    }

    /**
     * Fills an EmailResetPasswordActivity2, wired the same way as the first reset screen.
     */
    private EmailResetPasswordActivity2 injectEmailResetPasswordActivity2(
            EmailResetPasswordActivity2 instance) {
        BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
        BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
        BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
        BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
        BaseActivity_MembersInjector.injectOriginalContext(instance, provideApplicationContextProvider.get());
        BaseActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
        EmailResetPasswordActivity2_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
        EmailResetPasswordActivity2_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
        EmailResetPasswordActivity2_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
        EmailResetPasswordActivity2_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        EmailResetPasswordActivity2_MembersInjector.injectLostPasswordPresenter(instance, getLostPasswordPresenter());
        return instance;
    }

    /**
     * Fills an EmailLoginChangePasswordActivity. Beyond the common base members, typefaces,
     * preferences and context, its only extra dependency is the presenter from
     * getChangePasswordPresenter.
     */
    private EmailLoginChangePasswordActivity injectEmailLoginChangePasswordActivity(
            EmailLoginChangePasswordActivity instance) {
        BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
        BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
        BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
        BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
        BaseActivity_MembersInjector.injectOriginalContext(instance, provideApplicationContextProvider.get());
        BaseActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
        EmailLoginChangePasswordActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
        EmailLoginChangePasswordActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
        EmailLoginChangePasswordActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
        EmailLoginChangePasswordActivity_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        EmailLoginChangePasswordActivity_MembersInjector.injectChangePasswordPresenter(instance, getChangePasswordPresenter());
        return instance;
    }

    /**
     * Fills an InputActivity. It gets no medium typeface and no presenter from a getter. Its only
     * Realm presenter is a new RealmTeamSimplePresenter, created for this injection alone.
     */
    private InputActivity injectInputActivity(InputActivity instance) {
        BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
        BaseActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
        BaseActivity_MembersInjector.injectRobotoBold(instance, provideTypefaceRobotoBoldProvider.get());
        BaseActivity_MembersInjector.injectRobotoRegular(instance, provideTypefaceRobotoRegularProvider.get());
        BaseActivity_MembersInjector.injectOriginalContext(instance, provideApplicationContextProvider.get());
        BaseActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
        InputActivity_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        // The Realm team presenter is set between the context and the typefaces. It is a plain new
        // object, so this position has no dependency on any provider.
        InputActivity_MembersInjector.injectRealmTeamSimplePresenter(instance, new RealmTeamSimplePresenter());
        InputActivity_MembersInjector.injectBold(instance, provideTypefaceRobotoBoldProvider.get());
        InputActivity_MembersInjector.injectRegular(instance, provideTypefaceRobotoRegularProvider.get());
        InputActivity_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
        return instance;
    }
}
