/*
 * Implements View.OnClickListener by storing a PersonaCentreHelper, two ImageViews, an Activity, a
 * TextView, an int and a String when constructed. onClick passes them in that order, followed by
 * the clicked view, to a static PersonaCentreHelper method. The Activity stays referenced for as
 * long as the listener is kept.
 */
package zyxd.fish.live.page;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final /* synthetic */ class PersonaCentreHelper$$ExternalSyntheticLambda42 implements View.OnClickListener {
    public final /* synthetic */ PersonaCentreHelper f$0;
    public final /* synthetic */ ImageView f$1;
    public final /* synthetic */ Activity f$2;
    public final /* synthetic */ ImageView f$3;
    public final /* synthetic */ TextView f$4;
    public final /* synthetic */ int f$5;
    public final /* synthetic */ String f$6;

    public /* synthetic */ PersonaCentreHelper$$ExternalSyntheticLambda42(PersonaCentreHelper personaCentreHelper, ImageView imageView, Activity activity, ImageView imageView2, TextView textView, int i, String str) {
        this.f$0 = personaCentreHelper;
        this.f$1 = imageView;
        this.f$2 = activity;
        this.f$3 = imageView2;
        this.f$4 = textView;
        this.f$5 = i;
        this.f$6 = str;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view goes last, after all seven stored values.
        PersonaCentreHelper.$r8$lambda$fGFEP51Hp7aSD_eIAY23QPjhe_8(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, view);
    }
}
