/*
 * Converts QuickAccostUserResult objects to and from JSON for Gson. The field-by-field work is
 * left to the bean's own toJson$3 and fromJson$3 methods. The Gson instance and the reader and
 * writer helpers given to the constructor are passed unchanged into those calls.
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

public class OptimizedQuickAccostUserResultTypeAdapter extends TypeAdapter implements OptimizedAdapterFactory {
    private Gson gson;
    private OptimizedJsonReader optimizedJsonReader;
    private OptimizedJsonWriter optimizedJsonWriter;

    public OptimizedQuickAccostUserResultTypeAdapter(Gson gson, OptimizedJsonReader optimizedJsonReader, OptimizedJsonWriter optimizedJsonWriter) {
        super();
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter out, Object value) {
        // A null value becomes a JSON null. Any other value must be a QuickAccostUserResult, or
        // the cast below throws ClassCastException.
        if (value == null) {
            out.nullValue();
            return;
        }
        ((QuickAccostUserResult) value).toJson$3(this.gson, out, this.optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader in) {
        // nextNull consumes the null token so the reader moves past it rather than leaving it for
        // the next read.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        QuickAccostUserResult bean = new QuickAccostUserResult();
        bean.fromJson$3(gson, in, this.optimizedJsonReader);
        return bean;
    }
}
