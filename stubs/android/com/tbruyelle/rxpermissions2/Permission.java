// Stand-in for RxPermissions' Permission (library not served): the result for one requested permission.
package com.tbruyelle.rxpermissions2;

public class Permission {
    public final boolean granted;

    public Permission(boolean granted) {
        this.granted = granted;
    }
}
