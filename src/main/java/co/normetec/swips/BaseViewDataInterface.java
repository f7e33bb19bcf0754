/*
 * View data types report emptiness so that BaseViewState.isEmpty can use it.
 */
package co.normetec.swips;

public interface BaseViewDataInterface {
    boolean isEmpty();
}
