/*
 * Six states, covering first time, loading, extra loading, complete, error and special message.
 */
package co.normetec.swips;

public enum Status
{
    FIRST_TIME,
    LOADING,
    LOADING_EXTRA,
    COMPLETE,
    ERROR,
    SPECIAL_MSG
}
