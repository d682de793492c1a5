/*
 * Callback pair through which Banner.GET reports whether its banner loaded (succeed) or failed
 * (failed).
 */
package com.solneria.pasticuan.ads;

public interface OnListener {
    void succeed();
    void failed();
}
