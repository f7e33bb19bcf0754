/*
 * Views get each T through onInfoReceived, plus separate completion and error callbacks.
 */
package co.normetec.domain.views;

public interface ShowInfoView<T> extends View {

    void onInfoReceived(T t);

    void onInfoReceptionComplete();

    void onErrorWhileReceivingInfo(Throwable throwable);
}
