/*
 * A presenter contract: attach a view, detach it, and receive errors.
 */
package co.normetec.swips;

public interface BasePresenter<V extends BaseView> {

    void onAttach(V view
    );

    void onDetach();

    void onError(Exception e);
}
