/*
 * Drives LhcService for game 70 from start to finish. It loads zodiac and tail number rows and
 * builds a map of plays keyed by full play code. It then prints the category tabs, builds the 连码
 * and 连肖 tabbed screens, sets their odds, marks selections and prints the bets each screen yields.
 * setLhcInfo runs first so that the screens built later can draw on those rows. Each screen gets
 * updateOdds and its selection before getShowBetList turns the flagged plays into bets.
 */
import com.tencent.game.entity.cp.BetItemForShow;
import com.tencent.game.entity.cp.Play;
import com.tencent.game.entity.cp.PlayCate;
import com.tencent.game.entity.cp.ShowPlay;
import com.tencent.game.entity.cp.ShowPlayItemTab;
import com.tencent.game.service.cp.LhcService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LhcExample {
    static final String[] ZODIACS = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};

    public static void main(String[] args) throws Exception {
        LhcService service = new LhcService();
        service.gameId = 70;
        // Zodiac row i: i+1, i+13, ...; tail row d: the numbers ending in d.
        String[][] sxsN = new String[12][];
        for (int i = 0; i < 12; i++) {
            // Row i starts at ball i+1 and steps by 12, so row 0 is 01,13,25,37,49.
            sxsN[i] = numbers(i + 1, 12);
        }
        String[][] wei = new String[10][];
        for (int d = 0; d < 10; d++) {
            // There is no ball 0, so tail row 0 starts at 10 and reads 10,20,30,40.
            wei[d] = numbers(d == 0 ? 10 : d, 10);
        }
        service.setLhcInfo(sxsN, wei, null);

        Map<String, Play[]> playMap = new HashMap<>();
        // Keys are full codes: the game id 70 followed by the base code.
        put(playMap, "70200101001", 47f, "01", "02", "03");
        put(playMap, "70207101", 8000f, "四全中");
        put(playMap, "70207105", 60f, "二全中");
        put(playMap, "70204101", 2f, ZODIACS);

        for (PlayCate cate : service.getShowPlayCateInfo(new PlayCate[]{
                new PlayCate("70200", "特码"), new PlayCate("70204", "连肖"), new PlayCate("70207", "连码")})) {
            System.out.println("tab " + cate.code + " " + cate.name);
        }

        ShowPlayItemTab lm = (ShowPlayItemTab) service.getShowPlayMap(new PlayCate("70207101", "连码"), playMap)[0];
        service.updateOdds(lm, 1, 0.02);
        lm.tabIndex = 1; // 二全中, direct mode
        select(lm.plays, "07", "18", "29");
        print(service.getShowBetList(lm));

        ShowPlayItemTab xp = (ShowPlayItemTab) service.getShowPlayMap(new PlayCate("70204101", "连肖"), playMap)[0];
        service.updateOdds(xp, 1, 0.02);
        select(xp.plays, "鼠", "牛", "虎");
        print(service.getShowBetList(xp));
    }

    /**
     * Builds a comma string of two-digit balls up to 49 and splits it, so numbers(3, 10) gives
     * 03,13,23,33,43.
     */
    static String[] numbers(int first, int step) {
        StringBuilder row = new StringBuilder();
        for (int number = first; number <= 49; number += step) {
            row.append(row.length() == 0 ? "" : ",").append(String.format("%02d", number));
        }
        return row.toString().split(",");
    }

    static void put(Map<String, Play[]> playMap, String code, float odds, String... names) {
        Play[] plays = new Play[names.length];
        for (int i = 0; i < names.length; i++) {
            plays[i] = new Play();
            plays[i].code = code;
            plays[i].name = names[i];
            plays[i].odds = odds;
        }
        playMap.put(code, plays);
    }

    /**
     * Sets the flag on every play, so names left out are cleared and each call replaces the
     * previous selection.
     */
    static void select(ShowPlay[] plays, String... names) {
        for (ShowPlay play : plays) {
            play.bet = Arrays.asList(names).contains(play.name);
        }
    }

    static void print(List<BetItemForShow> bets) {
        for (BetItemForShow bet : bets) {
            System.out.println("bet " + bet.code + " " + bet.betName + " @ " + bet.odds);
        }
    }
}
