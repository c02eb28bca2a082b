/*
 * Read-only academic entry from ResAcademics; with no setters, fields are filled by the JSON
 * parser and stay null for missing keys.
 */
package com.norverio.gitam.models;

public class Academic {
    private String id, title, batch, semester, file, date;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBatch() {
        return batch;
    }

    public String getSemester() {
        return semester;
    }

    public String getFile() {
        return file;
    }

    public String getDate() {
        return date;
    }
}
