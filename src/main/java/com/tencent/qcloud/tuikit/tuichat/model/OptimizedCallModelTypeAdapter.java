/*
 * Converts CallModel to and from JSON by passing the stored gson, reader and writer helpers to the
 * model's toJson$15 and fromJson$15 methods. Null is handled before either method is called.
 */
package com.tencent.qcloud.tuikit.tuichat.model;

import com.google.b.d.a_2;
import com.google.b.d.c_2;
import com.google.b.u;

import e.a.a.b_2;
import e.a.a.d_2;
import e.a.a.f_2;

public class OptimizedCallModelTypeAdapter extends u implements f_2 {
    private com.google.b.f_2 gson;
    private b_2 optimizedJsonReader;
    private d_2 optimizedJsonWriter;

    public OptimizedCallModelTypeAdapter(com.google.b.f_2 gson, b_2 optimizedJsonReader, d_2 optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(c_2 jsonWriter, Object value) {
        // Testing for null first keeps the cast-and-call branch from dereferencing a null value.
        if (value == null) {
            jsonWriter.e();
        } else {
            ((CallModel) value).toJson$15(gson, jsonWriter, optimizedJsonWriter);
        }

    }

    @Override
    public Object read(a_2 jsonReader) {
        // A NULL token yields null after o() is called, instead of an empty CallModel.
        if (jsonReader.f() == com.google.b.d.b_2.NULL) {
            jsonReader.o();
            return null;
        } else {
            // Each read builds a new model, which fromJson$15 then fills in place.
            CallModel model = new CallModel();
            model.fromJson$15(gson, jsonReader, optimizedJsonReader);
            return model;
        }
    }
}
