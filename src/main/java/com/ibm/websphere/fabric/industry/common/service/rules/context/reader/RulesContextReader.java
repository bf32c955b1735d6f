/*
 * Builds a rules context from an SDO request object, getting the context instance from a service
 * locator and filling it from the request's "contextParameter" list. Each entry's key and value
 * are read, and only RULESET_NAME and RULES_PROVIDER_NAME with non-empty values are accepted and
 * copied in. If no provider name came in, a value from a property reader is stored instead, and
 * the stateful flag is copied last. Each failure surfaces as a RulesException carrying message
 * code 0001 or 0008.
 */
package com.ibm.websphere.fabric.industry.common.service.rules.context.reader;

import com.ibm.websphere.fabric.industry.common.service.rules.context.IRulesContext;
import com.ibm.websphere.fabric.industry.common.service.rules.exception.RulesException;
import com.ibm.websphere.fabric.industry.support.g11n.MessageFactory;
import com.ibm.websphere.fabric.industry.support.util.IndustrySupportUtil;
import com.ibm.websphere.sca.Ticket;
import com.ibm.websphere.util.IPropertyReader;
import com.ibm.websphere.util.PropertyReaderImpl;

import commonj.sdo.DataObject;

import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implements rules context reader.
 * 
 */
public class RulesContextReader implements IRulesContextReader {

    private static final Log _log = LogFactory
            .getLog(RulesContextReader.class);

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.websphere.fabric.industry.common.service.rules.context.reader
     * .IRulesContextReader#getRulesContext(commonj.sdo.DataObject)
     */
    public IRulesContext getRulesContext(DataObject rulesContextType)
            throws RulesException {
        IRulesContext rulesContext = null;

        // A null request, or one whose first property (index 0) is null, is rejected with code
        // 0001 before any context is located.
        if (rulesContextType == null || rulesContextType.get(0) == null) {
            throw new RulesException(MessageFactory.buildErrorMessages(
                            "rules_engine_service_0001", null));            
        }

        try {
            rulesContext = getRulesContext();

            List contextparameters = rulesContextType
                    .getList("contextParameter");
            _log.debug("contextparameters = " + contextparameters);
            String key = null;
            DataObject valueDO = null;
            String value = null;
            // A missing or empty parameter list fails with code 0008; the catch below rethrows it
            // unchanged rather than wrapping it.
            if (contextparameters == null || contextparameters.isEmpty()) {
                throw new RulesException(MessageFactory.buildErrorMessages("rules_engine_service_0008",null));
            }
            boolean rulesProviderNameFound=false;
            for (Iterator it = contextparameters.iterator(); it.hasNext();) {
                DataObject contextparameter = (DataObject) it.next();
                key = contextparameter.getString("key");
                value = null;
                _log.debug("key = " + key);
                valueDO = contextparameter
                        .getDataObject("value");
                // With no value object, value stays null, so the entry fails the allowed-key check
                // below.
                if(valueDO != null) {
                	_log.debug("valueDO.type=" + valueDO.getType());
		            // A StringWrapper holds its text in the "value" property; any other type has
		            // its first sequence entry cast to String, and a non-String entry throws
		            // ClassCastException, which ends up as code 0008.
		            if(valueDO.getType().getName().equals("StringWrapper")){
		            	value = valueDO.getString("value");
		            }else{
		            	value = (String)valueDO.getSequence().getValue(0);
		            }
                }
                
                _log.debug("value =" + value);
                /**
                 * Remember whether the request supplied RULES_PROVIDER_NAME
                 */
                if (StringUtils.isNotEmpty(key) && StringUtils.isNotEmpty(value)&& key.equals(
                        "RULES_PROVIDER_NAME")) {
                    rulesProviderNameFound=true;
                }
                
                /**
                 * Throw exception if the context parameter name/value are other then RULESET_NAME/RULES_PROVIDER_NAME 
                 */
                if (StringUtils.isNotEmpty(key) && StringUtils.isNotEmpty(value) && 
                        ((key.equals("RULESET_NAME") ||(key.equals(
                        "RULES_PROVIDER_NAME"))))) {
                    //do nothing
                }else{
                	_log.debug(key + "-- " + value);
                	// Any other key, or an allowed key with an empty value, aborts the whole read;
                	// for example key RULESET_NAME with value "" gives code 0001.
                	throw new RulesException(MessageFactory.buildErrorMessages("rules_engine_service_0001", null));
                }
                // Only the two allowed keys reach this point, and each entry is written in list
                // order.
                rulesContext.setContextParameter(key, value);
                _log.debug(key + "-- " + value);
            }
            /**
             * If RulesProvider Name is not set in the request, then set it to default value 
             */
            if(!rulesProviderNameFound){
            	// The property reader is consulted only when the request lacked a usable provider
            	// name, and whatever it returns is stored, even null.
            	IPropertyReader propertyReader = new PropertyReaderImpl();
            	String rulesProviderName = propertyReader.getValue("RULES_PROVIDER_NAME");
            	rulesContext.setContextParameter("RULES_PROVIDER_NAME", rulesProviderName);
            	_log.info("RULES_PROVIDER_NAME not set in the request So setting  to default value:\""+ rulesProviderName +"\"");
            }            

            // The stateful flag is read only after every parameter has passed validation.
            rulesContext.setStateful(rulesContextType.getBoolean("stateful"));
        } catch (RulesException e) {
            // RulesException is rethrown as is so its message code survives; any other exception
            // is logged and mapped to code 0008.
            throw e;
        } catch (Exception e) {
            _log.error("get rules context error", e);
            throw new RulesException(MessageFactory.buildErrorMessages(
                    "rules_engine_service_0008",null));
        }
        return rulesContext;
    }

    private IRulesContext getRulesContext() {
        return (IRulesContext) IndustrySupportUtil
                .locateService(IRulesContext.class);
    }

	/**
	 * Response callback whose arguments are ignored; it does nothing.
	 */
	public void onIsStatefulResponse(Ticket __ticket, boolean returnValue,
			Exception exception) {
	}

	/**
	 * Response callback that likewise ignores its ticket, result and exception.
	 */
	public void onGetContextParameterResponse(Ticket __ticket,
			Object returnValue, Exception exception) {
	}

}
