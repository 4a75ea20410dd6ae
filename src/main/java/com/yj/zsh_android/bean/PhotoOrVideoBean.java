/*
 * One page of photo or video entries as Gson reads it. Each entry is an id and the URL of its
 * media. hasNextPage tells the list whether to load more.
 */
package com.yj.zsh_android.bean;

import java.util.List;

/**
 * One page of the teacher's photos or videos.
 */
public class PhotoOrVideoBean {

    private boolean hasNextPage;
    private List<ListBean> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        /**
         * The id of one shown item, distinct from its URL.
         */
        private int styleShowId;
        private String styleUrl;

        public int getStyleShowId() {
            return styleShowId;
        }

        public String getStyleUrl() {
            return styleUrl;
        }
    }
}
