/*
 * Runtime-retained qualifier annotation for telling apart injected bindings of one type.
 */
package co.normetec.swips.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}
