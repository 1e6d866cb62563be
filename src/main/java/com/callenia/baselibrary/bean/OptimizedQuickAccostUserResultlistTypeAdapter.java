/*
 * Reads and writes QuickAccostUserResultlist beans through Gson, with the bean's toJson$0 and
 * fromJson$0 methods doing the actual field handling. The three constructor arguments are kept in
 * fields and handed to those methods on every call, so one adapter instance serves all
 * conversions.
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

public class OptimizedQuickAccostUserResultlistTypeAdapter extends TypeAdapter implements OptimizedAdapterFactory {
    private Gson gson;
    private OptimizedJsonReader optimizedJsonReader;
    private OptimizedJsonWriter optimizedJsonWriter;

    public OptimizedQuickAccostUserResultlistTypeAdapter(Gson gson, OptimizedJsonReader optimizedJsonReader, OptimizedJsonWriter optimizedJsonWriter) {
        super();
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter out, Object value) {
        // Null short-circuits to a JSON null before the cast, so only non-null values reach
        // toJson$0.
        if (value == null) {
            out.nullValue();
            return;
        }
        ((QuickAccostUserResultlist) value).toJson$0(this.gson, out, this.optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader in) {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // For non-null input, a new empty bean is created and filled by fromJson$0 starting at the
        // reader's current position.
        QuickAccostUserResultlist bean = new QuickAccostUserResultlist();
        bean.fromJson$0(gson, in, this.optimizedJsonReader);
        return bean;
    }
}
