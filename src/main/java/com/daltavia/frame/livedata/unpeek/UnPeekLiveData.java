/*
 * ProtectedUnPeekLiveData subclass that declares setValue and postValue public, each delegating
 * unchanged to the parent, and a Builder that creates valueless instances carrying a chosen
 * null-allowance flag.
 */
package com.daltavia.frame.livedata.unpeek;

public class UnPeekLiveData<T> extends ProtectedUnPeekLiveData<T> {

    public UnPeekLiveData(T value) {
        super(value);
    }

    public UnPeekLiveData() {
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
         * The flag defaults to false; each create() returns a new instance, so one builder can
         * make several.
         */
        public UnPeekLiveData<T> create(){
            UnPeekLiveData<T> unPeekLiveData = new UnPeekLiveData<T>();
            unPeekLiveData.isAllowNullValue = isAllowNullValue;
            return unPeekLiveData;
        }
    }
}
