package com.privetix.utilitytools.Activitys.frames;

/**
 * Counts the images the video maker has handed to the encoder.
 */
public class FrameHelper {

    private static int imageCount;

    /** Marks the start of the next image's frames and returns how many images have started. */
    public static int nextFrame() {
        return ++imageCount;
    }
}
