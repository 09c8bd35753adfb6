package com.galnetia.shoppingguide.page.index.home.obj;

import com.google.gson.JsonElement;

/**
 * 首页模块: a module of a pick page, its title, its style and its own data as JSON.
 */
public class HomePickData {
    private String module_title;
    private int module_style;
    /**
     * Kept as raw JSON so each module parses it into its own type, as DetailsStillsAdapter does
     * with MTopBannerData.
     */
    private JsonElement module_data;

    public String getModuleTitle() {
        return module_title;
    }

    public int getModuleStyle() {
        return module_style;
    }

    public String getModuleDataJsonStr() {
        return module_data == null ? null : module_data.toString();
    }
}
