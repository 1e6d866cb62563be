/*
 * Connects matchMsg beans to Gson. write forwards each non-null value to toJson$20, and read
 * creates an empty matchMsg that fromJson$20 populates from the stream. The Gson instance and the
 * reader and writer helpers kept from the constructor go into every call.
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

public class OptimizedmatchMsgTypeAdapter extends TypeAdapter implements OptimizedAdapterFactory {
    private Gson gson;
    private OptimizedJsonReader optimizedJsonReader;
    private OptimizedJsonWriter optimizedJsonWriter;

    public OptimizedmatchMsgTypeAdapter(Gson gson, OptimizedJsonReader optimizedJsonReader, OptimizedJsonWriter optimizedJsonWriter) {
        super();
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter out, Object value) {
        // A null matchMsg becomes JSON null, and a value of another type fails the cast with
        // ClassCastException.
        if (value == null) {
            out.nullValue();
            return;
        }
        ((matchMsg) value).toJson$20(this.gson, out, this.optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader in) {
        // The null token is consumed by nextNull so the reader is not left stuck on it, and null
        // is returned.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        matchMsg bean = new matchMsg();
        bean.fromJson$20(gson, in, this.optimizedJsonReader);
        return bean;
    }
}
