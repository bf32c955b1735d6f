/*
 * Looks up setting values by key.
 */
package com.ibm.websphere.util;

/**
 * Reads settings.
 */
public interface IPropertyReader {

    String getValue(String key);
}
