/*
 * Wraps a list of organization Item entries under data.
 */
package com.yj.zsh_android.bean.certification;

import java.util.List;

public class OriginBean {
    public List<Item> data;
    /**
     * Item is an inner non-static class, so creating one needs an enclosing OriginBean; type
     * starts at 1.
     */
    public class Item{
        public String address;
        public String addressDetail;
        public String areaCode;
        public String id;
        public String logo;
        public String organName;
        public int parentId;
        public int type = 1;
    }
}
