/*
 * Serializes and deserializes QuickAccostUserbean for Gson by delegating to the bean's toJson$16
 * and fromJson$16. The Gson instance and the reader and writer helpers given at construction are
 * stored once and forwarded on each call. Nulls are handled here before delegation in both
 * directions.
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

public class OptimizedQuickAccostUserbeanTypeAdapter extends TypeAdapter implements OptimizedAdapterFactory {
    private Gson gson;
    private OptimizedJsonReader optimizedJsonReader;
    private OptimizedJsonWriter optimizedJsonWriter;

    public OptimizedQuickAccostUserbeanTypeAdapter(Gson gson, OptimizedJsonReader optimizedJsonReader, OptimizedJsonWriter optimizedJsonWriter) {
        super();
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter out, Object value) {
        // Writing an explicit JSON null keeps the output well formed, because a null bean has no
        // toJson$16 to call.
        if (value == null) {
            out.nullValue();
            return;
        }
        ((QuickAccostUserbean) value).toJson$16(this.gson, out, this.optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader in) {
        // A JSON null is consumed with nextNull and read back as a Java null, not as an empty
        // bean, so callers must handle null.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        QuickAccostUserbean bean = new QuickAccostUserbean();
        bean.fromJson$16(gson, in, this.optimizedJsonReader);
        return bean;
    }
}
