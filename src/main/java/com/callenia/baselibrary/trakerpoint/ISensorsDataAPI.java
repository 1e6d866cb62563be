package com.callenia.baselibrary.trakerpoint;

import c.l_2;

import org.json.JSONObject;

@l_2
public interface ISensorsDataAPI {
    /**
     * Records one event by name, optionally with properties given as a string or as a JSON object.
     */
    void track(String event);
    void track(String event, String properties);
    void track(String event, String properties, boolean isSensors);
    void track(String event, JSONObject jsonObject);
}
