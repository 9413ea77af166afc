package com.zallario.fapi.copa.predictor.util;

/**
 * Null-safe equality: two nulls are equal, a null never equals a non-null.
 */
public class Objects {
    public static boolean equals(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }
}
