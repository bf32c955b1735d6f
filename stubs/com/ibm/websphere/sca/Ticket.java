// Stand-in for the service runtime's ticket of an asynchronous call; the runtime can't be had here.
package com.ibm.websphere.sca;

public interface Ticket {
}
