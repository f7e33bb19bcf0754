/*
 * Map-key annotation for methods. Its class value becomes the key under which a bound ViewModel
 * enters the multibound map that SwipsViewModelFactory reads.
 */
package co.normetec.swips.di;

import androidx.lifecycle.ViewModel;

import dagger.MapKey;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.METHOD})
@MapKey
@Retention(RetentionPolicy.RUNTIME)
@SuppressWarnings("WeakerAccess")
@interface ViewModelKey {
    Class<? extends ViewModel> value();
}
