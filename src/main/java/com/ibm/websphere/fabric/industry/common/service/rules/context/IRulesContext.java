/*
 * Defines a rules request's state: string parameters stored by key and read back as objects, plus
 * a stateful flag.
 */
package com.ibm.websphere.fabric.industry.common.service.rules.context;

/**
 * Context parameters and stateful flag of a rules request.
 */
public interface IRulesContext {

    Object getContextParameter(String key);

    void setContextParameter(String key, String value);

    boolean isStateful();

    void setStateful(boolean stateful);
}
