package com.yj.zsh_android.bean;

/**
 * Answer of the daily share report. Callers only look at whether the call succeeded.
 */
public class DayShareBean {
}
