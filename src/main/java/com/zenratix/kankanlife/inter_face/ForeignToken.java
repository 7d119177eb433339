/*
 * Callback that receives one string, such as a URL, token or flag.
 */
package com.zenratix.kankanlife.inter_face;

public interface ForeignToken {
    void getForeignToken(String token);
}
