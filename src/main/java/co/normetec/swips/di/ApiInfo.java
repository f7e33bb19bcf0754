/*
 * Qualifier annotation, kept at runtime, to separate same-typed injected bindings.
 */
package co.normetec.swips.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiInfo {
}
