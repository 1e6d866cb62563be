/*
 * Runs a share screen with a search box over two fragment containers. The first container holds
 * MineShareParentFragment and the second a ShareSearchResultFragment. A search click goes to
 * ShareOperationViewModel, and its dataListResult shows the second container and hides the
 * keyboard. Emptying the input calls resetSearchInput, and its searchInputResult brings the first
 * container back. mSource and mShareSourceType are read only when the fragments are first added,
 * so they must hold their values by then.
 */
package com.daltavia.pins_mine.activity

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.daltavia.frame.utils.StatusBarUtils
import com.daltavia.pins_common.base.BaseActivity
import com.daltavia.pins_mine.R
import com.daltavia.pins_mine.databinding.ThreexdjyMineShareActivityBinding
import com.daltavia.pins_mine.fragment.MineShareParentFragment
import com.daltavia.pins_mine.fragment.ShareSearchResultFragment
import com.daltavia.pins_mine.viewmodel.ShareOperationViewModel
import kotlin.jvm.JvmField

class MineShareActivity : BaseActivity() {
    private val mViewModel by viewModels<ShareOperationViewModel>()
    private lateinit var mBinding: ThreexdjyMineShareActivityBinding

    @JvmField
    var mUserId: Int = 0

    @JvmField
    var mSource = ""

    @JvmField
    var mShareSourceType = "";
    /**
     * mBinding is lateinit and every other method here reads it, so this must run before any of
     * them.
     */
    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyMineShareActivityBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /**
     * The call to initView() with no arguments goes to the private overload that adds the
     * fragments. Observers are registered last.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar()
        registerViewClick()
        initView()
        observeLiveDataChange()
    }

    private fun initTitleBar() {
        StatusBarUtils.setTitleBarTranslucent(mBinding.titleBar)
    }

    override fun initData() {

    }

    /**
     * The check skips adding fragments when the fragment manager has already restored them after
     * recreation; without it, duplicate fragments would stack up. Only the first container is
     * checked, so the second one is expected to come back together with it.
     */
    private fun initView() {
        // 加载Fragment
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, MineShareParentFragment.newInstance(mSource, mShareSourceType))
            .add(R.id.fragment_container2, ShareSearchResultFragment.newInstance(0, true, true, "首页亲密Tab", shareSourceType = mShareSourceType))
            .commit()
    }

    private fun registerViewClick() {
        mBinding.titleBar.setOnBackClickListener {
            finish()
        }

        initClickSearch()
        addSearchInputListener()
        initClickClear()
    }

    /**
     * Setting empty text fires the watcher below, which calls resetSearchInput, so clearing also
     * restores the default view.
     */
    private fun initClickClear() {
        mBinding.shareSearchClear.setOnClickListener {
            mBinding.shareInput.setText("")
        }
    }

    private fun addSearchInputListener() {
        mBinding.shareInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            // Only an empty box triggers a reset. Typing does not search until the search button
            // is pressed.
            override fun afterTextChanged(editable: Editable?) {
                if (TextUtils.isEmpty(AppUtils.getEditText(mBinding.shareInput))) {
                    mViewModel.resetSearchInput()
                }
            }
        })
    }

    /**
     * There is no emptiness check here, so an empty string is passed to search as it is.
     */
    private fun initClickSearch() {
        mBinding.shareSearch.setOnClickListener {
            val searchContent = AppUtils.getEditText(mBinding.shareInput)
            mViewModel.search(searchContent)
        }
    }

    /**
     * The two later observers show and hide the containers in opposite ways, so whichever emits
     * last decides which fragment is visible. mSearchResult only shows the result title.
     */
    private fun observeLiveDataChange() {
        mViewModel.mSearchResult.observe(this) {
            visible(mBinding.searchResultTitle)
        }

        mViewModel.dataListResult.observe(this) {
            visible(mBinding.searchResultTitle)
            gone(mBinding.fragmentContainer)
            visible(mBinding.fragmentContainer2)
            closeSoftKeyBoard()
        }

        mViewModel.searchInputResult.observe(this) {
            gone(mBinding.searchResultTitle)
            visible(mBinding.fragmentContainer)
            gone(mBinding.fragmentContainer2)
        }
    }


    /**
     * hideSoftInputFromWindow needs a window token, so nothing happens when no view has focus.
     */
    private fun closeSoftKeyBoard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val focusView = currentFocus
        if (focusView != null) {
            imm.hideSoftInputFromWindow(focusView.windowToken, 0)
        }
    }
}
