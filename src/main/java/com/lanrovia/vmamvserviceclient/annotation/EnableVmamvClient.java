/*
 * Marker annotation: placing it on a class Spring treats as configuration pulls
 * ServiceDependencyAnalyzer into the context through @Import.
 */
package com.lanrovia.vmamvserviceclient.annotation;

import com.lanrovia.vmamvserviceclient.service.ServiceDependencyAnalyzer;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

/**
 * Runtime retention keeps it visible to Spring's reflection, and the TYPE target restricts it to
 * classes.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Import(ServiceDependencyAnalyzer.class)
public @interface EnableVmamvClient {
}
