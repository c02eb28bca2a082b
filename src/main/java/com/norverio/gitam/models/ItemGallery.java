/*
 * Gallery entry whose getImage returns the value parsed into logo.
 */
package com.norverio.gitam.models;

public class ItemGallery {
    private String id, logo;

    public String getId() {
        return id;
    }

    public String getImage() {
        return logo;
    }
}
