package co.normetec.domain.views;

/**
 * Each delivery carries the board position. Errors also carry address type, call type and extra data.
 */
public interface ShowInfoViewForFragmentAndCallTypeDataAndMore<T> extends View {

    void onInfoReceived(T t, int boardPosition);

    void onInfoReceptionComplete();

    void onErrorWhileReceivingInfo(Throwable throwable, int addressType, int callType, Object data);
}
