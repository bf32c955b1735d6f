/*
 * Runs the rules context reader over an XML request file named on the command line and prints the
 * ruleset name, the provider name and the stateful flag. The static block registers the schema's
 * types before any load, so typed elements such as r:StringWrapper can be resolved. The tests also
 * reuse load to build their requests.
 */
package com.ibm.websphere.fabric.industry.common.service.rules.context.reader;

import com.ibm.websphere.fabric.industry.common.service.rules.context.IRulesContext;

import commonj.sdo.DataObject;
import commonj.sdo.helper.XMLHelper;
import commonj.sdo.helper.XSDHelper;

import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Does the host's part on the request file named by the argument.
 */
public class RulesContextReaderExample {

    static {
        XSDHelper.INSTANCE.define(RulesContextReaderExample.class
                .getResourceAsStream("/rules-context.xsd"), null);
    }

    static DataObject load(InputStream xml) throws Exception {
        // The root object is the request's rulesContext element, which is what the reader
        // receives.
        return XMLHelper.INSTANCE.load(xml).getRootObject();
    }

    public static void main(String[] args) throws Exception {
        IRulesContext context = new RulesContextReader()
                .getRulesContext(load(new FileInputStream(args[0])));
        // For a file with the content of the tests' request.xml, this prints "Claims
        // ClaimsProvider true".
        System.out.println(context.getContextParameter("RULESET_NAME") + " "
                + context.getContextParameter("RULES_PROVIDER_NAME") + " " + context.isStateful());
    }
}
