package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.YearMonth;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Paths of the QT screens of com.taltadex.zzsk.baijialibrary (QT/Start/view/MainActivity and the
 * QT/MainFeature screens it opens): home figures, shop sales rankings, headquarters sales, top
 * sellers, shop cash, member and ledger retail, regions and shops to pick, goods classes, goods and
 * their stock, stock-out bills, and approvals. All figures are computed from the shared SALES,
 * MEMBERS, GOODS and STOCK rows; its seed (seed-qt.sql) holds the shops' cash book, the stock-out
 * bills and the approvals, which a decision changes.
 */
class QtRoutes {

    /** Sales rows of one shop (or of every shop when the id is empty) in a date range. */
    private static final String SHOP_SALES = " FROM SALES S WHERE (? = '' OR S.ORGID = ?) AND S.SALEDATE BETWEEN ? AND ?";

    static void register(BusinessServer server) throws Exception {
        server.load("seed-qt.sql");
        server.route("/QINTAI/ShouYeHandler.ashx", request -> home(server, request));
        server.route("/QINTAI/MDXS.ashx", request -> shopRanking(server, request));
        server.route("/QINTAI/GetZonHandler.ashx", request -> server.rows(
                "SELECT QYCODE AS ZONEID, QYNAME AS ZONENAME FROM ZONES ORDER BY QYCODE"));
        server.route("/QINTAI/GetOrgHandler.ashx", request -> server.rows(
                "SELECT ORGID, ORGNAME, ADDRESS FROM ORGS WHERE ? = '' OR QYCODE = ? ORDER BY ORGID",
                request.get("Zonid"), request.get("Zonid")));
        server.route("/QINTAI/HEADSALESHandler.ashx", request -> headSales(server, request));
        server.route("/QINTAI/SellingGoodsHandler.ashx", request -> sellingGoods(server, request));
        server.route("/QINTAI/StoreBalanceHandler.ashx", request -> storeBalance(server, request));
        server.route("/QINTAI/MDXSSJPMHandler.ashx", request -> memberRetail(server, request));
        server.route("/QINTAI/MDXSSJPMTZHandler.ashx", request -> ledgerRetail(server, request));
        server.route("/QINTAI/GETGOODSFLHandler.ashx", request -> server.rows(
                "SELECT CATNAME AS DICTLIST FROM GOODSCLASS ORDER BY CATID"));
        server.route("/QINTAI/GetGoodsHandler.ashx", request -> goods(server, request));
        server.route("/QINTAI/GoodsDetailsHandler.ashx", request -> goodsDetails(server, request));
        server.route("/QINTAI/MMBEHandler.ashx", request -> server.rows("SELECT O.ORGNAME, SUM(K.NUM) AS PLACENUM,"
                        + " SUM(CASE WHEN K.VALDATE >= CURRENT_DATE THEN K.NUM ELSE 0 END) AS KXPLACENUM"
                        + " FROM STOCK K JOIN ORGS O ON O.ORGID = K.ORGID WHERE K.GOODSID = ? GROUP BY O.ORGID, O.ORGNAME ORDER BY O.ORGID",
                request.get("GoodsId")));
        server.route("/QINTAI/MDCKXJHandler.ashx", request -> outBills(server, request, "0"));
        server.route("/QINTAI/PSCKXJHandler.ashx", request -> outBills(server, request, "1"));
        server.route("/QINTAI/PSCKFLHandler.ashx", request -> outBills(server, request, "1"));
        server.route("/QINTAI/ApproveExamineHandler.ashx", request -> approvals(server, request));
        server.route("/ShenPi/ApprovalDataDetailsHandler.ashx", request -> new JSONArray().put(server.rows(
                "SELECT BJ, SJ FROM QT_APPROVAL_LINES WHERE BILLNO = ? ORDER BY LINENO", request.get("billno"))));
        server.route("/ShenPi/ApprovalingHandler.ashx", request -> decide(server, request));
    }

    /**
     * The days from the start of State to the end of EndState: "yyyy" is a year, "yyyy-MM" a month,
     * "yyyy-MM-dd" a day; an empty EndState ends where State does.
     */
    static LocalDate[] range(String state, String endState) {
        String end = endState.isEmpty() ? state : endState;
        return new LocalDate[]{start(state), end(end)};
    }

    private static LocalDate start(String text) {
        if (text.length() == 4) {
            return LocalDate.of(Integer.parseInt(text), 1, 1);
        }
        return text.length() == 7 ? YearMonth.parse(text).atDay(1) : LocalDate.parse(text);
    }

    private static LocalDate end(String text) {
        if (text.length() == 4) {
            return LocalDate.of(Integer.parseInt(text), 12, 31);
        }
        return text.length() == 7 ? YearMonth.parse(text).atEndOfMonth() : LocalDate.parse(text);
    }

    private static BigDecimal number(JSONObject row, String key) {
        String value = row.optString(key, "");
        return value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value);
    }

    /** part / whole as a percentage with two decimals; 0 when the whole is 0. */
    static String percent(BigDecimal part, BigDecimal whole) {
        return whole.signum() == 0 ? "0.00" : part.multiply(BigDecimal.valueOf(100)).divide(whole, 2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The home page's figures of the user's shop in the period: sales, margin, bills, members. */
    private static JSONArray home(BusinessServer server, BusinessServer.Request request) throws Exception {
        LocalDate[] days = range(request.get("State"), request.get("EndState"));
        String shop = request.get("OrgId");
        JSONObject sums = server.rows("SELECT COALESCE(SUM(S.PAIDINAMT), 0) AS XSE, COALESCE(SUM(S.PAIDINAMT - S.COST), 0) AS ML,"
                        + " COUNT(DISTINCT S.BILLNO) AS KLL, COALESCE(SUM(CASE WHEN S.CARDID <> '' THEN S.PAIDINAMT END), 0) AS HYXSE"
                        + SHOP_SALES, shop, shop, days[0], days[1]).getJSONObject(0);
        BigDecimal sales = number(sums, "XSE");
        BigDecimal bills = number(sums, "KLL");
        String newMembers = server.rows("SELECT COUNT(*) AS N FROM MEMBERS WHERE (? = '' OR ORGID = ?) AND FAKRQ BETWEEN ? AND ?",
                shop, shop, days[0], days[1]).getJSONObject(0).getString("N");
        return new JSONArray().put(sums
                .put("MLL", percent(number(sums, "ML"), sales))
                .put("KDJ", bills.signum() == 0 ? "0.00" : sales.divide(bills, 2, RoundingMode.HALF_UP).toPlainString())
                .put("HYZB", percent(number(sums, "HYXSE"), sales))
                .put("XZHY", newMembers));
    }

    /**
     * Shops ranked by the period's sales (first table) and by its bills (second table): A is the
     * period's figure, B the same period a year before, C the change from B to A in percent.
     */
    private static JSONArray shopRanking(BusinessServer server, BusinessServer.Request request) throws Exception {
        LocalDate[] days = range(request.get("State"), request.get("EndState"));
        JSONArray tables = new JSONArray();
        for (String figure : new String[]{"SUM(S.PAIDINAMT)", "COUNT(DISTINCT S.BILLNO)"}) {
            String sum = "(SELECT COALESCE(" + figure + ", 0) FROM SALES S WHERE S.ORGID = O.ORGID AND S.SALEDATE BETWEEN ? AND ?)";
            JSONArray rows = server.rows("SELECT O.ORGNAME, " + sum + " AS A, " + sum + " AS B FROM ORGS O"
                            + " WHERE O.ENTID = ? AND O.ZB = '0' ORDER BY A DESC, O.ORGID",
                    days[0], days[1], days[0].minusYears(1), days[1].minusYears(1), request.get("in_entid"));
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                row.put("C", percent(number(row, "A").subtract(number(row, "B")), number(row, "B")));
            }
            tables.put(rows);
        }
        return tables;
    }

    /** Sales by shop (first table) and by goods (second) of the chosen shop or region in the dates. */
    private static JSONArray headSales(BusinessServer server, BusinessServer.Request request) throws Exception {
        Object[] args = {request.get("Orgid"), request.get("Orgid"), request.get("Zonid"), request.get("Zonid"),
                request.get("Sdate"), request.get("Edate")};
        String where = " FROM SALES S JOIN ORGS O ON O.ORGID = S.ORGID JOIN ZONES Z ON Z.QYCODE = O.QYCODE"
                + " JOIN GOODS G ON G.GOODSID = S.GOODSID"
                + " WHERE (? = '' OR S.ORGID = ?) AND (? = '' OR O.QYCODE = ?) AND S.SALEDATE BETWEEN ? AND ?";
        String sums = "SUM(S.PAIDINAMT) AS TAXAMOUNT, SUM(S.COST) AS COSTAMT, SUM(S.PAIDINAMT - S.COST) AS PROFIT";
        return new JSONArray()
                .put(server.rows("SELECT O.ORGNAME, Z.QYNAME AS ZONENAME, " + sums + where
                        + " GROUP BY O.ORGID, O.ORGNAME, Z.QYNAME ORDER BY O.ORGID", args))
                .put(server.rows("SELECT G.GOODSNAME, G.GOODSCODE, G.GOODSSPEC, G.UNIT, SUM(S.QTY) AS NUM, " + sums + where
                        + " GROUP BY G.GOODSID, G.GOODSNAME, G.GOODSCODE, G.GOODSSPEC, G.UNIT ORDER BY TAXAMOUNT DESC", args));
    }

    /** Goods by the sales of the dates, best first: units sold (BASENUM), amount and stock left (PLACENUM). */
    private static JSONArray sellingGoods(BusinessServer server, BusinessServer.Request request) throws Exception {
        String shop = request.get("Orgid");
        return server.rows("SELECT G.GOODSID, G.GOODSNAME, G.GOODSCODE, G.GOODSSPEC, G.MANUFACTURER, SUM(S.QTY) AS BASENUM,"
                        + " SUM(S.PAIDINAMT) AS PAIDINAMT,"
                        + " (SELECT COALESCE(SUM(K.NUM), 0) FROM STOCK K WHERE K.GOODSID = G.GOODSID AND (? = '' OR K.ORGID = ?)) AS PLACENUM"
                        + " FROM SALES S JOIN GOODS G ON G.GOODSID = S.GOODSID"
                        + " WHERE (? = '' OR S.ORGID = ?) AND S.SALEDATE BETWEEN ? AND ?"
                        + " GROUP BY G.GOODSID, G.GOODSNAME, G.GOODSCODE, G.GOODSSPEC, G.MANUFACTURER ORDER BY PAIDINAMT DESC, G.GOODSID",
                shop, shop, shop, shop, request.get("State"), request.get("EndState"));
    }

    /** The shops' cash book in the dates: what the tills hold (first table) and what was paid in (second). */
    private static JSONArray storeBalance(BusinessServer server, BusinessServer.Request request) throws Exception {
        JSONArray tables = new JSONArray();
        for (String kind : new String[]{"余额", "回款"}) {
            tables.put(server.rows("SELECT O.ORGNAME, Z.QYNAME AS ZONENAME, SUM(C.XIANJIN) AS XIANJIN, SUM(C.FEIYONG) AS FEIYONG"
                            + " FROM QT_CASHBOOK C JOIN ORGS O ON O.ORGID = C.ORGID JOIN ZONES Z ON Z.QYCODE = O.QYCODE"
                            + " WHERE C.KIND = ? AND (? = '' OR C.ORGID = ?) AND (? = '' OR O.QYCODE = ?) AND C.BILLDATE BETWEEN ? AND ?"
                            + " GROUP BY O.ORGID, O.ORGNAME, Z.QYNAME ORDER BY O.ORGID",
                    kind, request.get("Orgid"), request.get("Orgid"), request.get("Zonid"), request.get("Zonid"),
                    request.get("Sdate"), request.get("Edate")));
        }
        return tables;
    }

    /** Member figure of a shop from a date range: members who bought, their sales, cards issued. */
    private static final String MEMBER_BUYERS = "(SELECT COUNT(DISTINCT S.CARDID) FROM SALES S WHERE S.ORGID = O.ORGID AND S.CARDID <> '' AND S.SALEDATE BETWEEN ? AND ?)";
    private static final String MEMBER_SALES = "(SELECT COALESCE(SUM(S.PAIDINAMT), 0) FROM SALES S WHERE S.ORGID = O.ORGID AND S.CARDID <> '' AND S.SALEDATE BETWEEN ? AND ?)";
    private static final String CARDS = "(SELECT COUNT(*) FROM MEMBERS M WHERE M.ORGID = O.ORGID AND M.FAKRQ BETWEEN ? AND ?)";

    /**
     * Member retail of each shop of the region on the day Sdate, in its month and in its year:
     * members who bought (RHK, YHK, NHK), their sales (RSJXSE, YSJXSE, NSJXSE), cards issued that
     * day (RFK) and up to it (LJFK).
     */
    private static JSONArray memberRetail(BusinessServer server, BusinessServer.Request request) throws Exception {
        LocalDate day = LocalDate.parse(request.get("Sdate"));
        LocalDate month = day.withDayOfMonth(1);
        LocalDate monthEnd = month.plusMonths(1).minusDays(1);
        LocalDate year = day.withDayOfYear(1);
        LocalDate yearEnd = year.plusYears(1).minusDays(1);
        return server.rows("SELECT O.ORGNAME, Z.QYNAME AS ZONENAME, " + MEMBER_BUYERS + " AS RHK, " + MEMBER_BUYERS + " AS YHK, "
                        + MEMBER_BUYERS + " AS NHK, " + CARDS + " AS RFK, " + CARDS + " AS LJFK, " + MEMBER_SALES + " AS RSJXSE, "
                        + MEMBER_SALES + " AS YSJXSE, " + MEMBER_SALES + " AS NSJXSE"
                        + " FROM ORGS O JOIN ZONES Z ON Z.QYCODE = O.QYCODE WHERE O.ZB = '0' AND (? = '' OR O.QYCODE = ?) ORDER BY O.ORGID",
                day, day, month, monthEnd, year, yearEnd, day, day, LocalDate.of(1900, 1, 1), day, day, day, month, monthEnd, year, yearEnd,
                request.get("Zonid"), request.get("Zonid"));
    }

    /** The same ledger over Sdate..Edate: members who bought, cards issued in it and up to its end, member sales. */
    private static JSONArray ledgerRetail(BusinessServer server, BusinessServer.Request request) throws Exception {
        LocalDate from = LocalDate.parse(request.get("Sdate"));
        LocalDate to = LocalDate.parse(request.get("Edate"));
        return server.rows("SELECT O.ORGNAME, " + MEMBER_BUYERS + " AS RHK, " + CARDS + " AS RFK, " + CARDS + " AS LJFK, "
                        + MEMBER_SALES + " AS RSJXSE FROM ORGS O WHERE O.ZB = '0' AND (? = '' OR O.QYCODE = ?) ORDER BY O.ORGID",
                from, to, from, to, LocalDate.of(1900, 1, 1), to, from, to, request.get("Zonid"), request.get("Zonid"));
    }

    /**
     * Goods of the classes named in GoodsInfo (a list such as 'A','B'; empty for every class) whose
     * name or code holds GoodsName.
     */
    private static JSONArray goods(BusinessServer server, BusinessServer.Request request) throws Exception {
        JSONArray found = new JSONArray();
        String classes = "," + request.get("GoodsInfo").replace("'", "") + ",";
        String name = request.get("GoodsName");
        JSONArray rows = server.rows("SELECT G.GOODSID, G.GOODSNAME, G.GOODSCODE, G.GOODSSPEC, C.CATNAME FROM GOODS G"
                + " JOIN GOODSCLASS C ON C.CATID = G.CATID WHERE LOCATE(?, G.GOODSNAME) > 0 OR LOCATE(?, G.GOODSCODE) > 0"
                + " OR ? = '' ORDER BY G.GOODSCODE", name, name, name);
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            Object goodsClass = row.remove("CATNAME");
            if (classes.equals(",,") || classes.contains("," + goodsClass + ",")) {
                found.put(row);
            }
        }
        return found;
    }

    /**
     * One goods in one shop: its card (name, code, spec, maker, class, retail price), the shop's
     * price, stock (PLACENUM), and its units sold (BASENUM) and margin (MLL) in the last 30 days.
     */
    private static JSONArray goodsDetails(BusinessServer server, BusinessServer.Request request) throws Exception {
        String goods = request.get("Goodsid");
        String shop = request.get("Orgid");
        return server.rows("SELECT G.GOODSNAME, G.GOODSCODE, G.GOODSSPEC, G.MANUFACTURER, C.CATNAME AS GCATEGORY,"
                + " G.RETAILP, G.RETAILP AS MDRETAILP,"
                + " (SELECT COALESCE(SUM(K.NUM), 0) FROM STOCK K WHERE K.GOODSID = G.GOODSID AND K.ORGID = ?) AS PLACENUM,"
                + " (SELECT COALESCE(SUM(S.QTY), 0) FROM SALES S WHERE S.GOODSID = G.GOODSID AND S.ORGID = ?"
                + " AND S.SALEDATE > DATEADD('DAY', -30, CURRENT_DATE)) AS BASENUM,"
                + " (SELECT COALESCE(SUM(S.PAIDINAMT - S.COST), 0) FROM SALES S WHERE S.GOODSID = G.GOODSID AND S.ORGID = ?"
                + " AND S.SALEDATE > DATEADD('DAY', -30, CURRENT_DATE)) AS MLL"
                + " FROM GOODS G JOIN GOODSCLASS C ON C.CATID = G.CATID WHERE G.GOODSID = ?", shop, shop, shop, goods);
    }

    /**
     * Stock-out bills of one kind (first table) and their lines (second) given by the chosen shop or
     * region in the dates, by bill number and goods classes (a list such as 'A','B'; empty for all).
     * A bill's TAXAMOUNT is the retail value of its lines in those classes.
     */
    private static JSONArray outBills(BusinessServer server, BusinessServer.Request request, String kind) throws Exception {
        String classes = "," + request.get("GCategory").replace("'", "") + ",";
        String lines = " FROM QT_OUTLINES L JOIN GOODS G ON G.GOODSID = L.GOODSID JOIN GOODSCLASS C ON C.CATID = G.CATID"
                + " WHERE L.BILLCODE = B.BILLCODE AND (? = ',,' OR LOCATE(',' || C.CATNAME || ',', ?) > 0)";
        String bills = " FROM QT_OUTBILLS B JOIN ORGS O ON O.ORGID = B.OUTORGID JOIN ORGS I ON I.ORGID = B.INORGID"
                + " JOIN ZONES Z ON Z.QYCODE = O.QYCODE"
                + " WHERE B.LX = ? AND (? = '' OR B.OUTORGID = ?) AND (? = '' OR O.QYCODE = ?) AND B.BILLDATE BETWEEN ? AND ?"
                + " AND LOCATE(?, B.BILLCODE) > 0 AND EXISTS (SELECT 1" + lines + ")";
        Object[] args = {classes, classes, kind, request.get("Orgid"), request.get("Orgid"), request.get("Zonid"), request.get("Zonid"),
                request.get("Sdate"), request.get("Edate"), request.get("billcode"), classes, classes};
        return new JSONArray()
                .put(server.rows("SELECT Z.QYNAME AS ZONENAME, (SELECT STAFFNAME FROM USERS WHERE STAFFID = B.STAFFID) AS STAFFNAME,"
                        + " (SELECT STAFFNAME FROM USERS WHERE STAFFID = B.CAOZY) AS CAOZYNAME, O.ORGNAME AS OUTORGNAME,"
                        + " I.ORGNAME AS INORGNAME, O.ORGNAME, B.BILLCODE, B.BILLDATE AS DATES, B.ONTIME, B.SUMMARIES, B.REMARK, B.ZT,"
                        + " B.FYFH, B.FEIYONG, (SELECT SUM(L.NUM * G.RETAILP)" + lines + ") AS TAXAMOUNT"
                        + bills + " ORDER BY B.BILLDATE DESC, B.BILLCODE", args))
                .put(server.rows("SELECT Z.QYNAME AS ZONENAME, B.BILLCODE, O.ORGNAME AS OWNERNAME, K.BATCHCODE,"
                        + " DATEADD('DAY', -365, K.VALDATE) AS PRODUCEDATE, '' AS STERILCODE, K.VALDATE, K.PLACE AS LOCATNAME,"
                        + " O.ORGNAME AS WHORGNAME, C.CATNAME AS GCATEGORY, G.GOODSSPEC, G.GOODSNAME, G.GOODSCODE, L.NUM,"
                        + " L.NUM * G.RETAILP AS TAXAMOUNT, G.UNIT"
                        + " FROM QT_OUTLINES L JOIN GOODS G ON G.GOODSID = L.GOODSID JOIN GOODSCLASS C ON C.CATID = G.CATID"
                        + " JOIN QT_OUTBILLS B ON B.BILLCODE = L.BILLCODE JOIN ORGS O ON O.ORGID = B.OUTORGID"
                        + " JOIN ZONES Z ON Z.QYCODE = O.QYCODE LEFT JOIN STOCK K ON K.ORGID = B.OUTORGID AND K.GOODSID = L.GOODSID"
                        + " WHERE (? = ',,' OR LOCATE(',' || C.CATNAME || ',', ?) > 0) AND B.BILLCODE IN (SELECT B.BILLCODE" + bills + ")"
                        + " ORDER BY B.BILLDATE DESC, B.BILLCODE, G.GOODSCODE", classes, classes,
                        kind, request.get("Orgid"), request.get("Orgid"), request.get("Zonid"), request.get("Zonid"),
                        request.get("Sdate"), request.get("Edate"), request.get("billcode"), classes, classes));
    }

    /** The fields an approval search may look in, as the lists read them (GLX). */
    private static JSONArray searchFields() throws Exception {
        return new JSONArray().put(new JSONObject().put("GLX", "单据编号")).put(new JSONObject().put("GLX", "发起人"))
                .put(new JSONObject().put("GLX", "审批流程"));
    }

    /** The column of a search field; the bill number for any other. */
    private static String column(String field) {
        return "发起人".equals(field) ? "FQR" : "审批流程".equals(field) ? "SPLC" : "BILLNO";
    }

    /**
     * The search fields (first table) and the enterprise's approvals in the state asked for
     * (second), newest first, filtered by bill number (in_dh) or by a search field's value, started
     * from in_createrq to in_endrq.
     */
    private static JSONArray approvals(BusinessServer server, BusinessServer.Request request) throws Exception {
        String value = request.get("in_glxz");
        return new JSONArray()
                .put(searchFields())
                .put(server.rows("SELECT SPLC AS \"审批流程\", SPRW AS \"审批任务\", FQR AS \"发起人\", FQSJ AS \"发起时间\","
                                + " CBDJ AS \"催办等级\", BILLNO, RULEID, BZ AS \"备注\", TASKID, INSTANCEID, SERIALNUM, MENUID, TASKNUM, WFID"
                                + " FROM QT_APPROVALS WHERE ENTID = ? AND STATE = ? AND (? = '' OR LOCATE(?, BILLNO) > 0)"
                                + " AND (? = '' OR LOCATE(?, " + column(request.get("in_glx")) + ") > 0)"
                                + " AND CAST(FQSJ AS DATE) BETWEEN CAST(? AS DATE) AND CAST(? AS DATE) ORDER BY FQSJ DESC",
                        request.get("EntId"), request.get("Type"), request.get("in_dh"), request.get("in_dh"), value, value,
                        request.get("in_createrq"), request.get("in_endrq")));
    }

    /**
     * The same bills in the form of jiukelai's list (/ShenPi/ApprovalDataHandler.ashx with in_spType):
     * the tab 未审批, 审批通过 or 审批不通过 (pending, agreed, returned), the search text in_gjc looked for
     * in the field Type (the bill number when none is picked), started from in_sdate to in_edate; page
     * in_Page of in_PageNum rows.
     */
    static JSONArray jiukelaiApprovals(BusinessServer server, BusinessServer.Request request) throws Exception {
        String tab = request.get("in_spType");
        String state = "审批通过".equals(tab) ? "已审批" : "审批不通过".equals(tab) ? "已退回" : "待审批";
        int size = Integer.parseInt(request.get("in_PageNum"));
        int page = Math.max(1, Integer.parseInt(request.get("in_Page")));
        return new JSONArray()
                .put(searchFields())
                .put(server.rows("SELECT SPLC AS \"审批流程\", SPRW AS \"审批任务\", FQR AS \"发起人\","
                                + " FORMATDATETIME(FQSJ, 'yyyy-MM-dd HH:mm') AS \"发起时间\", CBDJ AS \"催办说明\", BILLNO, BZ AS \"备注\""
                                + " FROM QT_APPROVALS WHERE ENTID = ? AND STATE = ? AND LOCATE(?, " + column(request.get("Type")) + ") > 0"
                                + " AND CAST(FQSJ AS DATE) BETWEEN CAST(? AS DATE) AND CAST(? AS DATE) ORDER BY FQSJ DESC LIMIT ? OFFSET ?",
                        request.get("in_entid"), state, request.get("in_gjc"), request.get("in_sdate"), request.get("in_edate"),
                        size, (page - 1) * size));
    }

    /** Agrees to (同意) or returns (退回) a pending bill with the approver's opinion; TS tells the result. */
    private static JSONArray decide(BusinessServer server, BusinessServer.Request request) throws Exception {
        String state = "同意".equals(request.get("in_splx")) ? "已审批" : "退回".equals(request.get("in_splx")) ? "已退回" : null;
        if (state == null) {
            throw new BusinessServer.Refusal("4002", "未知的审批操作");
        }
        boolean done = server.update("UPDATE QT_APPROVALS SET STATE = ?, OPINION = ?, APPROVER = ? WHERE BILLNO = ? AND ENTID = ?"
                        + " AND STATE = '待审批'", state, request.get("in_position"), request.get("in_userid"),
                request.get("billno"), request.get("in_entid")) == 1;
        return new JSONArray().put(new JSONArray().put(new JSONObject().put("TS", done ? "审批成功" : "单据不是待审批状态")));
    }
}
