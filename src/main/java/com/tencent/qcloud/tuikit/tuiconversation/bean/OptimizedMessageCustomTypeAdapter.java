/*
 * Converts MessageCustom objects to and from JSON by handing each non-null value to the object's
 * own fromJson$9 or toJson$9, along with the gson, reader and writer helpers given to the
 * constructor.
 */
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import com.google.b.u;
import com.google.b.d.a_2;
import com.google.b.d.c_2;

import e.a.a.b_2;
import e.a.a.d_2;
import e.a.a.f_2;

public class OptimizedMessageCustomTypeAdapter extends u implements f_2 {

    private com.google.b.f_2         gson;
    private b_2 optimizedJsonReader;
    private d_2 optimizedJsonWriter;

    public OptimizedMessageCustomTypeAdapter(com.google.b.f_2 gson, b_2 optimizedJsonReader, d_2 optimizedJsonWriter){

        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;

    }

    public Object read(a_2 in){
        Object object = null;
        com.google.b.d.b_2 token = in.f();
        // A NULL token makes read return null without building a MessageCustom; any other token
        // makes a new instance fill itself from the same reader.
        if(com.google.b.d.b_2.NULL == token){
            in.o();
            return object;
        }else{
           object = new MessageCustom();
            ((MessageCustom)object).fromJson$9(this.gson, in, this.optimizedJsonReader);
            return object;
        }

    }

    public void write(c_2 out, Object values){
        // A null value goes to the writer's own call instead of toJson$9; any other value must be
        // a MessageCustom, or the cast throws ClassCastException.
        if(values == null) {
            out.e();
        }else{
            ((MessageCustom)values).toJson$9(this.gson, out, this.optimizedJsonWriter);
        }

    }

}
