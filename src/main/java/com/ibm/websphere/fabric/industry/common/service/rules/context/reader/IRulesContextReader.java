/*
 * Declares the step that turns an SDO request object into a rules context, reporting unusable
 * requests as RulesException.
 */
package com.ibm.websphere.fabric.industry.common.service.rules.context.reader;

import com.ibm.websphere.fabric.industry.common.service.rules.context.IRulesContext;
import com.ibm.websphere.fabric.industry.common.service.rules.exception.RulesException;

import commonj.sdo.DataObject;

/**
 * Reads a rules context from an SDO request.
 */
public interface IRulesContextReader {

    IRulesContext getRulesContext(DataObject rulesContextType)
            throws RulesException;
}
