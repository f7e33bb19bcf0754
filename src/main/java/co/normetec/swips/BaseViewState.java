/*
 * A snapshot of status, data, error and special message that the handler publishes through
 * LiveData. Its fields are set only in the constructor.
 */
package co.normetec.swips;

public class BaseViewState<T extends BaseViewDataInterface> {
    Status status;
    T data;
    Throwable throwable;
    String specialMsg;

    public BaseViewState(Status status, T data, Throwable throwable, String specialMsg){
        this.status = status;
        this.data = data;
        this.throwable = throwable;
        this.specialMsg = specialMsg;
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

    public String getSpecialMsg() {
        return specialMsg;
    }

    /**
     * Returns true when there is no data or when the data reports that it is empty.
     */
    public boolean isEmpty(){
        return data == null || data.isEmpty();
    }

}
