package com.tencent.game.service.cp;

import com.tencent.game.entity.cp.BetItemForShow;
import com.tencent.game.entity.cp.Play;
import com.tencent.game.entity.cp.PlayCate;
import com.tencent.game.entity.cp.ShowPlay;
import com.tencent.game.entity.cp.ShowPlayItem;
import com.tencent.game.entity.cp.ShowPlayItemType;
import com.tencent.game.exception.BetException;
import com.tencent.game.util.MathUtil;
import com.tencent.game.util.stream.Collectors;
import com.tencent.game.util.stream.Stream;

import java.util.List;
import java.util.Map;

/**
 * The plain screens and bets of a game: one group per category, one bet per selected play.
 * Play codes are the game id followed by the base code.
 */
public class CPService {
    public int gameId;
    public boolean lhcTmb;
    public String lmclPlayCodePlayCateCode;

    public String getPlayCode(String baseCode) {
        return gameId + baseCode;
    }

    /**
     * The inverse of getPlayCode. A code without the game id prefix, such as "tm", comes back
     * unchanged.
     */
    public String getPlayBaseCode(String playCode) {
        String prefix = String.valueOf(gameId);
        return playCode.startsWith(prefix) ? playCode.substring(prefix.length()) : playCode;
    }

    public List<PlayCate> getShowPlayCateInfo(PlayCate[] playCateArray) {
        return Stream.of(playCateArray).collect(Collectors.toList());
    }

    public ShowPlayItem[] getShowPlayMap(PlayCate playCate, Map<String, Play[]> playMap) {
        Play[] plays = playMap.get(playCate.code);
        ShowPlayItem showPlayItem = new ShowPlayItem();
        showPlayItem.name = playCate.name;
        showPlayItem.code = playCate.code;
        showPlayItem.showPlays = Stream.of(plays == null ? new Play[0] : plays).map(ShowPlay::new)
                .collect(Collectors.toList()).toArray(new ShowPlay[0]);
        showPlayItem.type = getShowPlayItemType(playCate.code);
        return new ShowPlayItem[]{showPlayItem};
    }

    protected ShowPlayItemType getShowPlayItemType(String code) {
        return ShowPlayItemType.NORMAL;
    }

    public void updateOdds(ShowPlayItem showPlayItem, double odds, double rebate) {
        Stream.of(showPlayItem.showPlays).forEach(play -> play.odds = calculateOdds(play, odds, rebate));
    }

    /**
     * The play's maxOdds scaled by odds and lowered by the rebate.
     */
    protected String calculateOdds(ShowPlay showPlay, double odds, double rebate) {
        return MathUtil.oddFix(showPlay.maxOdds * odds * (1 - rebate));
    }

    /**
     * One bet per selected play, or null when nothing is selected.
     */
    public List<BetItemForShow> getShowBetList(ShowPlayItem showPlayItem) throws BetException {
        List<BetItemForShow> betList = Stream.of(showPlayItem.showPlays).filter(play -> play.bet).map(play -> {
            BetItemForShow betItem = new BetItemForShow();
            betItem.name = play.name;
            betItem.code = play.code;
            betItem.odds = play.odds;
            betItem.betName = String.format("%s %s", showPlayItem.name, play.name);
            betItem.betCount = 1;
            betItem.playCateName = showPlayItem.name;
            return betItem;
        }).collect(Collectors.toList());
        return betList.isEmpty() ? null : betList;
    }
}
