/*
 * Both overloads join with String.join, so {"1", "13"} with "," gives 1,13.
 */
package com.tencent.game.util;

import java.util.List;

public class StringUtil {
    public static String join(String[] array, String separator) {
        return String.join(separator, array);
    }

    public static String join(List<String> list, String separator) {
        return String.join(separator, list);
    }
}
