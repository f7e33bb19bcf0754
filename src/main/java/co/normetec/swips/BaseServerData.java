package co.normetec.swips;

/**
 * What a server call handed to a BasePgAdptFragHandler: the data, or the error that stopped it.
 */
public class BaseServerData<S> {
    S data;
    Throwable throwable;

    public BaseServerData(S data, Throwable throwable) {
        this.data = data;
        this.throwable = throwable;
    }

    public S getData() {
        return data;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
