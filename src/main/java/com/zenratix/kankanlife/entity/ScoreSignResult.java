/*
 * A flat holder for the four score values of a sign-in result, with a plain getter and setter for
 * each. Unlike ScoreResultBean.ResultBean, it keeps doubling as an int, so only whole-number
 * factors fit.
 */
package com.zenratix.kankanlife.entity;

public class ScoreSignResult {

    /**
     * addScore : 2026
     * doubling : 1
     * resourceScore : 0
     * score : 2026
     */

    private int addScore;
    private int doubling;
    private int resourceScore;
    private int score;

    public int getAddScore() {
        return addScore;
    }

    public void setAddScore(int addScore) {
        this.addScore = addScore;
    }

    public int getDoubling() {
        return doubling;
    }

    public void setDoubling(int doubling) {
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
}
