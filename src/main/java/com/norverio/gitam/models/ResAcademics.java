/*
 * Gson maps the response's status key and its detail array onto a list of Academic entries,
 * exposed through getAcademics.
 */
package com.norverio.gitam.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResAcademics {
    @SerializedName("status")
    private String status;

    @SerializedName("detail")
    private ArrayList<Academic> detail;

    public String getStatus() {
        return status;
    }

    public ArrayList<Academic> getAcademics() {
        return detail;
    }
}
