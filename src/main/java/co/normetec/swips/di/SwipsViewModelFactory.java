/*
 * Creates ViewModels from an injected map of ViewModel classes to providers. create first looks up
 * the exact class. If that fails, it uses the first registered class that is a subtype of the
 * requested one. An unknown class throws IllegalArgumentException.
 */
package co.normetec.swips.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class SwipsViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    @SuppressWarnings("WeakerAccess")
    @Inject
    public SwipsViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Provider<? extends ViewModel> creator = this.creators.get(modelClass);
        if (creator == null) {
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : this.creators.entrySet()) {
                // When several registered classes match, the map's iteration order decides which
                // one wins.
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }
        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        try {
            // The unchecked cast holds only if each map key matches the type its provider returns.
            // Any exception from the provider is rethrown wrapped in RuntimeException.
            return (T) creator.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
