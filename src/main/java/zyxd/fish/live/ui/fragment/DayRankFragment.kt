/*
 * Shows one donation ranking (today, this week or this month), picked by the "cid" argument, with
 * the top three entries on a podium and every later entry in a RecyclerView list. initView reads
 * the ranking from the parent LiveRankActivity's data, passes it to dayRank to fill the views, and
 * wires tap handlers on the podium slots and list rows. Every tap resolves to an index into the
 * same ranking list and calls ShowUserCard. ShowUserCard fetches that user's room info and opens a
 * user card dialog. Its request is held in a CompositeDisposable that onDestroyView clears.
 */
package zyxd.fish.live.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.getLiveRoomDonationRankBean
import com.callenia.baselibrary.bean.getLiveRoomDonationRankData
import com.callenia.baselibrary.bean.getLiveRoomUserInfoData
import com.callenia.baselibrary.bean.getLiveRoomUserInfoReq
import com.callenia.baselibrary.manager.ChatResourceLoader
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import com.daltavia.pins_common.utils.ImageLoaderUtils
import io.reactivex.disposables.CompositeDisposable
import java.text.DecimalFormat
import zyxd.fish.live.R
import zyxd.fish.live.adapter.LiveRankAdapter
import zyxd.fish.live.api.ApiService
import zyxd.fish.live.base.BaseFragment
import zyxd.fish.live.callback.MsgCallback
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.ui.activity.LiveRankActivity
import zyxd.fish.live.utils.DialogHelper2
import zyxd.fish.live.utils.ToastUtil

/**
 * Must be created through getInstance so that the "cid" argument exists, and it must be hosted by
 * a LiveRankActivity, because initView casts the activity to that type without a check.
 */
class DayRankFragment : BaseFragment() {
    /**
     * The parent activity's ranking data, copied once in initView; every click handler
     * dereferences it, so handlers are only attached when it is non-null.
     */
    private var data: getLiveRoomDonationRankData? = null
    /**
     * The host activity; set in initView, and only its data field is read.
     */
    private var parentAct: LiveRankActivity? = null
    private var topic_id = 0//选择 a、b、c 三组排行数据中的一组
    /**
     * Entries from index 3 onward; dayRank refills it in place and then notifies the adapter, so
     * the list shows ranks 4 and below.
     */
    private var rankData: MutableList<getLiveRoomDonationRankBean> = arrayListOf()
    /**
     * Lazy, so the adapter is first created when dayRank calls notifyDataSetChanged, or when
     * initView attaches it, whichever runs first.
     */
    private val mAdapter by lazy { LiveRankAdapter(rankData) }
    private val apiService: ApiService by lazy { RetrofitHelper.getApiService(ApiService::class.java) }
    /**
     * Scratch list used by dayRank to drop the first three entries before copying the rest into
     * rankData.
     */
    private var cachedata: MutableList<getLiveRoomDonationRankBean> = ArrayList()
    private var currentPage: Int = 1
    private var totalPage: Int = 1
    /**
     * Holds the in-flight user-info requests so that onDestroyView can cancel them together.
     */
    private val disposables = CompositeDisposable()

    override fun attachLayoutRes(): Int {
        return com.zenvivik.jml.R.layout.threexdjy_day_rank_fragment
    }

    override fun initView() {
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        parentAct = activity as LiveRankActivity
        // Throws if the fragment has no arguments; if the arguments lack "cid", getInt returns 0
        // and the daily ranking is shown.
        topic_id = arguments!!.getInt("cid")
        Log.e("fata_b", "话题id " + topic_id)
        // With no parent data, the podium is left as laid out, no podium taps are wired, and the
        // list stays empty.
        if (parentAct?.data != null) {
            data = parentAct!!.data
            Log.e("fata_b", "数据 " + data)
            // Values 0, 1 and 2 pick today, week and month; any other value matches no branch, so
            // nothing is drawn.
            when (topic_id) {
                0 -> dayRank(data!!.todayRank)
                1 -> dayRank(data!!.weekRank)
                2 -> dayRank(data!!.monthRank)
            }


            // Podium slot 1 maps to index 0 of the chosen ranking; the size check keeps a tap on
            // an empty slot from indexing past the end.
            requireView().findViewById<RelativeLayout>(R.id.live_rank_diamoind_re1_mr).setOnClickListener {
                when (topic_id) {
                    0 -> {
                        if (data!!.todayRank.size > 0) {
                            ShowUserCard(data!!.todayRank.get(0).userId)
                        }
                    }
                    1 -> {
                        if (data!!.weekRank.size > 0) {
                            ShowUserCard(data!!.weekRank.get(0).userId)
                        }
                    }
                    2 -> {
                        if (data!!.monthRank.size > 0) {
                            ShowUserCard(data!!.monthRank.get(0).userId)
                        }
                    }
                }

            }
            // Podium slot 2 maps to index 1, and the tap is ignored unless the ranking has at
            // least two entries.
            requireView().findViewById<RelativeLayout>(R.id.live_rank_re2).setOnClickListener {
                when (topic_id) {
                    0 -> {
                        if (data!!.todayRank.size > 1) {
                            ShowUserCard(data!!.todayRank.get(1).userId)
                        }
                    }
                    1 -> {
                        if (data!!.weekRank.size > 1) {
                            ShowUserCard(data!!.weekRank.get(1).userId)
                        }
                    }
                    2 -> {
                        if (data!!.monthRank.size > 1) {
                            ShowUserCard(data!!.monthRank.get(1).userId)
                        }
                    }
                }

            }
            // Podium slot 3 maps to index 2, and the tap is ignored unless the ranking has at
            // least three entries.
            requireView().findViewById<RelativeLayout>(R.id.live_rank_diamoind_re3_mr).setOnClickListener {
                when (topic_id) {
                    0 -> {
                        if (data!!.todayRank.size > 2) {
                            ShowUserCard(data!!.todayRank.get(2).userId)
                        }
                    }
                    1 -> {
                        if (data!!.weekRank.size > 2) {
                            ShowUserCard(data!!.weekRank.get(2).userId)
                        }
                    }
                    2 -> {
                        if (data!!.monthRank.size > 2) {
                            ShowUserCard(data!!.monthRank.get(2).userId)
                        }
                    }
                }

            }
        }





        // The list is attached after dayRank has already filled rankData, so it shows those rows
        // when it is first laid out.
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.live_rank_list)
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        // Example: with 6 entries the list holds indices 3 to 5, so tapping row 1 gives targetPos
        // 4, the fifth-ranked user.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->

            // 列表从第 4 名开始
            val targetPos = position + 3
            // The two guards skip the tap when the ranking is too short, or when the list was
            // refreshed and the row no longer matches an entry.
            when (topic_id) {
                0 -> {
                    if (data!!.todayRank.size > 3 && targetPos < data!!.todayRank.size) {
                        ShowUserCard(data!!.todayRank.get(targetPos).userId)
                    }
                }
                1 -> {
                    if (data!!.weekRank.size > 3 && targetPos < data!!.weekRank.size) {
                        ShowUserCard(data!!.weekRank.get(targetPos).userId)
                    }
                }
                2 -> {
                    if (data!!.monthRank.size > 3 && targetPos < data!!.monthRank.size) {
                        ShowUserCard(data!!.monthRank.get(targetPos).userId)
                    }
                }
            }
        }

    }

    override fun lazyLoad() {

    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Fills the three podium slots from mdata[0..2] with avatar, wealth-level number and icon,
     * nickname and formatted donation amount, and puts the remaining entries into the list;
     * missing slots get placeholder text.
     */
    fun dayRank(mdata: List<getLiveRoomDonationRankBean>) {
        // Only rankings with at least four entries reach the list; this branch returns early, so
        // the size switch below handles only 0 to 3 entries.
        if (mdata.size > 3) {
            requireView().findViewById<ImageView>(R.id.live_rank_img1).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.live_rank_img2).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.live_rank_img3).visibility = View.VISIBLE
            GlideUtilNew.loadCircle(requireView().findViewById<ImageView>(R.id.live_rank_img1), mdata[0].avatar)
            GlideUtilNew.loadCircle(requireView().findViewById<ImageView>(R.id.live_rank_img2), mdata[1].avatar)
            GlideUtilNew.loadCircle(requireView().findViewById<ImageView>(R.id.live_rank_img3), mdata[2].avatar)
            requireView().findViewById<FrameLayout>(R.id.rankRichTop1Fl).findViewById<TextView>(com.zenvivik.jml.R.id.tvLevelNum).setText("" + mdata[0].rank)
            requireView().findViewById<FrameLayout>(R.id.rankRichTop2Fl).findViewById<TextView>(com.zenvivik.jml.R.id.tvLevelNum).setText("" + mdata[1].rank)
            requireView().findViewById<FrameLayout>(R.id.rankRichTop3Fl).findViewById<TextView>(com.zenvivik.jml.R.id.tvLevelNum).setText("" + mdata[2].rank)
            setRichIcon(
                mdata[0].rank, requireView().findViewById<FrameLayout>(R.id.rankRichTop1Fl)
            )
            setRichIcon(
                mdata[1].rank,  requireView().findViewById<FrameLayout>(R.id.rankRichTop2Fl)
            )
            setRichIcon(
                mdata[2].rank, requireView().findViewById<FrameLayout>(R.id.rankRichTop3Fl)
            )
            requireView().findViewById<TextView>(R.id.live_rank_name1).text = mdata[0].nickname
            requireView().findViewById<TextView>(R.id.live_rank_name2).text = mdata[1].nickname
            requireView().findViewById<TextView>(R.id.live_rank_name3).text = mdata[2].nickname
            toNum(mdata[0].donationAmount, requireView().findViewById<TextView>(R.id.live_rank_num1))
            toNum(mdata[1].donationAmount, requireView().findViewById<TextView>(R.id.live_rank_num2))
            toNum(mdata[2].donationAmount, requireView().findViewById<TextView>(R.id.live_rank_num3))
            requireView().findViewById<RelativeLayout>(R.id.live_rank_nullbg).visibility = View.GONE

            // Example: for 5 entries, cachedata becomes indices 3 and 4 after the three removals,
            // and those two become the list rows.
            cachedata.clear()
            cachedata.addAll(mdata)
            // Each removeAt(0) shifts the remaining entries left, so three calls at index 0 drop
            // the original first three; the size check above ensures these calls have entries to
            // remove.
            cachedata.removeAt(0)
            cachedata.removeAt(0)
            cachedata.removeAt(0)
            // rankData is cleared and refilled in place rather than replaced, and
            // notifyDataSetChanged then redraws the list from it.
            rankData.clear()
            rankData.addAll(cachedata)
            mAdapter.notifyDataSetChanged()
            return
        } else {
            // The empty-state view is hidden first; only the else branch below, which is reached
            // when the size is 0, shows it again. The branches for 1 to 3 entries leave rankData
            // as it was.
            requireView().findViewById<RelativeLayout>(R.id.live_rank_nullbg).visibility = View.GONE
        }
        // Each slot without an entry gets its avatar hidden and "??" or "？？？" text; setRichIcon is
        // not called for those slots, so their level icon keeps whatever it showed before.
        when (mdata.size) {
            // One entry: only slot 1 is filled.
            1 -> {
                requireView().findViewById<ImageView>(R.id.live_rank_img1).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.live_rank_img2).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.live_rank_img3).visibility = View.GONE
                GlideUtilNew.loadCircle(requireView().findViewById<ImageView>(R.id.live_rank_img1), mdata[0].avatar)

                requireView().findViewById<FrameLayout>(R.id.rankRichTop1Fl).findViewById<TextView>(com.zenvivik.jml.R.id.tvLevelNum).setText("" + mdata[0].rank)
                requireView().findViewById<FrameLayout>(R.id.rankRichTop2Fl).findViewById<TextView>(com.zenvivik.jml.R.id.tvLevelNum).setText("??")
                requireView().findViewById<FrameLayout>(R.id.rankRichTop3Fl).findViewById<TextView>(com.zenvivik.jml.R.id.tvLevelNum).setText("??")
                setRichIcon(
                    mdata[0].rank, requireView().findViewById<FrameLayout>(R.id.rankRichTop1Fl)
                )
                requireView().findViewById<TextView>(R.id.live_rank_name1).text = mdata[0].nickname
                requireView().findViewById<TextView>(R.id.live_rank_name2).text = "？？？"
                requireView().findViewById<TextView>(R.id.live_rank_name3).text = "？？？"
                toNum(mdata[0].donationAmount, requireView().findViewById<TextView>(R.id.live_rank_num1))
                requireView().findViewById<TextView>(R.id.live_rank_num2).text = "？？？"
                requireView().findViewById<TextView>(R.id.live_rank_num3).text = "？？？"
            }
            // Two entries: slots 1 and 2 are filled and slot 3 gets placeholders.
            2 -> {
                requireView().findViewById<ImageView>(R.id.live_rank_img1).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.live_rank_img2).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.live_rank_img3).visibility = View.GONE
                GlideUtilNew.loadCircle(requireView().findViewById<ImageView>(R.id.live_rank_img1), mdata[0].avatar)
                GlideUtilNew.loadCircle(requireView().findViewById<ImageView>(R.id.live_rank_img2), mdata[1].avatar)

                requireView().findViewById<FrameLayout>(R.id.rankRichTop1Fl).findViewById<TextView>(com.zenvivik.jml.R.id.tvLevelNum).setText("" + mdata[0].rank)
                requireView().findViewById<FrameLayout>(R.id.rankRichTop2Fl).findViewById<TextView>(com.zenvivik.jml.R.id.tvLevelNum).setText("" + mdata[1].rank)
                requireView().findViewById<FrameLayout>(R.id.rankRichTop3Fl).findViewById<TextView>(com.zenvivik.jml.R.id.tvLevelNum).setText("??")
                setRichIcon(
                    mdata[0].rank, requireView().findViewById<FrameLayout>(R.id.rankRichTop1Fl)
                )
                setRichIcon(mdata[1].rank, requireView().findViewById<FrameLayout>(R.id.rankRichTop2Fl))

                requireView().findViewById<TextView>(R.id.live_rank_name1).text = mdata[0].nickname
                requireView().findViewById<TextView>(R.id.live_rank_name2).text = mdata[1].nickname
                requireView().findViewById<TextView>(R.id.live_rank_name3).text = "？？？"
                toNum(mdata[0].donationAmount, requireView().findViewById<TextView>(R.id.live_rank_num1))
                toNum(mdata[1].donationAmount, requireView().findViewById<TextView>(R.id.live_rank_num2))
                requireView().findViewById<TextView>(R.id.live_rank_num3).text = "？？？"

            }
            // Exactly three entries fill the whole podium, and no rows are added to the list.
            3 -> {
                requireView().findViewById<ImageView>(R.id.live_rank_img1).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.live_rank_img2).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.live_rank_img3).visibility = View.VISIBLE
                GlideUtilNew.loadCircle(requireView().findViewById<ImageView>(R.id.live_rank_img1), mdata[0].avatar)
                GlideUtilNew.loadCircle(requireView().findViewById<ImageView>(R.id.live_rank_img2), mdata[1].avatar)
                GlideUtilNew.loadCircle(requireView().findViewById<ImageView>(R.id.live_rank_img3), mdata[2].avatar)
                requireView().findViewById<FrameLayout>(R.id.rankRichTop1Fl).findViewById<TextView>(com.zenvivik.jml.R.id.tvLevelNum).setText("" + mdata[0].rank)
                requireView().findViewById<FrameLayout>(R.id.rankRichTop2Fl).findViewById<TextView>(com.zenvivik.jml.R.id.tvLevelNum).setText("" + mdata[1].rank)
                requireView().findViewById<FrameLayout>(R.id.rankRichTop3Fl).findViewById<TextView>(com.zenvivik.jml.R.id.tvLevelNum).setText("" + mdata[2].rank)
                setRichIcon(
                    mdata[0].rank, requireView().findViewById<FrameLayout>(R.id.rankRichTop1Fl)
                )
                setRichIcon(
                    mdata[1].rank,  requireView().findViewById<FrameLayout>(R.id.rankRichTop2Fl)
                )
                setRichIcon(
                    mdata[2].rank, requireView().findViewById<FrameLayout>(R.id.rankRichTop3Fl)
                )
                requireView().findViewById<TextView>(R.id.live_rank_name1).text = mdata[0].nickname
                requireView().findViewById<TextView>(R.id.live_rank_name2).text = mdata[1].nickname
                requireView().findViewById<TextView>(R.id.live_rank_name3).text = mdata[2].nickname
                toNum(mdata[0].donationAmount, requireView().findViewById<TextView>(R.id.live_rank_num1))
                toNum(mdata[1].donationAmount, requireView().findViewById<TextView>(R.id.live_rank_num2))
                toNum(mdata[2].donationAmount, requireView().findViewById<TextView>(R.id.live_rank_num3))
            }
            else -> {
                // Reached when the size is 0: shows the empty-state view and blanks all three
                // slots.
                requireView().findViewById<RelativeLayout>(R.id.live_rank_nullbg).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.live_rank_img1).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.live_rank_img2).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.live_rank_img3).visibility = View.GONE
                requireView().findViewById<FrameLayout>(R.id.rankRichTop1Fl).findViewById<TextView>(com.zenvivik.jml.R.id.tvLevelNum).setText("??")
                requireView().findViewById<FrameLayout>(R.id.rankRichTop2Fl).findViewById<TextView>(com.zenvivik.jml.R.id.tvLevelNum).setText("??")
                requireView().findViewById<FrameLayout>(R.id.rankRichTop3Fl).findViewById<TextView>(com.zenvivik.jml.R.id.tvLevelNum).setText("??")
                requireView().findViewById<TextView>(R.id.live_rank_name1).text = "？？？"
                requireView().findViewById<TextView>(R.id.live_rank_name2).text = "？？？"
                requireView().findViewById<TextView>(R.id.live_rank_name3).text = "？？？"
                requireView().findViewById<TextView>(R.id.live_rank_num1).text = "？？？"
                requireView().findViewById<TextView>(R.id.live_rank_num2).text = "？？？"
                requireView().findViewById<TextView>(R.id.live_rank_num3).text = "？？？"
            }
        }

    }

    /**
     * Writes l into the TextView, switching to units of 10,000 with a "w" suffix at 100,000 and
     * above.
     */
    fun toNum(l: Long, num: TextView) {
        // Values below 100,000, including zero and negatives, are shown as plain digits; for
        // example 99999 prints "99999".
        if (l >= 100000) {

            // Exactly 100,000 is written as "10w" rather than going through the formatter, which
            // would print "10.0w".
            if (l == 100000L) {
                num.setText("10w")
            } else {
                // One decimal place: 123456 / 10000 = 12.3456, which prints "12.3w", and 150000
                // prints "15.0w".
                val df = DecimalFormat("0.0")
                num.setText(df.format(l.toDouble() / 10000) + "w")
            }

        } else {
            num.setText("" + l)
        }

    }

    /**
     * Requests room info for userid using the current user id and anchor id from CacheData, then
     * opens the user card dialog on success or shows a toast otherwise.
     */
    fun ShowUserCard(userid: Long) {
        // The subscription goes into disposables so that onDestroyView can cancel it; failures are
        // retried according to RetryWithDelay before the error handler below runs.
        disposables.add(apiService.getLiveRoomUserInfo(getLiveRoomUserInfoReq(CacheData.mUserId, CacheData.anchorId, userid)).compose(SchedulerUtils.ioToMain()).retryWhen(RetryWithDelay()).subscribe({ result: HttpResult<getLiveRoomUserInfoData> ->
                    Log.e("getLiveRoomUserInfo", result.toString())
                    // Only code 0 opens the card; the card is built from the returned data's
                    // userId, not from the userid argument.
                    if (result.code == 0) {
                        DialogHelper2()
                            .showLiveUserCard(
                                result.data.userId,
                                CacheData.anchorId,
                                result.data,
                                context!!,
                                object : MsgCallback {
                                    override fun onUpdate(index: Int) {

                                    }
                                })

                    } else {
                        // For a non-zero code, the server's msg is shown; a failed request instead
                        // shows the throwable's message.
                        ToastUtil.showToast(result.msg)
                    }
                }) { e: Throwable ->
                    ToastUtil.showToast(e.message)
                })
    }

    /**
     * Cancels pending user-info requests with the view, so no result arrives to open a dialog
     * after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // clear() rather than dispose() leaves the container usable, so requests can still be
        // added if the fragment gets a new view.
        disposables.clear()

    }

    companion object {
        /**
         * Stores cid under the same "cid" key that initView reads: 0 gives today, 1 the week and 2
         * the month.
         */
        fun getInstance(cid: Int): DayRankFragment {
            val fragment = DayRankFragment()
            val args = Bundle()
            args.putInt("cid", cid)
            fragment.setArguments(args)
            return fragment
        }
    }

    /**
     * 设置财富等级图标
     */

    private fun setRichIcon(lev: Int, view: View) {
        // Negative levels are skipped, leaving the slot's level icon unchanged.
        if (lev >= 0) {
            // The icon is looked up by level number in ChatResourceLoader and loaded into the
            // ivLevelIcon child of the slot's FrameLayout.
            val levelIcon = ChatResourceLoader.getChatRoomWealthLevelBg(lev)
            val payLevelIv: ImageView = view.findViewById(com.zenvivik.jml.R.id.ivLevelIcon)
            // The mipmap passed last is the image given to the loader for when the level icon
            // cannot be shown.
            ImageLoaderUtils.loadRoundIcon(
                payLevelIv,
                levelIcon,
                0f,
                com.zenvivik.jml.R.mipmap.threexdjy_mine_grade_default_bg
            )
        }
    }
}
