/*
 * View callbacks for results of type T: each item, completion, and an error tagged with call type,
 * code and response.
 */
package co.normetec.domain;

import co.normetec.domain.views.View;

public interface ShowInfoViewForFragmentCallTypeAndData<T> extends View {

    void onInfoReceived(T info);

    void onInfoReceptionComplete();

    void onErrorWhileReceivingInfo(Throwable e, int fragmentCallType, int errorCode, Object errorResponse);
}
