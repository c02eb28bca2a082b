/*
 * Read-only training entry parsed from ResGetTrainings; every value, marks and backlogs included,
 * is kept as a string, so AdapterTraining shows them exactly as received.
 */
package com.norverio.gitam.models;

public class ItemTraining {
    private String id, title, logo, matricMarks, secondaryMarks, backlogs, date;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getMatricMarks() {
        return matricMarks;
    }

    public String getSecondaryMarks() {
        return secondaryMarks;
    }

    public String getBacklogs() {
        return backlogs;
    }

    public String getDate() {
        return date;
    }
}
