/*
 * Tags a method with a function code that is kept at runtime, so advice can read it reflectively
 * and check permission before the method runs.
 */
package com.prinevo.backend.sso.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface AuthorityAnnotation {
    String functionCode();
}
