/*
 * Builds the play screens and bet lists for this game on top of CPService. getShowPlayCateInfo
 * picks the category tabs. getShowPlayMap turns each category and a code-to-plays map into
 * ShowPlayItem groups, using tabbed ShowPlayItemTab objects for the multi-number games. updateOdds
 * fills in their odds. getShowBetList turns the player's selections on those items into
 * BetItemForShow rows, one per combination. The tables SXS_N and WEI are instance state set
 * through setLhcInfo and read by the list builders and bet generators, so setLhcInfo must run
 * before those items are built or priced. Categories not handled here fall through to the
 * superclass at each stage.
 */
package com.tencent.game.service.cp;

import com.tencent.game.entity.cp.BetItemForShow;
import com.tencent.game.entity.cp.Play;
import com.tencent.game.entity.cp.PlayCate;
import com.tencent.game.entity.cp.ShowPlay;
import com.tencent.game.entity.cp.ShowPlayItem;
import com.tencent.game.entity.cp.ShowPlayItemTab;
import com.tencent.game.entity.cp.ShowPlayItemType;
import com.tencent.game.entity.cp.ShowPlayWithDesc;
import com.tencent.game.exception.BetException;
import com.tencent.game.util.ArrayUtil;
import com.tencent.game.util.ConstantManager;
import com.tencent.game.util.MathUtil;
import com.tencent.game.util.StringUtil;
import com.tencent.game.util.stream.Collectors;
import com.tencent.game.util.stream.Stream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class LhcService extends CPService {
    /**
     * Twelve names, one per row of SXS_N. makeSXPlayList pairs SX[i] with SXS_N[i], so both must
     * keep the same order and length.
     */
    private static final String[] SX = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    /**
     * Base codes whose plays getShowPlayItemType marks as LHC_BALL; every other base code gets
     * NORMAL.
     */
    private static final String[] ballTypeBaseCode = {
            "200100", "200102", "200101001", "200110001",
            "200103005",
            "200104005",
            "200105005",
            "200106005",
            "200107005",
            "200108005",
    };
    /**
     * Fallback plays for the four zxzy tabs, used by getPlaysOrDefault when playMap has no entry
     * for a code. They are shared static objects that every instance reuses, not per-call copies.
     */
    public static final Play[] MAP_ARRAY = new Play[]{
            buildPlay("70208101", "三中一", 1),
            buildPlay("70208102", "四中一", 2),
            buildPlay("70208103", "五中一", 3),
            buildPlay("70208104", "六中一", 4),
    };
    /**
     * Parallel to ZXBZ_NAMES and ZXBZ_MAX_LENGTH by index. getShowBetList derives the combination
     * length as index + 5, so the order here fixes that length.
     */
    private static final String[] ZXBZ_BASE_CODES = {
            "208105", "208106", "208107", "208108", "208109", "208110", "208111", "208112"
    };
    private static final String[] ZXBZ_NAMES = {
            "五不中", "六不中", "七不中", "八不中", "九不中", "十不中", "十一不中", "十二不中"
    };
    /**
     * Upper bound on selected numbers for each ZXBZ tab. Each bound is at least its combination
     * length: index 0 needs 5 and allows 8.
     */
    private static final int[] ZXBZ_MAX_LENGTH = {8, 9, 9, 10, 11, 12, 13, 14};
    /**
     * Parallel to LM_NAMES and LM_BET_LENGTHS by index. Only codes present in playMap become tabs,
     * so the tab position and this index can differ.
     */
    private static final String[] LM_BASE_CODES = {
            "207101",
            "207102",
            "207103",
            "207105",
            "207106",
            "207107"
    };
    private static final String[] LM_NAMES = {
            "四全中",
            "三全中",
            "三中二",
            "二全中",
            "二中特",
            "特串"
    };
    /**
     * Numbers per combination for each LM tab. A value of 2 also selects LM_MODES_PAIR as that
     * tab's mode list.
     */
    private static final int[] LM_BET_LENGTHS = {
            4,
            3,
            3,
            2,
            2,
            2};
    /**
     * Mode names by position. getLmBetList switches on the same positions: 1 builds with
     * makeLmZodiacTailBets, 2 to 4 with makeLmDanTuoBets, 5 and 6 with makeLmPairBets, and
     * anything else builds direct bets.
     */
    private static final String[] LM_MODES = {"直选", "肖串尾数", "胆拖", "胆拖色波", "胆拖生肖", "生肖对碰", "尾数对碰"};
    /**
     * Cap on selected numbers in direct mode only. With 8 picks and a length of 2 this still
     * allows C(8,2) = 28 bets.
     */
    private static final int LM_DIRECT_MAX_LENGTH = 8;
    /**
     * Cap on generated bets in dan-tuo mode, checked with combinationCount before any combination
     * is built.
     */
    private static final int LM_MAX_BET_COUNT = 150;
    /**
     * Mode positions offered to tabs whose combination length is above 2.
     */
    private static final int[] LM_MODES_MULTI = {0, 1, 2, 3, 4};
    /**
     * Mode positions offered to two-number tabs. These add the pair modes 5 and 6 to the ones in
     * LM_MODES_MULTI.
     */
    private static final int[] LM_MODES_PAIR = {0, 5, 6, 1, 2, 3, 4};
    private static final String[] COLOR_NAMES = {"红波", "蓝波", "绿波"};
    /**
     * Rows of number strings, indexed like SX. They feed the descriptions in makeSXPlayList and
     * the expansions in makeLmZodiacTailBets and makeLmPairBets. The field stays null until
     * setLhcInfo runs.
     */
    private String[][] SXS_N;
    /**
     * Rows of number strings, one per entry in tailPlays. The row count sets how many entries
     * makeWeiPlayList builds.
     */
    private String[][] WEI;

    public LhcService() {
        // Sets the inherited lmclPlayCodePlayCateCode string. It maps the keys 'tm', 'ztm' and
        // '202' to lists of play codes, written in a JSON-like form with single quotes.
        lmclPlayCodePlayCateCode = "{\n" +
                "      'tm': ['200101002', '200101003', '200101004', '200101006'],\n" +
                "      'ztm': [\n" +
                "        '200103001', '200103002', '200103004',\n" +
                "        '200104001', '200104002', '200104004',\n" +
                "        '200105001', '200105002', '200105004',\n" +
                "        '200106001', '200106002', '200106004',\n" +
                "        '200107001', '200107002', '200107004',\n" +
                "        '200108001', '200108002', '200108004'\n" +
                "      ],\n" +
                "      '202': ['202104']\n" +
                "    }";
    }

    /**
     * Stores the table references as given, without copying, so later changes to the arrays are
     * seen here. The third argument is not read.
     */
    public void setLhcInfo(String[][] sxsN, String[][] wei, String[] others) {
        this.SXS_N = sxsN;
        this.WEI = wei;
    }

    @Override
    public List<PlayCate> getShowPlayCateInfo(PlayCate[] playCateArray) {
        // Codes of the categories dropped from the incoming list, because the tm, tmb, zm, ztm,
        // zxbz and zxzy entries added below stand in for them.
        String code208 = getPlayCode("208");
        String code200 = getPlayCode("200");
        List<PlayCate> cateList = Stream.of(playCateArray)
                .filter(playCate -> !code208.equals(playCate.code) && !code200.equals(playCate.code))
                .collect(Collectors.toList());
        // The two custom categories always go last, after the remaining incoming categories.
        cateList.add(new PlayCate("zxbz", "自选不中"));
        cateList.add(new PlayCate("zxzy", "自选中一"));
        List<PlayCate> list = new ArrayList<>();
        list.add(new PlayCate("tm", "特码"));
        // For game ids 70, 151 and 202 the tmb tab is always shown. For other games it is shown
        // only when the inherited lhcTmb flag is set.
        if (gameId == 70 || gameId == 151 || gameId == 202) {
            list.add(new PlayCate("tmb", "特码B"));
        } else if (lhcTmb) {
            list.add(new PlayCate("tmb", "特码B"));
        }
        list.add(new PlayCate("zm", "正码"));
        list.add(new PlayCate("ztm", "正特码"));
        // Putting the fixed list at position 0 gives the final order tm, optional tmb, zm, ztm,
        // then the filtered input, then zxbz and zxzy.
        cateList.addAll(0, list);
        return cateList;
    }

    /**
     * Returns two items: the main play group for mainPlayCode, and one merged group that gathers
     * the plays of every sub-category. The merged group is named "<name>整合" and its title is
     * hidden.
     */
    private ShowPlayItem[] makeTMZMShowPlayMap(String mainPlayCode, String name,
                                               Map<String, Play[]> playMap,
                                               PlayCate[] subCateArray) {
        // The first sub-category's item becomes the container that later groups are appended into.
        // The superclass must return a non-empty array for it.
        ShowPlayItem[] group = super.getShowPlayMap(subCateArray[0], playMap);
        Stream.of(subCateArray).skip(1)
                .forEach(playCate -> {
                    ShowPlayItem[] subGroup = super.getShowPlayMap(playCate, playMap);
                    // Only the first item of each sub-category result is merged. Its showPlays are
                    // concatenated onto the container in array order.
                    group[0].showPlays = ArrayUtil.concat(ShowPlay.class, group[0].showPlays, subGroup[0].showPlays);
                });
        group[0].name = String.format("%s整合", name);
        group[0].hideTitle = true;
        return new ShowPlayItem[]{
                super.getShowPlayMap(new PlayCate(mainPlayCode, name), playMap)[0],
                group[0]
        };
    }

    /**
     * Template play for the zxzy fallbacks. Odds start at 0, model is 1, and gameId is fixed at
     * 70.
     */
    private static Play buildPlay(String code, String name, int sort) {
        Play play = new Play();
        play.code = code;
        play.name = name;
        play.gameId = 70;
        play.sort = sort;
        play.odds = 0f;
        play.rebate = 0.6d;
        play.cateName = "自选中一";
        play.model = 1;
        return play;
    }

    /**
     * Looks up the plays under the prefixed play code. When none exist it returns a new
     * one-element array that wraps the shared default play.
     */
    private Play[] getPlaysOrDefault(Map<String, Play[]> playMap, String code, Play defaultPlay) {
        Play[] plays = playMap.get(getPlayCode(code));
        return plays == null ? new Play[]{defaultPlay} : plays;
    }

    @Override
    public ShowPlayItem[] getShowPlayMap(PlayCate playCate, Map<String, Play[]> playMap) {
        // Several branches below test playCate.code directly (zm, ztm, tm, tmb, zxbz, zxzy), and
        // the others test this base code.
        String baseCode = getPlayBaseCode(playCate.code);
        // Returning null keeps this base category from being shown on its own, because the tm
        // branch already rebuilds its plays as a merged group.
        if ("200101".equals(baseCode)) {
            return null;
        }
        if ("zm".equals(playCate.code)) { // 正码
            return super.getShowPlayMap(new PlayCate(getPlayCode("200102"), "正码"), playMap);
        }
        if ("ztm".equals(playCate.code)) { // 正特码
            // Each of these six base codes is handled by a branch below that returns a main group
            // and a merged group. Together they fill all 12 slots of showPlayMap.
            String[] subCodeArray = new String[]{"200103", "200104", "200105", "200106", "200107", "200108"};
            ShowPlayItem[] showPlayMap = new ShowPlayItem[12];
            // Each sub-code lands in slots position*2 and position*2+1. For example, 200105 at
            // position 2 fills slots 4 and 5.
            Stream.of(subCodeArray).forEach((value, position) -> {
                int index = position * 2;
                // The recursive calls only reach the per-base-code branches if getPlayBaseCode
                // recovers the base code from getPlayCode(value). Each sub-code is built twice,
                // once per slot.
                showPlayMap[index] = getShowPlayMap(new PlayCate(getPlayCode(value), ""), playMap)[0];
                showPlayMap[index + 1] = getShowPlayMap(new PlayCate(getPlayCode(value), ""), playMap)[1];
            });
            return showPlayMap;
        }
        if ("tm".equals(playCate.code)) { //特码
            return makeTMZMShowPlayMap(getPlayCode("200101001"), "特码", playMap,
                    new PlayCate[]{
                            new PlayCate(getPlayCode("200101002"), "特码单双"),
                            new PlayCate(getPlayCode("200101003"), "特码大小"),
                            new PlayCate(getPlayCode("200101004"), "特码合码单双"),
                            new PlayCate(getPlayCode("200101005"), "特码色波"),
                            new PlayCate(getPlayCode("200101006"), "特码合码大小"),
                            new PlayCate(getPlayCode("200109001"), "半波单双"),
                            new PlayCate(getPlayCode("200109002"), "半波大小")});
        }
        if ("tmb".equals(playCate.code)) { // 特码 B
            return super.getShowPlayMap(new PlayCate(getPlayCode("200110001"), "特码B"), playMap);
        }
        if ("200103".equals(baseCode)) {//正码一
            return makeTMZMShowPlayMap(getPlayCode("200103005"), "正码一", playMap,
                    new PlayCate[]{
                            new PlayCate(getPlayCode("200103001"), "正码1单双"),
                            new PlayCate(getPlayCode("200103002"), "正码1大小"),
                            new PlayCate(getPlayCode("200103003"), "正码1色波"),
                            new PlayCate(getPlayCode("200103004"), "正码1合单双")
                    });
        }
        if ("200104".equals(baseCode)) {//正码二
            return makeTMZMShowPlayMap(getPlayCode("200104005"), "正码二", playMap,
                    new PlayCate[]{
                            new PlayCate(getPlayCode("200104001"), "正码2单双"),
                            new PlayCate(getPlayCode("200104002"), "正码2大小"),
                            new PlayCate(getPlayCode("200104003"), "正码2色波"),
                            new PlayCate(getPlayCode("200104004"), "正码2合单双")
                    });
        }
        if ("200105".equals(baseCode)) {//正码三
            return makeTMZMShowPlayMap(getPlayCode("200105005"), "正码三", playMap,
                    new PlayCate[]{
                            new PlayCate(getPlayCode("200105001"), "正码3单双"),
                            new PlayCate(getPlayCode("200105002"), "正码3大小"),
                            new PlayCate(getPlayCode("200105003"), "正码3色波"),
                            new PlayCate(getPlayCode("200105004"), "正码3合单双")
                    });
        }
        if ("200106".equals(baseCode)) {//正码四
            return makeTMZMShowPlayMap(getPlayCode("200106005"), "正码四", playMap,
                    new PlayCate[]{
                            new PlayCate(getPlayCode("200106001"), "正码4单双"),
                            new PlayCate(getPlayCode("200106002"), "正码4大小"),
                            new PlayCate(getPlayCode("200106003"), "正码4色波"),
                            new PlayCate(getPlayCode("200106004"), "正码4合单双")
                    });
        }
        if ("200107".equals(baseCode)) {//正码五
            return makeTMZMShowPlayMap(getPlayCode("200107005"), "正码五", playMap,
                    new PlayCate[]{
                            new PlayCate(getPlayCode("200107001"), "正码5单双"),
                            new PlayCate(getPlayCode("200107002"), "正码5大小"),
                            new PlayCate(getPlayCode("200107003"), "正码5色波"),
                            new PlayCate(getPlayCode("200107004"), "正码5合单双")
                    });
        }
        if ("200108".equals(baseCode)) {//正码六
            return makeTMZMShowPlayMap(getPlayCode("200108005"), "正码六", playMap,
                    new PlayCate[]{
                            new PlayCate(getPlayCode("200108001"), "正码6单双"),
                            new PlayCate(getPlayCode("200108002"), "正码6大小"),
                            new PlayCate(getPlayCode("200108003"), "正码6色波"),
                            new PlayCate(getPlayCode("200108004"), "正码6合单双")
                    });
        }
        // Only the first LM code reaches this branch. The other LM codes return null near the end
        // of this method, because they appear here as tabs instead.
        if ("207101".equals(baseCode)) {//连码
            List<ShowPlayItemTab.Tab> tabList = new ArrayList<>();
            List<Integer> betLengthList = new ArrayList<>();
            // A tab and its length are added together only when playMap has plays for the code.
            // This keeps tabBetLengths and tabModes aligned with the tab positions rather than
            // with LM indices.
            for (int i = 0; i < LM_BASE_CODES.length; i++) {
                String lmCode = getPlayCode(LM_BASE_CODES[i]);
                Play[] plays = playMap.get(lmCode);
                if (plays != null && plays.length > 0) {
                    tabList.add(new ShowPlayItemTab.Tab(LM_NAMES[i], plays, true));
                    betLengthList.add(LM_BET_LENGTHS[i]);
                }
            }
            // No tab means no item, so the caller receives null instead of an empty tab group.
            if (tabList.isEmpty()) {
                return null;
            }
            ShowPlayItemTab showPlayItemTab = new ShowPlayItemTab("连码", "lm",
                    tabList.toArray(new ShowPlayItemTab.Tab[0]), makePlayList(playCate.code),
                    ShowPlayItemType.LHC_BALL);
            showPlayItemTab.tabBetLengths = new int[betLengthList.size()];
            for (int i = 0; i < betLengthList.size(); i++) {
                showPlayItemTab.tabBetLengths[i] = betLengthList.get(i);
            }
            // A new int array starts every tab at mode position 0.
            showPlayItemTab.tabModeIndexes = new int[betLengthList.size()];
            showPlayItemTab.tabModes = new int[betLengthList.size()][];
            for (int i = 0; i < betLengthList.size(); i++) {
                // Two-number tabs get the pair-mode list. All others get the multi list, which has
                // no pair modes.
                showPlayItemTab.tabModes[i] = betLengthList.get(i) == 2 ? LM_MODES_PAIR : LM_MODES_MULTI;
            }
            showPlayItemTab.modes = LM_MODES;
            // Dan picks use their own 49-ball list, separate from the main plays array, so dan and
            // tuo selections are tracked apart.
            showPlayItemTab.danPlays = makePlayList(playCate.code);
            showPlayItemTab.colorPlays = makeColorPlayList(playCate.code);
            showPlayItemTab.zodiacPlays = makeSXPlayList(playCate.code);
            showPlayItemTab.tailPlays = makeWeiPlayList(playCate.code);
            // makeWeiPlayList names tail entries by index digit only. The suffix is added to those
            // names for this item alone.
            for (ShowPlay tailPlay : showPlayItemTab.tailPlays) {
                tailPlay.name = tailPlay.name + "尾";
            }
            return new ShowPlayItem[]{showPlayItemTab};
        }
        // The four tabs share one SX-based list of selectable plays. Their Play arrays come from
        // playMap unchecked and may be null.
        if ("204101".equals(baseCode)) {//连肖
            ShowPlayItemTab showPlayItemTab = new ShowPlayItemTab("连肖", "xp", new ShowPlayItemTab.Tab[]{
                    new ShowPlayItemTab.Tab("二肖碰", playMap.get(getPlayCode("204101")), false),
                    new ShowPlayItemTab.Tab("三肖碰", playMap.get(getPlayCode("204102")), false),
                    new ShowPlayItemTab.Tab("四肖碰", playMap.get(getPlayCode("204103")), false),
                    new ShowPlayItemTab.Tab("五肖碰", playMap.get(getPlayCode("204104")), false),
            }, makeSXPlayList(playCate.code), ShowPlayItemType.TEXT_DESC, true);
            return new ShowPlayItem[]{showPlayItemTab};
        }
        if ("205101".equals(baseCode)) {//连尾
            ShowPlayItemTab showPlayItemTab = new ShowPlayItemTab("连尾", "lw", new ShowPlayItemTab.Tab[]{
                    new ShowPlayItemTab.Tab("二连尾", playMap.get(getPlayCode("205101")), false),
                    new ShowPlayItemTab.Tab("三连尾", playMap.get(getPlayCode("205102")), false),
                    new ShowPlayItemTab.Tab("四连尾", playMap.get(getPlayCode("205103")), false),
                    new ShowPlayItemTab.Tab("五连尾", playMap.get(getPlayCode("205104")), false),
            }, makeWeiPlayList(playCate.code), ShowPlayItemType.TEXT_DESC);
            return new ShowPlayItem[]{showPlayItemTab};
        }
        if ("206101".equals(baseCode)) {//合肖
            ShowPlayItemTab showPlayItemTab = new ShowPlayItemTab("合肖", "hx", new ShowPlayItemTab.Tab[]{
                    new ShowPlayItemTab.Tab("中", playMap.get(getPlayCode("206101")), true),
                    new ShowPlayItemTab.Tab("不中", playMap.get(getPlayCode("206102")), true),
            }, makeSXPlayList(playCate.code), ShowPlayItemType.TEXT_DESC, false);
            return new ShowPlayItem[]{showPlayItemTab};
        }
        // Tabs appear only for codes that have plays. getShowBetList therefore maps a tab back to
        // its ZXBZ index by name, not by position.
        if ("zxbz".equals(playCate.code)) {
            List<ShowPlayItemTab.Tab> tabList = new ArrayList<>();
            for (int i = 0; i < ZXBZ_BASE_CODES.length; i++) {
                String zxbzCode = getPlayCode(ZXBZ_BASE_CODES[i]);
                Play[] plays = playMap.get(zxbzCode);
                if (plays != null && plays.length > 0) {
                    tabList.add(new ShowPlayItemTab.Tab(ZXBZ_NAMES[i], plays, true));
                }
            }
            if (tabList.isEmpty()) {
                return null;
            }
            ShowPlayItemTab[] showPlayItemArray = new ShowPlayItemTab[1];
            showPlayItemArray[0] = new ShowPlayItemTab("自选不中", "zxbz",
                    tabList.toArray(new ShowPlayItemTab.Tab[0]), makePlayList(playCate.code),
                    ShowPlayItemType.LHC_BALL);
            return showPlayItemArray;
        }
        // All four tabs are always created, falling back to MAP_ARRAY defaults. This lets
        // getShowBetList trust tabIndex positions 0 to 3 for zxzy.
        if ("zxzy".equals(playCate.code)) {
            ShowPlayItemTab[] showPlayItemArray = new ShowPlayItemTab[1];
            showPlayItemArray[0] = new ShowPlayItemTab("自选中一", "zxzy",
                    new ShowPlayItemTab.Tab[]{
                            new ShowPlayItemTab.Tab("三中一",
                                    getPlaysOrDefault(playMap, "208101", MAP_ARRAY[0]),
                                    true),
                            new ShowPlayItemTab.Tab("四中一",
                                    getPlaysOrDefault(playMap, "208102", MAP_ARRAY[1]),
                                    true),
                            new ShowPlayItemTab.Tab("五中一",
                                    getPlaysOrDefault(playMap, "208103", MAP_ARRAY[2]),
                                    true),
                            new ShowPlayItemTab.Tab("六中一",
                                    getPlaysOrDefault(playMap, "208104", MAP_ARRAY[3]),
                                    true)
                    }, makePlayList(playCate.code), ShowPlayItemType.LHC_BALL);
            return showPlayItemArray;
        }

        // These codes are secondary tabs of the lm, xp, lw and hx items built above, so they
        // return null instead of being shown as separate categories.
        if (ArrayUtil.isContain(new String[]{"207102", "207103", "207105", "207106", "207107", "206102", "205102", "205103", "205104", "204102", "204103", "204104"}, baseCode)) {
            return null;
        }
        return super.getShowPlayMap(playCate, playMap);
    }


    /**
     * Creates 49 plays named "01" to "49", zero-padded so they compare and sort the same way as
     * normalizeBalls output. The third argument is "0".
     */
    private ShowPlay[] makePlayList(String playCateCode) {
        ShowPlay[] showPlays = new ShowPlay[49];
        for (int number = 1; number < 50; number++) {
            showPlays[number - 1] = new ShowPlay(playCateCode, String.format(Locale.CHINA, "%02d", number), "0");
        }
        return showPlays;
    }

    private ShowPlay[] makeColorPlayList(String playCateCode) {
        ShowPlay[] showPlays = new ShowPlay[COLOR_NAMES.length];
        for (int i = 0; i < COLOR_NAMES.length; i++) {
            // The description shows how many numbers each colour group holds, taken from the
            // matching ConstantManager array at display time.
            showPlays[i] = new ShowPlayWithDesc(playCateCode, COLOR_NAMES[i], "0", String.format(Locale.CHINA, "%d个号码", getColorBalls(i).length));
        }
        return showPlays;
    }

    /**
     * The index order 0, 1, other must match COLOR_NAMES and the colorPlays positions, because
     * dan-tuo mode 3 turns selected positions back into number lists here. Any index above 1
     * returns the third list.
     */
    private String[] getColorBalls(int i) {
        ConstantManager constantManager = ConstantManager.getInstance();
        switch (i) {
            case 0:
                return constantManager.lhcRedBall;
            case 1:
                return constantManager.lhcBlueBall;
            default:
                return constantManager.lhcGreenBall;
        }
    }

    private ShowPlay[] makeSXPlayList(String playCateCode) {
        ShowPlay[] showPlays = new ShowPlay[SX.length];
        for (int i = 0; i < SX.length; i++) {
            // The description is the SXS_N row joined with commas. It throws if setLhcInfo has not
            // supplied at least SX.length rows.
            showPlays[i] = new ShowPlayWithDesc(playCateCode, SX[i], "0", StringUtil.join(SXS_N[i], ","));
        }
        return showPlays;
    }

    private ShowPlay[] makeWeiPlayList(String playCateCode) {
        ShowPlay[] showPlays = new ShowPlay[WEI.length];
        for (int i = 0; i < WEI.length; i++) {
            // Names are the row index as a string, for example "3", so callers that want a suffix
            // must add it.
            showPlays[i] = new ShowPlayWithDesc(playCateCode, String.valueOf(i), "0", StringUtil.join(WEI[i], ","));
        }
        return showPlays;
    }

    @Override
    protected ShowPlayItemType getShowPlayItemType(String code) {
        String baseCode = getPlayBaseCode(code);
        // Checks the base code, so every prefixed variant of a listed code is drawn as a ball.
        if (ArrayUtil.isContain(ballTypeBaseCode, baseCode)) {
            return ShowPlayItemType.LHC_BALL;
        }
        return ShowPlayItemType.NORMAL;
    }


    @Override
    public void updateOdds(ShowPlayItem showPlayItem, double odds, double rebate) {
        // Tabbed items have their odds recomputed play by play across every tab, not only the
        // current one.
        if (ArrayUtil.isContain(new String[]{"zxbz", "zxzy", "zx", "lm", "xp", "lw", "hx"}, showPlayItem.code)) {
            ShowPlayItemTab showPlayItemTab = (ShowPlayItemTab) showPlayItem;
            Stream.of(showPlayItemTab.tabs).forEach(tab ->
                    Stream.of(tab.play).forEach(play -> play.odds = calculateOdds(play, odds, rebate))
            );
            // For these items each tab also gets one comma-joined string of its plays' odds in
            // play order.
            if (ArrayUtil.isContain(new String[]{"zxbz", "zxzy", "lm"}, showPlayItem.code)) {
                Stream.of(showPlayItemTab.tabs).forEach(tab -> tab.odds = StringUtil.join(Stream.of(tab.play).map(play -> play.odds).collect(Collectors.toList()), ","));
            }
            // The hx odds depend on the current selection, so they are computed from a preview bet
            // list instead of from the tab plays directly.
            if ("hx".equals(showPlayItem.code)) {
                try {
                    List<BetItemForShow> betList = getShowBetList(showPlayItem);
                    // A null list means nothing is selected, and the current tab then shows "-".
                    // Otherwise it shows the single hx bet's odds.
                    if (betList != null && betList.size() > 0) {
                        showPlayItemTab.tabs[showPlayItemTab.tabIndex].odds = betList.get(0).odds;
                    } else {
                        showPlayItemTab.tabs[showPlayItemTab.tabIndex].odds = "-";
                    }
                    // The tab that is not active gets an empty odds string, so only the current
                    // tab displays a value. If getShowBetList throws, none of these strings is
                    // changed.
                    if (showPlayItemTab.tabIndex == 0) {
                        showPlayItemTab.tabs[1].odds = "";
                    } else {
                        showPlayItemTab.tabs[0].odds = "";
                    }
                } catch (BetException e) {
                }
            }
        } else {
            super.updateOdds(showPlayItem, odds, rebate);
        }
    }

    @Override
    protected String calculateOdds(ShowPlay showPlay, double odds, double rebate) {
        // Plays under this base code show their fixed maxOdds, and the odds and rebate passed in
        // are not used.
        if ("200110001".equals(getPlayBaseCode(showPlay.code))) {
            return MathUtil.oddFix(showPlay.maxOdds);
        }
        return super.calculateOdds(showPlay, odds, rebate);
    }

    @Override
    public List<BetItemForShow> getShowBetList(ShowPlayItem showPlayItem) throws BetException {
        // Each xp tab builds every betLen-sized combination of the selected names and gives it the
        // lowest odds among its members.
        if ("xp".equals(showPlayItem.code)) { //连肖
            ShowPlayItemTab showPlayItemTab = (ShowPlayItemTab) showPlayItem;
            List<String> selectedBalls = getSelectedPlayName(showPlayItemTab.plays);
            // An empty selection gives null rather than an error, which updateOdds treats as
            // nothing chosen.
            if (selectedBalls.size() == 0) {
                return null;
            }
            int betLen;
            String playCode;
            String playName;
            switch (showPlayItemTab.tabIndex) {
                case 0:
                    playCode = getPlayCode("204101");
                    betLen = 2;
                    playName = "二肖碰";
                    break;
                case 1:
                    playCode = getPlayCode("204102");
                    betLen = 3;
                    playName = "三肖碰";
                    break;
                case 2:
                    playCode = getPlayCode("204103");
                    betLen = 4;
                    playName = "四肖碰";
                    break;
                case 3:
                    playCode = getPlayCode("204104");
                    betLen = 5;
                    playName = "五肖碰";
                    break;
                default:
                    throw new BetException("unkwon bet index");
            }
            if (selectedBalls.size() < betLen) {
                throw new BetException(String.format(Locale.CHINA, "%s请至少选择“%d”个生肖", playName, betLen));
            } else {
                // Choosing 3 names on tab 0, which has betLen 2, gives C(3,2) = 3 bets.
                List<List<String>> combinationList = MathUtil.combine(selectedBalls, betLen);
                List<BetItemForShow> betList = new ArrayList<>();
                for (List<String> combinationItem : combinationList) {
                    BetItemForShow betItem = new BetItemForShow();
                    betItem.name = StringUtil.join(combinationItem, ",");
                    betItem.code = playCode;
                    // 1000 is only a starting ceiling for the running minimum. Any real member
                    // odds below it replace it.
                    double odds = 1000D;
                    for (String item : combinationItem) {
                        // Members are matched by the play's value against the selected name, which
                        // comes from the plays' names.
                        ShowPlay play = Stream.of(showPlayItemTab.tabs[showPlayItemTab.tabIndex].play)
                                .filter(tabPlay -> item.equals(tabPlay.value)).findFirst();
                        odds = Math.min(Double.parseDouble(play.odds), odds);
                    }
                    betItem.odds = MathUtil.oddFix(odds);
                    betItem.betName = String.format("%s %s", playName, betItem.name);
                    betItem.betCount = 1;
                    betItem.playCateName = playName;
                    betList.add(betItem);
                }
                return betList;
            }
        } else if ("lw".equals(showPlayItem.code)) {//连尾
            ShowPlayItemTab showPlayItemTab = (ShowPlayItemTab) showPlayItem;
            List<String> selectedBalls = getSelectedPlayName(showPlayItemTab.plays);
            if (selectedBalls.size() == 0) {
                return null;
            }
            int betLen;
            String playCode;
            String playName;
            switch (showPlayItemTab.tabIndex) {
                case 0:
                    playCode = getPlayCode("205101");
                    betLen = 2;
                    playName = "二连尾";
                    break;
                case 1:
                    playCode = getPlayCode("205102");
                    betLen = 3;
                    playName = "三连尾";
                    break;
                case 2:
                    playCode = getPlayCode("205103");
                    betLen = 4;
                    playName = "四连尾";
                    break;
                case 3:
                    playCode = getPlayCode("205104");
                    betLen = 5;
                    playName = "五连尾";
                    break;
                default:
                    throw new BetException("unknown bet index");
            }
            if (selectedBalls.size() < betLen) {
                throw new BetException(String.format(Locale.CHINA, "%s请至少选择“%d”个号码", playName, betLen));
            } else {
                List<List<String>> combinationList = MathUtil.combine(selectedBalls, betLen);
                List<BetItemForShow> betList = new ArrayList<>();
                for (List<String> combinationItem : combinationList) {
                    // Each tab play whose value appears in the combination contributes its odds,
                    // and the largest one is kept.
                    Double maxOdds = Stream.of(showPlayItemTab.tabs[showPlayItemTab.tabIndex].play)
                            .filter(item -> combinationItem.contains(item.value))
                            .mapToDouble(item -> Double.parseDouble(item.odds))
                            .max();
                    BetItemForShow betItem = new BetItemForShow();
                    betItem.name = StringUtil.join(combinationItem, ",");
                    betItem.code = playCode;
                    betItem.odds = MathUtil.oddFix(maxOdds);
                    betItem.betName = String.format("%s %s", playName, betItem.name);
                    betItem.betCount = 1;
                    betItem.playCateName = playName;
                    betList.add(betItem);
                }
                return betList;
            }
        } else if ("hx".equals(showPlayItem.code)) {//合肖
            ShowPlayItemTab showPlayItemTab = (ShowPlayItemTab) showPlayItem;
            List<String> selectedBalls = getSelectedPlayName(showPlayItemTab.plays);
            if (selectedBalls.size() == 0) {
                return null;
            }
            int selectSize = selectedBalls.size();
            // The cap keeps SX.length - selectSize at 1 or more, so the hx-out formula below never
            // divides by zero.
            if (selectSize > 11) {
                throw new BetException("最多选择11位");
            }
            String playCode;
            String baseOdds;
            String playName;

            if (showPlayItemTab.tabIndex == 0) {
                playCode = getPlayCode("206101");
                double selectedOdds = Stream.of(selectedBalls)
                        .map(item -> Stream.of(showPlayItemTab.tabs[0].play)
                                .filter(play -> item.equals(play.value)).findFirst().odds)
                        .mapToDouble(Double::parseDouble)
                        .sum();
                // The average odds of the selected plays is divided again by the count. Three
                // picks each at odds 6 give 18 / 3 / 3 = 2.
                baseOdds = MathUtil.oddFix(selectedOdds / selectSize / selectSize);
                playName = "合肖中";
            } else {
                playCode = getPlayCode("206102");
                double allOdds = Stream.of(showPlayItemTab.tabs[1].play)
                        .mapToDouble(value -> Double.parseDouble(value.odds))
                        .sum();
                double selectedOdds = Stream.of(selectedBalls)
                        .map(item -> Stream.of(showPlayItemTab.tabs[1].play)
                                .filter(play -> item.equals(play.value)).findFirst().odds)
                        .mapToDouble(Double::parseDouble)
                        .sum();
                // The odds of the unselected plays are totalled, then divided twice by SX.length -
                // selectSize. With twelve plays at odds 3 and 4 selected: (36 - 12) / 8 / 8 =
                // 0.375.
                baseOdds = MathUtil.oddFix((allOdds - selectedOdds) / (SX.length - selectSize) / (SX.length - selectSize));
                playName = "合肖不中";
            }
            BetItemForShow betItem = new BetItemForShow();
            betItem.name = StringUtil.join(selectedBalls, ",");
            betItem.code = playCode;
            betItem.playCateName = playName;
            betItem.odds = baseOdds;
            betItem.betName = String.format("%s %s", playName, betItem.name);
            betItem.betCount = 1;
            List<BetItemForShow> betList = new ArrayList<>();
            betList.add(betItem);
            return betList;
        } else if ("lm".equals(showPlayItem.code)) { //连码
            return getLmBetList((ShowPlayItemTab) showPlayItem);
        } else if ("zxbz".equals(showPlayItem.code)) {
            ShowPlayItemTab showPlayItemTab = (ShowPlayItemTab) showPlayItem;
            List<String> selectedBalls = getSelectedPlayName(showPlayItemTab.plays);
            if (selectedBalls.size() == 0) {
                return null;
            }
            // Tab positions skip missing codes, so the tab name is looked up in ZXBZ_NAMES to
            // recover the index. An unknown name returns null.
            String tabName = showPlayItemTab.tabs[showPlayItemTab.tabIndex].name;
            int currentTabIndex = Arrays.asList(ZXBZ_NAMES).indexOf(tabName);
            if (currentTabIndex < 0) {
                return null;
            }
            String playCode = getPlayCode(ZXBZ_BASE_CODES[currentTabIndex]);
            String playCateName = ZXBZ_NAMES[currentTabIndex];
            // The combination length grows by one per table index: index 0 needs 5 numbers and
            // index 7 needs 12.
            int betLength = currentTabIndex + 5;
            int maxLength = ZXBZ_MAX_LENGTH[currentTabIndex];
            // For index 2 (七不中) 7 to 9 numbers are allowed. Picking 9 gives C(9,7) = 36 bets.
            if (selectedBalls.size() < betLength) {
                throw new BetException(String.format(Locale.CHINA, "%s 请至少选择 %d 个号码", playCateName, betLength));
            } else if (selectedBalls.size() > maxLength) {
                throw new BetException(String.format(Locale.CHINA, "%s 请最多选择 %d 个号码", playCateName, maxLength));
            } else {
                List<List<String>> combinationList = MathUtil.combine(selectedBalls, betLength);
                List<BetItemForShow> betList = new ArrayList<>();
                for (List<String> combinationItem : combinationList) {
                    BetItemForShow betItem = new BetItemForShow();
                    betItem.name = StringUtil.join(combinationItem, ",");
                    betItem.code = playCode;
                    // Every bet takes the odds of the tab's first play.
                    betItem.odds = showPlayItemTab.tabs[showPlayItemTab.tabIndex].play[0].odds;
                    betItem.betName = String.format("%s %s", playCateName, betItem.name);
                    betItem.betCount = 1;
                    betItem.playCateName = playCateName;
                    betList.add(betItem);
                }
                return betList;
            }
        }else if ("zxzy".equals(showPlayItem.code)) {
            ShowPlayItemTab showPlayItemTab = (ShowPlayItemTab) showPlayItem;
            List<String> selectedBalls = getSelectedPlayName(showPlayItemTab.plays);
            if (selectedBalls.size() == 0) {
                return null;
            }
            String playCode;
            String playName;
            int selectLength;
            // All four tabs always exist here, so tabIndex maps straight to lengths 3 to 6. Any
            // other index leaves the length at 0 with a null code and name.
            switch (showPlayItemTab.tabIndex) {
                case 3:
                    selectLength = 6;
                    playCode = getPlayCode("208104");
                    playName = "六中一";
                    break;
                case 2:
                    selectLength = 5;
                    playCode = getPlayCode("208103");
                    playName = "五中一";
                    break;
                case 1:
                    selectLength = 4;
                    playCode = getPlayCode("208102");
                    playName = "四中一";
                    break;
                case 0:
                    selectLength = 3;
                    playCode = getPlayCode("208101");
                    playName = "三中一";
                    break;
                default:
                    selectLength = 0;
                    playCode = null;
                    playName = null;
            }
            if (selectedBalls.size() < selectLength) {
                throw new BetException(String.format(Locale.CHINA, "%s 请至少选择 %d 个号码", playName, selectLength));
            } else if (selectedBalls.size() > 8) {
                throw new BetException(String.format(Locale.CHINA, "%s 请最多选择 %d 个号码", playName, 8));
            } else {
                List<List<String>> combinationList = MathUtil.combine(selectedBalls, selectLength);
                List<BetItemForShow> betList = new ArrayList<>();
                for (List<String> combinationItem : combinationList) {
                    BetItemForShow betItem = new BetItemForShow();
                    betItem.name = StringUtil.join(combinationItem, ",");
                    betItem.code = playCode;
                    betItem.odds = showPlayItemTab.tabs[showPlayItemTab.tabIndex].play[0].odds;
                    betItem.betName = String.format("%s %s", playName, betItem.name);
                    betItem.betCount = 1;
                    betItem.playCateName = playName;
                    betList.add(betItem);
                }
                return betList;
            }
        } else {
            // Every other item type builds its bets in CPService.
            return super.getShowBetList(showPlayItem);
        }
    }

    /**
     * Resolves the active LM tab by name, produces number combinations for the current mode, and
     * wraps each combination in a bet that carries the tab's comma-joined odds string.
     */
    private List<BetItemForShow> getLmBetList(ShowPlayItemTab tab) throws BetException {
        String tabName = tab.tabs[tab.tabIndex].name;
        // Name lookup is needed because missing codes shift tab positions away from the LM
        // indices.
        int currentTabIndex = Arrays.asList(LM_NAMES).indexOf(tabName);
        if (currentTabIndex < 0) {
            return null;
        }
        int betLength = LM_BET_LENGTHS[currentTabIndex];
        String playCode = getPlayCode(LM_BASE_CODES[currentTabIndex]);
        String playCateName = LM_NAMES[currentTabIndex];
        List<List<String>> combinationList;
        // The cases follow the positions in LM_MODES. Positions 2 to 4 share one dan-tuo builder,
        // which itself tells modes 3 and 4 apart.
        switch (tab.getCurrentMode()) {
            case 1:
                combinationList = makeLmZodiacTailBets(tab, playCateName, betLength);
                break;
            case 2:
            case 3:
            case 4:
                combinationList = makeLmDanTuoBets(tab, playCateName, betLength);
                break;
            case 5:
                combinationList = makeLmPairBets(tab.zodiacPlays, SXS_N, playCateName, "生肖");
                break;
            case 6:
                combinationList = makeLmPairBets(tab.tailPlays, WEI, playCateName, "尾数");
                break;
            default:
                combinationList = makeLmDirectBets(tab, playCateName, betLength);
                break;
        }
        // Each builder returns null when nothing relevant is selected, and that null passes
        // straight to the caller.
        if (combinationList == null) {
            return null;
        }
        // Every bet gets the full list of the tab's play odds rather than one value, in the same
        // format updateOdds writes into tab.odds.
        String odds = StringUtil.join(Stream.of(tab.tabs[tab.tabIndex].play)
                .map(play -> play.odds)
                .collect(Collectors.toList()), ",");
        List<BetItemForShow> betList = new ArrayList<>();
        for (List<String> combinationItem : combinationList) {
            BetItemForShow betItem = new BetItemForShow();
            betItem.name = StringUtil.join(combinationItem, ",");
            betItem.code = playCode;
            betItem.odds = odds;
            betItem.betName = String.format("%s %s", playCateName, betItem.name);
            betItem.betCount = 1;
            betItem.playCateName = playCateName;
            betList.add(betItem);
        }
        return betList;
    }

    /**
     * Every betLength-sized combination of the main selection, with at least betLength and at most
     * LM_DIRECT_MAX_LENGTH numbers selected.
     */
    private List<List<String>> makeLmDirectBets(ShowPlayItemTab tab, String playCateName, int betLength) throws BetException {
        List<String> selectedBalls = getSelectedPlayName(tab.plays);
        if (selectedBalls.isEmpty()) {
            return null;
        }
        if (selectedBalls.size() < betLength) {
            throw new BetException(String.format(Locale.CHINA, "%s 请至少选择 %d 个号码", playCateName, betLength));
        }
        if (selectedBalls.size() > LM_DIRECT_MAX_LENGTH) {
            throw new BetException(String.format(Locale.CHINA, "%s 请最多选择 %d 个号码", playCateName, LM_DIRECT_MAX_LENGTH));
        }
        return MathUtil.combine(selectedBalls, betLength);
    }

    /**
     * Each bet is the full dan list plus one combination of tuo numbers. In mode 3 the tuo numbers
     * are the members of the selected colour groups, in mode 4 the SXS_N rows of the selected
     * zodiacs; otherwise they come from the main selection.
     */
    private List<List<String>> makeLmDanTuoBets(ShowPlayItemTab tab, String playCateName, int betLength) throws BetException {
        List<String> danBalls = normalizeBalls(getSelectedPlayName(tab.danPlays));
        // A TreeSet removes duplicates and sorts the numbers. Zero-padding makes that string order
        // equal to numeric order.
        Set<String> tuoBalls = new TreeSet<>();
        if (tab.getCurrentMode() == 3) {
            for (int index : getSelectedIndexes(tab.colorPlays)) {
                tuoBalls.addAll(normalizeBalls(Arrays.asList(getColorBalls(index))));
            }
        } else if (tab.getCurrentMode() == 4) {
            for (int index : getSelectedIndexes(tab.zodiacPlays)) {
                tuoBalls.addAll(normalizeBalls(Arrays.asList(SXS_N[index])));
            }
        } else {
            tuoBalls.addAll(normalizeBalls(getSelectedPlayName(tab.plays)));
        }
        // A number picked as dan is never reused as tuo, so no bet repeats a number.
        tuoBalls.removeAll(danBalls);
        if (danBalls.isEmpty() && tuoBalls.isEmpty()) {
            return null;
        }
        if (danBalls.isEmpty()) {
            throw new BetException("请选择胆码");
        }
        // At least one tuo slot must remain, so a length-3 tab takes at most 2 dan numbers.
        if (danBalls.size() >= betLength) {
            throw new BetException(String.format(Locale.CHINA, "胆码个数不能超过%d位", betLength - 1));
        }
        if (tuoBalls.isEmpty()) {
            throw new BetException("请选择拖码");
        }
        if (tuoBalls.size() + danBalls.size() < betLength) {
            throw new BetException(String.format(Locale.CHINA, "至少选择%d位", betLength));
        }
        // Example with betLength 3, dan {01} and tuo {02,03,04}: tuoLength is 2 and there are
        // C(3,2) = 3 bets, 01,02,03 then 01,02,04 then 01,03,04.
        int tuoLength = betLength - danBalls.size();
        long betCount = combinationCount(tuoBalls.size(), tuoLength);
        if (betCount > LM_MAX_BET_COUNT) {
            throw new BetException(String.format(Locale.CHINA, "组合注数不能超过%d注", LM_MAX_BET_COUNT));
        }
        List<List<String>> betList = new ArrayList<>();
        // The count was already checked, so the expansion never goes past LM_MAX_BET_COUNT
        // combinations.
        for (List<String> tuoCombination : MathUtil.combine(new ArrayList<>(tuoBalls), tuoLength)) {
            List<String> betItem = new ArrayList<>(danBalls);
            betItem.addAll(tuoCombination);
            betList.add(betItem);
        }
        return betList;
    }

    /**
     * Expands the selected SXS_N rows into main numbers and the selected WEI rows into tail
     * numbers. Each bet is one main number followed by betLength - 1 tail numbers.
     */
    private List<List<String>> makeLmZodiacTailBets(ShowPlayItemTab tab, String playCateName, int betLength) throws BetException {
        List<Integer> zodiacIndexes = getSelectedIndexes(tab.zodiacPlays);
        List<Integer> tailIndexes = getSelectedIndexes(tab.tailPlays);
        // Both lists empty means no selection (null). Only one side empty is an error.
        if (zodiacIndexes.isEmpty() && tailIndexes.isEmpty()) {
            return null;
        }
        if (zodiacIndexes.isEmpty()) {
            throw new BetException("请选择主肖");
        }
        if (tailIndexes.isEmpty()) {
            throw new BetException("请选择尾数");
        }
        Set<String> zodiacBalls = new TreeSet<>();
        for (int zodiacIndex : zodiacIndexes) {
            zodiacBalls.addAll(normalizeBalls(Arrays.asList(SXS_N[zodiacIndex])));
        }
        Set<String> tailBalls = new TreeSet<>();
        for (int tailIndex : tailIndexes) {
            tailBalls.addAll(normalizeBalls(Arrays.asList(WEI[tailIndex])));
        }
        // A number in both sets stays on the main side only, so no bet contains the same number
        // twice.
        tailBalls.removeAll(zodiacBalls);
        int tailLength = betLength - 1;
        if (tailBalls.size() < tailLength) {
            throw new BetException(String.format(Locale.CHINA, "%s 尾数号码不足 %d 个", playCateName, tailLength));
        }
        List<List<String>> betList = new ArrayList<>();
        // Main numbers {01,13} with tails {05,15,25} and betLength 3 give C(3,2) = 3 tail pairs
        // times 2 mains, 6 bets.
        for (List<String> tailCombination : MathUtil.combine(new ArrayList<>(tailBalls), tailLength)) {
            for (String zodiacBall : zodiacBalls) {
                List<String> betItem = new ArrayList<>();
                betItem.add(zodiacBall);
                betItem.addAll(tailCombination);
                betList.add(betItem);
            }
        }
        return betList;
    }

    /**
     * Needs exactly two selected rows and returns every pairing of a number from the first row
     * with one from the second. Rows of 4 and 5 numbers give 20 bets.
     */
    private List<List<String>> makeLmPairBets(ShowPlay[] plays, String[][] values, String playCateName, String unitName) throws BetException {
        List<Integer> selectedIndexes = getSelectedIndexes(plays);
        if (selectedIndexes.isEmpty()) {
            return null;
        }
        if (selectedIndexes.size() != 2) {
            throw new BetException("选择号码必须2位");
        }
        // Rows are taken in selection-index order, so the lower-indexed row always provides the
        // first number of each pair.
        List<String> firstBalls = normalizeBalls(Arrays.asList(values[selectedIndexes.get(0)]));
        List<String> secondBalls = normalizeBalls(Arrays.asList(values[selectedIndexes.get(1)]));
        List<List<String>> betList = new ArrayList<>();
        for (String firstBall : firstBalls) {
            for (String secondBall : secondBalls) {
                betList.add(Arrays.asList(firstBall, secondBall));
            }
        }
        return betList;
    }

    /**
     * Computes C(n, k) step by step. With n = 5 and k = 2: 1 * 4 / 1 = 4, then 4 * 5 / 2 = 10.
     */
    private static long combinationCount(int n, int k) {
        // A k outside 0..n gives 0 combinations, and k = 0 gives 1.
        if (k < 0 || k > n) {
            return 0;
        }
        long count = 1;
        // Each division is exact, because after step i the running value is a product of i
        // consecutive integers divided by i!.
        for (int i = 1; i <= k; i++) {
            count = count * (n - k + i) / i;
        }
        return count;
    }

    /**
     * Trims entries, drops null or blank ones, and zero-pads the rest to two digits, so "7"
     * becomes "07". Input that is not a number makes Integer.parseInt throw.
     */
    private static List<String> normalizeBalls(List<String> balls) {
        List<String> result = new ArrayList<>();
        for (String ball : balls) {
            if (ball != null && !ball.trim().isEmpty()) {
                result.add(String.format(Locale.CHINA, "%02d", Integer.parseInt(ball.trim())));
            }
        }
        return result;
    }

    /**
     * Returns the positions of plays whose bet flag is set. A null array gives an empty list, so
     * missing colour, zodiac or tail lists read as no selection.
     */
    private static List<Integer> getSelectedIndexes(ShowPlay[] plays) {
        List<Integer> result = new ArrayList<>();
        if (plays == null) {
            return result;
        }
        for (int i = 0; i < plays.length; i++) {
            if (plays[i].bet) {
                result.add(i);
            }
        }
        return result;
    }


    /**
     * Returns the names of the selected plays in array order. For ball lists these are the padded
     * "01" to "49" strings.
     */
    private List<String> getSelectedPlayName(ShowPlay[] plays) {
        return Stream.of(plays).filter(play -> play.bet).map(play -> play.name).collect(Collectors.toList());
    }

}
