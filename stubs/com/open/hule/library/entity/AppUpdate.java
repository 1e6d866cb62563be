/*
 * build() copies the builder's fields into final ones, so later builder calls leave a built
 * AppUpdate unchanged; fields never set stay null, false or 0.
 */
package com.open.hule.library.entity;

/** Stand-in for AppUpdate's AppUpdate: what an update offers, read by UpdateManager. */
public class AppUpdate {

    public final String newVersionUrl;
    public final boolean silentMode;
    public final String newVersionCode;
    public final String updateInfo;
    public final int updateResourceId;
    /** 1 forces the update: the dialog can't be closed. */
    public final int forceUpdate;

    private AppUpdate(Builder b) {
        newVersionUrl = b.newVersionUrl;
        silentMode = b.silentMode;
        newVersionCode = b.newVersionCode;
        updateInfo = b.updateInfo;
        updateResourceId = b.updateResourceId;
        forceUpdate = b.forceUpdate;
    }

    public static class Builder {
        private String newVersionUrl;
        private boolean silentMode;
        private String newVersionCode;
        private String updateInfo;
        private int updateResourceId;
        private int forceUpdate;

        public Builder newVersionUrl(String url) {
            newVersionUrl = url;
            return this;
        }

        public Builder isSilentMode(boolean silent) {
            silentMode = silent;
            return this;
        }

        public Builder newVersionCode(String code) {
            newVersionCode = code;
            return this;
        }

        public Builder updateInfo(String info) {
            updateInfo = info;
            return this;
        }

        public Builder updateResourceId(int layoutId) {
            updateResourceId = layoutId;
            return this;
        }

        public Builder forceUpdate(int force) {
            forceUpdate = force;
            return this;
        }

        public AppUpdate build() {
            return new AppUpdate(this);
        }
    }
}
