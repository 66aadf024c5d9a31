/*
 * JUnit checks of LhcService for game 70. They cover the category tab list, the screens built for
 * each category code, how updateOdds fills play and tab odds, and the bets and error messages
 * getShowBetList gives for each screen and mode. setUp builds fresh zodiac and tail rows and an
 * empty play map before each test. Each test fills the map with put, builds a screen, flags plays
 * with select and then checks the result.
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
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class LhcServiceTest {
    /**
     * Same order as the zodiac rows built in setUp, so ZODIACS[i] names row i and 鼠 is row 0.
     */
    private static final String[] ZODIACS = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    /**
     * Names for the tail plays, matching tail rows 0 to 9.
     */
    private static final String[] TAILS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};

    private LhcService service;
    private Map<String, Play[]> playMap;

    @Before
    public void setUp() {
        service = new LhcService();
        service.gameId = 70;
        // Zodiac row i holds i+1, i+13, ... unpadded; tail row d holds the numbers ending in d.
        String[][] sxsN = new String[12][];
        for (int i = 0; i < 12; i++) {
            List<String> row = new ArrayList<>();
            for (int number = i + 1; number <= 49; number += 12) {
                row.add(String.valueOf(number));
            }
            sxsN[i] = row.toArray(new String[0]);
        }
        String[][] wei = new String[10][];
        for (int tail = 0; tail < 10; tail++) {
            List<String> row = new ArrayList<>();
            // No ball 0 exists, so tail 0 starts at 10 and row 0 is 10,20,30,40.
            for (int number = tail == 0 ? 10 : tail; number <= 49; number += 10) {
                row.add(String.format("%02d", number));
            }
            wei[tail] = row.toArray(new String[0]);
        }
        // The zodiac and tail descriptions asserted below match these rows, for example
        // 1,13,25,37,49 for zodiac row 0.
        service.setLhcInfo(sxsN, wei, null);
        playMap = new HashMap<>();
    }

    /**
     * Stores plays under the full code, so 207101 becomes 70207101, replacing any earlier entry.
     * The array is returned so a test can change one play's odds before the screen is built.
     */
    private Play[] put(String baseCode, float odds, String... names) {
        String code = service.getPlayCode(baseCode);
        Play[] plays = new Play[names.length];
        for (int i = 0; i < names.length; i++) {
            plays[i] = new Play();
            plays[i].code = code;
            plays[i].name = names[i];
            plays[i].odds = odds;
        }
        playMap.put(code, plays);
        return plays;
    }

    /**
     * Inclusive range of two-digit balls: balls(1, 9) gives 01 to 09, nine strings.
     */
    private static String[] balls(int from, int to) {
        String[] balls = new String[to - from + 1];
        for (int i = 0; i < balls.length; i++) {
            balls[i] = String.format("%02d", from + i);
        }
        return balls;
    }

    /**
     * Sets the flag on every play, so an empty name list clears the group.
     */
    private static void select(ShowPlay[] plays, String... names) {
        for (ShowPlay play : plays) {
            play.bet = Arrays.asList(names).contains(play.name);
        }
    }

    /**
     * Uses an empty category name and returns null when the service builds no screen for the code.
     */
    private ShowPlayItem screen(String code) {
        ShowPlayItem[] items = service.getShowPlayMap(new PlayCate(code, ""), playMap);
        return items == null ? null : items[0];
    }

    private static List<String> names(List<BetItemForShow> bets) {
        List<String> names = new ArrayList<>();
        for (BetItemForShow bet : bets) {
            names.add(bet.name);
        }
        return names;
    }

    /**
     * fail throws AssertionError, not BetException, so a call that returns normally is not caught
     * here and still fails the test.
     */
    private void assertBetError(ShowPlayItem item, String message) {
        try {
            service.getShowBetList(item);
            fail("expected " + message);
        } catch (BetException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void categoryTabs() {
        // Three categories go in and seven codes are expected out, in this order.
        List<PlayCate> cates = service.getShowPlayCateInfo(new PlayCate[]{
                new PlayCate("70200", "特码"), new PlayCate("70204", "连肖"), new PlayCate("70208", "自选")});
        List<String> codes = new ArrayList<>();
        for (PlayCate cate : cates) {
            codes.add(cate.code);
        }
        assertEquals(Arrays.asList("tm", "tmb", "zm", "ztm", "70204", "zxbz", "zxzy"), codes);
        // For game 71 an empty input still yields five categories, and setting lhcTmb puts tmb
        // second.
        service.gameId = 71;
        assertEquals(5, service.getShowPlayCateInfo(new PlayCate[0]).size());
        service.lhcTmb = true;
        assertEquals("tmb", service.getShowPlayCateInfo(new PlayCate[0]).get(1).code);
    }

    @Test
    public void specialAndRegularNumberScreens() {
        put("200101001", 42f, "01", "02");
        put("200101002", 1.9f, "单", "双");
        put("200109002", 3f, "红大");
        // The tm screen gives a ball group with the 200101001 plays and a hidden-title 整合 group
        // with 单, 双 and then 红大.
        ShowPlayItem[] tm = service.getShowPlayMap(new PlayCate("tm", "特码"), playMap);
        assertEquals(2, tm.length);
        assertEquals("特码", tm[0].name);
        assertEquals(ShowPlayItemType.LHC_BALL, tm[0].type);
        assertEquals(2, tm[0].showPlays.length);
        assertEquals("特码整合", tm[1].name);
        assertTrue(tm[1].hideTitle);
        assertEquals(ShowPlayItemType.NORMAL, tm[1].type);
        assertEquals(Arrays.asList("单", "双", "红大"), Arrays.asList(tm[1].showPlays[0].name, tm[1].showPlays[1].name, tm[1].showPlays[2].name));

        put("200102", 40f, "01");
        ShowPlayItem zm = screen("zm");
        assertEquals("正码", zm.name);
        assertEquals(ShowPlayItemType.LHC_BALL, zm.type);

        put("200105005", 40f, "01", "02");
        put("200105003", 2.8f, "红波");
        ShowPlayItem[] ztm = service.getShowPlayMap(new PlayCate("ztm", "正特码"), playMap);
        // Twelve groups: a ball group and then a 整合 group for each of 正码一 to 正码六, so index 4 is
        // 正码三 and index 5 is its 整合.
        assertEquals(12, ztm.length);
        assertEquals("正码一", ztm[0].name);
        assertEquals("正码三", ztm[4].name);
        assertEquals(ShowPlayItemType.LHC_BALL, ztm[4].type);
        assertEquals(2, ztm[4].showPlays.length);
        assertEquals("正码三整合", ztm[5].name);
        assertEquals("红波", ztm[5].showPlays[0].name);
        assertEquals("正码六整合", ztm[11].name);
        // The code 70200104 gives the 正码二 screen.
        assertEquals("正码二", screen("70200104").name);

        put("200110001", 47.5f, "01");
        ShowPlayItem tmb = screen("tmb");
        assertEquals("特码B", tmb.name);
        assertEquals(ShowPlayItemType.LHC_BALL, tmb.type);
    }

    @Test
    public void lmScreenHasATabPerCodePresent() {
        // No 连码 plays are in the map yet, so no screen is built.
        assertNull(screen("70207101"));
        put("207101", 8000f, "四全中");
        put("207105", 60f, "二全中");
        ShowPlayItemTab lm = (ShowPlayItemTab) screen("70207101");
        assertEquals("连码", lm.name);
        assertEquals("lm", lm.code);
        assertEquals(ShowPlayItemType.LHC_BALL, lm.type);
        assertEquals(2, lm.tabs.length);
        assertEquals("二全中", lm.tabs[1].name);
        // One bet length per tab, in tab order: 四全中 needs 4 balls and 二全中 needs 2.
        assertArrayEquals(new int[]{4, 2}, lm.tabBetLengths);
        assertArrayEquals(new int[]{0, 1, 2, 3, 4}, lm.tabModes[0]);
        // Tab 1 offers seven mode positions and tab 0 offers five; the modeIndex of lmScreen
        // indexes these rows.
        assertArrayEquals(new int[]{0, 5, 6, 1, 2, 3, 4}, lm.tabModes[1]);
        assertEquals(7, lm.modes.length);
        assertEquals(49, lm.plays.length);
        assertEquals(49, lm.danPlays.length);
        assertEquals("49", lm.danPlays[48].name);
        // Colour descriptions give the ConstantManager list sizes: 17 for the first colour and 16
        // for the third.
        assertEquals("17个号码", ((ShowPlayWithDesc) lm.colorPlays[0]).desc);
        assertEquals("16个号码", ((ShowPlayWithDesc) lm.colorPlays[2]).desc);
        assertEquals("1,13,25,37,49", ((ShowPlayWithDesc) lm.zodiacPlays[0]).desc);
        assertEquals(10, lm.tailPlays.length);
        assertEquals("0尾", lm.tailPlays[0].name);
        assertEquals("10,20,30,40", ((ShowPlayWithDesc) lm.tailPlays[0]).desc);
    }

    @Test
    public void zodiacAndTailScreens() {
        // xp gets four tabs whether or not each has plays: tab 0 holds the 12 zodiac plays put
        // here and tab 3 holds none.
        put("204101", 2f, ZODIACS);
        ShowPlayItemTab xp = (ShowPlayItemTab) screen("70204101");
        assertEquals("xp", xp.code);
        assertEquals(ShowPlayItemType.TEXT_DESC, xp.type);
        assertEquals(4, xp.tabs.length);
        assertEquals(12, xp.tabs[0].play.length);
        assertEquals(0, xp.tabs[3].play.length);
        assertEquals("猪", xp.plays[11].name);

        // lw and hx are built with nothing in the map for them, yet lw still lists the tail names
        // 0 to 9.
        ShowPlayItemTab lw = (ShowPlayItemTab) screen("70205101");
        assertEquals("lw", lw.code);
        assertEquals(4, lw.tabs.length);
        assertEquals("9", lw.plays[9].name);

        ShowPlayItemTab hx = (ShowPlayItemTab) screen("70206101");
        assertEquals("hx", hx.code);
        assertEquals(Arrays.asList("中", "不中"), Arrays.asList(hx.tabs[0].name, hx.tabs[1].name));
        // Zodiac row 4 runs 5,17,29,41, since 53 is past 49.
        assertEquals("5,17,29,41", ((ShowPlayWithDesc) hx.plays[4]).desc);
    }

    @Test
    public void chosenNumberScreens() {
        // zxbz needs at least one of its codes in the map, and here one code present gives one
        // tab.
        assertNull(screen("zxbz"));
        put("208106", 2.3f, "六不中");
        ShowPlayItemTab zxbz = (ShowPlayItemTab) screen("zxbz");
        assertEquals(1, zxbz.tabs.length);
        assertEquals("六不中", zxbz.tabs[0].name);
        assertEquals(49, zxbz.plays.length);

        put("208102", 5f, "四中一");
        ShowPlayItemTab zxzy = (ShowPlayItemTab) screen("zxzy");
        // zxzy always has four tabs; tab 0 carries code 70208101 although only 208102 was put, and
        // tab 1 shows that play's odds, 5.
        assertEquals(4, zxzy.tabs.length);
        assertEquals("70208101", zxzy.tabs[0].play[0].code);
        assertEquals("5", zxzy.tabs[1].play[0].odds);
    }

    @Test
    public void otherCategoriesFallToThePlainGroupOrNull() {
        put("202101", 2f, "鼠", "牛");
        // A code with no special screen falls back to a plain NORMAL group built from the map.
        ShowPlayItem item = service.getShowPlayMap(new PlayCate("70202101", "一肖"), playMap)[0];
        assertEquals("一肖", item.name);
        assertEquals(ShowPlayItemType.NORMAL, item.type);
        assertEquals("牛", item.showPlays[1].name);
        // These codes yield no screen at all.
        assertNull(screen("70200101"));
        assertNull(screen("70207105"));
        assertNull(screen("70204102"));
    }

    @Test
    public void updateOddsPerItemKind() {
        // 中三 is raised to 100 before the screen is built, so the tab holds two odds.
        put("207103", 20f, "中二", "中三")[1].odds = 100f;
        ShowPlayItemTab lm = (ShowPlayItemTab) screen("70207101");
        service.updateOdds(lm, 1, 0.1);
        // maxOdds * odds * (1 - rebate) gives 20 * 1 * 0.9 = 18 and 100 * 0.9 = 90, joined in the
        // tab as 18,90.
        assertEquals("18", lm.tabs[0].play[0].odds);
        assertEquals("18,90", lm.tabs[0].odds);

        put("206101", 6f, ZODIACS);
        put("206102", 3f, ZODIACS);
        ShowPlayItemTab hx = (ShowPlayItemTab) screen("70206101");
        service.updateOdds(hx, 1, 0);
        // Before any selection, tab 0 shows - and tab 1 shows an empty string; once three zodiacs
        // are picked, tab 0 shows 2.
        assertEquals("-", hx.tabs[0].odds);
        assertEquals("", hx.tabs[1].odds);
        select(hx.plays, "鼠", "牛", "虎");
        service.updateOdds(hx, 1, 0);
        assertEquals("2", hx.tabs[0].odds);

        put("202101", 2f, "鼠");
        ShowPlayItem plain = screen("70202101");
        service.updateOdds(plain, 1, 0.5);
        // Plain groups use calculateOdds: 2 * 1 * (1 - 0.5) = 1.
        assertEquals("1", plain.showPlays[0].odds);

        put("200110001", 47.5f, "01");
        ShowPlayItem tmb = screen("tmb");
        service.updateOdds(tmb, 1, 0.5);
        // tmb keeps its odds of 47.5 despite the 0.5 rebate.
        assertEquals("47.5", tmb.showPlays[0].odds);
    }

    @Test
    public void xpBetsTakeTheLowestMemberOdds() throws BetException {
        // 鼠 drops to 1.8 while the other zodiacs stay at 2.
        put("204101", 2f, ZODIACS)[0].odds = 1.8f;
        ShowPlayItemTab xp = (ShowPlayItemTab) screen("70204101");
        assertNull(service.getShowBetList(xp));
        select(xp.plays, "鼠", "牛", "虎");
        List<BetItemForShow> bets = service.getShowBetList(xp);
        // Tab 0 pairs the three picks in MathUtil.combine order; the pairs with 鼠 take 1.8, the
        // lower member odds, while 牛,虎 keeps 2.
        assertEquals(Arrays.asList("鼠,牛", "鼠,虎", "牛,虎"), names(bets));
        assertEquals("1.8", bets.get(0).odds);
        assertEquals("2", bets.get(2).odds);
        assertEquals("70204101", bets.get(0).code);
        assertEquals("二肖碰 鼠,牛", bets.get(0).betName);
        select(xp.plays, "鼠", "牛");
        // Tab 1 needs three zodiacs, so two picks raise an error.
        xp.tabIndex = 1;
        assertBetError(xp, "三肖碰请至少选择“3”个生肖");
    }

    @Test
    public void lwBetsTakeTheHighestMemberOdds() throws BetException {
        put("205101", 2f, TAILS)[0].odds = 2.2f;
        ShowPlayItemTab lw = (ShowPlayItemTab) screen("70205101");
        select(lw.plays, "0", "1", "2");
        List<BetItemForShow> bets = service.getShowBetList(lw);
        // Tail 0 at 2.2 sets the odds of each pair holding it, as the higher member odds, while
        // 1,2 stays at 2.
        assertEquals(Arrays.asList("0,1", "0,2", "1,2"), names(bets));
        assertEquals("2.2", bets.get(0).odds);
        assertEquals("2", bets.get(2).odds);
        // Tab 3 needs five tails.
        lw.tabIndex = 3;
        assertBetError(lw, "五连尾请至少选择“5”个号码");
    }

    @Test
    public void hxBetsUseTheirOddsFormulas() throws BetException {
        put("206101", 6f, ZODIACS);
        put("206102", 3f, ZODIACS);
        ShowPlayItemTab hx = (ShowPlayItemTab) screen("70206101");
        select(hx.plays, "鼠", "牛", "虎");
        // Tab 0 joins all picks into one bet under code 70206101.
        List<BetItemForShow> bets = service.getShowBetList(hx);
        assertEquals(1, bets.size());
        assertEquals("鼠,牛,虎", bets.get(0).name);
        assertEquals("70206101", bets.get(0).code);
        assertEquals("2", bets.get(0).odds);
        // Tab 1 gives its own odds and category name; picking all twelve zodiacs exceeds the limit
        // of 11.
        hx.tabIndex = 1;
        select(hx.plays, "鼠", "牛", "虎", "兔");
        bets = service.getShowBetList(hx);
        assertEquals("0.375", bets.get(0).odds);
        assertEquals("合肖不中", bets.get(0).playCateName);
        select(hx.plays, ZODIACS);
        assertBetError(hx, "最多选择11位");
    }

    /**
     * Builds the two-tab 连码 screen and sets a mode position within one tab; for lmScreen(1, 5),
     * getCurrentMode reads tabModes[1][5], which is 3.
     */
    private ShowPlayItemTab lmScreen(int tabIndex, int modeIndex) {
        put("207101", 8000f, "四全中");
        put("207105", 60f, "二全中");
        ShowPlayItemTab lm = (ShowPlayItemTab) screen("70207101");
        lm.tabIndex = tabIndex;
        lm.tabModeIndexes[tabIndex] = modeIndex;
        return lm;
    }

    @Test
    public void lmDirectBets() throws BetException {
        ShowPlayItemTab lm = lmScreen(1, 0);
        // With no play flagged the result is null rather than an empty list.
        assertNull(service.getShowBetList(lm));
        select(lm.plays, "01", "02", "03");
        List<BetItemForShow> bets = service.getShowBetList(lm);
        // Three balls on 二全中 give C(3,2) = 3 pairs, each with the tab play's code and odds.
        assertEquals(Arrays.asList("01,02", "01,03", "02,03"), names(bets));
        assertEquals("70207105", bets.get(0).code);
        assertEquals("60", bets.get(0).odds);
        // Nine balls pass the 二全中 maximum of 8, and three balls on 四全中 fall short of 4.
        select(lm.plays, balls(1, 9));
        assertBetError(lm, "二全中 请最多选择 8 个号码");
        lm.tabIndex = 0;
        select(lm.plays, "01", "02", "03");
        assertBetError(lm, "四全中 请至少选择 4 个号码");
    }

    @Test
    public void lmZodiacWithTailBets() throws BetException {
        ShowPlayItemTab lm = lmScreen(0, 1);
        // A main zodiac alone is rejected until a tail is also picked.
        select(lm.zodiacPlays, "鼠");
        assertBetError(lm, "请选择尾数");
        select(lm.tailPlays, "3尾");
        List<BetItemForShow> bets = service.getShowBetList(lm);
        // 13 is both a 鼠 number and a 3 tail: it stays on the zodiac side, leaving C(4,3) * 5 bets.
        assertEquals(20, bets.size());
        assertEquals("01,03,23,33", bets.get(0).name);
        select(lm.zodiacPlays);
        assertBetError(lm, "请选择主肖");
    }

    @Test
    public void lmDanTuoBetsAndTheirErrors() throws BetException {
        // Tab 0 position 2 is mode 2. 01 is in danPlays and appears in every bet, together with
        // each three of the four plays after it: C(4,3) = 4 bets.
        ShowPlayItemTab lm = lmScreen(0, 2);
        select(lm.danPlays, "01");
        select(lm.plays, "01", "02", "03", "04", "05");
        assertEquals(Arrays.asList("01,02,03,04", "01,02,03,05", "01,02,04,05", "01,03,04,05"), names(service.getShowBetList(lm)));
        select(lm.plays, balls(2, 12));
        // Eleven plays make C(11,3) = 165 bets, above the cap of 150.
        assertBetError(lm, "组合注数不能超过150注");
        select(lm.plays, "02", "03");
        // One danPlays pick plus two plays makes 3 balls, short of 4.
        assertBetError(lm, "至少选择4位");
        select(lm.danPlays, "01", "02", "03", "04");
        // Four danPlays picks exceed the limit of 3.
        assertBetError(lm, "胆码个数不能超过3位");
        // Empty plays and then empty danPlays each give their own message.
        select(lm.plays);
        select(lm.danPlays, "01");
        assertBetError(lm, "请选择拖码");
        select(lm.danPlays);
        select(lm.plays, "02");
        assertBetError(lm, "请选择胆码");
    }

    @Test
    public void lmDanTuoByColourAndZodiacBets() throws BetException {
        // Position 5 on tab 1 is mode 3. 01 pairs with each other ball of the 17 in 红波, giving 16
        // bets.
        ShowPlayItemTab lm = lmScreen(1, 5);
        select(lm.danPlays, "01");
        select(lm.colorPlays, "红波");
        List<BetItemForShow> bets = service.getShowBetList(lm);
        assertEquals(16, bets.size());
        assertEquals("01,02", bets.get(0).name);
        // Position 6 is mode 4 and pairs 01 with the other balls of the 鼠 row: 13, 25, 37 and 49.
        lm.tabModeIndexes[1] = 6;
        select(lm.zodiacPlays, "鼠");
        assertEquals(Arrays.asList("01,13", "01,25", "01,37", "01,49"), names(service.getShowBetList(lm)));
    }

    @Test
    public void lmPairBets() throws BetException {
        // Position 1 on tab 1 is mode 5.
        ShowPlayItemTab lm = lmScreen(1, 1);
        select(lm.zodiacPlays, "牛", "鼠");
        List<BetItemForShow> bets = service.getShowBetList(lm);
        // 牛 has 02,14,26,38 and 鼠 has five balls, so there are 4 * 5 = 20 pairs. The bets start at
        // 01,02 even though 牛 was named first, because select only flags plays.
        assertEquals(20, bets.size());
        assertEquals("01,02", bets.get(0).name);
        select(lm.zodiacPlays, "鼠");
        // Exactly two zodiacs are required here.
        assertBetError(lm, "选择号码必须2位");
        lm.tabModeIndexes[1] = 2;
        // Position 2 is mode 6: tails 1 and 2 each hold five balls, so there are 5 * 5 = 25 pairs,
        // the last being 41,42.
        select(lm.tailPlays, "1尾", "2尾");
        bets = service.getShowBetList(lm);
        assertEquals(25, bets.size());
        assertEquals("41,42", bets.get(24).name);
    }

    @Test
    public void zxbzBetsWithinTheirBounds() throws BetException {
        put("208105", 2.1f, "五不中");
        put("208107", 3f, "七不中");
        ShowPlayItemTab zxbz = (ShowPlayItemTab) screen("zxbz");
        // With 208105 and 208107 put, tab 1 is 七不中.
        zxbz.tabIndex = 1;
        select(zxbz.plays, balls(1, 9));
        List<BetItemForShow> bets = service.getShowBetList(zxbz);
        // Nine balls give C(9,7) = 36 bets, and betName is the tab name followed by the balls.
        assertEquals(36, bets.size());
        assertEquals("70208107", bets.get(0).code);
        assertEquals("3", bets.get(0).odds);
        assertEquals("七不中 01,02,03,04,05,06,07", bets.get(0).betName);
        select(zxbz.plays, balls(1, 10));
        // Ten balls are over the maximum of 9, and six are under the minimum of 7.
        assertBetError(zxbz, "七不中 请最多选择 9 个号码");
        select(zxbz.plays, balls(1, 6));
        assertBetError(zxbz, "七不中 请至少选择 7 个号码");
    }

    @Test
    public void zxzyBets() throws BetException {
        put("208101", 2.5f, "三中一");
        ShowPlayItemTab zxzy = (ShowPlayItemTab) screen("zxzy");
        select(zxzy.plays, balls(1, 4));
        List<BetItemForShow> bets = service.getShowBetList(zxzy);
        // Four balls on 三中一 give C(4,3) = 4 bets.
        assertEquals(4, bets.size());
        assertEquals("2.5", bets.get(0).odds);
        assertEquals("70208101", bets.get(0).code);
        select(zxzy.plays, balls(1, 9));
        assertBetError(zxzy, "三中一 请最多选择 8 个号码");
        // Tab 3 is 六中一 and needs six balls.
        zxzy.tabIndex = 3;
        select(zxzy.plays, balls(1, 5));
        assertBetError(zxzy, "六中一 请至少选择 6 个号码");
    }

    @Test
    public void ordinaryBetsOnePerSelectedPlay() throws BetException {
        put("202101", 2f, "鼠", "牛", "虎");
        ShowPlayItem item = service.getShowPlayMap(new PlayCate("70202101", "一肖"), playMap)[0];
        // The plain path returns null when nothing is flagged; otherwise it gives one bet per
        // flagged play, named by the group and then the play.
        assertNull(service.getShowBetList(item));
        select(item.showPlays, "牛", "虎");
        List<BetItemForShow> bets = service.getShowBetList(item);
        assertEquals(Arrays.asList("牛", "虎"), names(bets));
        assertEquals("一肖 牛", bets.get(0).betName);
        assertEquals("一肖", bets.get(0).playCateName);
        assertEquals("2", bets.get(0).odds);
    }
}
