package com.dtk.lib_net;

import okhttp3.HttpUrl;

/**
 * The one setting for the server: every base that the API interfaces name in their "urlname"
 * header (base, cms_java, cms_go) lives under it as /name/. Read from the system property
 * guide.server, else this machine's default port.
 */
public final class ApiConfig {
    /**
     * volatile, so a setServer on one thread is seen by requests on others.
     */
    private static volatile String server = System.getProperty("guide.server", "http://localhost:8686");

    private ApiConfig() {
    }

    public static void setServer(String url) {
        server = url;
    }

    public static HttpUrl baseUrl(String urlName) {
        return HttpUrl.get(server + "/" + urlName + "/");
    }
}
