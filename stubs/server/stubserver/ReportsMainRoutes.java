package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;

/**
 * Paths of the report hub (channel list) and of the store manager's flash reports: the instant page
 * (today against the day before, class shares, daily sales line) and the day, week, month and year
 * pages (the asked period and the two before it, each with its members' part).
 */
class ReportsMainRoutes {
    /** The shops a report covers: a shop id, a zone code or a shop name, and an enterprise; empty means all. */
    private static final String SHOPS = " AND (? = '' OR S.ORGID = ? OR S.ORGID IN (SELECT ORGID FROM ORGS WHERE QYCODE = ? OR ORGNAME = ?))"
            + " AND (? = '' OR S.ORGID IN (SELECT ORGID FROM ORGS WHERE ENTID = ?))";

    private static final String FIGURES = "SELECT CAST(COALESCE(SUM(S.PAIDINAMT), 0) AS DECIMAL(12,2)) AS SALES,"
            + " CAST(COALESCE(SUM(CASE WHEN S.CARDID <> '' THEN S.PAIDINAMT ELSE 0 END), 0) AS DECIMAL(12,2)) AS MEMBERSALES,"
            + " CAST(COALESCE(SUM(S.PAIDINAMT - S.COST), 0) AS DECIMAL(12,2)) AS PROFIT,"
            + " CAST(COALESCE(SUM(CASE WHEN S.CARDID <> '' THEN S.PAIDINAMT - S.COST ELSE 0 END), 0) AS DECIMAL(12,2)) AS MEMBERPROFIT,"
            + " COUNT(DISTINCT S.BILLNO) AS BILLS, COUNT(DISTINCT CASE WHEN S.CARDID <> '' THEN S.BILLNO END) AS MEMBERBILLS"
            + " FROM SALES S WHERE S.SALEDATE BETWEEN ? AND ?" + SHOPS;

    static void register(BusinessServer server) throws Exception {
        server.load("seed-reportsmain.sql");
        server.route("/Org/GetOrgSourceHandler.ashx", request -> server.rows(
                "SELECT S.QDLY FROM SALES S WHERE S.QDLY <> '' AND (? = '' OR S.ORGID IN (SELECT ORGID FROM ORGS WHERE ENTID = ?))"
                        + " GROUP BY S.QDLY ORDER BY S.QDLY", request.get("Entid"), request.get("Entid")));
        server.route("/baobiao/GetZonHandlermendian.ashx", request -> periods(server, request));
        server.route("/baobiao/GetGoodsInfoHandlertwo.ashx", request -> instant(server, request));
    }

    /**
     * The period State..EndState moved back by `back` periods of its own kind: "yyyy" is a year,
     * "yyyy-MM" a month, and "yyyy-MM-dd" (to an EndState of the same form) a run of days.
     */
    static LocalDate[] period(String state, String endState, int back) {
        if (state.length() == 4) {
            int year = Integer.parseInt(state) - back;
            return new LocalDate[]{LocalDate.of(year, 1, 1), LocalDate.of(year, 12, 31)};
        }
        if (state.length() == 7) {
            YearMonth month = YearMonth.parse(state).minusMonths(back);
            return new LocalDate[]{month.atDay(1), month.atEndOfMonth()};
        }
        LocalDate from = LocalDate.parse(state);
        LocalDate to = endState.isEmpty() ? from : LocalDate.parse(endState);
        long days = (ChronoUnit.DAYS.between(from, to) + 1) * back;
        return new LocalDate[]{from.minusDays(days), to.minusDays(days)};
    }

    private static Object[] args(LocalDate[] period, Object... shops) {
        Object[] args = new Object[2 + shops.length];
        args[0] = Date.valueOf(period[0]);
        args[1] = Date.valueOf(period[1]);
        System.arraycopy(shops, 0, args, 2, shops.length);
        return args;
    }

    /** The shop the page names (Qycode, Orgid or Orgame) four times and the enterprise twice, for SHOPS. */
    private static Object[] shops(BusinessServer.Request request) {
        String shop = request.get("Qycode");
        if (shop.isEmpty()) {
            shop = request.get("Orgid");
        }
        if (shop.isEmpty()) {
            shop = request.get("Orgame");
        }
        String entid = request.get("Entid");
        return new Object[]{shop, shop, shop, shop, entid, entid};
    }

    private static JSONObject figures(BusinessServer server, LocalDate[] period, Object[] shops) throws Exception {
        return server.rows(FIGURES, args(period, shops)).getJSONObject(0);
    }

    /** A0/B0/C0 sales, A1.. profit, A2.. bills of the period and the two before; a trailing 1 is the members' part. */
    private static JSONArray periods(BusinessServer server, BusinessServer.Request request) throws Exception {
        JSONObject answer = new JSONObject();
        String[] letters = {"A", "B", "C"};
        for (int back = 0; back < letters.length; back++) {
            JSONObject f = figures(server, period(request.get("State"), request.get("EndState"), back), shops(request));
            String l = letters[back];
            answer.put(l + "0", f.getString("SALES")).put(l + "01", f.getString("MEMBERSALES"))
                    .put(l + "1", f.getString("PROFIT")).put(l + "11", f.getString("MEMBERPROFIT"))
                    .put(l + "2", f.getString("BILLS")).put(l + "21", f.getString("MEMBERBILLS"));
        }
        return new JSONArray().put(answer);
    }

    /** a * 100 / b (or a / b without the 100) to two places; 0.00 when b is 0. */
    private static String ratio(String a, String b, int times) {
        BigDecimal divisor = new BigDecimal(b);
        if (divisor.signum() == 0) {
            return "0.00";
        }
        return new BigDecimal(a).multiply(BigDecimal.valueOf(times)).divide(divisor, 2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * [0] the period's figures (suffix 1) against the one before (suffix 2); [1] its sales by goods
     * class (Flbm 1) or by goods (Flbm 2); [2] and [3] the daily sales of the 7 and 30 days up to its end.
     */
    private static JSONArray instant(BusinessServer server, BusinessServer.Request request) throws Exception {
        Object[] shops = shops(request);
        JSONObject summary = new JSONObject();
        for (int back = 0; back < 2; back++) {
            LocalDate[] period = period(request.get("State"), request.get("EndState"), back);
            JSONObject f = figures(server, period, shops);
            String n = String.valueOf(back + 1);
            summary.put("PAIDINAMT" + n, f.getString("SALES")).put("HYXS" + n, f.getString("MEMBERSALES"))
                    .put("HYXSZB" + n, ratio(f.getString("MEMBERSALES"), f.getString("SALES"), 100))
                    .put("LKS" + n, f.getString("BILLS")).put("KDJ" + n, ratio(f.getString("SALES"), f.getString("BILLS"), 1))
                    .put("XZHY" + n, server.rows("SELECT COUNT(*) AS N FROM MEMBERS S WHERE S.FAKRQ BETWEEN ? AND ?" + SHOPS,
                            args(period, shops)).getJSONObject(0).getString("N"));
        }
        LocalDate[] period = period(request.get("State"), request.get("EndState"), 0);
        String name = "2".equals(request.get("Flbm")) ? "G.GOODSNAME" : "C.CATNAME";
        JSONArray shares = server.rows("SELECT " + name + " AS CATNAME, CAST(SUM(S.PAIDINAMT) AS DECIMAL(12,2)) AS PAIDINAMT"
                + " FROM SALES S JOIN GOODS G ON G.GOODSID = S.GOODSID JOIN GOODSCLASS C ON C.CATID = G.CATID"
                + " WHERE S.SALEDATE BETWEEN ? AND ?" + SHOPS + " GROUP BY " + name + " ORDER BY SUM(S.PAIDINAMT) DESC, " + name,
                args(period, shops));
        return new JSONArray().put(new JSONArray().put(summary)).put(shares)
                .put(daily(server, period[1], 7, shops)).put(daily(server, period[1], 30, shops));
    }

    private static JSONArray daily(BusinessServer server, LocalDate last, int days, Object[] shops) throws Exception {
        LocalDate[] period = {last.minusDays(days - 1), last};
        JSONArray rows = server.rows("SELECT S.SALEDATE AS DATES, CAST(SUM(S.PAIDINAMT) AS DECIMAL(12,2)) AS PAIDINAMT FROM SALES S"
                + " WHERE S.SALEDATE BETWEEN ? AND ?" + SHOPS + " GROUP BY S.SALEDATE", args(period, shops));
        Map<String, String> byDay = new HashMap<>();
        for (int i = 0; i < rows.length(); i++) {
            byDay.put(rows.getJSONObject(i).getString("DATES"), rows.getJSONObject(i).getString("PAIDINAMT"));
        }
        JSONArray line = new JSONArray();
        for (LocalDate day = period[0]; !day.isAfter(last); day = day.plusDays(1)) {
            String date = day.toString();
            line.put(new JSONObject().put("DATES", date).put("PAIDINAMT", byDay.containsKey(date) ? byDay.get(date) : "0.00"));
        }
        return line;
    }
}
