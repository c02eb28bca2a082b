/*
 * Read-only batch entry, id and title, parsed from ResGetBatches.
 */
package com.norverio.gitam.models;

public class Batch {

    private String id, title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
