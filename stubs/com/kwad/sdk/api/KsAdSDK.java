// Stand-in for the Kuaishou content SDK entry point: pages list the catalogue of stubs/kuaishou-content.json.
package com.kwad.sdk.api;

public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
