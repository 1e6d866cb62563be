/*
 * Adapts Signalling beans to Gson. write hands each non-null bean to its toJson$30, and read
 * builds a fresh Signalling and fills it through fromJson$30. The Gson instance and the reader and
 * writer helpers set in the constructor are forwarded to those bean methods.
 */
package com.callenia.baselibrary.bean;

import com.google.b.Gson;
import com.google.b.TypeAdapter;
import com.google.b.d.JsonReader;
import com.google.b.d.JsonToken;
import com.google.b.d.JsonWriter;

import e.a.a.OptimizedAdapterFactory;
import e.a.a.OptimizedJsonReader;
import e.a.a.OptimizedJsonWriter;

public class OptimizedSignallingTypeAdapter extends TypeAdapter implements OptimizedAdapterFactory {
    private Gson gson;
    private OptimizedJsonReader optimizedJsonReader;
    private OptimizedJsonWriter optimizedJsonWriter;

    public OptimizedSignallingTypeAdapter(Gson gson, OptimizedJsonReader optimizedJsonReader, OptimizedJsonWriter optimizedJsonWriter) {
        super();
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter out, Object value) {
        // A null input writes a JSON null; a non-Signalling value would fail the cast with
        // ClassCastException.
        if (value == null) {
            out.nullValue();
            return;
        }
        ((Signalling) value).toJson$30(this.gson, out, this.optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader in) {
        // The null token must be consumed with nextNull; otherwise the reader would stay
        // positioned on it.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        Signalling bean = new Signalling();
        bean.fromJson$30(gson, in, this.optimizedJsonReader);
        return bean;
    }
}
