/*
 * Gson TypeAdapter for MessageCustom that hands the actual field work to the instance's own
 * fromJson$28 and toJson$28 methods. Each call passes along the Gson instance and the reader or
 * writer helper given to the constructor. A JSON null maps to a null object when reading, and a
 * null object maps back to JSON null when writing.
 */
package com.tencent.qcloud.tuikit.tuicontact.bean;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import e.a.a.OptimizedJsonReader;
import e.a.a.OptimizedJsonWriter;
import e.a.a.OptimizedTypeAdapter;

/**
 * Because the adapter is raw, it works with Object, and write casts each value to MessageCustom.
 */
public class OptimizedMessageCustomTypeAdapter extends TypeAdapter implements OptimizedTypeAdapter {

    private Gson gson;
    private OptimizedJsonReader optimizedJsonReader;
    private OptimizedJsonWriter optimizedJsonWriter;

    public OptimizedMessageCustomTypeAdapter(Gson gson, OptimizedJsonReader optimizedJsonReader, OptimizedJsonWriter optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        // nextNull consumes the null token so the reader moves past it before null is returned.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // A new instance is created and filled from the stream on every read.
        MessageCustom instance = new MessageCustom();
        instance.fromJson$28(gson, in, optimizedJsonReader);
        return instance;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        MessageCustom instance = (MessageCustom) value;
        instance.toJson$28(gson, out, optimizedJsonWriter);
    }

}
