package com.privetix.utilitytools.Activitys.model;

import java.io.File;
import java.io.Serializable;

/**
 * A saved GIF or video file. Serializable, as lists of it travel in a Bundle.
 */
public class GifFile implements Serializable {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return new File(path).getName();
    }
}
