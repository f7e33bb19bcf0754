/*
 * Adds a spinner integer to the fragment, call type data and isPartial values passed with errors,
 * alongside the usual receive and complete callbacks.
 */
package co.normetec.domain.views;

public interface ShowInfoViewForSpinnerFragmentCallTypeDataAndIsPartial<T> extends View {
    void onInfoReceived(T t);
    void onInfoReceptionComplete();
    void onErrorWhileReceivingInfo(Throwable throwable, int spinner, int fragment, int callTypeData, boolean isPartial);
}
