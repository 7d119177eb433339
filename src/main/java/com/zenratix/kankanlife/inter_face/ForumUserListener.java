/*
 * Callback interface that receives a single User entity.
 */
package com.zenratix.kankanlife.inter_face;

import com.zenratix.kankanlife.entity.User;

public interface ForumUserListener {
    void userListener(User user);
}
