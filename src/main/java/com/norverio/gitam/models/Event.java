package com.norverio.gitam.models;

/**
 * Event entry parsed from the events response. Every field is kept as a String.
 */
public class Event {
    private String id, title, description, date;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }
}
