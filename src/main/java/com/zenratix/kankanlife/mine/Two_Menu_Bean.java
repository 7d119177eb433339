/*
 * Holds a response made of a numeric state, a description string and a list of industry entries,
 * each with an int id, industryBigCode and industrySmallCode strings and a name. It has only plain
 * setters and getters with no checks, so unset fields read as 0 or null.
 */
package com.zenratix.kankanlife.mine;

import java.util.List;

public class Two_Menu_Bean {

    private int state;
    private String descript;
    /**
     * Null until setResult is called; getResult returns the same list reference that was set.
     */
    private List<ResultEntity> result;

    public void setState(int state) {
        this.state = state;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public int getState() {
        return state;
    }

    public String getDescript() {
        return descript;
    }

    public List<ResultEntity> getResult() {
        return result;
    }

    /**
     * Static, so an entry can be created on its own without an enclosing Two_Menu_Bean instance.
     */
    public static class ResultEntity {

        private int id;
        private String industryBigCode;
        private String industrySmallCode;
        private String industryName;

        public void setId(int id) {
            this.id = id;
        }

        public void setIndustryBigCode(String industryBigCode) {
            this.industryBigCode = industryBigCode;
        }

        public void setIndustrySmallCode(String industrySmallCode) {
            this.industrySmallCode = industrySmallCode;
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName;
        }

        public int getId() {
            return id;
        }

        public String getIndustryBigCode() {
            return industryBigCode;
        }

        public String getIndustrySmallCode() {
            return industrySmallCode;
        }

        public String getIndustryName() {
            return industryName;
        }
    }
}
