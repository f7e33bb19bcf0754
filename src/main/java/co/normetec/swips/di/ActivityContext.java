/*
 * Runtime-retained qualifier annotation that tells apart injected bindings sharing one type.
 */
package co.normetec.swips.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityContext {
}
