/*
 * Reuses WatchAds' ad flow with its own keys and a limit of 12 instead of 14.
 */
package com.melrevio.playearn;

// A play is a visit: the points come when the ad is clicked.
public class VisitTask extends WatchAds {

    public VisitTask() {
        countKey = "visittaskcount";
        timeKey = "taskVisittasktime";
        limit = 12;
        awardOnClick = true;
    }
}
