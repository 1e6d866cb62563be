/*
 * Result subclass that declares setValue and postValue public, each just delegating to the parent,
 * plus a Builder for empty instances.
 */
package com.daltavia.frame.livedata;

public class MutableResult<T> extends Result<T> {

    public MutableResult(T value) {
        super(value);
    }

    public MutableResult() {
        super();
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    public static class Builder<T> {
        private boolean isAllowNullValue;

        public Builder<T> setAllowNullValue(boolean isAllowNullValue){
            this.isAllowNullValue = isAllowNullValue;
            return this;
        }

        /**
         * Makes a fresh, valueless instance each call; the flag stays false unless
         * setAllowNullValue(true) was called.
         */
        public MutableResult<T> create(){
            MutableResult<T> mutableResult =  new MutableResult<T>();
            mutableResult.isAllowNullValue = isAllowNullValue;
            return mutableResult;
        }
    }
}
