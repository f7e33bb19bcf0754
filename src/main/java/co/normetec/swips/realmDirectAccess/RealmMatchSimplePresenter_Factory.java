/*
 * Dagger factory for RealmMatchSimplePresenter: create returns one shared factory, and each get
 * call builds a new presenter, since the constructor needs no dependencies.
 */
package co.normetec.swips.realmDirectAccess;

import dagger.internal.Factory;

public final class RealmMatchSimplePresenter_Factory implements Factory<RealmMatchSimplePresenter> {
  private static final RealmMatchSimplePresenter_Factory INSTANCE =
      new RealmMatchSimplePresenter_Factory();

  @Override
  public RealmMatchSimplePresenter get() {
    return new RealmMatchSimplePresenter();
  }

  public static RealmMatchSimplePresenter_Factory create() {
    return INSTANCE;
  }
}
