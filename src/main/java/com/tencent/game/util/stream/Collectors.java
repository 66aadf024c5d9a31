package com.tencent.game.util.stream;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class Collectors {
    /**
     * A new list of the items, which can still be added to.
     */
    public static <T> Function<List<T>, List<T>> toList() {
        return ArrayList::new;
    }
}
