/*
 * A screen group split into tabs, each with its own plays and odds string. It also holds per-tab
 * bet lengths and mode choices, plus the danPlays, colorPlays, zodiacPlays and tailPlays pick
 * groups. tabIndex picks the tab, and tabModeIndexes at that tab picks a position in that tab's
 * row of tabModes.
 */
package com.tencent.game.entity.cp;

public class ShowPlayItemTab extends ShowPlayItem {
    public Tab[] tabs;
    public int tabIndex;
    public ShowPlay[] plays;
    /**
     * Whether each of the plays shows the odds of its current tab play.
     */
    public boolean showPlayOdds;
    public int[] tabBetLengths;
    public int[] tabModeIndexes;
    /**
     * Per tab, the mode positions it offers; tabModeIndexes points into them.
     */
    public int[][] tabModes;
    public String[] modes;
    public ShowPlay[] danPlays;
    public ShowPlay[] colorPlays;
    public ShowPlay[] zodiacPlays;
    public ShowPlay[] tailPlays;

    public ShowPlayItemTab(String name, String code, Tab[] tabs, ShowPlay[] plays, ShowPlayItemType type) {
        this(name, code, tabs, plays, type, false);
    }

    public ShowPlayItemTab(String name, String code, Tab[] tabs, ShowPlay[] plays, ShowPlayItemType type, boolean showPlayOdds) {
        this.name = name;
        this.code = code;
        this.tabs = tabs;
        this.plays = plays;
        this.type = type;
        this.showPlayOdds = showPlayOdds;
    }

    /**
     * Gives 0 when no modes are set; otherwise it does a two-step lookup, so tabModes[1] =
     * {0,5,6,1,2,3,4} with tabModeIndexes[1] = 2 gives mode 6.
     */
    public int getCurrentMode() {
        if (tabModes == null) {
            return 0;
        }
        return tabModes[tabIndex][tabModeIndexes[tabIndex]];
    }

    public static class Tab {
        public String name;
        public ShowPlay[] play;
        public String odds;
        /**
         * Whether the tab shows its odds string.
         */
        public boolean showOdds;

        public Tab(String name, Play[] plays, boolean showOdds) {
            this.name = name;
            // A null play array gives an empty tab instead of failing.
            this.play = new ShowPlay[plays == null ? 0 : plays.length];
            for (int i = 0; i < this.play.length; i++) {
                this.play[i] = new ShowPlay(plays[i]);
            }
            this.showOdds = showOdds;
        }
    }
}
