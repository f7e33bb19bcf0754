/*
 * Runtime-retained scope: a component with it keeps one instance per scoped binding.
 */
package co.normetec.swips.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
