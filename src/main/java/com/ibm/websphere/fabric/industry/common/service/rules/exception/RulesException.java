/*
 * Checked exception whose message is the whole report for an unserviceable rules request.
 */
package com.ibm.websphere.fabric.industry.common.service.rules.exception;

/**
 * Reports a rules request that can't be served.
 */
public class RulesException extends Exception {

    public RulesException(String message) {
        super(message);
    }
}
