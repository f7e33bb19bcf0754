/*
 * Contract for presenters: attachView supplies the view they report to, and destroy ends their
 * work.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.views.View;

public interface Presenter <T extends View> {
    void attachView(T view);
    void destroy();
}
