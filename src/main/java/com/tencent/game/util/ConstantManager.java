/*
 * One shared instance carrying three colour lists of two-digit balls, 17, 16 and 16 long, which
 * together hold each ball from 01 to 49 exactly once.
 */
package com.tencent.game.util;

public class ConstantManager {
    private static final ConstantManager INSTANCE = new ConstantManager();

    public String[] lhcRedBall = {"01", "02", "07", "08", "12", "13", "18", "19", "23", "24", "29", "30", "34", "35", "40", "45", "46"};
    public String[] lhcBlueBall = {"03", "04", "09", "10", "14", "15", "20", "25", "26", "31", "36", "37", "41", "42", "47", "48"};
    public String[] lhcGreenBall = {"05", "06", "11", "16", "17", "21", "22", "27", "28", "32", "33", "38", "39", "43", "44", "49"};

    public static ConstantManager getInstance() {
        return INSTANCE;
    }
}
