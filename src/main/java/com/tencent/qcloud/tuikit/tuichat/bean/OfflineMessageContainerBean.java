/*
 * Wraps one OfflineMessageBean under the numeric field code 112 and reads or writes itself through
 * the reader and writer passed in. fromJson$6 maps each incoming field to an int with reader.a and
 * dispatches it to fromJsonField$6. toJson$6 wraps toJsonBody$6, which writes code 112 and then
 * the entity, so both directions must use the same code.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.google.b.d.a_2;
import com.google.b.d.c_2;
import com.google.b.f_2;

import e.a.a.b_2;
import e.a.a.d_2;

/**
 * <p>
 *     离线消息数据对话模型（部分特殊消息在需要离线推送的时候使用）
 * </p>
 */
public class OfflineMessageContainerBean{

    public OfflineMessageBean entity;

    public void fromJson$6(f_2 gson, a_2 in, b_2 reader) {
        in.c();
        while (in.e()) {
            fromJsonField$6(gson, in, reader.a(in));
        }
        in.d();
    }
    protected void fromJsonField$6(f_2 gson, a_2 in, int _pos) {
        // Checked before the switch so that a NULL marker at code 112 sets entity to null and is
        // consumed with in.k() instead of being parsed.
        boolean has = in.f() != com.google.b.d.b_2.NULL;
        switch(_pos) {
            case 112:
                if(has) {
                    entity = (OfflineMessageBean) gson.a(OfflineMessageBean.class).read(in);
                } else {
                    entity = null;
                    in.k();
                }
                break;
            default:
                // Any code other than 112, such as one for an unknown field, is passed to in.o(),
                // and the loop moves on to the next field.
                in.o();
                break;
        }
    }
    public void toJson$6(f_2 gson, c_2 out, d_2 writer) {
        out.c();
        toJsonBody$6(gson, out, writer);
        out.d();
    }
    protected void toJsonBody$6(f_2 gson, c_2 out, d_2 writer) {
        // Always true: the entity field is written even when it is null
        if((Object) this != this.entity) {

            writer.a(out, 112);
            e.a.a.a_2.a(gson, OfflineMessageBean.class, entity).write(out, entity);
        }
    }
}
