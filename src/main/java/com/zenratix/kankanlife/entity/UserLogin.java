/*
 * Wraps a login reply holding an int status and the user object, with a toString that prints both
 * for logging.
 */
package com.zenratix.kankanlife.entity;

public class UserLogin {
    private int status;
    private User userinfo;

    public int getStatus() {
        return status;
    }

    public User getUserinfo() {
        return userinfo;
    }

    @Override
    public String toString() {
        // String concatenation prints "null" for a missing userinfo, so this does not throw when
        // the user is absent.
        return "UserLogin{status=" + status + ", userinfo=" + userinfo + "}";
    }
}
