/*
 * Callback contract for views that only need to hear about failures, through onError.
 */
package co.normetec.domain.views;

public interface BaseView extends View {

    void onError(Throwable throwable);

}
