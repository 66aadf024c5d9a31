/*
 * One bet as shown, with its odds kept as a formatted string.
 */
package com.tencent.game.entity.cp;

public class BetItemForShow {
    public String name;
    public String code;
    public String odds;
    public String betName;
    public int betCount;
    public String playCateName;
}
