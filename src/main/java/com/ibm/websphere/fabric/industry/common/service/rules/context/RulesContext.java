/*
 * Keeps a request's context in memory, with parameters in a hash map and the stateful flag in a
 * plain field, and no synchronization between threads.
 */
package com.ibm.websphere.fabric.industry.common.service.rules.context;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements rules context.
 */
public class RulesContext implements IRulesContext {

    /**
     * A repeated key replaces the earlier value, and a key that was never set reads back as null.
     */
    private final Map parameters = new HashMap();

    private boolean stateful;

    public Object getContextParameter(String key) {
        return parameters.get(key);
    }

    public void setContextParameter(String key, String value) {
        parameters.put(key, value);
    }

    public boolean isStateful() {
        return stateful;
    }

    public void setStateful(boolean stateful) {
        this.stateful = stateful;
    }
}
