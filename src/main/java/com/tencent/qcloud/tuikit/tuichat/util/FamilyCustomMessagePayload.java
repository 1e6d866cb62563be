/*
 * Parses a custom message payload shaped as a JSON object with a primitive type field and a body
 * field. It keeps the body as a raw JSON tree, so callers choose the body class after reading the
 * type. parse returns null instead of throwing on any malformed input, and parseBody maps the
 * stored body with the shared Gson.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class FamilyCustomMessagePayload {
    private static final Gson GSON = new Gson();

    private final String type;
    private final JsonElement body;

    private FamilyCustomMessagePayload(String type, JsonElement body) {
        this.type = type;
        this.body = body;
    }

    public static FamilyCustomMessagePayload parse(String rawPayload) {
        if (rawPayload == null || rawPayload.isEmpty()) {
            return null;
        }
        try {
            JsonElement parsed = JsonParser.parseString(rawPayload);
            if (!parsed.isJsonObject()) {
                return null;
            }
            JsonObject payload = parsed.getAsJsonObject();
            JsonElement type = payload.get("type");
            JsonElement body = payload.get("body");
            // A body present as JSON null still passes here; parseBody then returns null for it.
            if (type == null || !type.isJsonPrimitive() || body == null) {
                return null;
            }
            // A numeric or boolean type is read in its string form.
            String typeValue = type.getAsString();
            if (typeValue == null || typeValue.isEmpty()) {
                return null;
            }
            return new FamilyCustomMessagePayload(typeValue, body);
        } catch (RuntimeException ignored) {
            return null;
        }
    }

    public String getType() {
        return type;
    }

    public <T> T parseBody(Class<T> typeClass) {
        if (body == null || body.isJsonNull() || typeClass == null) {
            return null;
        }
        try {
            return GSON.fromJson(body, typeClass);
        } catch (RuntimeException ignored) {
            return null;
        }
    }
}
