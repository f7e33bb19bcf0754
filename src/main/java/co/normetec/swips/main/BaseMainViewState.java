/*
 * Holds one result of a fetch in BaseMainViewModel: a status, processed data, the raw server data,
 * any error, a message and the call type it belongs to. Apart from setCallType, no member changes
 * a field after construction.
 */
package co.normetec.swips.main;

import co.normetec.swips.BaseViewDataInterface;
import co.normetec.swips.Status;

public class BaseMainViewState<T extends BaseViewDataInterface,S> {
    Status status;
    T data;
    S originalServerData;
    Throwable throwable;

    String specialMsg;
    int callType;

    public BaseMainViewState(Status status, T data, S originalServerData, Throwable throwable, String specialMsg, int callType) {
        this.status = status;
        this.data = data;
        this.originalServerData =originalServerData;
        this.throwable = throwable;
        this.specialMsg = specialMsg;
        this.callType = callType;

    }

    public Status getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public S getOriginalServerData() {
        return originalServerData;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public String getSpecialMsg() { return specialMsg; }

    public int getCallType() {return callType;}

    public void setCallType(int callType) {
        this.callType = callType;
    }

    /**
     * LOADING_EXTRA states carry null data, so they count as empty; for other states the data's
     * own isEmpty decides.
     */
    public boolean isEmpty(){
        return data==null || data.isEmpty();
    }
}
