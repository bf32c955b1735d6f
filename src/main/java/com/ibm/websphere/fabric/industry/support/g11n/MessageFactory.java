/*
 * Turns a message key and its arguments into text from the messages bundle, prefixed with the key
 * so callers can match the code.
 */
package com.ibm.websphere.fabric.industry.support.g11n;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Builds messages from the messages bundle.
 */
public class MessageFactory {

    private static final ResourceBundle _bundle = ResourceBundle
            .getBundle("com.ibm.websphere.fabric.industry.support.g11n.messages");

    /**
     * Returns the text for key, formatted with args, behind the key.
     */
    public static String buildErrorMessages(String key, Object[] args) {
        // Example: key k with bundle text "Bad {0}" and args {"x"} gives "k: Bad x"; a key absent
        // from the bundle makes getString throw MissingResourceException.
        return key + ": " + MessageFormat.format(_bundle.getString(key), args);
    }
}
