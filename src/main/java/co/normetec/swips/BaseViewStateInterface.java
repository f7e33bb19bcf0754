/*
 * A contract for a state that can report whether its data is empty.
 */
package co.normetec.swips;

public interface BaseViewStateInterface {
    boolean isDataEmpty();
}
