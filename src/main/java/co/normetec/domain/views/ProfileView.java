/*
 * Contract for a view that shows or hides progress and displays error text; unlike its neighbours,
 * it does not extend View.
 */
package co.normetec.domain.views;

public interface ProfileView {

    void showProgress();

    void hideProgress();

    void onError(String message);
}
