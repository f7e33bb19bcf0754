package co.normetec.domain.views;

/**
 * Each delivery carries a count. Errors also carry fragment, call type and extra data.
 */
public interface ShowInfoViewForFragmentAndCallTypeDataAndMore<T> extends View {

    void onInfoReceived(T t, int howManyNewsReceived);

    void onInfoReceptionComplete();

    void onErrorWhileReceivingInfo(Throwable throwable, int fragment, int callType, Object data);
}
