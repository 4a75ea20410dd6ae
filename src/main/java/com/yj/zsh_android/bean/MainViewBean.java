package com.yj.zsh_android.bean;

/**
 * One hour label of the day timeline and its status number.
 */
public class MainViewBean {

    private String time;
    private int stauts;

    public MainViewBean(String time, int stauts) {
        this.time = time;
        this.stauts = stauts;
    }

    public String getTime() {
        return time;
    }

    public int getStauts() {
        return stauts;
    }
}
