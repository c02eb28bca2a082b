/*
 * Wraps the gallery response, mapping its status and detail keys; getGallery returns the detail
 * list of ItemGallery entries.
 */
package com.norverio.gitam.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResGetGallery {
    @SerializedName("status")
    private String status;

    @SerializedName("detail")
    private ArrayList<ItemGallery> detail;

    public String getStatus() {
        return status;
    }

    public ArrayList<ItemGallery> getGallery() {
        return detail;
    }
}
