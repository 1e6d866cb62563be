/*
 * Works the same way as the onClick20 listener but hands the click to DialogHelper.onClick21. It
 * keeps the counter box, thirteen object boxes and the presenter from construction and adds the
 * clicked view. The boxes are shared mutable holders, so values written into them after
 * construction are what this listener passes on.
 */
package zyxd.fish.live.utils

import android.view.View
import kotlin.jvm.internal.Ref
import zyxd.fish.live.ui.family.FamilyHomePresenter

class DialogHelperOnClickListener21(
    counter: Ref.IntRef,
    ref1: Ref.ObjectRef<*>,
    ref2: Ref.ObjectRef<*>,
    ref3: Ref.ObjectRef<*>,
    ref4: Ref.ObjectRef<*>,
    ref5: Ref.ObjectRef<*>,
    ref6: Ref.ObjectRef<*>,
    ref7: Ref.ObjectRef<*>,
    ref8: Ref.ObjectRef<*>,
    ref9: Ref.ObjectRef<*>,
    ref10: Ref.ObjectRef<*>,
    presenter: FamilyHomePresenter,
    ref11: Ref.ObjectRef<*>,
    ref12: Ref.ObjectRef<*>,
    ref13: Ref.ObjectRef<*>
) : View.OnClickListener {
    private val mCounter: Ref.IntRef = counter
    private val mRef1: Ref.ObjectRef<*> = ref1
    private val mRef2: Ref.ObjectRef<*> = ref2
    private val mRef3: Ref.ObjectRef<*> = ref3
    private val mRef4: Ref.ObjectRef<*> = ref4
    private val mRef5: Ref.ObjectRef<*> = ref5
    private val mRef6: Ref.ObjectRef<*> = ref6
    private val mRef7: Ref.ObjectRef<*> = ref7
    private val mRef8: Ref.ObjectRef<*> = ref8
    private val mRef9: Ref.ObjectRef<*> = ref9
    private val mRef10: Ref.ObjectRef<*> = ref10
    private val mPresenter: FamilyHomePresenter = presenter
    private val mRef11: Ref.ObjectRef<*> = ref11
    private val mRef12: Ref.ObjectRef<*> = ref12
    private val mRef13: Ref.ObjectRef<*> = ref13
    override fun onClick(view: View) {
        // The order is positional, with the presenter between the tenth and eleventh refs. Any
        // change to the signature of onClick21 must be matched here.
        DialogHelper.onClick21(
            mCounter,
            mRef1,
            mRef2,
            mRef3,
            mRef4,
            mRef5,
            mRef6,
            mRef7,
            mRef8,
            mRef9,
            mRef10,
            mPresenter,
            mRef11,
            mRef12,
            mRef13,
            view
        )
    }
}
