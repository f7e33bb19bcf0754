/*
 * Contract for views that get a preference update result of type T, its completion, or a failure.
 */
package co.normetec.domain.views;

public interface UpdateUserPreferenceView<T> extends View {

    void onUserPreferenceUpdate(T t);

    void onUserPreferenceUpdateCompleted();

    void onErrorWhileUpdatingUserPreference(Throwable throwable);
}
