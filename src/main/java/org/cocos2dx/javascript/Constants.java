package org.cocos2dx.javascript;

/**
 * The app's vivo ids. Its own ids are not known here: each is a placeholder id.
 */
public class Constants {
    /**
     * Any non-empty id will do for the vivo stubs. An empty one makes their loads fail.
     */
    public static final String APP_MEDIAID = "placeholder-media-id";
    public static final String VIDEO_ID = "placeholder-video-id";
    public static final String INSERT_ID = "placeholder-insert-id";
    public static final String INSERT_VIDEO_ID = "placeholder-insert-video-id";
}
