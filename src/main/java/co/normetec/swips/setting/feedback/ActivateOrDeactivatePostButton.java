/*
 * Single-method callback interface that passes an implementer one boolean flag.
 */
package co.normetec.swips.setting.feedback;

public interface ActivateOrDeactivatePostButton {
    void activateOrDeactivatePost(boolean activateOrDeactivate);
}
