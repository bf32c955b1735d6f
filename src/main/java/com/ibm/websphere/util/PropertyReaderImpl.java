/*
 * Loads rules.properties from the class path root once, at construction, and answers every lookup
 * from that copy.
 */
package com.ibm.websphere.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads settings from rules.properties on the class path.
 */
public class PropertyReaderImpl implements IPropertyReader {

    private final Properties properties = new Properties();

    public PropertyReaderImpl() throws IOException {
        InputStream in = PropertyReaderImpl.class
                .getResourceAsStream("/rules.properties");
        try {
            // Parses key=value lines as ISO 8859-1; the finally block closes the stream even when
            // parsing fails.
            properties.load(in);
        } finally {
            in.close();
        }
    }

    public String getValue(String key) {
        // Gives null for a key the file lacks.
        return properties.getProperty(key);
    }
}
