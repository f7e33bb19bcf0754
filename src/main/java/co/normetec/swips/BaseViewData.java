package co.normetec.swips;

/**
 * Status, data and error of one step of a request, handed to the view model as one value.
 */
public class BaseViewData<T> {
    Status status;
    T data;
    Throwable throwable;

    public BaseViewData(Status status, T data, Throwable throwable) {
        this.status = status;
        this.data = data;
        this.throwable = throwable;
    }

    public Status getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
