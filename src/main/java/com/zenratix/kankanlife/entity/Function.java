/*
 * Holds one item's name, an int localLogo and localBg, and style, time, record_style and person
 * fields. The constructor sets only name and localLogo; the other ints start at 0 and strings at
 * null, and of those only style, personName and personState can be changed afterwards.
 */
package com.zenratix.kankanlife.entity;

public class Function {
    private String name;
    private int localLogo;
    private int localBg;
    private int style;
    private String time;
    private int record_style;
    private String personName;
    private String personId;
    private int personState;

    /**
     * Everything not passed here keeps its default: 0 for ints, null for strings.
     */
    public Function(String name, int localLogo) {
        this.name = name;
        this.localLogo = localLogo;
    }

    public String getName() {
        return name;
    }

    public int getLocalLogo() {
        return localLogo;
    }

    public int getLocalBg() {
        return localBg;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getTime() {
        return time;
    }

    public int getRecord_style() {
        return record_style;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getPersonId() {
        return personId;
    }

    public int getPersonState() {
        return personState;
    }

    public void setPersonState(int personState) {
        this.personState = personState;
    }
}
