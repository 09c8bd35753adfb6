package com.galnetia.shoppingguide.page.index.home.obj;

import com.dtk.lib_base.entity.JumpBean;

import java.util.List;

/**
 * 轮播图模块数据: the pictures of a banner or jigsaw module, each with its size and jump entry.
 */
public class MTopBannerData {
    /**
     * Gson fills this class, so the field names must match the JSON keys.
     */
    private List<BannerItem> list;

    public List<BannerItem> getBannerItemList() {
        return list;
    }

    public static class BannerItem {
        private String pic;
        /**
         * Width and height are 0 when absent; their ratio sets the height of each picture.
         */
        private int width;
        private int height;
        private JumpBean jump;

        public String getBannerImgUrl() {
            return pic;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public JumpBean getJumpBean() {
            return jump;
        }
    }
}
