package com.galnetia.shoppingguide.model;

import com.dtk.lib_base.entity.BaseResult;

import java.util.List;

/**
 * 系统配置 (the app config the server hands out): its data holds the app's name, the back-to-top
 * image, the theme's custom colours, the login tip's switch and mode and the share switches.
 */
public class SystemDt extends BaseResult<SystemDt.DataEntity> {

    /**
     * Only customColor has a setter; the other fields are only filled from the server's config.
     */
    public static class DataEntity {

        private String appName;
        private String backTopImg;
        private CustomColorEntity customColor;
        private boolean loginTipEnabled;
        /**
         * An unset mode reads as 0 and an unset switch as false, so a missing share switch means
         * that share is off.
         */
        private int loginTipMode;
        private boolean shareWechat;
        private boolean shareQq;
        private boolean shareWeibo;
        private boolean sharePoster;

        public String getAppName() {
            return appName;
        }

        public String getBackTopImg() {
            return backTopImg;
        }

        public CustomColorEntity getCustomColor() {
            return customColor;
        }

        public void setCustomColor(CustomColorEntity customColor) {
            this.customColor = customColor;
        }

        public boolean isLoginTipEnabled() {
            return loginTipEnabled;
        }

        public int getLoginTipMode() {
            return loginTipMode;
        }

        public boolean isShareWechat() {
            return shareWechat;
        }

        public boolean isShareQq() {
            return shareQq;
        }

        public boolean isShareWeibo() {
            return shareWeibo;
        }

        public boolean isSharePoster() {
            return sharePoster;
        }

        /**
         * 自定义主题色, as "#RRGGBB" strings; the third one tints the home bar's icons and texts.
         */
        public static class CustomColorEntity {

            /**
             * Read by position: the home bar tint is index 2, so a list shorter than three entries
             * gives no tint.
             */
            private List<String> color;

            public List<String> getColor() {
                return color;
            }

            public void setColor(List<String> color) {
                this.color = color;
            }
        }
    }
}
