package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Paths of the sales reports: sales by day and by goods class of a store, a channel and a class
 * (商品分类, 渠道来源, 店铺总销售), the goods classes, the staff rankings of a store (店内排行) with a
 * salesperson's details and the store ranking of the month (门店排行). The sales report (销售速报)
 * reads /baobiao/GetZonHandler.ashx of ReportsAreaRoutes (its 合计 row), and the channel list
 * /Org/GetOrgSourceHandler.ashx of ReportsMainRoutes.
 */
class ReportsSalesRoutes {
    /** Sales rows of one enterprise's stores (an empty enterprise means all), between two dates. */
    private static final String SALES = " FROM SALES S JOIN GOODS G ON G.GOODSID = S.GOODSID JOIN ORGS O ON O.ORGID = S.ORGID"
            + " WHERE S.SALEDATE BETWEEN ? AND ? AND (? = '' OR O.ENTID = ?)";

    static void register(BusinessServer server) throws Exception {
        server.load("seed-reportssales.sql");
        server.route("/Goods/SelectGoodsTypeHandler.ashx", request -> server.rows(
                "SELECT CATNAME AS GCATEGORY, CATID AS NM FROM GOODSCLASS ORDER BY CATID"));
        server.route("/saletable/GetSaleMDHandler.ashx", request -> storeSales(server, request));
        server.route("/orderlist/SalesRankHandler.ashx", request -> staffRanking(server, request));
        server.route("/orderlist/SalesRankMXHandler.ashx", request -> salespersonClasses(server, request));
        server.route("/baobiao/STORERANK.ashx", request -> storeRanking(server, request));
    }

    private static Date date(String text) {
        return Date.valueOf(LocalDate.parse(text));
    }

    /** The enterprise of a signed-in user ("-", which matches no store, when the user is unknown). */
    private static String entid(BusinessServer server, String userId) throws Exception {
        JSONArray rows = server.rows("SELECT ENTID FROM USERS WHERE STAFFID = ?", userId);
        return rows.length() == 0 ? "-" : rows.getJSONObject(0).getString("ENTID");
    }

    /**
     * [0] paid-in amount and profit by day (DATES), then the total (DATES 合计); [1] the same by goods
     * class (GCATEGORY), with the total last when the class asked is 0. Filters: the store Orgid, the
     * channel QDLY ("" or 全部 is every channel) and the class GoodsTypes (its id or its name; "", 全部
     * or 0 is every class), each left empty for all.
     */
    private static JSONArray storeSales(BusinessServer server, BusinessServer.Request request) throws Exception {
        String entid = entid(server, request.get("Userid"));
        String org = request.get("Orgid");
        String channel = request.get("QDLY").equals("全部") ? "" : request.get("QDLY");
        String type = request.get("GoodsTypes").matches("全部|0") ? "" : request.get("GoodsTypes");
        String filter = SALES + " AND (? = '' OR S.ORGID = ?) AND (? = '' OR S.QDLY = ?)"
                + " AND (? = '' OR G.CATID = ? OR G.CATID IN (SELECT CATID FROM GOODSCLASS WHERE CATNAME = ?))";
        Object[] args = {date(request.get("Sdate")), date(request.get("Edate")), entid, entid, org, org, channel, channel,
                type, type, type};
        String sums = "CAST(COALESCE(SUM(S.PAIDINAMT), 0) AS DECIMAL(12,2)) AS PAIDINAMT,"
                + " CAST(COALESCE(SUM(S.PAIDINAMT - S.COST), 0) AS DECIMAL(12,2)) AS PROFIT";
        JSONArray byDay = server.rows("SELECT CAST(S.SALEDATE AS VARCHAR) AS DATES, " + sums + filter
                + " GROUP BY S.SALEDATE ORDER BY S.SALEDATE", args);
        byDay.put(server.rows("SELECT '合计' AS DATES, " + sums + filter, args).getJSONObject(0));
        JSONArray byClass = server.rows("SELECT C.CATNAME AS GCATEGORY, COALESCE(X.PAIDINAMT, 0.00) AS PAIDINAMT,"
                + " COALESCE(X.PROFIT, 0.00) AS PROFIT FROM GOODSCLASS C LEFT JOIN (SELECT G.CATID, " + sums + filter
                + " GROUP BY G.CATID) X ON X.CATID = C.CATID WHERE (? = '' OR C.CATID = ? OR C.CATNAME = ?) ORDER BY C.CATID",
                append(args, type, type, type));
        if (request.get("GoodsTypes").equals("0")) {
            // The second package's class report asks with class 0 and reads the last class row as the total.
            byClass.put(server.rows("SELECT '合计' AS GCATEGORY, " + sums + filter, args).getJSONObject(0));
        }
        return new JSONArray().put(byDay).put(byClass);
    }

    private static Object[] append(Object[] args, Object... more) {
        Object[] all = new Object[args.length + more.length];
        System.arraycopy(args, 0, all, 0, args.length);
        System.arraycopy(more, 0, all, args.length, more.length);
        return all;
    }

    /**
     * The staff of a store (Orgid; empty for every store of in_entid) between Sdate and Edate,
     * best first: State 0 by sales, one row per salesperson and store (AMOUNT, PROFIT and the
     * commission TCJINE; the jinhui tenant ranks by commission, the others by amount), State 1 by
     * deliveries, one row per person (NUM). State 2 lists one salesperson's (UserId) sale lines,
     * newest first.
     */
    private static JSONArray staffRanking(BusinessServer server, BusinessServer.Request request) throws Exception {
        String org = request.get("Orgid");
        String entid = request.get("in_entid");
        Date from = date(request.get("Sdate"));
        Date to = date(request.get("Edate"));
        switch (request.get("State")) {
            case "0": {
                String order = request.port == BusinessServer.FIRST_TENANT_PORT + 1 ? "TCJINE" : "AMOUNT";
                return server.rows("SELECT S.STAFFID, U.STAFFNAME, U.STAFFNAME AS XSY, O.ORGNAME,"
                        + " CAST(SUM(S.PAIDINAMT) AS DECIMAL(12,2)) AS AMOUNT, CAST(SUM(S.PAIDINAMT - S.COST) AS DECIMAL(12,2)) AS PROFIT,"
                        + " CAST(SUM(S.PAIDINAMT * R.RATE) AS DECIMAL(12,2)) AS TCJINE" + SALES.replace("WHERE", "JOIN USERS U ON U.STAFFID = S.STAFFID"
                        + " JOIN REPORTSSALES_TCRATE R ON R.CATID = G.CATID WHERE") + " AND (? = '' OR S.ORGID = ?)"
                        + " GROUP BY S.STAFFID, U.STAFFNAME, O.ORGID, O.ORGNAME ORDER BY " + order + " DESC, S.STAFFID, O.ORGID",
                        from, to, entid, entid, org, org);
            }
            case "1":
                return server.rows("SELECT D.STAFFID, U.STAFFNAME, CASE WHEN ? = '' THEN '全部门店' ELSE MAX(O.ORGNAME) END AS ORGNAME,"
                        + " COUNT(*) AS NUM FROM REPORTSSALES_DELIVERY D JOIN USERS U ON U.STAFFID = D.STAFFID JOIN ORGS O ON O.ORGID = D.ORGID"
                        + " WHERE D.DELIVERDATE BETWEEN ? AND ? AND (? = '' OR O.ENTID = ?) AND (? = '' OR D.ORGID = ?)"
                        + " GROUP BY D.STAFFID, U.STAFFNAME ORDER BY NUM DESC, D.STAFFID", org, from, to, entid, entid, org, org);
            case "2":
                return server.rows("SELECT G.GOODSNAME, S.QTY AS NUM, S.PAIDINAMT, CAST(S.PAIDINAMT * R.RATE AS DECIMAL(12,2)) AS TCJINE,"
                        + " CAST(S.SALEDATE AS VARCHAR) AS DATES" + SALES.replace("WHERE", "JOIN REPORTSSALES_TCRATE R ON R.CATID = G.CATID WHERE")
                        + " AND (? = '' OR S.ORGID = ?) AND S.STAFFID = ? ORDER BY S.SALEDATE DESC, S.SALEID",
                        from, to, entid, entid, org, org, request.get("UserId"));
            default:
                throw new BusinessServer.Refusal("4002", "State 0, 1 or 2");
        }
    }

    /**
     * One salesperson (UserName) between Sdate and Edate: store and name, then sales (XS_..) and
     * margin in per cent (XS_..ML) of each goods class the details screen lists, and the whole
     * (XS_HEJI, XS_ML). Classes the shop does not carry show 0.
     */
    private static JSONArray salespersonClasses(BusinessServer server, BusinessServer.Request request) throws Exception {
        String[][] columns = {{"白酒", "XS_BJ"}, {"葡萄酒", "XS_PTJ"}, {"啤酒", "XS_PJ"}, {"洋酒", "XS_YJ"}, {"饮料", "XS_YL"},
                {"烟草", "XS_YC"}, {"黄酒", "XS_HJ"}, {"礼品卡", "XS_LPK"}, {"器具", "XS_QJ"}, {"其他", "XS_QT"}};
        Date from = date(request.get("Sdate"));
        Date to = date(request.get("Edate"));
        JSONArray people = server.rows("SELECT DISTINCT O.ORGNAME, U.STAFFNAME AS XSY FROM SALES S JOIN USERS U ON U.STAFFID = S.STAFFID"
                + " JOIN ORGS O ON O.ORGID = S.ORGID WHERE U.STAFFNAME = ? AND S.SALEDATE BETWEEN ? AND ? ORDER BY O.ORGNAME",
                request.get("UserName"), from, to);
        if (people.length() == 0) {
            return people;
        }
        JSONObject row = people.getJSONObject(0);
        String sums = "SELECT CAST(COALESCE(SUM(S.PAIDINAMT), 0) AS DECIMAL(12,2)) AS AMT, CAST(COALESCE(SUM(S.PAIDINAMT - S.COST), 0)"
                + " AS DECIMAL(12,2)) AS PRO FROM SALES S JOIN USERS U ON U.STAFFID = S.STAFFID JOIN GOODS G ON G.GOODSID = S.GOODSID"
                + " JOIN GOODSCLASS C ON C.CATID = G.CATID WHERE U.STAFFNAME = ? AND S.SALEDATE BETWEEN ? AND ? AND (? = '' OR C.CATNAME = ?)";
        for (String[] column : columns) {
            JSONObject f = server.rows(sums, request.get("UserName"), from, to, column[0], column[0]).getJSONObject(0);
            row.put(column[1], f.getString("AMT")).put(column[1] + "ML", percent(f.getString("PRO"), f.getString("AMT")));
        }
        JSONObject all = server.rows(sums, request.get("UserName"), from, to, "", "").getJSONObject(0);
        row.put("XS_HEJI", all.getString("AMT")).put("XS_ML", percent(all.getString("PRO"), all.getString("AMT")));
        return new JSONArray().put(row);
    }

    /** a * 100 / b to two places; 0.00 when b is 0. */
    private static String percent(String a, String b) {
        BigDecimal divisor = new BigDecimal(b);
        return divisor.signum() == 0 ? "0.00"
                : new BigDecimal(a).multiply(BigDecimal.valueOf(100)).divide(divisor, 2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The indicators of 门店排行, in the order of their field prefixes. */
    private static final String[] INDICATORS = {"XSE", "ML", "KLL", "KDJ", "PJKPC", "HYZB"};

    /**
     * The month so far of every store of the enterprise of OrgId, ranked: [0] the row of OrgId, [1]
     * every store by rank. For each indicator (XSE sales, ML profit, KLL bills, KDJ sales per bill,
     * PJKPC items per bill, HYZB members' share of sales) a store has its value, its rank (..PH), the
     * change of rank since last month (..PHC, places gained) and a score (..FS: 100 for the best
     * store, the others in proportion); ZFS is the mean score and ZFSPH the rank by it.
     */
    private static JSONArray storeRanking(BusinessServer server, BusinessServer.Request request) throws Exception {
        String org = request.get("OrgId");
        JSONArray stores = server.rows("SELECT ORGID, ORGNAME FROM ORGS WHERE ENTID = (SELECT ENTID FROM ORGS WHERE ORGID = ?) ORDER BY ORGID", org);
        LocalDate today = LocalDate.now();
        YearMonth month = YearMonth.from(today);
        double[][] now = indicators(server, stores, month.atDay(1), today);
        double[][] before = indicators(server, stores, month.minusMonths(1).atDay(1), month.minusMonths(1).atEndOfMonth());
        int n = stores.length();
        List<JSONObject> rows = new ArrayList<>();
        double[] total = new double[n];
        for (int s = 0; s < n; s++) {
            rows.add(new JSONObject().put("ORGID", stores.getJSONObject(s).getString("ORGID"))
                    .put("ORGNAME", stores.getJSONObject(s).getString("ORGNAME")));
        }
        for (int k = 0; k < INDICATORS.length; k++) {
            int[] rank = ranks(column(now, k));
            int[] rankBefore = ranks(column(before, k));
            double max = 0;
            for (int s = 0; s < n; s++) {
                max = Math.max(max, now[s][k]);
            }
            for (int s = 0; s < n; s++) {
                double score = max == 0 ? 0 : now[s][k] * 100 / max;
                total[s] += score;
                rows.get(s).put(INDICATORS[k], format(now[s][k], k == 2 ? 0 : k == 5 ? 4 : 2))
                        .put(INDICATORS[k] + "PH", String.valueOf(rank[s]))
                        .put(INDICATORS[k] + "PHC", String.valueOf(rankBefore[s] - rank[s]))
                        .put(INDICATORS[k] + "FS", format(score, 2));
            }
        }
        double[] mean = new double[n];
        for (int s = 0; s < n; s++) {
            mean[s] = new BigDecimal(total[s] / INDICATORS.length).setScale(2, RoundingMode.HALF_UP).doubleValue();
        }
        int[] overall = ranks(mean);
        JSONArray own = new JSONArray();
        List<JSONObject> ranked = new ArrayList<>();
        for (int s = 0; s < n; s++) {
            JSONObject row = rows.get(s).put("ZFS", format(mean[s], 2)).put("ZFSPH", String.valueOf(overall[s]));
            ranked.add(row);
            if (row.getString("ORGID").equals(org)) {
                own.put(row);
            }
        }
        Collections.sort(ranked, (a, b) -> Integer.parseInt(a.optString("ZFSPH")) - Integer.parseInt(b.optString("ZFSPH")));
        return new JSONArray().put(own).put(new JSONArray(ranked));
    }

    /** Per store (in the order of stores) the six indicators between two days. */
    private static double[][] indicators(BusinessServer server, JSONArray stores, LocalDate from, LocalDate to) throws Exception {
        double[][] values = new double[stores.length()][];
        for (int s = 0; s < stores.length(); s++) {
            JSONObject f = server.rows("SELECT COALESCE(SUM(PAIDINAMT), 0) AS XSE, COALESCE(SUM(PAIDINAMT - COST), 0) AS ML,"
                    + " COUNT(DISTINCT BILLNO) AS KLL, COALESCE(SUM(QTY), 0) AS QTY,"
                    + " COALESCE(SUM(CASE WHEN CARDID <> '' THEN PAIDINAMT ELSE 0 END), 0) AS HY"
                    + " FROM SALES WHERE ORGID = ? AND SALEDATE BETWEEN ? AND ?",
                    stores.getJSONObject(s).getString("ORGID"), Date.valueOf(from), Date.valueOf(to)).getJSONObject(0);
            double xse = Double.parseDouble(f.getString("XSE"));
            double bills = Double.parseDouble(f.getString("KLL"));
            values[s] = new double[]{xse, Double.parseDouble(f.getString("ML")), bills,
                    bills == 0 ? 0 : xse / bills, bills == 0 ? 0 : Double.parseDouble(f.getString("QTY")) / bills,
                    xse == 0 ? 0 : Double.parseDouble(f.getString("HY")) / xse};
        }
        return values;
    }

    private static double[] column(double[][] values, int k) {
        double[] column = new double[values.length];
        for (int s = 0; s < values.length; s++) {
            column[s] = values[s][k];
        }
        return column;
    }

    /** 1 for the highest value; equal values share the better rank (1, 1, 3). */
    static int[] ranks(double[] values) {
        int[] rank = new int[values.length];
        for (int s = 0; s < values.length; s++) {
            rank[s] = 1;
            for (double other : values) {
                if (other > values[s]) {
                    rank[s]++;
                }
            }
        }
        return rank;
    }

    private static String format(double value, int places) {
        return new BigDecimal(value).setScale(places, RoundingMode.HALF_UP).toPlainString();
    }
}
