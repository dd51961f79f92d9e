/*
 * Reads the default setting's url on each call and cuts the id out of it.
 */
package com.bridara.sigmon2021.utils;

import com.bridara.sigmon2021.models.VideoTestSetting;

/** The YouTube id of the video the sample video test plays: the one of the default video-test setting. */
public final class VideoIdSource {
    private VideoIdSource() {
    }

    public static String getVideoId() {
        String url = new VideoTestSetting().getUrl();
        // Everything after the first v= is returned, so a url ending in v=abc123 gives abc123.
        return url.substring(url.indexOf("v=") + 2);
    }
}
