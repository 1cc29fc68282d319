package com.evnorex.seehouse.backend;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Backend replacement: the path table. api(...) paths hang off App.getCommonAddress()
 * (BASE_APP_URL + "/", i.e. "/brkf/"), root(...) paths off App.getIp (the server root, used by
 * the SMS code, splash ad and App.getOtherAddress() URLs).
 */
public class Routes {

    /** Answers one call; throwing answers HTTP 500. */
    public interface Handler {
        Reply handle(BackendRequest request) throws Exception;
    }

    final Map<String, Handler> handlers = new LinkedHashMap<String, Handler>();

    /** e.g. api("V5/cityList", ...) serves UrlConstants.getCityList() */
    public void api(String path, Handler handler) {
        add(BackendServer.API_PATH + "/" + path, handler);
    }

    /** e.g. root("index.php/Other/VerifyCode/send", ...) serves UrlConstants.getSmsCodeUrl() */
    public void root(String path, Handler handler) {
        add("/" + path, handler);
    }

    private void add(String fullPath, Handler handler) {
        if (handlers.put(fullPath, handler) != null) {
            throw new IllegalStateException("endpoint registered twice: " + fullPath);
        }
    }
}
