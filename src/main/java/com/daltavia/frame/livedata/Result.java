/*
 * Plain subclass of ProtectedUnPeekLiveData that only forwards both constructors, with or without
 * an initial value.
 */
package com.daltavia.frame.livedata;

import com.daltavia.frame.livedata.unpeek.ProtectedUnPeekLiveData;

public class Result<T> extends ProtectedUnPeekLiveData<T> {

    public Result(T value) {
        super(value);
    }

    public Result() {
        super();
    }
}
