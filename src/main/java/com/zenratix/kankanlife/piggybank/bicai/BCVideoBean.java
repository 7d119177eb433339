/*
 * Pairs a video file path with a long time value, both set once by the constructor.
 */
package com.zenratix.kankanlife.piggybank.bicai;

public class BCVideoBean {
    private String videoPath;
    private long time;

    public BCVideoBean(String videoPath, long time) {
        this.videoPath = videoPath;
        this.time = time;
    }
}
