package com.vivo.push.model;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for vivo push's UnvarnishedMessage (a pass-through message): its key/value parameters. */
public class UnvarnishedMessage {

    private final Map<String, String> params = new HashMap<>();

    public Map<String, String> getParams() {
        return params;
    }
}
