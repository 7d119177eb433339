// Stand-in for the Umeng share SDK cache settings: the cache folder path that the in-tree a_2 sets.
package com.umeng.socialize.c.b;

public class c {
    public static String d;
}
