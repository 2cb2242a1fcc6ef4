/*
 * Forwards to AppUtils.findIndex, passing the bounds first and the text last.
 */
package com.garnoro.close.api.base;

import util.AppUtils;

public final class RangeSearch {
    public static int findIndex(String text, int low, int high) {
        return AppUtils.findIndex(low, high, text);
    }
}
