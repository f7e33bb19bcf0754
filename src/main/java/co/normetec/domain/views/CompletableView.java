/*
 * Contract for views told of success through onComplete, or of failure through onError.
 */
package co.normetec.domain.views;

public interface CompletableView extends View{
    void onComplete();
    void onError(Throwable e);
}
