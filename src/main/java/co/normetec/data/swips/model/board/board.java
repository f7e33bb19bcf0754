/*
 * Declares an empty class with no fields or methods, holding no data.
 */
package co.normetec.data.swips.model.board;

public class board {
}
