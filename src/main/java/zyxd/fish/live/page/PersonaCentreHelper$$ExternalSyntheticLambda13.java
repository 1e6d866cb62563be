/*
 * Implements MsgCallback with a PersonaCentreHelper, four lists, a boolean and a click listener
 * captured at construction. Each onUpdate forwards all of them together with the update int to a
 * static PersonaCentreHelper method. The fields hold the same list objects the creator passed, so
 * later changes to those lists are visible at update time.
 */
package zyxd.fish.live.page;

import android.view.View;

import java.util.List;

import zyxd.fish.live.callback.MsgCallback;

public final /* synthetic */ class PersonaCentreHelper$$ExternalSyntheticLambda13 implements MsgCallback {
    public final /* synthetic */ PersonaCentreHelper f$0;
    public final /* synthetic */ List f$1;
    public final /* synthetic */ List f$2;
    public final /* synthetic */ List f$3;
    public final /* synthetic */ boolean f$4;
    public final /* synthetic */ List f$5;
    public final /* synthetic */ View.OnClickListener f$6;

    public /* synthetic */ PersonaCentreHelper$$ExternalSyntheticLambda13(PersonaCentreHelper personaCentreHelper, List list, List list2, List list3, boolean z, List list4, View.OnClickListener onClickListener) {
        this.f$0 = personaCentreHelper;
        this.f$1 = list;
        this.f$2 = list2;
        this.f$3 = list3;
        this.f$4 = z;
        this.f$5 = list4;
        this.f$6 = onClickListener;
    }

    @Override
    public final void onUpdate(int i) {
        // Arguments go in field order, f$0 through f$6, followed by i.
        PersonaCentreHelper.$r8$lambda$2t_IW42twHjt75whHHoT5NnZvh0(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, i);
    }
}
