/*
 * Plain holder of one carousel entry's content text, plus three fields typed as Object.
 */
package com.yj.zsh_android.bean;

public class CarouselBean {

    public Object carouselId;
    public String content;
    public Object createTime;
    public Object isDeleted;


}
