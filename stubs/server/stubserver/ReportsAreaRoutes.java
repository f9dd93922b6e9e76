package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Paths of the area reports: cards issued (汇总 by issuer, 明细 by member, and the pickers of
 * supervisor, org, shop manager and issuer), branch sales, each store's sales, bills, profit and
 * target completion, each zone's (or one zone's stores') figures, and one employee's achievement.
 * Periods are those of ReportsMainRoutes.period: "yyyy", "yyyy-MM", or a run of days.
 */
class ReportsAreaRoutes {
    /** Figures of a group of sales rows S; a trailing MEMBER is the part sold on a member card. */
    private static final String FIGURES = "CAST(COALESCE(SUM(S.PAIDINAMT), 0) AS DECIMAL(12,2)) AS SALES,"
            + " CAST(COALESCE(SUM(CASE WHEN S.CARDID <> '' THEN S.PAIDINAMT ELSE 0 END), 0) AS DECIMAL(12,2)) AS MEMBERSALES,"
            + " CAST(COALESCE(SUM(S.PAIDINAMT - S.COST), 0) AS DECIMAL(12,2)) AS PROFIT,"
            + " CAST(COALESCE(SUM(CASE WHEN S.CARDID <> '' THEN S.PAIDINAMT - S.COST ELSE 0 END), 0) AS DECIMAL(12,2)) AS MEMBERPROFIT,"
            + " COUNT(DISTINCT S.BILLNO) AS BILLS, COUNT(DISTINCT CASE WHEN S.CARDID <> '' THEN S.BILLNO END) AS MEMBERBILLS";

    /** The orgs of an enterprise (all when empty), each with its sales rows of a period. */
    private static final String ORG_SALES = " FROM ORGS O LEFT JOIN SALES S ON S.ORGID = O.ORGID AND S.SALEDATE BETWEEN ? AND ?"
            + " WHERE (? = '' OR O.ENTID = ?)";

    /** GetZonHandler's fields per figure: A/B/C are the period and the two before it. */
    private static final String[][] ZONE_FIELDS = {{"0", "SALES"}, {"01", "MEMBERSALES"}, {"1", "PROFIT"},
            {"11", "MEMBERPROFIT"}, {"2", "BILLS"}, {"21", "MEMBERBILLS"}};

    static void register(BusinessServer server) throws Exception {
        server.load("seed-reportsarea.sql");
        server.route("/saletable/CardHandler.ashx", request -> new JSONArray().put(cards(server, request)));
        server.route("/saletable/BranchHandler.ashx", request -> new JSONArray().put(branches(server, request)));
        server.route("/baobiao/MDXS.ashx", request -> stores(server, request));
        server.route("/baobiao/GetZonHandler.ashx", request -> zones(server, request));
        server.route("/baobiao/ygyj.ashx", request -> achievement(server, request));
    }

    private static Date date(LocalDate day) {
        return Date.valueOf(day);
    }

    /** a * times / b to two places; 0.00 when b is 0. */
    private static String ratio(String a, String b, int times) {
        BigDecimal divisor = new BigDecimal(b);
        if (divisor.signum() == 0) {
            return "0.00";
        }
        return new BigDecimal(a).multiply(BigDecimal.valueOf(times)).divide(divisor, 2, RoundingMode.HALF_UP).toPlainString();
    }

    // ---- cards issued ----

    /** The members' consumption (bills and amount) inside the report's dates. */
    private static final String CONSUMPTION = " LEFT JOIN SALES S ON S.CARDID = M.CARDID AND S.SALEDATE BETWEEN ? AND ?";

    /** Members of an enterprise issued in the dates, narrowed by org id, supervisor, shop manager and issuer. */
    private static final String CARD_FILTER = " JOIN ORGS O ON O.ORGID = M.ORGID JOIN REPORTSAREA_ORGROLE R ON R.ORGID = M.ORGID"
            + " JOIN USERS U ON U.STAFFID = M.STAFFID WHERE M.FAKRQ BETWEEN ? AND ? AND (? = '' OR O.ENTID = ?)"
            + " AND (? = '' OR M.ORGID = ?) AND (? = '' OR R.DUDAO = ?) AND (? = '' OR R.DIANZHANG = ?) AND (? = '' OR M.STAFFID = ?)";

    private static JSONArray cards(BusinessServer server, BusinessServer.Request request) throws Exception {
        String entid = request.get("in_entid");
        String orgid = request.get("in_orgid");
        String dudao = request.get("in_url");
        switch (request.get("in_type")) {
            case "督导检索":
                return server.rows("SELECT R.DUDAO AS URL, O.ORGNAME, O.ORGID FROM ORGS O JOIN REPORTSAREA_ORGROLE R ON R.ORGID = O.ORGID"
                        + " WHERE (? = '' OR O.ENTID = ?) ORDER BY R.DUDAO, O.ORGID", entid, entid);
            case "机构检索":
                return server.rows("SELECT O.ORGNAME, O.ORGID FROM ORGS O JOIN REPORTSAREA_ORGROLE R ON R.ORGID = O.ORGID"
                        + " WHERE (? = '' OR O.ENTID = ?) AND (? = '' OR R.DUDAO = ?) ORDER BY O.ORGID", entid, entid, dudao, dudao);
            case "店长检索":
                return server.rows("SELECT R.DIANZHANG AS CONTACT, O.ORGNAME, O.ORGID FROM ORGS O JOIN REPORTSAREA_ORGROLE R ON R.ORGID = O.ORGID"
                        + " WHERE (? = '' OR O.ENTID = ?) AND (? = '' OR R.DUDAO = ?) ORDER BY O.ORGID", entid, entid, dudao, dudao);
            case "办卡人检索":
                return server.rows("SELECT DISTINCT U.STAFFNAME, U.STAFFID, O.ORGNAME FROM MEMBERS M JOIN USERS U ON U.STAFFID = M.STAFFID"
                        + " JOIN ORGS O ON O.ORGID = M.ORGID JOIN REPORTSAREA_ORGROLE R ON R.ORGID = M.ORGID"
                        + " WHERE (? = '' OR O.ENTID = ?) AND (? = '' OR R.DUDAO = ?) AND (? = '' OR M.ORGID = ?) ORDER BY U.STAFFID, O.ORGNAME",
                        entid, entid, dudao, dudao, orgid, orgid);
            default:
                break;
        }
        Date from = date(LocalDate.parse(request.get("s_rq")));
        Date to = date(LocalDate.parse(request.get("e_rq")));
        String contact = request.get("in_contact");
        String staffid = request.get("in_staffid");
        Object[] args = {from, to, from, to, entid, entid, orgid, orgid, dudao, dudao, contact, contact, staffid, staffid};
        if ("办卡明细".equals(request.get("in_type"))) {
            return server.rows("SELECT U.STAFFNAME, R.DUDAO AS URL, O.ORGNAME, R.DIANZHANG AS CONTACT, M.NAME AS CONTACT1, M.MOBILE,"
                    + " COUNT(DISTINCT S.BILLNO) AS SNUM, CAST(COALESCE(SUM(S.PAIDINAMT), 0) AS DECIMAL(12,2)) AS SAMOUNT, M.FAKRQ"
                    + " FROM MEMBERS M" + CONSUMPTION + CARD_FILTER
                    + " GROUP BY M.CARDID, M.CARDCODE, U.STAFFNAME, R.DUDAO, O.ORGNAME, R.DIANZHANG, M.NAME, M.MOBILE, M.FAKRQ"
                    + " ORDER BY M.FAKRQ DESC, M.CARDCODE", args);
        }
        // 办卡汇总: one row per issuer and org.
        return server.rows("SELECT U.STAFFNAME, R.DUDAO AS URL, O.ORGNAME, R.DIANZHANG AS CONTACT, COUNT(DISTINCT M.CARDID) AS NUM,"
                + " COUNT(DISTINCT S.BILLNO) AS SNUM, CAST(COALESCE(SUM(S.PAIDINAMT), 0) AS DECIMAL(12,2)) AS SAMOUNT"
                + " FROM MEMBERS M" + CONSUMPTION + CARD_FILTER
                + " GROUP BY U.STAFFID, U.STAFFNAME, R.DUDAO, O.ORGID, O.ORGNAME, R.DIANZHANG"
                + " ORDER BY NUM DESC, U.STAFFID, O.ORGID", args);
    }

    // ---- branches ----

    private static JSONArray branches(BusinessServer server, BusinessServer.Request request) throws Exception {
        String entid = request.get("in_entid");
        String dudao = request.get("in_url");
        switch (request.get("in_type")) {
            case "督导检索":
                return server.rows("SELECT DISTINCT R.DUDAO FROM ORGS O JOIN REPORTSAREA_ORGROLE R ON R.ORGID = O.ORGID"
                        + " WHERE (? = '' OR O.ENTID = ?) AND (? = '' OR R.DUDAO = ?) ORDER BY R.DUDAO", entid, entid, dudao, dudao);
            case "机构检索":
                return server.rows("SELECT O.ORGNAME, O.ORGID FROM ORGS O JOIN REPORTSAREA_ORGROLE R ON R.ORGID = O.ORGID"
                        + " WHERE (? = '' OR O.ENTID = ?) AND (? = '' OR R.DUDAO = ?) ORDER BY O.ORGID", entid, entid, dudao, dudao);
            default:
                break;
        }
        // 分店汇总: each org's sales, profit and profit rate in the dates; the head office only with in_isbr "Y".
        String orgname = request.get("in_orgname");
        JSONArray rows = server.rows("SELECT O.ORGNAME, CAST(COALESCE(SUM(S.PAIDINAMT), 0) AS DECIMAL(12,2)) AS PAIDINAMT,"
                        + " CAST(COALESCE(SUM(S.PAIDINAMT - S.COST), 0) AS DECIMAL(12,2)) AS PROFIT1" + ORG_SALES
                        + " AND (? = 'Y' OR O.ZB <> '1') AND (? = '' OR O.ORGNAME = ?)"
                        + " AND (? = '' OR O.ORGID IN (SELECT ORGID FROM REPORTSAREA_ORGROLE WHERE DUDAO = ?))"
                        + " GROUP BY O.ORGID, O.ORGNAME ORDER BY COALESCE(SUM(S.PAIDINAMT), 0) DESC, O.ORGID",
                date(LocalDate.parse(request.get("s_rq"))), date(LocalDate.parse(request.get("e_rq"))), entid, entid,
                request.get("in_isbr"), orgname, orgname, dudao, dudao);
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            row.put("PROFITRATE1", ratio(row.getString("PROFIT1"), row.getString("PAIDINAMT"), 100));
        }
        return rows;
    }

    // ---- each store's sales ----

    /**
     * Four tables, each a ranking of the orgs by the asked period (A) with the two periods before it
     * (B, C): [0] sales, [1] bills, [2] gross profit, [3] sales as a percentage of the target, the
     * monthly target counted as 1/30 a day.
     */
    private static JSONArray stores(BusinessServer server, BusinessServer.Request request) throws Exception {
        String entid = request.get("entid");
        String[] letters = {"A", "B", "C"};
        Map<String, JSONObject[]> byOrg = new LinkedHashMap<>();
        for (int back = 0; back < letters.length; back++) {
            LocalDate[] period = ReportsMainRoutes.period(request.get("State"), request.get("EndState"), back);
            long days = ChronoUnit.DAYS.between(period[0], period[1]) + 1;
            JSONArray rows = server.rows("SELECT O.ORGID, O.ORGNAME, " + FIGURES + ","
                            + " CAST(COALESCE((SELECT T.MONTHTARGET FROM REPORTSAREA_TARGET T WHERE T.ORGID = O.ORGID), 0) * ? / 30 AS DECIMAL(12,2)) AS TARGET"
                            + ORG_SALES + " GROUP BY O.ORGID, O.ORGNAME ORDER BY O.ORGID",
                    days, date(period[0]), date(period[1]), entid, entid);
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                byOrg.computeIfAbsent(row.getString("ORGID"), k -> new JSONObject[letters.length])[back] = row;
            }
        }
        String[][] tables = {{"SALES"}, {"BILLS"}, {"PROFIT"}, {"SALES", "TARGET"}};
        JSONArray answer = new JSONArray();
        for (String[] figure : tables) {
            List<JSONObject> table = new ArrayList<>();
            for (JSONObject[] periods : byOrg.values()) {
                JSONObject row = new JSONObject().put("ORGNAME", periods[0].getString("ORGNAME"));
                for (int back = 0; back < letters.length; back++) {
                    String value = periods[back].getString(figure[0]);
                    row.put(letters[back], figure.length == 1 ? value : ratio(value, periods[back].getString(figure[1]), 100));
                }
                table.add(row);
            }
            // Stable, so orgs with equal figures keep their id order.
            table.sort((a, b) -> new BigDecimal(b.optString("A")).compareTo(new BigDecimal(a.optString("A"))));
            answer.put(new JSONArray(table));
        }
        return answer;
    }

    // ---- zones ----

    /**
     * One row per zone of the enterprise, or with Qycode one row per org of that zone, ranked by the
     * period's sales; then a 合计 row. Fields as ZONE_FIELDS with A, B, C for the period and the two
     * before it.
     */
    private static JSONArray zones(BusinessServer server, BusinessServer.Request request) throws Exception {
        String entid = request.get("entid");
        String zone = request.get("Qycode");
        String key = zone.isEmpty() ? "O.QYCODE" : "O.ORGID";
        String name = zone.isEmpty() ? "Z.QYNAME" : "O.ORGNAME";
        String[] letters = {"A", "B", "C"};
        Map<String, JSONObject> rows = new LinkedHashMap<>();
        JSONObject total = new JSONObject().put("QYNAME", "合计");
        for (int back = 0; back < letters.length; back++) {
            LocalDate[] period = ReportsMainRoutes.period(request.get("State"), request.get("EndState"), back);
            JSONArray figures = server.rows("SELECT " + key + " AS K, " + name + " AS QYNAME, " + FIGURES
                            + " FROM ORGS O JOIN ZONES Z ON Z.QYCODE = O.QYCODE LEFT JOIN SALES S ON S.ORGID = O.ORGID AND S.SALEDATE BETWEEN ? AND ?"
                            + " WHERE (? = '' OR O.ENTID = ?) AND (? = '' OR O.QYCODE = ?)"
                            + " GROUP BY " + key + ", " + name + " ORDER BY SALES DESC, " + key,
                    date(period[0]), date(period[1]), entid, entid, zone, zone);
            for (int i = 0; i < figures.length(); i++) {
                JSONObject f = figures.getJSONObject(i);
                JSONObject row = rows.computeIfAbsent(f.getString("K"), k -> new JSONObject());
                row.put("QYNAME", f.getString("QYNAME"));
                for (String[] field : ZONE_FIELDS) {
                    String value = f.getString(field[1]);
                    row.put(letters[back] + field[0], value);
                    String sum = total.optString(letters[back] + field[0], "0");
                    total.put(letters[back] + field[0], new BigDecimal(sum).add(new BigDecimal(value)).toPlainString());
                }
            }
        }
        // All zones (no Qycode): the 合计 row comes first, which SalesReportActivity reads as the
        // enterprise; one zone's shops: the 合计 row comes last, as RegionalReportsActivity reads it,
        // but first for the second package's form (it names the staffid), which reads the first row.
        boolean totalFirst = zone.isEmpty() || !request.get("staffid").isEmpty();
        JSONArray answer = new JSONArray();
        if (totalFirst) {
            answer.put(total);
        }
        for (JSONObject row : rows.values()) {
            answer.put(row);
        }
        return totalFirst ? answer : answer.put(total);
    }

    // ---- one employee's achievement ----

    private static final String STAFF_MONTH = "SELECT " + FIGURES + " FROM SALES S WHERE S.SALEDATE BETWEEN ? AND ?"
            + " AND (? = '' OR S.STAFFID = ?) AND S.ORGID IN (SELECT ORGID FROM ORGS WHERE ENTID = ?)";

    /** STAFFNAME (when given), PAIDINAMT, ML, MLL (profit rate %), KDS (bills), KDJ (sales per bill) of a month. */
    private static JSONObject month(BusinessServer server, YearMonth month, String staff, String entid) throws Exception {
        JSONObject f = server.rows(STAFF_MONTH, date(month.atDay(1)), date(month.atEndOfMonth()), staff, staff, entid).getJSONObject(0);
        return new JSONObject().put("PAIDINAMT", f.getString("SALES")).put("ML", f.getString("PROFIT"))
                .put("MLL", ratio(f.getString("PROFIT"), f.getString("SALES"), 100)).put("KDS", f.getString("BILLS"))
                .put("KDJ", ratio(f.getString("SALES"), f.getString("BILLS"), 1));
    }

    /** The month's ranking of the enterprise's staff by sales, highest first. */
    /** The enterprise's staff by the month's sales, most first, each with its place PM. */
    private static JSONArray ranking(BusinessServer server, YearMonth month, String entid) throws Exception {
        JSONArray rows = server.rows("SELECT U.STAFFNAME, U.LOGINNAME AS STAFFCODE, CAST(COALESCE(SUM(S.PAIDINAMT), 0) AS DECIMAL(12,2)) AS PAIDINAMT,"
                        + " U.STAFFID AS SALEMANID FROM USERS U LEFT JOIN SALES S ON S.STAFFID = U.STAFFID AND S.SALEDATE BETWEEN ? AND ?"
                        + " WHERE U.ENTID = ? GROUP BY U.STAFFID, U.STAFFNAME, U.LOGINNAME ORDER BY COALESCE(SUM(S.PAIDINAMT), 0) DESC, U.STAFFID",
                date(month.atDay(1)), date(month.atEndOfMonth()), entid);
        for (int i = 0; i < rows.length(); i++) {
            rows.getJSONObject(i).put("PM", String.valueOf(i + 1));
        }
        return rows;
    }

    private static int rank(JSONArray ranking, String staff) throws Exception {
        for (int i = 0; i < ranking.length(); i++) {
            if (ranking.getJSONObject(i).getString("SALEMANID").equals(staff)) {
                return i + 1;
            }
        }
        return ranking.length() + 1;
    }

    /**
     * The employee GoodsId's month so far: [0] own figures, [1] and [2] all staff's this month and
     * last, [3] own daily sales this month, [4] own monthly sales of the last six months, [5] and [6]
     * own sales by goods class and by brand this month, [7] the staff ranking, [8] the rank this
     * month (BYPM) and last month (SYPM) with its medal (DENGJI).
     */
    private static JSONArray achievement(BusinessServer server, BusinessServer.Request request) throws Exception {
        String staff = request.get("GoodsId");
        JSONArray users = server.rows("SELECT STAFFNAME, ENTID FROM USERS WHERE STAFFID = ?", staff);
        if (users.length() == 0) {
            throw new BusinessServer.Refusal("4002", "没有该员工");
        }
        String entid = users.getJSONObject(0).getString("ENTID");
        LocalDate today = LocalDate.now();
        YearMonth thisMonth = YearMonth.from(today);
        JSONObject own = month(server, thisMonth, staff, entid).put("STAFFNAME", users.getJSONObject(0).getString("STAFFNAME"));

        JSONArray daily = server.rows("SELECT S.SALEDATE AS DATES, CAST(SUM(S.PAIDINAMT) AS DECIMAL(12,2)) AS PAIDINAMT FROM SALES S"
                + " WHERE S.STAFFID = ? AND S.SALEDATE BETWEEN ? AND ? GROUP BY S.SALEDATE ORDER BY S.SALEDATE",
                staff, date(thisMonth.atDay(1)), date(today));
        JSONArray monthly = new JSONArray();
        for (int back = 5; back >= 0; back--) {
            YearMonth month = thisMonth.minusMonths(back);
            monthly.put(new JSONObject().put("DATES", month.toString())
                    .put("PAIDINAMT", month(server, month, staff, entid).getString("PAIDINAMT")));
        }
        String shares = "SELECT %s AS CATNAME, CAST(SUM(S.PAIDINAMT) AS DECIMAL(12,2)) AS PAIDINAMT FROM SALES S"
                + " JOIN GOODS G ON G.GOODSID = S.GOODSID JOIN GOODSCLASS C ON C.CATID = G.CATID"
                + " WHERE S.STAFFID = ? AND S.SALEDATE BETWEEN ? AND ? GROUP BY %1$s ORDER BY SUM(S.PAIDINAMT) DESC, %1$s";
        Object[] ownMonth = {staff, date(thisMonth.atDay(1)), date(thisMonth.atEndOfMonth())};

        JSONArray ranking = ranking(server, thisMonth, entid);
        int thisRank = rank(ranking, staff);
        String[] medals = {"金牌", "银牌", "铜牌"};
        JSONObject rank = new JSONObject().put("BYPM", String.valueOf(thisRank))
                .put("SYPM", String.valueOf(rank(ranking(server, thisMonth.minusMonths(1), entid), staff)))
                .put("DENGJI", thisRank <= medals.length ? medals[thisRank - 1] : "");

        return new JSONArray().put(new JSONArray().put(own))
                .put(new JSONArray().put(month(server, thisMonth, "", entid)))
                .put(new JSONArray().put(month(server, thisMonth.minusMonths(1), "", entid)))
                .put(daily).put(monthly)
                .put(server.rows(String.format(shares, "C.CATNAME"), ownMonth))
                .put(server.rows(String.format(shares, "G.MANUFACTURER"), ownMonth))
                .put(ranking).put(new JSONArray().put(rank));
    }
}
