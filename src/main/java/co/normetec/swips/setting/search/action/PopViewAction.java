/*
 * Marker search action with no fields; only its type distinguishes it.
 */
package co.normetec.swips.setting.search.action;

public class PopViewAction extends SearchAction {
}
