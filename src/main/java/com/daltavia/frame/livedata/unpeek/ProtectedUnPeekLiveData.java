package com.daltavia.frame.livedata.unpeek;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * LiveData that does not replay: an observer gets only the values set after it subscribed, never the
 * one that was already there. Null values reach observers only when isAllowNullValue is set. Writing
 * stays protected; UnPeekLiveData and MutableResult make it public.
 */
public class ProtectedUnPeekLiveData<T> extends LiveData<T> {

    protected boolean isAllowNullValue;

    private int mVersion;

    private final Map<Observer<? super T>, Observer<T>> mWrappers = new HashMap<>();

    public ProtectedUnPeekLiveData(T value) {
        super(value);
        mVersion++;
    }

    public ProtectedUnPeekLiveData() {
        super();
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, wrap(observer));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(wrap(observer));
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        Observer<T> wrapper = mWrappers.remove(observer);
        super.removeObserver(wrapper != null ? wrapper : observer);
    }

    @Override
    protected void setValue(T value) {
        mVersion++;
        super.setValue(value);
    }

    private Observer<T> wrap(Observer<? super T> observer) {
        final int startVersion = mVersion;
        Observer<T> wrapper = new Observer<T>() {
            private int mSeen = startVersion;

            @Override
            public void onChanged(T value) {
                if (mVersion > mSeen) {
                    mSeen = mVersion;
                    if (value != null || isAllowNullValue) {
                        observer.onChanged(value);
                    }
                }
            }
        };
        mWrappers.put(observer, wrapper);
        return wrapper;
    }
}
