/*
 * Parses a status string and the detail array of batches, which getBatches returns as parsed,
 * possibly null.
 */
package com.norverio.gitam.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResGetBatches {
    @SerializedName("status")
    private String status;

    @SerializedName("detail")
    private ArrayList<Batch> detail;

    public String getStatus() {
        return status;
    }

    public ArrayList<Batch> getBatches() {
        return detail;
    }
}
