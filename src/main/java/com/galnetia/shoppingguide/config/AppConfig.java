package com.galnetia.shoppingguide.config;

import com.dtk.lib_net.ApiConfig;

/**
 * The addresses of the app's own web pages, kept on its server (ApiConfig) under /h5/.
 */
public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /** 权益特权: the rights a user has. */
    public String getPrivilegeUrl() {
        // The file name is appended with no separator, so the base must end with a slash.
        return ApiConfig.baseUrl("h5") + "privilege.html";
    }

    /** The same page, by the JD and Pinduoduo pages' name. */
    public String getRightsUrl() {
        return getPrivilegeUrl();
    }
}
