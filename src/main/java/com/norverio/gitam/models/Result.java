package com.norverio.gitam.models;

import com.google.gson.annotations.SerializedName;

/**
 * Response of the account calls: only the status string.
 */
public class Result {
    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
