/*
 * Adapter for MessageCustom that hands all work to the object's own fromJson$18 and toJson$18. It
 * passes along the three collaborators stored by the constructor. A NULL marker on read yields
 * null, and a null value on write goes to out.e().
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.google.b.d.a_2;
import com.google.b.d.c_2;
import com.google.b.u;

import e.a.a.b_2;
import e.a.a.d_2;
import e.a.a.f_2;

public class OptimizedMessageCustomTypeAdapter extends u implements f_2 {

  private com.google.b.f_2 gson;
  private b_2 optimizedJsonReader;
  private d_2 optimizedJsonWriter;

  public OptimizedMessageCustomTypeAdapter(com.google.b.f_2 gson, b_2 optimizedJsonReader, d_2 optimizedJsonWriter) {
    this.gson = gson;
    this.optimizedJsonReader = optimizedJsonReader;
    this.optimizedJsonWriter = optimizedJsonWriter;
  }

  @Override
  public Object read(a_2 in) {
    // Peeks first so that a NULL marker is consumed by in.o() and null is returned, rather than an
    // empty MessageCustom.
    if (in.f() == com.google.b.d.b_2.NULL) {
      in.o();
      return null;
    }
    MessageCustom instance = new MessageCustom();
    instance.fromJson$18(gson, in, optimizedJsonReader);
    return instance;
  }

  @Override
  public void write(c_2 out, Object tt) {
    // Null must be caught here because the cast below needs a MessageCustom; any other type throws
    // ClassCastException.
    if (tt == null) {
      out.e();
      return;
    }
    ((MessageCustom) tt).toJson$18(gson, out, optimizedJsonWriter);
  }
}
