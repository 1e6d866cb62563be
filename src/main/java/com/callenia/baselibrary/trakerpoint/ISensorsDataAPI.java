/*
 * Declares track overloads that record a named event, alone or with properties given as a string
 * or JSONObject.
 */
package com.callenia.baselibrary.trakerpoint;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public interface ISensorsDataAPI {
    void track(String event);
    void track(String event, String properties);
    void track(String event, String properties, boolean isSensors);
    void track(String event, JSONObject jsonObject);
}
