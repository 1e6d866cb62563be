/*
 * Lets Gson read and write giftMsgBean objects by routing the work into the bean's toJson$24 and
 * fromJson$24. The adapter itself only stores the Gson instance and the reader and writer helpers
 * passed to its constructor. It also maps JSON null to Java null.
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

public class OptimizedgiftMsgBeanTypeAdapter extends TypeAdapter implements OptimizedAdapterFactory {
    private Gson gson;
    private OptimizedJsonReader optimizedJsonReader;
    private OptimizedJsonWriter optimizedJsonWriter;

    public OptimizedgiftMsgBeanTypeAdapter(Gson gson, OptimizedJsonReader optimizedJsonReader, OptimizedJsonWriter optimizedJsonWriter) {
        super();
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter out, Object value) {
        // A null bean is written as JSON null before any cast is attempted.
        if (value == null) {
            out.nullValue();
            return;
        }
        ((giftMsgBean) value).toJson$24(this.gson, out, this.optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader in) {
        // On a JSON null, nextNull advances the reader and the method returns null. Otherwise a
        // new giftMsgBean is filled by fromJson$24.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        giftMsgBean bean = new giftMsgBean();
        bean.fromJson$24(gson, in, this.optimizedJsonReader);
        return bean;
    }
}
