package com.tencent.game.entity.cp;

import com.tencent.game.util.MathUtil;

public class ShowPlay {
    public String code;
    public String name;
    /**
     * What the player picks by; the tabbed items match selected names against it.
     */
    public String value;
    public String odds;
    public double maxOdds;
    public boolean bet;

    public ShowPlay(String code, String name, String odds) {
        this.code = code;
        this.name = name;
        this.value = name;
        this.odds = odds;
    }

    public ShowPlay(Play play) {
        this(play.code, play.name, MathUtil.oddFix(play.odds));
        this.maxOdds = play.odds;
    }
}
