/*
 * Handles JSON conversion of chatgiftMsg beans for Gson. Each non-null value is delegated to its
 * toJson$33 on write. On read, a new chatgiftMsg is populated through fromJson$33. Both calls
 * receive the Gson instance and helper stored by the constructor.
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

public class OptimizedchatgiftMsgTypeAdapter extends TypeAdapter implements OptimizedAdapterFactory {
    private Gson gson;
    private OptimizedJsonReader optimizedJsonReader;
    private OptimizedJsonWriter optimizedJsonWriter;

    public OptimizedchatgiftMsgTypeAdapter(Gson gson, OptimizedJsonReader optimizedJsonReader, OptimizedJsonWriter optimizedJsonWriter) {
        super();
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter out, Object value) {
        // A null message is emitted as JSON null; other values are cast to chatgiftMsg and throw
        // ClassCastException if the type differs.
        if (value == null) {
            out.nullValue();
            return;
        }
        ((chatgiftMsg) value).toJson$33(this.gson, out, this.optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader in) {
        // Consuming the null with nextNull keeps the reader in step for whatever value follows.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        chatgiftMsg bean = new chatgiftMsg();
        bean.fromJson$33(gson, in, this.optimizedJsonReader);
        return bean;
    }
}
