/*
 * Holds the doubles from Stream.mapToDouble and reduces them; when there are none, sum gives 0 and
 * max gives null.
 */
package com.tencent.game.util.stream;

public class DoubleStream {
    private final double[] values;

    DoubleStream(double[] values) {
        this.values = values;
    }

    public double sum() {
        double sum = 0;
        for (double value : values) {
            sum += value;
        }
        return sum;
    }

    /**
     * The largest value, or null when there is none.
     */
    public Double max() {
        Double max = null;
        for (double value : values) {
            // The null test lets the first value in, so input that is all negative still works.
            if (max == null || value > max) {
                max = value;
            }
        }
        return max;
    }
}
