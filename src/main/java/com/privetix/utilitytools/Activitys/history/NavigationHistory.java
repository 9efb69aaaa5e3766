package com.privetix.utilitytools.Activitys.history;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * State the video maker shares between its steps: the scaled frames waiting for the encoder, the
 * frame rate and how long each image shows, and the image paths used for videos.
 */
public class NavigationHistory {

    /** Filled by the compress step, read by the encoder, then recycled and cleared. */
    public static List<Bitmap> frameBitmaps = new ArrayList<>();

    /** Frames per second of the video; the maker lowers it for long image lists. */
    public static double frameRate = 3.0;

    /** Seconds each image shows: the maker encodes secondsPerImage * frameRate frames per image. */
    public static int secondsPerImage = 2;

    /** Paths of the images made into videos; the player clears them on leaving. */
    public static List<String> historyPaths = new ArrayList<>();
}
