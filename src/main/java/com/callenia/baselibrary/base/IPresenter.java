package com.callenia.baselibrary.base;


/**
 * Note：Presenter层顶级接口
 *
 */
public interface IPresenter<V extends IView> {

    /**
     * P层绑定 V 层
     */
    void attachView(V view);

    /**
     * P层解绑 V 层
     */
    void detachView();
}
