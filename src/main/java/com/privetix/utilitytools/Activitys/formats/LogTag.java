/*
 * Builds a log tag from a class's simple name, adding an empty prefix and cutting the result to
 * fit a 23-character limit. The constructor computes the tag once and stores it in the private tag
 * field.
 */
package com.privetix.utilitytools.Activitys.formats;

/**
 * LogTag class for controlling and managing console messages in the app.
 */

public class LogTag {
    public boolean enabled;
    private final String prefix;
    private final int prefixLength;
    private final int maxLength;
    private String tag;

    public LogTag(Class clientClass) {
        prefix = "";
        prefixLength = prefix.length();
        maxLength = 23;
        enabled = true;

        tag = "";
        tag = getTag(clientClass);
    }

    public String getTag(Class clientClass) {
        return trimTag(clientClass.getSimpleName());
    }

    public String trimTag(String clientName) {
        String result = "";
        result = result + prefix;
        // With the empty prefix the bound is 23: a 23-character name is kept whole, while a
        // 30-character name becomes its first 22 characters.
        if (clientName.length() > (maxLength - prefixLength)) {
            result = result + clientName.substring(0, maxLength - prefixLength - 1);
        } else {
            result = result + clientName;
        }
        return result;
    }
}
