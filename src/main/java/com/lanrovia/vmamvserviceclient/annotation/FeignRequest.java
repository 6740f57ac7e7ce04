package com.lanrovia.vmamvserviceclient.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Feign Request annotation.
 *
 * <p>client: feign client interface
 * <p>method: method of the Feign client interface
 * <p>parameterTypes: method parameter types
 */
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface FeignRequest {
    // Runtime retention keeps client, method and parameterTypes readable by reflection; only
    // parameterTypes has a default, an empty array.
    Class<?> client();
    String method();
    Class<?>[] parameterTypes() default {};
}
