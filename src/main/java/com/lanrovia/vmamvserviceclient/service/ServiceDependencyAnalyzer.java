/*
 * Records which Feign client methods and Rabbit destinations each bean's class and declared
 * methods are annotated with. Entries go into one shared insertion-ordered map, keyed by class
 * name or "class.method". postProcessAfterInitialization sends the class and then each declared
 * method to analyze, which stores a list only when it is non-empty. Each Feign reference is looked
 * up reflectively first, so a missing client method stops bean creation.
 */
package com.lanrovia.vmamvserviceclient.service;

import com.lanrovia.vmamvserviceclient.annotation.FeignRequest;
import com.lanrovia.vmamvserviceclient.annotation.FeignRequests;
import com.lanrovia.vmamvserviceclient.annotation.RabbitPublisher;
import com.lanrovia.vmamvserviceclient.annotation.TargetVersion;

import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.core.annotation.AnnotatedElementUtils;
import org.springframework.util.ClassUtils;

public class ServiceDependencyAnalyzer implements BeanPostProcessor {
    private final LinkedHashMap<String, List<String>> dependencies = new LinkedHashMap<>();

    @Override
    public Object postProcessAfterInitialization(Object bean, String beanName) {
        // A generated subclass such as a CGLIB proxy is resolved back to the user class, so
        // annotations declared there are read and keys use its name.
        Class<?> type = ClassUtils.getUserClass(bean);
        analyze(type.getName(), type);
        for (Method method : type.getDeclaredMethods()) {
            // Overloaded methods share one key, so the later one's list replaces the earlier.
            analyze(type.getName() + "." + method.getName(), method);
        }
        return bean;
    }

    public LinkedHashMap<String, List<String>> getDependencies() {
        return dependencies;
    }

    private void analyze(String key, AnnotatedElement element) {
        List<String> found = new ArrayList<>();
        for (FeignRequest request : AnnotatedElementUtils.getMergedRepeatableAnnotations(element, FeignRequest.class, FeignRequests.class)) {
            // Throws when the client has no method with this name and exact parameter types,
            // before any entry is added.
            ClassUtils.getMethod(request.client(), request.method(), request.parameterTypes());
            TargetVersion version = request.client().getAnnotation(TargetVersion.class);
            found.add("feign " + request.client().getName() + "." + request.method() + (version == null ? "" : " " + version.value()));
        }
        // Read with plain getAnnotation, unlike the merged repeatable lookup used for Feign
        // requests.
        RabbitPublisher publisher = element.getAnnotation(RabbitPublisher.class);
        if (publisher != null) {
            found.add("rabbit " + publisher.value());
        }
        if (!found.isEmpty()) {
            dependencies.put(key, found);
        }
    }
}
