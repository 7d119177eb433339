// Stand-in for the Sigmob SDK ad unit: holds its uuid.
package com.norrotra.sdk.base.models;

public class BaseAdUnit {
    private String uuid;

    public String getUuid() {
        return uuid;
    }
}
