package com.tencent.game.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class MathUtil {
    /**
     * Every size-k combination of the list, in list order: for 01,02,03,04 and k = 3 that is
     * 01,02,03 then 01,02,04 then 01,03,04 then 02,03,04.
     */
    public static <T> List<List<T>> combine(List<T> list, int k) {
        List<List<T>> result = new ArrayList<>();
        combine(list, k, 0, new ArrayList<>(), result);
        return result;
    }

    private static <T> void combine(List<T> list, int k, int start, List<T> current, List<List<T>> result) {
        if (current.size() == k) {
            result.add(new ArrayList<>(current));
            return;
        }
        for (int i = start; i <= list.size() - (k - current.size()); i++) {
            current.add(list.get(i));
            combine(list, k, i + 1, current, result);
            current.remove(current.size() - 1);
        }
    }

    /**
     * Odds as shown: at most three decimals, without trailing zeros, so 2.0 gives "2".
     */
    public static String oddFix(double odds) {
        return BigDecimal.valueOf(odds).setScale(3, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
