package com.callenia.baselibrary.base;

import c.l_2;

@l_2
public interface IModel {

    /**
     * The only method the model contract requires is this lifecycle hook.
     */
    void onDestroy();
}
