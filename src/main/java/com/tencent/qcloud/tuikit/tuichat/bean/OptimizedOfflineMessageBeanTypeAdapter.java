/*
 * Adapter for OfflineMessageBean. read builds a new instance and fills it through fromJson$32, and
 * write calls toJson$32. Both pass the same stored reader or writer, so the field codes used in
 * each direction must match.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.google.b.d.a_2;
import com.google.b.d.c_2;
import com.google.b.u;

import e.a.a.b_2;
import e.a.a.d_2;
import e.a.a.f_2;

public class OptimizedOfflineMessageBeanTypeAdapter extends u implements f_2 {

  private com.google.b.f_2 gson;
  private b_2 optimizedJsonReader;
  private d_2 optimizedJsonWriter;

  public OptimizedOfflineMessageBeanTypeAdapter(com.google.b.f_2 gson, b_2 optimizedJsonReader, d_2 optimizedJsonWriter) {
    this.gson = gson;
    this.optimizedJsonReader = optimizedJsonReader;
    this.optimizedJsonWriter = optimizedJsonWriter;
  }

  @Override
  public Object read(a_2 in) {
    // A NULL marker is consumed by in.o() and returns null, so a null nested bean stays null
    // instead of becoming an empty instance.
    if (in.f() == com.google.b.d.b_2.NULL) {
      in.o();
      return null;
    }
    OfflineMessageBean instance = new OfflineMessageBean();
    instance.fromJson$32(gson, in, optimizedJsonReader);
    return instance;
  }

  @Override
  public void write(c_2 out, Object tt) {
    // A null bean is written through out.e(); any other type fails at the cast below with
    // ClassCastException.
    if (tt == null) {
      out.e();
      return;
    }
    ((OfflineMessageBean) tt).toJson$32(gson, out, optimizedJsonWriter);
  }
}
