/*
 * Callback for handing a PequestOfflineUploadParam object to an implementer through sendObject.
 */
package com.zenratix.kankanlife.personal_collection;

public interface Reproduction {
    public void sendObject(PequestOfflineUploadParam pequestOfflineUploadParam);

}
