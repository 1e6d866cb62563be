/*
 * Hosts a single RelationFragment for one user-relation list picked by mRelation. initView styles
 * the title bar, places the fragment in the container and wires the back button. The title bar and
 * the fragment's title argument both come from pageTitle, and mShowOperation is passed through to
 * the fragment unchanged.
 */
package com.daltavia.module_mine.activity

import android.os.Bundle
import com.daltavia.frame.utils.StatusBarUtils
import com.daltavia.module_mine.databinding.ThreexdjyMineActivityRelationBinding
import com.daltavia.pins_common.base.BaseActivity
import com.daltavia.pins_mine.fragment.RelationFragment

/**
 *用户关系-我的好友、喜欢的人、喜欢我的人、黑名单 -页面；
 */
class RelationActivity : BaseActivity() {

    private lateinit var mBinding: ThreexdjyMineActivityRelationBinding


    @JvmField
    var mRelation = 0//类型：，type,1我的好友，2我喜欢的，3喜欢我的，4黑名单，5亲密好友
    @JvmField
    var mShowOperation = false  //是否展示操作菜单
    @JvmField
    var mSource: String = "" //页面来源

    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyMineActivityRelationBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar()
        setContentFragment()
        registerViewClick()
    }

    override fun initData() {

    }


    private fun setContentFragment() {
        val fragment = RelationFragment
            .newInstance(mRelation, mShowOperation, false, pageTitle)
        // replace removes any fragment already in the container, and commit only schedules the
        // transaction rather than running it at once.
        supportFragmentManager
            .beginTransaction()
            .replace(mBinding.relationFragmentContainer.id, fragment, "")
            .commit()
    }

    private fun initTitleBar() {
        StatusBarUtils.setTitleBarTranslucent(view = mBinding.titleBar)
        mBinding.titleBar.setTitle(pageTitle)
    }

    /**
     * Recomputed on every read: for example, mRelation 4 gives "黑名单", while any value outside 1 to
     * 5, such as the default 0, falls back to "用户关系".
     */
    private val pageTitle: String
        get() = when (mRelation) {
            1 -> "我的好友"
            2 -> "我喜欢的"
            3 -> "喜欢我的"
            4 -> "黑名单"
            5 -> "亲密好友"
            else -> "用户关系"
        }

    private fun registerViewClick() {
        mBinding.titleBar.setOnBackClickListener { finish() }
    }


}
