/*
 * Dagger factory that builds a new RealmTeamSimplePresenter on each get() call from its
 * no-argument constructor, so create() hands every caller one shared factory instance.
 */
package co.normetec.swips.realmDirectAccess;

import dagger.internal.Factory;

public final class RealmTeamSimplePresenter_Factory implements Factory<RealmTeamSimplePresenter> {
  private static final RealmTeamSimplePresenter_Factory INSTANCE =
      new RealmTeamSimplePresenter_Factory();

  @Override
  public RealmTeamSimplePresenter get() {
    return new RealmTeamSimplePresenter();
  }

  public static RealmTeamSimplePresenter_Factory create() {
    return INSTANCE;
  }
}
