/*
 * Runtime-visible class-level annotation holding one required string.
 */
package com.lanrovia.vmamvserviceclient.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface TargetVersion {
    /**
     * Being named value, it allows the shorthand single-argument form.
     */
    public String value();
}
