/*
 * Final class whose only constructor is private, so nothing can instantiate it.
 */
package com.gyf.immersionbar.yxfh8nu9;

public final class Cnfblzkbtk {

    private Cnfblzkbtk() {
    }
}
