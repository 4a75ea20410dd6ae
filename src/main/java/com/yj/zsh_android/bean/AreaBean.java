/*
 * Holds a response with an int status code, a message, two untyped Object totals and a list of
 * area entries, each with name, code and spelling fields.
 */
package com.yj.zsh_android.bean;

import java.util.List;

public class AreaBean {

    public int code;
    public String message;
    public Object totalElement;
    public Object totalPage;
    public List<DataBean> data;

    public static class DataBean {

        public Object id;
        public String areaName;
        public Object pcode;
        public String firstName;
        public String pingyin;
    }
}
