/*
 * Callback interface that receives a single URL string.
 */
package com.zenratix.kankanlife.inter_face;

public interface ForumFragmentListener {
    void forumListener(String url);
}
