/*
 * Adapter for MessageTyping that delegates reading to fromJson$19 and writing to toJson$19, using
 * the collaborators kept from the constructor. Null is special-cased on both sides: a NULL marker
 * reads as null, and a null object is written with out.e().
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.google.b.d.a_2;
import com.google.b.d.c_2;
import com.google.b.u;

import e.a.a.b_2;
import e.a.a.d_2;
import e.a.a.f_2;

public class OptimizedMessageTypingTypeAdapter extends u implements f_2 {

  private com.google.b.f_2 gson;
  private b_2 optimizedJsonReader;
  private d_2 optimizedJsonWriter;

  public OptimizedMessageTypingTypeAdapter(com.google.b.f_2 gson, b_2 optimizedJsonReader, d_2 optimizedJsonWriter) {
    this.gson = gson;
    this.optimizedJsonReader = optimizedJsonReader;
    this.optimizedJsonWriter = optimizedJsonWriter;
  }

  @Override
  public Object read(a_2 in) {
    // Without this check, a NULL marker would reach fromJson$19 and be parsed into a new
    // MessageTyping instead of yielding null.
    if (in.f() == com.google.b.d.b_2.NULL) {
      in.o();
      return null;
    }
    MessageTyping instance = new MessageTyping();
    instance.fromJson$19(gson, in, optimizedJsonReader);
    return instance;
  }

  @Override
  public void write(c_2 out, Object tt) {
    // Anything that is neither null nor a MessageTyping fails at the cast below with
    // ClassCastException.
    if (tt == null) {
      out.e();
      return;
    }
    ((MessageTyping) tt).toJson$19(gson, out, optimizedJsonWriter);
  }
}
