/*
 * Factory for RealmCountrySimplePresenter, which has no dependencies, so create always returns the
 * one shared INSTANCE while get still builds a new presenter on every call.
 */
package co.normetec.swips.realmDirectAccess;

import dagger.internal.Factory;

public final class RealmCountrySimplePresenter_Factory implements Factory<RealmCountrySimplePresenter> {
  private static final RealmCountrySimplePresenter_Factory INSTANCE = new RealmCountrySimplePresenter_Factory();

  @Override
  public RealmCountrySimplePresenter get() {
    return new RealmCountrySimplePresenter();
  }

  public static RealmCountrySimplePresenter_Factory create() {
    return INSTANCE;
  }
}
