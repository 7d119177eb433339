/*
 * Holds the reply to the video gold request: a result code, a message and a ResultEntity of reward
 * figures. Each field has a getter and a setter, and the class has no other logic. LittilVideo
 * reads code and, when it is 1006, reads only score from the result, shown on the progress view as
 * "+score".
 */
package com.zenratix.kankanlife.video;

public class VideoGoldBean {
    /**
     * 返回码
     */
    private int code;
    /**
     * 返回信息
     */
    private String des;
    /**
     * 返回内容
     */
    private ResultEntity result;

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDes(String des) {
        this.des = des;
    }

    /**
     * Returns null when no result was set, since that is the default for an object field;
     * LittilVideo reads it only after code has matched 1006.
     */
    public ResultEntity getResult() {
        return result;
    }

    public int getCode() {
        return code;
    }

    public String getDes() {
        return des;
    }

    /**
     * ResultEntity is a non-static inner class, so each instance is tied to an enclosing
     * VideoGoldBean object. Point counts are stored as int, while the doubling and money figures
     * are stored as double.
     */
    public class ResultEntity {
        /**
         * 成功奖励点数
         */
        private int score;
        /**
         * 记录编号
         */
        private int recordId;
        /**
         * 用户原有点数
         */
        private int resourceScore;
        /**
         * 奖励类型
         */
        private int rewardType;
        /**
         * 奖励点数
         */
        private int addScore;
        /**
         * 翻倍
         */
        private double doubling;
        /**
         * 奖励金额
         */
        private double rewardMoney;
        /**
         * 实际阅读时长
         */
        private int differenceTime;

        public int getRecordId() {
            return recordId;
        }

        public void setRecordId(int recordId) {
            this.recordId = recordId;
        }

        /**
         * packageMoney is kept as a String, unlike the numeric reward fields above, and callers
         * receive it unchanged through getPackageMoney.
         */
        private String packageMoney;

        public String getPackageMoney() {
            return packageMoney;
        }

        public void setPackageMoney(String packageMoney) {
            this.packageMoney = packageMoney;
        }


        public void setScore(int score) {
            this.score = score;
        }

        public void setResourceScore(int resourceScore) {
            this.resourceScore = resourceScore;
        }

        public void setRewardType(int rewardType) {
            this.rewardType = rewardType;
        }

        public void setAddScore(int addScore) {
            this.addScore = addScore;
        }

        public void setDoubling(double doubling) {
            this.doubling = doubling;
        }

        public void setRewardMoney(double rewardMoney) {
            this.rewardMoney = rewardMoney;
        }

        public void setDifferenceTime(int differenceTime) {
            this.differenceTime = differenceTime;
        }

        public int getScore() {
            return score;
        }

        public int getResourceScore() {
            return resourceScore;
        }

        public int getRewardType() {
            return rewardType;
        }

        public int getAddScore() {
            return addScore;
        }

        public double getDoubling() {
            return doubling;
        }

        public double getRewardMoney() {
            return rewardMoney;
        }

        public int getDifferenceTime() {
            return differenceTime;
        }
    }
}
