/*
 * Like ShowInfoView, but the error callback also carries fragment and call-type integers, so the
 * view can tell which request failed.
 */
package co.normetec.domain.views;

public interface ShowInfoViewForFragmentAndCallTypeData<T> extends View {

    void onInfoReceived(T t);

    void onInfoReceptionComplete();

    void onErrorWhileReceivingInfo(Throwable throwable, int fragment, int callType);
}
