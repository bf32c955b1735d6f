/*
 * Checks the reader against a full request file, a request that omits the provider, and malformed
 * requests. The request and parameter helpers build minimal XML in the schema's namespace, always
 * with stateful false. assertFails expects a RulesException whose message begins with the given
 * code followed by ": ", the form MessageFactory produces.
 */
package com.ibm.websphere.fabric.industry.common.service.rules.context.reader;

import static org.junit.Assert.*;

import com.ibm.websphere.fabric.industry.common.service.rules.context.IRulesContext;
import com.ibm.websphere.fabric.industry.common.service.rules.exception.RulesException;

import commonj.sdo.DataObject;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class RulesContextReaderTest {

    private static DataObject request(String parameters) throws Exception {
        return RulesContextReaderExample.load(new ByteArrayInputStream(("<r:rulesContext xmlns:r='http://rules'"
                + " xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance'>" + parameters
                + "<stateful>false</stateful></r:rulesContext>").getBytes("UTF-8")));
    }

    private static String parameter(String key, String value) {
        // Each value travels inside an xsi-typed StringWrapper whose own value element holds the
        // text.
        return "<contextParameter><key>" + key + "</key><value xsi:type='r:StringWrapper'><value>"
                + value + "</value></value></contextParameter>";
    }

    private static void assertFails(String code, DataObject request) {
        try {
            new RulesContextReader().getRulesContext(request);
            // fail throws AssertionError, which the RulesException catch does not take, so a
            // reader that accepts the request fails the test.
            fail(code);
        } catch (RulesException e) {
            assertTrue(e.getMessage().startsWith(code + ": "));
        }
    }

    @Test
    public void readsBothParametersAndStateful() throws Exception {
        IRulesContext context = new RulesContextReader().getRulesContext(RulesContextReaderExample
                .load(getClass().getResourceAsStream("/request.xml")));
        assertEquals("Claims", context.getContextParameter("RULESET_NAME"));
        assertEquals("ClaimsProvider", context.getContextParameter("RULES_PROVIDER_NAME"));
        assertTrue(context.isStateful());
    }

    @Test
    public void takesDefaultRulesProviderFromSettings() throws Exception {
        IRulesContext context = new RulesContextReader().getRulesContext(request(
                parameter("RULESET_NAME", "Claims")));
        // The request sends only RULESET_NAME, so the reader is expected to supply
        // DefaultRulesProvider itself.
        assertEquals("DefaultRulesProvider", context.getContextParameter("RULES_PROVIDER_NAME"));
        assertFalse(context.isStateful());
    }

    @Test
    public void rejectsBadRequests() throws Exception {
        // A null request, a missing or empty RULESET_NAME, and a provider entry without a value
        // all expect rules_engine_service_0001; a request with no parameters at all expects
        // rules_engine_service_0008.
        assertFails("rules_engine_service_0001", null);
        assertFails("rules_engine_service_0008", request(""));
        assertFails("rules_engine_service_0001", request(parameter("OTHER", "x")));
        assertFails("rules_engine_service_0001", request(parameter("RULESET_NAME", "")));
        assertFails("rules_engine_service_0001", request(parameter("RULESET_NAME", "Claims")
                + "<contextParameter><key>RULES_PROVIDER_NAME</key></contextParameter>"));
    }
}
