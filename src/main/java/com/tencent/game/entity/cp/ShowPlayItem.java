/*
 * One screen group: its title, code, plays and how it is shown.
 */
package com.tencent.game.entity.cp;

public class ShowPlayItem {
    public String name;
    public String code;
    public ShowPlay[] showPlays;
    public ShowPlayItemType type;
    public boolean hideTitle;
}
