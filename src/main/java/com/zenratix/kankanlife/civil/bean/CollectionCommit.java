/*
 * Parses a reply that carries only a state code and a description, with no result.
 */
package com.zenratix.kankanlife.civil.bean;

public class CollectionCommit {
    private int state;
    private String describe;

    public int getState() {
        return state;
    }

    public String getDescribe() {
        return describe;
    }
}
