package com.yj.zsh_android.event;

/**
 * Posted when the photo or video at position has been deleted.
 */
public class ResEvent {

    private int position;

    public ResEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
