/*
 * Populates ten fields of a RetryFailedAttemptsService from ten javax.inject Providers through
 * Dagger's MembersInjector interface. The constructor or create captures the providers once.
 * injectMembers then calls get() on each one and passes the value to a matching public static
 * inject method, which writes it straight into the service's field. The static methods can also be
 * called alone to set a single field. No value is cached in this class, so whether two injected
 * services share an object depends entirely on each Provider.
 */
package co.normetec.swips.services;

import android.content.Context;
import android.content.SharedPreferences;

import co.normetec.domain.presenters.CheckIfEmailConfirmedPresenter;
import co.normetec.domain.presenters.GetUserFollowingsFromWebPresenter;
import co.normetec.domain.presenters.GetUserInfoPresenter;
import co.normetec.domain.presenters.PostLogOutInfoPresenter;
import co.normetec.domain.presenters.PostLoginInfoPresenter;
import co.normetec.domain.presenters.PutPushKeyPresenter;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class RetryFailedAttemptsService_MembersInjector implements MembersInjector<RetryFailedAttemptsService> {
  /**
   * Each provider field is assigned once in the constructor and read only by injectMembers, where
   * get() runs once for every injected instance.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<PostLoginInfoPresenter> postLoginInfoPresenterProvider;

  private final Provider<PostLogOutInfoPresenter> postLogOutInfoPresenterProvider;

  private final Provider<GetUserFollowingsFromWebPresenter>
      getUserFollowingsFromWebPresenterProvider;

  /**
   * Supplies a RealmConfiguration object, and that object is what the service receives; no Realm
   * instance is obtained in this class.
   */
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<RealmUserPreferenceSimplePresenter>
      realmUserPreferenceSimplePresenterProvider;

  private final Provider<CheckIfEmailConfirmedPresenter> checkIfEmailConfirmedPresenterProvider;

  private final Provider<GetUserInfoPresenter> userInfoPresenterProvider;

  private final Provider<PutPushKeyPresenter> putPushKeyPresenterProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is built until
   * injectMembers runs. A null provider is not rejected here and only fails, with a
   * NullPointerException, at its get() call.
   */
  public RetryFailedAttemptsService_MembersInjector(Provider<Context> contextProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<PostLoginInfoPresenter> postLoginInfoPresenterProvider,
      Provider<PostLogOutInfoPresenter> postLogOutInfoPresenterProvider,
      Provider<GetUserFollowingsFromWebPresenter> getUserFollowingsFromWebPresenterProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider,
      Provider<CheckIfEmailConfirmedPresenter> checkIfEmailConfirmedPresenterProvider,
      Provider<GetUserInfoPresenter> userInfoPresenterProvider,
      Provider<PutPushKeyPresenter> putPushKeyPresenterProvider) {
    this.contextProvider = contextProvider;
    this.prefProvider = prefProvider;
    this.postLoginInfoPresenterProvider = postLoginInfoPresenterProvider;
    this.postLogOutInfoPresenterProvider = postLogOutInfoPresenterProvider;
    this.getUserFollowingsFromWebPresenterProvider = getUserFollowingsFromWebPresenterProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.realmUserPreferenceSimplePresenterProvider = realmUserPreferenceSimplePresenterProvider;
    this.checkIfEmailConfirmedPresenterProvider = checkIfEmailConfirmedPresenterProvider;
    this.userInfoPresenterProvider = userInfoPresenterProvider;
    this.putPushKeyPresenterProvider = putPushKeyPresenterProvider;
  }

  /**
   * Static factory that forwards to the constructor in the same order. Every parameter is a
   * Provider of a different type, so passing two arguments in the wrong order fails to compile
   * rather than injecting the wrong object.
   */
  public static MembersInjector<RetryFailedAttemptsService> create(
      Provider<Context> contextProvider, Provider<SharedPreferences> prefProvider,
      Provider<PostLoginInfoPresenter> postLoginInfoPresenterProvider,
      Provider<PostLogOutInfoPresenter> postLogOutInfoPresenterProvider,
      Provider<GetUserFollowingsFromWebPresenter> getUserFollowingsFromWebPresenterProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<RealmUserPreferenceSimplePresenter> realmUserPreferenceSimplePresenterProvider,
      Provider<CheckIfEmailConfirmedPresenter> checkIfEmailConfirmedPresenterProvider,
      Provider<GetUserInfoPresenter> userInfoPresenterProvider,
      Provider<PutPushKeyPresenter> putPushKeyPresenterProvider) {
    return new RetryFailedAttemptsService_MembersInjector(contextProvider, prefProvider, postLoginInfoPresenterProvider, postLogOutInfoPresenterProvider, getUserFollowingsFromWebPresenterProvider, realmConfigurationProvider, realmUserPreferenceSimplePresenterProvider, checkIfEmailConfirmedPresenterProvider, userInfoPresenterProvider, putPushKeyPresenterProvider);
  }

  /**
   * Fields are filled strictly in the order written. If a provider's get() throws, the fields
   * before it are already set and the ones after it keep their previous values, which leaves the
   * service partly injected.
   */
  @Override
  public void injectMembers(RetryFailedAttemptsService instance) {
    injectContext(instance, contextProvider.get());
    injectPref(instance, prefProvider.get());
    injectPostLoginInfoPresenter(instance, postLoginInfoPresenterProvider.get());
    injectPostLogOutInfoPresenter(instance, postLogOutInfoPresenterProvider.get());
    injectGetUserFollowingsFromWebPresenter(instance, getUserFollowingsFromWebPresenterProvider.get());
    injectRealmConfiguration(instance, realmConfigurationProvider.get());
    injectRealmUserPreferenceSimplePresenter(instance, realmUserPreferenceSimplePresenterProvider.get());
    injectCheckIfEmailConfirmedPresenter(instance, checkIfEmailConfirmedPresenterProvider.get());
    injectUserInfoPresenter(instance, userInfoPresenterProvider.get());
    injectPutPushKeyPresenter(instance, putPushKeyPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so the service's context field must not be private for this to
   * compile; the value is not checked for null.
   */
  public static void injectContext(RetryFailedAttemptsService instance, Context context) {
    instance.context = context;
  }

  /**
   * Uses the same direct assignment as the other setters; calling it after injectMembers replaces
   * the SharedPreferences that the service got from prefProvider.
   */
  public static void injectPref(RetryFailedAttemptsService instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectPostLoginInfoPresenter(RetryFailedAttemptsService instance,
      PostLoginInfoPresenter postLoginInfoPresenter) {
    instance.postLoginInfoPresenter = postLoginInfoPresenter;
  }

  public static void injectPostLogOutInfoPresenter(RetryFailedAttemptsService instance,
      PostLogOutInfoPresenter postLogOutInfoPresenter) {
    instance.postLogOutInfoPresenter = postLogOutInfoPresenter;
  }

  public static void injectGetUserFollowingsFromWebPresenter(RetryFailedAttemptsService instance,
      GetUserFollowingsFromWebPresenter getUserFollowingsFromWebPresenter) {
    instance.getUserFollowingsFromWebPresenter = getUserFollowingsFromWebPresenter;
  }

  public static void injectRealmConfiguration(RetryFailedAttemptsService instance,
      RealmConfiguration realmConfiguration) {
    instance.realmConfiguration = realmConfiguration;
  }

  public static void injectRealmUserPreferenceSimplePresenter(RetryFailedAttemptsService instance,
      RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter) {
    instance.realmUserPreferenceSimplePresenter = realmUserPreferenceSimplePresenter;
  }

  public static void injectCheckIfEmailConfirmedPresenter(RetryFailedAttemptsService instance,
      CheckIfEmailConfirmedPresenter checkIfEmailConfirmedPresenter) {
    instance.checkIfEmailConfirmedPresenter = checkIfEmailConfirmedPresenter;
  }

  public static void injectUserInfoPresenter(RetryFailedAttemptsService instance,
      GetUserInfoPresenter userInfoPresenter) {
    instance.userInfoPresenter = userInfoPresenter;
  }

  /**
   * This is the last setter that injectMembers calls, so putPushKeyPresenter is the final field
   * assigned during a full injection.
   */
  public static void injectPutPushKeyPresenter(RetryFailedAttemptsService instance,
      PutPushKeyPresenter putPushKeyPresenter) {
    instance.putPushKeyPresenter = putPushKeyPresenter;
  }
}
