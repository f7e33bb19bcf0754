/*
 * Observable holder for an ID retrieval status; each set raises a data-binding change for
 * BR.idRetrievalStatus.
 */
package co.normetec.swips;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class AppModule extends BaseObservable {

    public static final int ID_RETRIEVAL_STATUS_RETRIEVING = 0;
    public static final int ID_RETRIEVAL_STATUS_FAILED = 1;
    public static final int ID_RETRIEVAL_STATUS_SUCCESS = 2;

    /**
     * Meant to hold one of the three constants above; it starts at 0, which is RETRIEVING, and the
     * setter does no range check.
     */
    int idRetrievalStatus;


    @Bindable
    public int getIdRetrievalStatus() {
        return idRetrievalStatus;
    }

    public void setIdRetrievalStatus(int idRetrievalStatus) {
        this.idRetrievalStatus = idRetrievalStatus;
        notifyPropertyChanged(BR.idRetrievalStatus);
    }
}
