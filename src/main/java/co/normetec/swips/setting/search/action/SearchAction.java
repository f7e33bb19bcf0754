/*
 * Empty common supertype extended by the other search action classes.
 */
package co.normetec.swips.setting.search.action;

public class SearchAction {
}
