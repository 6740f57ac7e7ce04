/*
 * Builds Spring contexts from annotated sample classes and checks the dependency map the analyzer
 * collects, including the failure when a referenced client method does not exist.
 */
package com.lanrovia.vmamvserviceclient.annotation;

import static org.junit.Assert.assertEquals;

import com.lanrovia.vmamvserviceclient.service.ServiceDependencyAnalyzer;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.BeanCreationException;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class EnableVmamvClientTest {
    @TargetVersion("1.4")
    interface UserClient {
        void getUser(long id);
        void getUser(String name);
    }

    interface StockClient {
        void reserve(String item);
    }

    @EnableVmamvClient
    @RabbitPublisher("orders")
    static class Orders {
        @FeignRequests({@FeignRequest(client = UserClient.class, method = "getUser", parameterTypes = long.class),
            @FeignRequest(client = StockClient.class, method = "reserve", parameterTypes = String.class)})
        void create() {
        }
    }

    @EnableVmamvClient
    @FeignRequest(client = UserClient.class, method = "getUser")
    static class Broken {
    }

    @Test
    public void readsTheServiceDependencies() {
        // Nested classes are named Outer$Inner, so every expected key and client name starts with
        // this prefix.
        String prefix = getClass().getName() + "$";
        // Orders gets only the rabbit entry because its Feign requests sit on create; only
        // UserClient carries TargetVersion, so only its entry ends in " 1.4".
        assertEquals(Map.of(prefix + "Orders", List.of("rabbit orders"), prefix + "Orders.create",
            List.of("feign " + prefix + "UserClient.getUser 1.4", "feign " + prefix + "StockClient.reserve")),
            new AnnotationConfigApplicationContext(Orders.class).getBean(ServiceDependencyAnalyzer.class).getDependencies());
    }

    @Test(expected = BeanCreationException.class)
    public void failsOnAMethodTheClientLacks() {
        // The request gives no parameter types, while UserClient declares getUser only with a long
        // or a String, and the test expects that lookup to fail during context creation.
        new AnnotationConfigApplicationContext(Broken.class);
    }
}
