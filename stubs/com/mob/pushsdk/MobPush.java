// Stand-in for the MobPush SDK: keeps the alias; no push server is reached.
package com.mob.pushsdk;

public class MobPush {
    private static String alias;

    public static void setAlias(String alias) {
        MobPush.alias = alias;
    }
}
