/*
 * Replacement of the Acp permission library (com.mylhyl.acp): the permissions one request asks
 * for, made with AcpOptions.Builder().setPermissions(...).build().
 */
package com.mylhyl.acp;

public class AcpOptions {

    private final String[] mPermissions;

    private AcpOptions(Builder builder) {
        mPermissions = builder.mPermissions;
    }

    public String[] getPermissions() {
        return mPermissions;
    }

    public static class Builder {
        private String[] mPermissions = new String[0];

        public Builder setPermissions(String... permissions) {
            mPermissions = permissions;
            return this;
        }

        public AcpOptions build() {
            return new AcpOptions(this);
        }
    }
}
