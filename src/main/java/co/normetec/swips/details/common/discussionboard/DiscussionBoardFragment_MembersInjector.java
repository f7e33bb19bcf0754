/*
 * Fills a DiscussionBoardFragment's injected fields from Dagger providers. It is built through
 * create or the constructor with seven providers, and injectMembers then fills the base fragment's
 * two fonts followed by the fragment's own context, preferences, fonts and three presenters. The
 * static inject methods each set one field alone, so a single dependency can be assigned without
 * running the whole injector.
 */
package co.normetec.swips.details.common.discussionboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.domain.presenters.CheckIfEmailConfirmedPresenter;
import co.normetec.swips.BaseFragment_MembersInjector;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each provider field feeds exactly one fragment field, except the two typeface providers, which
 * also feed the base fragment's fonts.
 */
public final class DiscussionBoardFragment_MembersInjector implements MembersInjector<DiscussionBoardFragment> {
    private final Provider<android.content.Context> contextProvider;

    private final Provider<android.graphics.Typeface> boldAndRobotoBoldProvider;

    private final Provider<android.graphics.Typeface> regularAndRobotoRegularProvider;

    private final Provider<android.content.SharedPreferences> prefProvider;

    private final Provider<co.normetec.domain.presenters.CheckIfEmailConfirmedPresenter> checkIfEmailConfirmedPresenterProvider;

    private final Provider<co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter> realmTeamSimplePresenterProvider;

    private final Provider<co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider;

    /**
     * The parameter order (bold, regular, context, preferences, then presenters) differs from the
     * field declaration order; create takes the same order, so callers must follow it.
     */
    public DiscussionBoardFragment_MembersInjector(Provider<android.graphics.Typeface> boldAndRobotoBoldProvider, Provider<android.graphics.Typeface> regularAndRobotoRegularProvider, Provider<android.content.Context> contextProvider, Provider<android.content.SharedPreferences> prefProvider, Provider<CheckIfEmailConfirmedPresenter> checkIfEmailConfirmedPresenterProvider, Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider, Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider) {
        this.boldAndRobotoBoldProvider = boldAndRobotoBoldProvider;
        this.regularAndRobotoRegularProvider = regularAndRobotoRegularProvider;
        this.contextProvider = contextProvider;
        this.prefProvider = prefProvider;
        this.checkIfEmailConfirmedPresenterProvider = checkIfEmailConfirmedPresenterProvider;
        this.realmTeamSimplePresenterProvider = realmTeamSimplePresenterProvider;
        this.realmUserPreferenceSimplePresenterProvider = realmUserPreferenceSimplePresenterProvider;
    }

    public static MembersInjector<DiscussionBoardFragment> create(Provider<android.graphics.Typeface> boldAndRobotoBoldProvider, Provider<android.graphics.Typeface> regularAndRobotoRegularProvider, Provider<android.content.Context> contextProvider, Provider<android.content.SharedPreferences> prefProvider, Provider<CheckIfEmailConfirmedPresenter> checkIfEmailConfirmedPresenterProvider, Provider<RealmTeamSimplePresenter> realmTeamSimplePresenterProvider, Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider) {
        return new DiscussionBoardFragment_MembersInjector(boldAndRobotoBoldProvider, regularAndRobotoRegularProvider, contextProvider, prefProvider, checkIfEmailConfirmedPresenterProvider, realmTeamSimplePresenterProvider, realmUserPreferenceSimplePresenterProvider);
    }

    /**
     * The base fragment's members are set first, then this fragment's. Each typeface provider's
     * get() is called twice, so whether bold and the base font are the same object depends on the
     * provider's scope.
     */
    @Override
    public void injectMembers(DiscussionBoardFragment instance) {
        BaseFragment_MembersInjector.injectRobotoBold(instance, boldAndRobotoBoldProvider.get());
        BaseFragment_MembersInjector.injectRobotoRegular(instance, regularAndRobotoRegularProvider.get());
        instance.context = contextProvider.get();
        instance.pref = prefProvider.get();
        instance.bold = boldAndRobotoBoldProvider.get();
        instance.regular = regularAndRobotoRegularProvider.get();
        instance.checkIfEmailConfirmedPresenter = checkIfEmailConfirmedPresenterProvider.get();
        instance.realmTeamSimplePresenter = realmTeamSimplePresenterProvider.get();
        instance.realmUserPreferenceSimplePresenter = realmUserPreferenceSimplePresenterProvider.get();
    }

    /**
     * Each static inject method writes a single field with no null check, for callers that assign
     * one dependency on their own.
     */
    public static void injectContext(DiscussionBoardFragment instance, Context context) {
        instance.context = context;
    }

    public static void injectPref(DiscussionBoardFragment instance, SharedPreferences pref) {
        instance.pref = pref;
    }

    public static void injectBold(DiscussionBoardFragment instance, Typeface bold) {
        instance.bold = bold;
    }

    public static void injectRegular(DiscussionBoardFragment instance, Typeface regular) {
        instance.regular = regular;
    }

    public static void injectCheckIfEmailConfirmedPresenter(DiscussionBoardFragment instance,
            CheckIfEmailConfirmedPresenter checkIfEmailConfirmedPresenter) {
        instance.checkIfEmailConfirmedPresenter = checkIfEmailConfirmedPresenter;
    }

    public static void injectRealmTeamSimplePresenter(DiscussionBoardFragment instance,
            RealmTeamSimplePresenter realmTeamSimplePresenter) {
        instance.realmTeamSimplePresenter = realmTeamSimplePresenter;
    }

    public static void injectRealmUserPreferenceSimplePresenter(DiscussionBoardFragment instance,
            RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter) {
        instance.realmUserPreferenceSimplePresenter = realmUserPreferenceSimplePresenter;
    }
}
