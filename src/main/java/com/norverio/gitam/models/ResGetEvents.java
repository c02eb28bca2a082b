/*
 * Wraps the events response: status plus the detail array parsed into Event objects and returned
 * by getEvents.
 */
package com.norverio.gitam.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResGetEvents {
    @SerializedName("status")
    private String status;

    @SerializedName("detail")
    private ArrayList<Event> detail;

    public String getStatus() {
        return status;
    }

    public ArrayList<Event> getEvents() {
        return detail;
    }
}
