/*
 * Same receive, complete and error contract, but errors also report the fragment, the call type
 * data and an isPartial flag.
 */
package co.normetec.domain.views;

public interface ShowInfoViewForFragmentCallTypeDataAndIsPartial<T> extends View{
    void onInfoReceived(T t);
    void onInfoReceptionComplete();
    void onErrorWhileReceivingInfo(Throwable throwable, int fragment, int callTypeData, boolean isPartial);
}
