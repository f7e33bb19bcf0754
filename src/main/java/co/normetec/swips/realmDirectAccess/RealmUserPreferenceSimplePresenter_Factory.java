/*
 * Dagger factory that returns a new RealmUserPreferenceSimplePresenter on every get() from its
 * no-argument constructor; create() returns the single shared factory, which holds no state.
 */
package co.normetec.swips.realmDirectAccess;

import dagger.internal.Factory;

public final class RealmUserPreferenceSimplePresenter_Factory
    implements Factory<RealmUserPreferenceSimplePresenter> {
  private static final RealmUserPreferenceSimplePresenter_Factory INSTANCE =
      new RealmUserPreferenceSimplePresenter_Factory();

  @Override
  public RealmUserPreferenceSimplePresenter get() {
    return new RealmUserPreferenceSimplePresenter();
  }

  public static RealmUserPreferenceSimplePresenter_Factory create() {
    return INSTANCE;
  }
}
