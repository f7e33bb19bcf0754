package co.normetec.swips.welcome;

/**
 * Callback of OnOffImageView: told which state a tap has just switched the view into.
 */
public interface ViewClicked {

    void clickedOn();

    void clickedOff();
}
