/*
 * Dagger factory: create always returns the one shared factory, while get builds a new presenter
 * on every call.
 */
package co.normetec.swips.realmDirectAccess;

import dagger.internal.Factory;

public final class RealmPlayerSimplePresenter_Factory implements Factory<RealmPlayerSimplePresenter> {
    private static final RealmPlayerSimplePresenter_Factory INSTANCE = new RealmPlayerSimplePresenter_Factory();

    @Override
    public RealmPlayerSimplePresenter get() {
        return new RealmPlayerSimplePresenter();
    }

    public static RealmPlayerSimplePresenter_Factory create() {
        return INSTANCE;
    }
}
