/*
 * Qualifier selecting the TelemetrySender that CarService injects; it is kept at runtime.
 */
package com.renratro.solutohome.car;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface ForCar {
}
