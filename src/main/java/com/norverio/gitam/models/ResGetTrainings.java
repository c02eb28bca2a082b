/*
 * Wraps the trainings response; the detail array becomes the ItemTraining list that getTrainings
 * hands back, and status is kept as a string.
 */
package com.norverio.gitam.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResGetTrainings {
    @SerializedName("status")
    private String status;

    @SerializedName("detail")
    private ArrayList<ItemTraining> detail;

    public String getStatus() {
        return status;
    }

    public ArrayList<ItemTraining> getTrainings() {
        return detail;
    }
}
