/*
 * Shows a guide dialog for new-user tasks, built from an IndexTabTipsRepo passed in the fragment
 * arguments. initView reads that argument first and then fills the views; if it is missing, the
 * dialog dismisses itself. Each task step fills fixed slots for up to six steps, and its verified
 * flag picks the marker image and connector color. The close button only dismisses, while the main
 * button hands the task count and time range to GuideDialogPre.jumpPage before dismissing.
 */
package zyxd.fish.live.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.callenia.baselibrary.bean.IndexTabTipsRepo
import com.callenia.baselibrary.callback.CallbackInt
import com.callenia.baselibrary.widget.round.RoundTextView
import com.daltavia.pins_common.base.BaseDialogFragment
import zyxd.fish.live.R
import zyxd.fish.live.mvp.presenter.GuideDialogPre

/**
 * Fragment-based dialog whose content depends entirely on the serialized task data read in
 * initView.
 */
class GuideNewPeopleDialog : BaseDialogFragment() {

    /**
     * Holds the task data read from the arguments; null means the dialog should not be shown.
     */
    private var mDialogInfo: IndexTabTipsRepo? = null

    /**
     * Built lazily, so the presenter is created only when the main button is first tapped.
     */
    private val guideDialogPre: GuideDialogPre by lazy { GuideDialogPre() }

    /**
     * Notified with 0 by finishSelf when there is no data; it is only invoked if it has been
     * assigned.
     */
    private var mCallBackInt: CallbackInt? = null

    /**
     * Returns the layout resource id of the dialog body for the base class to use.
     */
    override fun onCreateContentView(): Any {
        return com.zenvivik.jml.R.layout.threexdjy_dialog_guide_newpeople
    }

    /**
     * initArgs must run before setRedInfo, because setRedInfo decides from mDialogInfo whether to
     * fill the views or close the dialog.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()
        setRedInfo()
    }

    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun lazyLoad() {
    }

    private fun initArgs() {
        arguments?.run {
            // The safe cast yields null when the key is absent or holds another type, and
            // setRedInfo then closes the dialog.
            mDialogInfo = getSerializable(KEY_DIALOG_INFO) as? IndexTabTipsRepo
        }
    }

    private fun setRedInfo() {

        // Without task data there is nothing to show, so the dialog closes itself and reports back
        // instead of rendering an empty layout.
        if (mDialogInfo == null){
            finishSelf()
            return
        }

        // Binding to a local keeps one stable reference, because the field is a mutable var. Every
        // !! below throws a NullPointerException if newPeopleData or items is null.
        mDialogInfo?.let { data ->

            requireView().findViewById<TextView>(R.id.newpeople_text).text = data.newPeopleData!!.title

            requireView().findViewById<RoundTextView>(R.id.newpeople_btn).text = data.newPeopleData!!.subtitle

            // Each task step fills its own label, marker and the connector line before it
            for (index in data.newPeopleData!!.items!!.indices){

                // Only indices 0 to 5 have slots, and with no else branch any items past the sixth
                // are ignored. For example, with three items only cases 0, 1 and 2 run, and slots
                // 4 to 6 keep their layout defaults.
                when(index){

                    0 -> {

                        // The step label text is taken from the item's avatarUrl field.
                        requireView().findViewById<TextView>(R.id.newpeople_text1).text = data.newPeopleData!!.items!![0].avatarUrl

                        // A verified step gets the first marker image, and an unverified one gets
                        // the second image with its name written on the marker.
                        if (data.newPeopleData!!.items!![index].verified){

                            requireView().findViewById<TextView>(R.id.newpeople_img1).setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_guide_newpeople_icon1)

                            requireView().findViewById<TextView>(R.id.newpeople_bg1).setBackgroundColor(Color.parseColor("#FFD39A"))

                        } else {

                            requireView().findViewById<TextView>(R.id.newpeople_bg1).setBackgroundColor(Color.parseColor("#FFD39A"))

                            requireView().findViewById<TextView>(R.id.newpeople_img1).setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_guide_newpeople_icon2)

                            requireView().findViewById<TextView>(R.id.newpeople_img1).text = data.newPeopleData!!.items!![index].name
                        }
                    }

                    1 -> {

                        requireView().findViewById<TextView>(R.id.newpeople_text2).text = data.newPeopleData!!.items!![1].avatarUrl

                        if (data.newPeopleData!!.items!![index].verified){

                            // From the second step on, the connector before step n+1 is the bg
                            // view numbered n. Its color depends on whether that step is verified.
                            requireView().findViewById<TextView>(R.id.newpeople_bg1).setBackgroundColor(Color.parseColor("#FF3B30"))

                            requireView().findViewById<TextView>(R.id.newpeople_img2).setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_guide_newpeople_icon1)
                        } else {

                            requireView().findViewById<TextView>(R.id.newpeople_bg1).setBackgroundColor(Color.parseColor("#FFD39A"))

                            requireView().findViewById<TextView>(R.id.newpeople_img2).setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_guide_newpeople_icon2)

                            requireView().findViewById<TextView>(R.id.newpeople_img2).text = data.newPeopleData!!.items!![index].name
                        }
                    }

                    2 -> {

                        requireView().findViewById<TextView>(R.id.newpeople_text3).text = data.newPeopleData!!.items!![2].avatarUrl

                        if (data.newPeopleData!!.items!![index].verified){

                            requireView().findViewById<TextView>(R.id.newpeople_bg2).setBackgroundColor(Color.parseColor("#FF3B30"))

                            requireView().findViewById<TextView>(R.id.newpeople_img3).setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_guide_newpeople_icon1)
                        } else {

                            requireView().findViewById<TextView>(R.id.newpeople_bg2).setBackgroundColor(Color.parseColor("#FFD39A"))

                            requireView().findViewById<TextView>(R.id.newpeople_img3).setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_guide_newpeople_icon2)

                            requireView().findViewById<TextView>(R.id.newpeople_img3).text = data.newPeopleData!!.items!![index].name
                        }
                    }

                    3 -> {

                        requireView().findViewById<TextView>(R.id.newpeople_text4).text = data.newPeopleData!!.items!![3].avatarUrl

                        if (data.newPeopleData!!.items!![index].verified){

                            requireView().findViewById<TextView>(R.id.newpeople_bg3).setBackgroundColor(Color.parseColor("#FF3B30"))

                            requireView().findViewById<TextView>(R.id.newpeople_img4).setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_guide_newpeople_icon1)
                        } else {

                            requireView().findViewById<TextView>(R.id.newpeople_bg3).setBackgroundColor(Color.parseColor("#FFD39A"))

                            requireView().findViewById<TextView>(R.id.newpeople_img4).setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_guide_newpeople_icon2)

                            requireView().findViewById<TextView>(R.id.newpeople_img4).text = data.newPeopleData!!.items!![index].name
                        }
                    }

                    4 -> {

                        requireView().findViewById<TextView>(R.id.newpeople_text5).text = data.newPeopleData!!.items!![4].avatarUrl

                        if (data.newPeopleData!!.items!![index].verified){

                            requireView().findViewById<TextView>(R.id.newpeople_bg4).setBackgroundColor(Color.parseColor("#FF3B30"))

                            requireView().findViewById<TextView>(R.id.newpeople_img5).setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_guide_newpeople_icon1)
                        } else {

                            requireView().findViewById<TextView>(R.id.newpeople_bg4).setBackgroundColor(Color.parseColor("#FFD39A"))

                            requireView().findViewById<TextView>(R.id.newpeople_img5).setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_guide_newpeople_icon2)

                            requireView().findViewById<TextView>(R.id.newpeople_img5).text = data.newPeopleData!!.items!![index].name
                        }
                    }

                    5 -> {

                        requireView().findViewById<TextView>(R.id.newpeople_text6).text = data.newPeopleData!!.items!![5].avatarUrl

                        if (data.newPeopleData!!.items!![index].verified){

                            requireView().findViewById<TextView>(R.id.newpeople_bg5).setBackgroundColor(Color.parseColor("#FF3B30"))

                            requireView().findViewById<TextView>(R.id.newpeople_img6).setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_guide_newpeople_icon1)
                        } else {

                            requireView().findViewById<TextView>(R.id.newpeople_bg5).setBackgroundColor(Color.parseColor("#FFD39A"))

                            requireView().findViewById<TextView>(R.id.newpeople_img6).setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_guide_newpeople_icon2)

                            requireView().findViewById<TextView>(R.id.newpeople_img6).text = data.newPeopleData!!.items!![index].name
                        }
                    }
                }
            }


            // Closing this way only dismisses the dialog and does not notify mCallBackInt.
            requireView().findViewById<ImageView>(R.id.newpeople_close).setOnClickListener {

                dismiss()
            }



            // The main button's text was set from subtitle above, and its listener is attached
            // only after the data is present.
            requireView().findViewById<RoundTextView>(R.id.newpeople_btn).setOnClickListener {

                // Passes the task count, start time and end time to the presenter before the
                // dialog closes.
                guideDialogPre.jumpPage(data.newPeopleData!!.count, data.newPeopleData!!.startTime, data.newPeopleData!!.endTime)


                dismiss()
            }
        }


    }

    /**
     * Used when there is no data to show: it dismisses the dialog first and then reports 0 to the
     * optional callback.
     */
    private fun finishSelf() {

        dismiss()

        mCallBackInt?.onBack(0)
    }


    companion object {

        private const val TAG = "首页新手任务弹窗"

        /**
         * Argument key under which callers must put a serializable IndexTabTipsRepo for initArgs
         * to read.
         */
        private const val KEY_DIALOG_INFO = "dialog_info"
    }

}
