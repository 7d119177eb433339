/*
 * Plain mutable holder of one record: int scoreid and socre plus String create_time and sourcestr,
 * each set and read only through its own setter and getter.
 */
package com.zenratix.kankanlife.custom;

public class News2MBean {

    private int scoreid;
    private int socre;
    /**
     * Kept as raw text; nothing here parses or checks its format.
     */
    private String create_time;
    private String sourcestr;

    public int getScoreid() {
        return scoreid;
    }

    public void setScoreid(int scoreid) {
        this.scoreid = scoreid;
    }

    public int getSocre() {
        return socre;
    }

    public void setSocre(int socre) {
        this.socre = socre;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getSourcestr() {
        return sourcestr;
    }

    public void setSourcestr(String sourcestr) {
        this.sourcestr = sourcestr;
    }
}
