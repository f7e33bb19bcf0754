/*
 * Declares an empty response class with no fields, so it carries no data.
 */
package co.normetec.data.swips.model.common.res;

public class ResPostBoardLike {
}
