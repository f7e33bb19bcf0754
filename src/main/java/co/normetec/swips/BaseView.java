/*
 * A view contract for network checks, hiding the keyboard and showing loading.
 */
package co.normetec.swips;

public interface BaseView {

    boolean isNetworkConnected();

    void hideKeyboard();

    void showLoading();

    void hideLoading();
}
