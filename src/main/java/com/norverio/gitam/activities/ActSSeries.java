package com.norverio.gitam.activities;

import com.norverio.gitam.R;

/**
 * Shows the timetable image of the senior bus series.
 */
public class ActSSeries extends ActFSeries {

    @Override
    protected int getLayout() {
        return R.layout.activity_act_sseries;
    }
}
