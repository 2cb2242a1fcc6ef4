/*
 * Extends ClassIdMapper; its static initializer only builds an empty SparseIntArray.
 */
package com.garnoro.close;

import binding.ClassIdMapper;

import android.util.SparseIntArray;

public class DataBinderMapperImpl extends ClassIdMapper {
    static {
        new SparseIntArray(0);
    }
}
