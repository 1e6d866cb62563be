/*
 * Converts WxPayInfo beans between JSON and Java for Gson. The bean's own toJson$34 and
 * fromJson$34 do the field work, while this adapter only deals with nulls. It also supplies the
 * Gson instance and the reader and writer helpers stored by the constructor.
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

public class OptimizedWxPayInfoTypeAdapter extends TypeAdapter implements OptimizedAdapterFactory {
    private Gson gson;
    private OptimizedJsonReader optimizedJsonReader;
    private OptimizedJsonWriter optimizedJsonWriter;

    public OptimizedWxPayInfoTypeAdapter(Gson gson, OptimizedJsonReader optimizedJsonReader, OptimizedJsonWriter optimizedJsonWriter) {
        super();
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter out, Object value) {
        // A null WxPayInfo is written as JSON null, so toJson$34 is only called on a real object.
        if (value == null) {
            out.nullValue();
            return;
        }
        ((WxPayInfo) value).toJson$34(this.gson, out, this.optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader in) {
        // A JSON null yields a Java null after nextNull advances past the token, so no empty
        // WxPayInfo is created.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        WxPayInfo bean = new WxPayInfo();
        bean.fromJson$34(gson, in, this.optimizedJsonReader);
        return bean;
    }
}
