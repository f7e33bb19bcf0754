/*
 * Checked exception for a tipcard score list whose size differs from the expected capacity.
 */
package co.normetec.swips;

public class TipcardException extends Exception
{
    public TipcardException(int capacity, int size)
    {
        super("expected " + capacity + " scores in tipcard, found " + size + " scores");
    }
}
