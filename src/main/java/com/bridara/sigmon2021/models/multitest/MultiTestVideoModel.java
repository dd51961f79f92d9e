/*
 * Holds the video part of a multi-test result as three strings: initial buffering, rebuffering and
 * throughput, kept as text with no conversion.
 */
package com.bridara.sigmon2021.models.multitest;

public class MultiTestVideoModel {

    /**
     * Numbers arrive as formatted text, so a caller that needs arithmetic must parse them.
     */
    private String initbuff_video, rebuffering_video, throughput_video;

    /**
     * With three String parameters, swapped arguments compile silently; the order is initial
     * buffering, rebuffering, then throughput.
     */
    public MultiTestVideoModel(String initbuff_video, String rebuffering_video, String throughput_video) {
        this.initbuff_video = initbuff_video;
        this.rebuffering_video = rebuffering_video;
        this.throughput_video = throughput_video;
    }

    public String getInitbuff_video() {
        return initbuff_video;
    }

    public String getRebuffering_video() {
        return rebuffering_video;
    }

    public String getThroughput_video() {
        return throughput_video;
    }

    public void setInitbuff_video(String initbuff_video) {
        this.initbuff_video = initbuff_video;
    }

    public void setRebuffering_video(String rebuffering_video) {
        this.rebuffering_video = rebuffering_video;
    }

    public void setThroughput_video(String throughput_video) {
        this.throughput_video = throughput_video;
    }
}
