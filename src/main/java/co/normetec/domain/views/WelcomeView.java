/*
 * Success delivers a T; an error delivers a T together with the Throwable.
 */
package co.normetec.domain.views;

public interface WelcomeView<T> extends View {
    void onSuccess(T t);
    void onError(T t, Throwable throwable);
}
