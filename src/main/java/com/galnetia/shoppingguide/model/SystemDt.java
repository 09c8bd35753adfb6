package com.galnetia.shoppingguide.model;

import java.util.List;

/**
 * 系统配置 (the app config the server hands out): its data holds the theme's custom colours.
 */
public class SystemDt {

    public static class DataEntity {

        private CustomColorEntity customColor;

        public CustomColorEntity getCustomColor() {
            return customColor;
        }

        public void setCustomColor(CustomColorEntity customColor) {
            this.customColor = customColor;
        }

        /**
         * 自定义主题色, as "#RRGGBB" strings; the third one tints the home bar's icons and texts.
         */
        public static class CustomColorEntity {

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
