/*
 * Holds a card-collection reply as parsed from JSON: a state code, a description and a result of
 * any shape. toString prints all three.
 */
package com.zenratix.kankanlife.card_collection;

public class ResultBean {
    private int state;
    private String describe;
    /**
     * Declared as Object, so Gson fills it with maps, lists or strings as the JSON holds them, and
     * a JSON number arrives as a Double.
     */
    private Object result;

    public int getState() {
        return state;
    }

    public String getDescribe() {
        return describe;
    }

    public Object getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "ResultBean{state=" + state + ", describe=" + describe + ", result=" + result + "}";
    }
}
