/*
 * Sorts players by position or by name, and offers helpers that reverse a comparator or chain
 * several. getComparator tries its options in the order given and returns the first nonzero
 * result. For example, POSITION_SORT then NAME_SORT orders by position and breaks ties by name.
 */
package co.normetec.domain.entities.timeInvariant;

import java.util.Comparator;

public enum PlayerComparator implements Comparator<Player> {


    POSITION_SORT() {
        public int compare(Player player1, Player player2) {

            // Case-sensitive string order; both positions must be non-null.
            return (player1.getPosition().compareTo(player2.getPosition()));
        }
    }, NAME_SORT() {
        public int compare(Player player1, Player player2) {

            return (player1.getName().compareTo(player2.getName()));
        }
    };

    /**
     * Negates each result: a comparison returning 3 becomes -3, which reverses the order.
     */
    public static Comparator<Player> decending(final Comparator<Player> other) {
        return new Comparator<Player>() {
            public int compare(Player o1, Player o2) {
                return -1 * other.compare(o1, o2);
            }
        };
    }

    public static Comparator<Player> getComparator(final PlayerComparator... multipleOptions) {
        return new Comparator<Player>() {
            public int compare(Player o1, Player o2) {
                for (PlayerComparator option : multipleOptions) {
                    int result = option.compare(o1, o2);
                    if (result != 0) {
                        return result;
                    }
                }
                // Reached when every option ties, or when no options are given, in which case all
                // players compare as equal.
                return 0;
            }
        };
    }
}
