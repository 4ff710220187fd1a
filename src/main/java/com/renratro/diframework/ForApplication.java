/*
 * Runtime-retained marker, placed on the Context constructor parameters of permission classes.
 */
package com.renratro.diframework;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ForApplication {
}
