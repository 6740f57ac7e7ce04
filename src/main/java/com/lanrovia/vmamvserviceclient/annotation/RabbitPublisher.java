/*
 * Runtime-visible annotation for types or methods, carrying one string read reflectively.
 */
package com.lanrovia.vmamvserviceclient.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface RabbitPublisher {
    // Has no default, so every use must supply it.
    public String value();
}
