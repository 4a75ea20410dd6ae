/*
 * Event carrying the start date of a schedule that was just added, changed or deleted. The date is
 * the part of the start time before the first space.
 */
package com.yj.zsh_android.ui.calendars;

public class RefreshEvent {
    public String date;

    public RefreshEvent(String date) {
        this.date = date;
    }
}
