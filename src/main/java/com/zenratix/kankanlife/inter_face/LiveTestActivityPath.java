/*
 * Callback receiving a saved image's path, invoked from a background thread.
 */
package com.zenratix.kankanlife.inter_face;

public interface LiveTestActivityPath {
    void getImagePath(String path);
}
