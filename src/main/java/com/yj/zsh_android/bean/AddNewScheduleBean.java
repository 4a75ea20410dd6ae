package com.yj.zsh_android.bean;

/**
 * Answer of schedule add and modify. Callers only look at whether the call succeeded.
 */
public class AddNewScheduleBean {
}
