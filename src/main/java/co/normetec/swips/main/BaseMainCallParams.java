/*
 * Carries the inputs of one fetch in BaseMainViewModel: a call type code, the server data a
 * previous step produced, caller-supplied extra data, whether this is the follow-up extra call,
 * and whether the network was up. There are no setters; the view model reads these values through
 * getters and, for extraCall, through the package-visible field.
 */
package co.normetec.swips.main;

public class BaseMainCallParams<S,T> {
    public static final int CALLTYPE_NONE=-1;

    public static final int CALLTYPE_INIT=0;
    public static final int CALLTYPE_DOWN=1;
    public static final int CALLTYPE_PARTIAL_UPDATE=2;
    public static final int CALLTYPE_UP=3;

    /**
     * Each extra type is its base type plus 20: INIT 0 becomes 20, DOWN 1 becomes 21, UP 3 becomes
     * 23. PARTIAL_UPDATE (2) has no extra counterpart. BaseMainViewModel maps between the types
     * with these same pairs.
     */
    public static final int CALLTYPE_INIT_EXTRA=20;
    public static final int CALLTYPE_DOWN_EXTRA=21;
    public static final int CALLTYPE_UP_EXTRA=23;

    public static final int CALLTYPE_PARTIAL_UPDATE_FIRST=102;
    public static final int CALLTYPE_INIT_EMPTYRECEIVED=100;

    int callType;
    boolean extraCall;
    S lastServerCallData;
    boolean networkConnected;

    T extraData;

    public BaseMainCallParams(int callType, S lastServerCallData, T extraData, boolean extraCall, boolean networkConnected) {
        this.callType = callType;
        this.lastServerCallData = lastServerCallData;
        this.extraData = extraData;
        this.extraCall = extraCall;
        this.networkConnected = networkConnected;
    }

    public int getCallType() {
        return callType;
    }

    public S getLastServerCallData() {
        return lastServerCallData;
    }

    public T getExtraData() {return extraData;}
    public boolean isExtraCall() { return extraCall; }
    public boolean isNetworkConnected(){return networkConnected;}

    /**
     * Equality looks only at extraData and ignores call type, flags and server data. If either
     * side's extraData is null the result is false, even when comparing an object with itself.
     * hashCode uses the same field, so equal params hash alike.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj instanceof BaseMainCallParams){
            BaseMainCallParams<S,T> objP = (BaseMainCallParams<S,T>) obj;

            if(extraData!=null && objP.getExtraData()!=null){
                return extraData.equals(objP.getExtraData());
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return extraData != null ? extraData.hashCode() : 0;
    }
}
