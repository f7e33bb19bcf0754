package co.normetec.swips;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds Disposables in a CompositeDisposable; a new one is created on add
 * once the previous one has been disposed.
 */
public class DisposableManager {

    private CompositeDisposable compositeDisposable;

    public DisposableManager() {
        this.compositeDisposable = new CompositeDisposable();
    }

    /**
     * After dispose(), the next add starts a fresh container, so the manager stays usable.
     */
    public void add(Disposable disposable) {
        if (compositeDisposable == null || compositeDisposable.isDisposed())
            compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(disposable);
    }

    public void remove(Disposable disposable) {
        // CompositeDisposable.remove also disposes the item. After dispose() or with a null
        // argument, this does nothing.
        if (compositeDisposable != null && !compositeDisposable.isDisposed() && disposable != null)
            compositeDisposable.remove(disposable);
    }

    public void dispose() {
        if (compositeDisposable != null && !compositeDisposable.isDisposed())
            compositeDisposable.dispose();
    }
}
