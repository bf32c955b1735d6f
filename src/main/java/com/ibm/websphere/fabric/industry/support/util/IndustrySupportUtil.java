/*
 * Finds a service's implementation through the JDK ServiceLoader.
 */
package com.ibm.websphere.fabric.industry.support.util;

import java.util.ServiceLoader;

/**
 * Locates service implementations.
 */
public class IndustrySupportUtil {

    /**
     * Returns a new instance of the service's registered implementation.
     */
    public static Object locateService(Class service) {
        // A fresh loader on each call yields a new instance of the first registered provider; with
        // no provider, next() throws NoSuchElementException.
        return ServiceLoader.load(service).iterator().next();
    }
}
