/*
 * Callback whose implementer supplies the action to run when ready to write.
 */
package co.normetec.swips;

public interface ReadyToWriteInterface
{
    void actionToTakeWhenReadyToWrite();
}
