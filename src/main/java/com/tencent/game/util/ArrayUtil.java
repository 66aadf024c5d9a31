/*
 * Array helpers: concat makes a new array of the given element type holding the first array and
 * then the second, and isContain checks membership through List.contains, which compares with
 * equals.
 */
package com.tencent.game.util;

import java.lang.reflect.Array;
import java.util.Arrays;

public class ArrayUtil {
    @SuppressWarnings("unchecked")
    public static <T> T[] concat(Class<T> type, T[] first, T[] second) {
        T[] result = (T[]) Array.newInstance(type, first.length + second.length);
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    public static <T> boolean isContain(T[] array, T value) {
        return Arrays.asList(array).contains(value);
    }
}
