/*
 * Declares a single teardown hook, onDestroy, for model objects to implement.
 */
package com.callenia.baselibrary.base;


public interface IModel {

    void onDestroy();
}
