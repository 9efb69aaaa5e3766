package com.privetix.utilitytools.Activitys.model;

/**
 * The server's answer to a feedback post: status 0 is success.
 */
public class FeedbackResponse {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
