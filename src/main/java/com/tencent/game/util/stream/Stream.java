/*
 * A list-backed pipeline that runs each step at once. filter, map and skip each return a new
 * Stream, forEach and findFirst read the items, mapToDouble hands doubles to DoubleStream, and
 * collect passes the final list to a collector such as Collectors.toList. of(array) wraps the
 * array with Arrays.asList, so it is a view of the array, while of(collection) copies into a new
 * ArrayList.
 */
package com.tencent.game.util.stream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;

public class Stream<T> {
    private final List<T> items;

    private Stream(List<T> items) {
        this.items = items;
    }

    public static <T> Stream<T> of(T[] array) {
        return new Stream<>(Arrays.asList(array));
    }

    public static <T> Stream<T> of(Collection<T> collection) {
        return new Stream<>(new ArrayList<>(collection));
    }

    public Stream<T> filter(Predicate<? super T> predicate) {
        List<T> result = new ArrayList<>();
        for (T item : items) {
            if (predicate.test(item)) {
                result.add(item);
            }
        }
        return new Stream<>(result);
    }

    public <R> Stream<R> map(Function<? super T, ? extends R> mapper) {
        List<R> result = new ArrayList<>();
        for (T item : items) {
            result.add(mapper.apply(item));
        }
        return new Stream<>(result);
    }

    public Stream<T> skip(int count) {
        // Math.min clamps the start, so skipping 7 of 5 items gives an empty stream; the result is
        // a subList view of this stream's list.
        return new Stream<>(items.subList(Math.min(count, items.size()), items.size()));
    }

    public void forEach(Consumer<? super T> action) {
        for (T item : items) {
            action.accept(item);
        }
    }

    /**
     * Hands each item on with its position.
     */
    public void forEach(BiConsumer<? super T, Integer> action) {
        for (int i = 0; i < items.size(); i++) {
            // The position is boxed to Integer for the BiConsumer.
            action.accept(items.get(i), i);
        }
    }

    /**
     * The first item, or null when there is none.
     */
    public T findFirst() {
        return items.isEmpty() ? null : items.get(0);
    }

    public DoubleStream mapToDouble(ToDoubleFunction<? super T> mapper) {
        double[] values = new double[items.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = mapper.applyAsDouble(items.get(i));
        }
        return new DoubleStream(values);
    }

    public <R> R collect(Function<List<T>, R> collector) {
        // The collector receives the internal list itself; Collectors.toList copies it into a new
        // ArrayList.
        return collector.apply(items);
    }
}
