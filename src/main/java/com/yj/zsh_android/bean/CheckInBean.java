package com.yj.zsh_android.bean;

/**
 * One cell of the five-day check-in row. yet marks a past day, check a checked one, and point
 * is the money a future day brings ("" for the others).
 */
public class CheckInBean {

    private boolean yet;
    private boolean check;
    private String point;
    private String time;

    public boolean isYet() {
        return yet;
    }

    public void setYet(boolean yet) {
        this.yet = yet;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
