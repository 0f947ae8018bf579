/*
 * Plain holder with no JSON annotations: the constructor sets all three fields, and getters expose
 * title and message.
 */
package com.solrivia.models;

/**
 * One entry of the notification list.
 */
public class NotificationModel {

    private String title;
    private String message;
    private String imageUrl;

    /**
     * Values are stored as given, with no null checks.
     */
    public NotificationModel(String title, String message, String imageUrl) {
        this.title = title;
        this.message = message;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
