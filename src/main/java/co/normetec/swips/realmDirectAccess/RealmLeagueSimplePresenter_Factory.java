/*
 * Dagger factory for RealmLeagueSimplePresenter: create returns one shared factory, and each get
 * call builds a new presenter, since the constructor needs no dependencies.
 */
package co.normetec.swips.realmDirectAccess;

import dagger.internal.Factory;

public final class RealmLeagueSimplePresenter_Factory implements Factory<RealmLeagueSimplePresenter> {
  private static final RealmLeagueSimplePresenter_Factory INSTANCE =
      new RealmLeagueSimplePresenter_Factory();

  @Override
  public RealmLeagueSimplePresenter get() {
    return new RealmLeagueSimplePresenter();
  }

  public static RealmLeagueSimplePresenter_Factory create() {
    return INSTANCE;
  }
}
