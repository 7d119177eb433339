/*
 * Maps a score reply: a code and description plus one nested ResultBean. The result holds points
 * added, a doubling factor, a resource score, a total score, a reward type, reward money and a
 * differenceTime value. Values are only stored and returned; no score is computed from the others
 * here.
 */
package com.zenratix.kankanlife.entity;

public class ScoreResultBean {

    /**
     * code : 0
     * des : 成功
     * result : {"addScore":2026,"doubling":1,"resourceScore":0,"score":2026,"rewardType":2,"rewardMoney":0}
     */

    private int code;
    private String des;
    /**
     * Null until set; toString then prints the word null.
     */
    private ResultBean result;

    @Override
    public String toString() {
        return "ScoreResultBean{" +
                "code=" + code +
                ", des='" + des + '\'' +
                ", result=" + result +
                '}';
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * A static nested class, so it can be built without an outer instance.
     */
    public static class ResultBean {
        /**
         * addScore : 2026
         * doubling : 1.0
         * resourceScore : 0
         * score : 2026
         * rewardType : 2
         * rewardMoney : 0.0
         */

        private int addScore;
        /**
         * Absent from the sample above and defaults to 0. It is also the one field that toString
         * leaves out, so it never shows up in printed text.
         */
        private long differenceTime;
        /**
         * A double, so both the 1 in the class comment and the 1.0 here fit.
         */
        private double doubling;
        private int resourceScore;
        private int score;
        /**
         * Stored as a bare int; this class gives its values no meaning.
         */
        private int rewardType;
        private double rewardMoney;

        @Override
        public String toString() {
            // Prints six of the seven fields, in the order addScore, doubling, resourceScore,
            // score, rewardType, rewardMoney.
            return "ResultBean{" +
                    "addScore=" + addScore +
                    ", doubling=" + doubling +
                    ", resourceScore=" + resourceScore +
                    ", score=" + score +
                    ", rewardType=" + rewardType +
                    ", rewardMoney=" + rewardMoney +
                    '}';
        }

        public long getDifferenceTime() {
            return differenceTime;
        }

        public void setDifferenceTime(long differenceTime) {
            this.differenceTime = differenceTime;
        }

        public int getAddScore() {
            return addScore;
        }

        public void setAddScore(int addScore) {
            this.addScore = addScore;
        }

        public double getDoubling() {
            return doubling;
        }

        public void setDoubling(double doubling) {
            this.doubling = doubling;
        }

        public int getResourceScore() {
            return resourceScore;
        }

        public void setResourceScore(int resourceScore) {
            this.resourceScore = resourceScore;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getRewardType() {
            return rewardType;
        }

        public void setRewardType(int rewardType) {
            this.rewardType = rewardType;
        }

        public double getRewardMoney() {
            return rewardMoney;
        }

        public void setRewardMoney(double rewardMoney) {
            this.rewardMoney = rewardMoney;
        }
    }
}
