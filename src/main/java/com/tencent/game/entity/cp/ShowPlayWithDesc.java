/*
 * A ShowPlay with a description, such as the balls of a zodiac row.
 */
package com.tencent.game.entity.cp;

public class ShowPlayWithDesc extends ShowPlay {
    public String desc;

    public ShowPlayWithDesc(String code, String name, String odds, String desc) {
        super(code, name, odds);
        this.desc = desc;
    }
}
