package co.normetec.swips;

/**
 * The app-wide Rx event bus, provided as a singleton by ApplicationModule. Nothing in the app
 * posts on it or subscribes to it.
 */
public class RxBus {

    public RxBus() {
    }
}
