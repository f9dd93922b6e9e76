/*
 * Answers the members, stock, promotions and notices calls by running SQL against the tables that
 * seed-members.sql loads. register binds each path to a lambda that reads the request's fields and
 * queries through server.rows, or writes through server.update, and each answer is a JSON array.
 * Most write calls answer through result as a single one-field row. The member analysis page's
 * calls go through analysis, which picks its tables by Type.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Paths of the members screens (a card added with or without a texted code, member analysis by tags,
 * my members, a card's tags, a card issued from an ID card read by the ID-card reading service's stand-in), of the stock and promotions screens (goods with their stock, one goods' stock in each
 * shop, promotions and their details) and of the notices (list, details, publish, delete) of both
 * packages. Members are the shared MEMBERS rows with MEMBERS_INFO beside them; promotions are
 * MEMBERS_PROMOS; notices are MEMBERS_NOTICES.
 */
class MembersRoutes {
    /** The orgs of the asking user's enterprise. */
    private static final String USER_ORGS = "SELECT ORGID FROM ORGS WHERE ENTID = (SELECT ENTID FROM USERS WHERE STAFFID = ?)";
    /** A member as the member lists read it. */
    private static final String MEMBER_ROW = "SELECT M.NAME AS CONTACT, I.GENDER, M.CARDCODE, I.ADDRESS, I.POSTCODE,"
            + " M.CARDCODE AS CONTACTCODE, M.MOBILE, M.CARDID AS CONTACTID FROM MEMBERS M JOIN MEMBERS_INFO I ON I.CARDID = M.CARDID";
    /** Texted codes stay good this long. */
    private static final int CODE_MINUTES = 10;
    /** A mobile gets at most this many codes a day. */
    private static final int CODES_A_DAY = 5;

    static void register(BusinessServer server) throws Exception {
        server.load("seed-members.sql");
        server.route("/user/VerificationUserTelHandler.ashx", request -> {
            String phone = request.get("Phone");
            JSONArray sent = server.rows("SELECT COUNT(*) AS N FROM MEMBERS_SMS WHERE PHONE = ? AND CAST(SENT AS DATE) = CURRENT_DATE", phone);
            if (sent.getJSONObject(0).getInt("N") >= CODES_A_DAY) {
                // The form the add-card screens compare with.
                return result("RESULT", "－1");
            }
            String code = String.valueOf(100000 + new java.util.Random().nextInt(900000));
            server.update("INSERT INTO MEMBERS_SMS VALUES (?, ?, CURRENT_TIMESTAMP)", phone, code);
            return result("RESULT", "1");
        });
        server.route("/user/AddUserHandler.ashx", request -> {
            String mobile = request.get("ShouJi");
            if (request.param.has("Verification")) {
                JSONArray last = server.rows("SELECT CODE, DATEDIFF('MINUTE', SENT, CURRENT_TIMESTAMP) AS AGE FROM MEMBERS_SMS"
                        + " WHERE PHONE = ? ORDER BY SENT DESC LIMIT 1", mobile);
                if (last.length() == 0 || last.getJSONObject(0).getInt("AGE") >= CODE_MINUTES) {
                    return result("ZT", "-1");
                }
                if (!last.getJSONObject(0).getString("CODE").equals(request.get("Verification"))) {
                    return result("ZT", "0");
                }
            }
            if (server.rows("SELECT CARDID FROM MEMBERS WHERE MOBILE = ?", mobile).length() > 0) {
                return result("ZT", "0");
            }
            // The calls name no shop: a card added here belongs to the head office.
            int next = server.rows("SELECT COUNT(*) + 1 AS N FROM MEMBERS").getJSONObject(0).getInt("N");
            String cardId = "M" + next;
            server.update("INSERT INTO MEMBERS SELECT ?, ?, ?, ?, ORGID, '', CURRENT_DATE, '普通卡' FROM ORGS WHERE ZB = '1'",
                    cardId, "VIP" + (10000 + next), request.get("XM"), mobile);
            server.update("INSERT INTO MEMBERS_INFO VALUES (?, ?, ?, '', '', 0)", cardId, request.get("XB"), request.get("DH"));
            return result("ZT", "1");
        });
        server.route("/card/GetCardDetailsInfoHandler.ashx", request -> server.rows(
                // A point per yuan spent; the level's name and its rank.
                "SELECT M.NAME AS CONTACT, M.CARDCODE, M.CARDID, M.DENGJI AS CARDLEVNAME,"
                        + " CASE M.DENGJI WHEN '金卡' THEN '3' WHEN '银卡' THEN '2' ELSE '1' END AS DENGJI, O.ORGNAME, M.FAKRQ,"
                        + " COALESCE(U.STAFFNAME, '') AS STAFFNAME, I.BALANCE,"
                        + " COALESCE((SELECT SUM(S.PAIDINAMT) FROM SALES S WHERE S.CARDID = M.CARDID), 0) AS AMOUNT,"
                        + " (SELECT COUNT(DISTINCT S.BILLNO) FROM SALES S WHERE S.CARDID = M.CARDID) AS LISTNUM,"
                        + " COALESCE((SELECT CAST(FLOOR(SUM(S.PAIDINAMT)) AS INT) FROM SALES S WHERE S.CARDID = M.CARDID), 0) AS POINT"
                        + " FROM MEMBERS M JOIN MEMBERS_INFO I ON I.CARDID = M.CARDID JOIN ORGS O ON O.ORGID = M.ORGID"
                        + " LEFT JOIN USERS U ON U.STAFFID = M.STAFFID WHERE M.CARDCODE = ?", request.get("CardCode")));
        server.route("/card/GetCardOrederDatailsHandler.ashx", request -> {
            int size = Integer.parseInt(request.get("PageNum"));
            return server.rows("SELECT S.SALEDATE AS DATES, S.PAIDINAMT AS XIAOFJE, S.QTY AS NUM, G.GOODSNAME, O.ORGNAME"
                            + " FROM SALES S JOIN GOODS G ON G.GOODSID = S.GOODSID JOIN ORGS O ON O.ORGID = S.ORGID WHERE S.CARDID = ?"
                            + " ORDER BY S.SALEDATE DESC, S.SALEID DESC LIMIT ? OFFSET ?",
                    request.get("CardId"), size, (Integer.parseInt(request.get("Page")) - 1) * size);
        });
        // The ID-card reading service (a setting, ocr_host, points here): the card whose picture was sent,
        // as the text of div#ocrresult in the form the issuing screen cuts its fields from.
        server.htmlPage("/UploadImage.action", request -> {
            // The picture is never read as an image: only its SHA-256 hex digest is looked up in
            // MEMBERS_IDCARDS. A picture whose digest is seeded there gives that card's fields.
            // Any other picture, or no picture, gives an empty div rather than text read from the
            // card.
            JSONArray card = request.files.isEmpty() ? new JSONArray() : server.rows("SELECT * FROM MEMBERS_IDCARDS WHERE PICTURE = ?",
                    sha256(request.files.get(0)));
            String text = "";
            if (card.length() == 1) {
                JSONObject c = card.getJSONObject(0);
                text = "姓名：" + c.getString("XM") + "性别： " + c.getString("XB") + "民族：" + c.getString("MZ") + "出生："
                        + c.getString("CSRQ") + "住址：" + c.getString("ZZ") + "公民身份号码：" + c.getString("SFZH")
                        + " 签发机关：" + c.getString("QFJG");
            }
            return "<html><body><div id=\"ocrresult\">" + text + "</div></body></html>";
        });
        server.route("/card/MemberIssuingHandler.ashx", request -> {
            String card = request.get("in_cardid");
            if (request.get("in_type").equals("发卡存盘")) {
                // A new card for the person on the ID card, issued by the asking staff in their shop.
                // The second package shows 提示 to the user.
                if (server.rows("SELECT CARDID FROM MEMBERS WHERE CARDCODE = ?", card).length() > 0) {
                    return new JSONArray().put(new JSONObject().put("RESULT", "0").put("提示", "会员卡已经发卡"));
                }
                String cardId = "M" + server.rows("SELECT COUNT(*) + 1 AS N FROM MEMBERS").getJSONObject(0).getInt("N");
                server.update("INSERT INTO MEMBERS VALUES (?, ?, ?, '', ?, ?, CURRENT_DATE, '普通卡')", cardId, card,
                        request.get("in_xm"), request.get("in_orgid"), request.get("in_staffid"));
                server.update("INSERT INTO MEMBERS_INFO VALUES (?, ?, '', '', '', 0)", cardId,
                        request.get("in_xb").equals("女") ? "F" : request.get("in_xb").equals("男") ? "M" : "");
                return new JSONArray().put(new JSONObject().put("RESULT", "1").put("提示", "发卡成功"));
            }
            // 会员卡检索: the scanned card, if it is issued already (every card held here is).
            return server.rows("SELECT CARDID, CARDCODE, NAME AS CONTACT, 'Y' AS ISFAK FROM MEMBERS WHERE CARDCODE = ?", card);
        });
        server.route("/card/GetHuiYuanTag.ashx", request -> analysis(server, request));
        server.route("/card/MemberTagHandler.ashx", request -> {
            switch (request.get("in_type")) {
                case "标签检索":
                    // Every tag under its type, as "code:name" pairs.
                    return server.rows("SELECT BQBH || ':' || BQLX AS EJ, BQID || ':' || BQMC AS SJ, BQID AS CORDID FROM MEMBERS_TAGS"
                            + " ORDER BY BQBH, BQID");
                case "提交": {
                    // The card's tags become the "type,name,id" entries given, separated by ";".
                    String card = request.get("in_cardid");
                    java.util.List<String> ids = new java.util.ArrayList<>();
                    for (String entry : request.get("in_bqzh").split(";")) {
                        String[] fields = entry.split(",");
                        if (fields.length == 3) {
                            if (server.rows("SELECT BQID FROM MEMBERS_TAGS WHERE BQID = ?", fields[2]).length() == 0) {
                                return result("提示", "标签不存在：" + fields[1]);
                            }
                            ids.add(fields[2]);
                        }
                    }
                    server.update("DELETE FROM MEMBERS_CARDTAGS WHERE CARDID = ?", card);
                    for (String id : ids) {
                        server.update("INSERT INTO MEMBERS_CARDTAGS VALUES (?, ?)", card, id);
                    }
                    return result("提示", "成功");
                }
                default: {
                    // 会员检索: the asking staff's own members, found by card code, name or mobile.
                    String var = request.get("in_var");
                    return server.rows(MEMBER_ROW + " WHERE M.STAFFID = ? AND (LOCATE(?, M.CARDCODE) > 0 OR LOCATE(?, M.NAME) > 0"
                            + " OR LOCATE(?, M.MOBILE) > 0) ORDER BY M.CARDCODE", request.get("in_staffid"), var, var, var);
                }
            }
        });
        server.route("/Goods/SelectGoodsStockHandler.ashx", request -> {
            // Goods found by name, code or barcode, of a class (by name, "" for all) and a retail price
            // band (MaxPrice -1: no top), with the shop's stock; 20 a page.
            String info = request.get("GoodsInfo");
            int size = Integer.parseInt(request.get("PageNum"));
            return new JSONArray().put(server.rows("SELECT ROWNUM() AS RN, * FROM (SELECT G.GOODSID, G.GOODSNAME, G.GOODSCODE,"
                            + " G.GOODSSPEC, G.MANUFACTURER, G.RETAILP, COALESCE((SELECT MIN(S.BATCHCODE) FROM STOCK S"
                            + " WHERE S.GOODSID = G.GOODSID AND S.ORGID = ?), '') AS BATCHCODE,"
                            + " COALESCE((SELECT SUM(S.NUM) FROM STOCK S WHERE S.GOODSID = G.GOODSID AND S.ORGID = ?), 0) AS PLACENUM"
                            + " FROM GOODS G JOIN GOODSCLASS C ON C.CATID = G.CATID WHERE (LOCATE(?, G.GOODSNAME) > 0"
                            + " OR LOCATE(?, G.GOODSCODE) > 0 OR G.BARCODE = ?) AND (? = '' OR C.CATNAME = ?)"
                            + " AND G.RETAILP >= ? AND (? < 0 OR G.RETAILP <= ?) ORDER BY G.GOODSCODE) LIMIT ? OFFSET ?",
                    request.get("OrgId"), request.get("OrgId"), info, info, info, request.get("GCategory"), request.get("GCategory"),
                    new java.math.BigDecimal(request.get("MinPrice")), new java.math.BigDecimal(request.get("MaxPrice")),
                    new java.math.BigDecimal(request.get("MaxPrice")), size, (Integer.parseInt(request.get("Page")) - 1) * size));
        });
        server.route("/stock/GetStockHandler.ashx", request -> {
            // "goods#enterprise" (or the enterprise as Entid): the goods' stock in each shop of the enterprise.
            String[] ids = request.get("GoodsId").split("#", 2);
            return server.rows("SELECT G.GOODSID, G.GOODSCODE, G.GOODSNAME, O.ORGID, O.ORGNAME,"
                    + " COALESCE((SELECT SUM(S.NUM) FROM STOCK S WHERE S.GOODSID = G.GOODSID AND S.ORGID = O.ORGID), 0) AS PLACENUM"
                    + " FROM GOODS G, ORGS O WHERE G.GOODSID = ? AND O.ENTID = ? ORDER BY O.ORGID", ids[0], ids.length > 1 ? ids[1] : request.get("Entid"));
        });
        server.route("/cx/GetCxDtHandler.ashx", request -> {
            // The running promotions (TYPE 1: buy and get free); the second package names its enterprise and takes the rows
            // as Msg_info itself, the first takes them as its first table.
            JSONArray rows = server.rows("SELECT P.PROMID, P.BILLSN, '1' AS TYPE, G.GOODSNAME, P.STARTDATE, P.ENDDATE,"
                    + " '买' || P.THANNUM || G.UNIT || '赠' || F.GOODSNAME || P.FREENUM || F.UNIT AS PROMCON FROM MEMBERS_PROMOS P"
                    + " JOIN GOODS G ON G.GOODSID = P.GOODSID JOIN GOODS F ON F.GOODSID = P.FREEGOODSID"
                    + " WHERE P.ENDDATE >= CURRENT_DATE AND (? = '' OR P.ENTID = ?) ORDER BY P.STARTDATE DESC",
                    request.get("Entid"), request.get("Entid"));
            return request.param.has("Entid") ? rows : new JSONArray().put(rows);
        });
        server.route("/cx/PromotionalDetailsHandler.ashx", request -> {
            if (request.param.has("type")) {
                // The second package's form: a summary and the details, lines split by "|".
                String promotion = " FROM MEMBERS_PROMOS P JOIN GOODS G ON G.GOODSID = P.GOODSID JOIN GOODS F ON F.GOODSID = P.FREEGOODSID"
                        + " WHERE P.ENTID = ? AND P.PROMID = ?";
                Object[] key = {request.get("in_entid"), request.get("in_promid")};
                return new JSONArray()
                        .put(server.rows("SELECT '活动时间：' || P.STARTDATE || '至' || P.ENDDATE || '|单号：' || P.BILLSN AS SJ" + promotion, key))
                        .put(server.rows("SELECT '购买' || G.GOODSNAME || '(' || G.GOODSSPEC || ')' || P.THANNUM || G.UNIT"
                                + " || '|赠送' || F.GOODSNAME || '(' || F.GOODSSPEC || ')' || P.FREENUM || F.UNIT AS SJ" + promotion, key));
            }
            String where = " WHERE P.ENTID = ? AND P.BILLSN = ? AND P.PROMID = ?";
            Object[] key = {request.get("in_entid"), request.get("in_billsn"), request.get("in_promid")};
            return new JSONArray()
                    .put(server.rows("SELECT P.PROMID, P.BILLSN, P.STARTDATE, P.ENDDATE FROM MEMBERS_PROMOS P" + where, key))
                    .put(server.rows("SELECT G.GOODSNAME, G.GOODSSPEC, G.UNIT, P.THANNUM, F.GOODSNAME AS FREENAME,"
                            + " F.GOODSSPEC AS FREESPEC, F.UNIT AS UNIT1, P.FREENUM FROM MEMBERS_PROMOS P JOIN GOODS G ON G.GOODSID = P.GOODSID"
                            + " JOIN GOODS F ON F.GOODSID = P.FREEGOODSID" + where, key));
        });
        server.route("/notice/GetAppNoticeListHandler.ashx", request -> {
            int pageSize = Integer.parseInt(request.get("PageNum"));
            int page = Integer.parseInt(request.get("Page"));
            return new JSONArray().put(server.rows("SELECT N.ID, N.TITLE, N.CONTACT, FORMATDATETIME(N.DATES, 'yyyy-MM-dd HH:mm') AS DATES"
                            + " FROM MEMBERS_NOTICES N, USERS U WHERE U.STAFFID = ? AND N.ENTID = U.ENTID AND (N.STAFFID = U.STAFFID"
                            + " OR U.ROLE = '1' OR N.STATE = '2' OR N.STATE = CASE WHEN U.POSITIONS = '配送员' THEN '1' ELSE '0' END)"
                            + " ORDER BY N.DATES DESC, N.ID DESC LIMIT ? OFFSET ?",
                    request.get("UserId"), pageSize, (page - 1) * pageSize));
        });
        // The home screens' notice ticker: who published what, newest first, of the notices the user may read.
        server.route("/notice/GetAppNoticeHandler.ashx", request -> new JSONArray().put(server.rows(
                "SELECT P.STAFFNAME, N.TITLE FROM MEMBERS_NOTICES N JOIN USERS P ON P.STAFFID = N.STAFFID, USERS U"
                        + " WHERE U.STAFFID = ? AND N.ENTID = U.ENTID AND (N.STAFFID = U.STAFFID OR U.ROLE = '1' OR N.STATE = '2'"
                        + " OR N.STATE = CASE WHEN U.POSITIONS = '配送员' THEN '1' ELSE '0' END) ORDER BY N.DATES DESC, N.ID DESC",
                request.get("UserId"))));
        server.route("/notice/GetAppNoticeDeatailsHandler.ashx", request -> new JSONArray().put(server.rows(
                "SELECT N.TITLE, N.CONTACT, FORMATDATETIME(N.DATES, 'yyyy-MM-dd HH:mm') AS DATES, U.STAFFNAME AS NAME, '' AS IMAGE"
                        + " FROM MEMBERS_NOTICES N JOIN USERS U ON U.STAFFID = N.STAFFID WHERE CAST(N.ID AS VARCHAR) = ?",
                request.get("Inid"))));
        server.route("/notice/InsertAppNoticeHandler.ashx", request -> {
            // The picture, if any, is kept with the notice.
            int added = server.update("INSERT INTO MEMBERS_NOTICES (ENTID, STAFFID, TITLE, CONTACT, STATE, DATES, PICTURE)"
                            + " SELECT ENTID, STAFFID, ?, ?, ?, CURRENT_TIMESTAMP, ? FROM USERS WHERE STAFFID = ?",
                    request.get("Title"), request.get("Contact"), request.get("State"),
                    request.files.isEmpty() ? null : request.files.get(0), request.get("UserId"));
            return result("RESULT", added == 1 ? "1" : "0");
        });
        server.route("/notice/DelAppNoticeHandler.ashx", request -> {
            String id = request.get("NId");
            if (server.rows("SELECT ID FROM MEMBERS_NOTICES WHERE CAST(ID AS VARCHAR) = ?", id).length() == 0) {
                return result("RESULT", "2");
            }
            // The publisher or a manager (ROLE 1) may delete.
            int deleted = server.update("DELETE FROM MEMBERS_NOTICES WHERE CAST(ID AS VARCHAR) = ? AND (STAFFID = ?"
                    + " OR EXISTS (SELECT 1 FROM USERS WHERE STAFFID = ? AND ROLE = '1'))", id, request.get("Staffid"), request.get("Staffid"));
            return result("RESULT", deleted == 1 ? "1" : "0");
        });
    }

    /** The member analysis page's tables, by Type. */
    private static JSONArray analysis(BusinessServer server, BusinessServer.Request request) throws Exception {
        String members = "SELECT M.* FROM MEMBERS M JOIN ORGS O ON O.ORGID = M.ORGID WHERE O.ENTID = ?";
        String ent = request.get("Entid");
        switch (request.get("Type")) {
            case "主界面":
                JSONArray tables = new JSONArray()
                        .put(server.rows("SELECT COUNT(*) AS HYZS FROM (" + members + ")", ent))
                        .put(server.rows("SELECT COUNT(*) AS BDJRFK FROM (" + members + ") WHERE ORGID = ? AND FAKRQ = CURRENT_DATE",
                                ent, request.get("OrgId")))
                        .put(server.rows("SELECT COUNT(*) AS ZXHY FROM (" + members + ") WHERE FAKRQ = CURRENT_DATE", ent));
                // New members by day (7 days), week, month and year (6 each), newest first.
                String[][] periods = {{"RQ", "DAY", "7", "yyyy-MM-dd"}, {"ZS", "WEEK", "6", "YYYY-''W''ww"},
                        {"YS", "MONTH", "6", "yyyy-MM"}, {"NS", "YEAR", "6", "yyyy"}};
                for (String[] p : periods) {
                    tables.put(server.rows("SELECT FORMATDATETIME(DATEADD('" + p[1] + "', -X, CURRENT_DATE), '" + p[3] + "') AS " + p[0] + ","
                                    + " (SELECT COUNT(*) FROM (" + members + ") WHERE FORMATDATETIME(FAKRQ, '" + p[3] + "')"
                                    + " = FORMATDATETIME(DATEADD('" + p[1] + "', -X, CURRENT_DATE), '" + p[3] + "')) AS ZXHY"
                                    + " FROM SYSTEM_RANGE(0, " + (Integer.parseInt(p[2]) - 1) + ") ORDER BY X", ent));
                }
                return tables;
            case "会员详情": {
                // One card (ContactId): the card, its purchases, its points by bill (a point per yuan), its tags.
                String card = request.get("ContactId");
                String sales = " FROM SALES S JOIN GOODS G ON G.GOODSID = S.GOODSID JOIN ORGS O ON O.ORGID = S.ORGID WHERE S.CARDID = ?";
                return new JSONArray()
                        .put(server.rows("SELECT M.NAME AS CONTACT, M.DENGJI AS CARDLEVNAME, I.BALANCE AS DEDRATE, M.CARDCODE,"
                                + " COALESCE((SELECT CAST(FLOOR(SUM(S.PAIDINAMT)) AS INT) FROM SALES S WHERE S.CARDID = M.CARDID), 0) AS POINT,"
                                + " DATEADD('YEAR', 3, M.FAKRQ) AS SXRQ FROM MEMBERS M JOIN MEMBERS_INFO I ON I.CARDID = M.CARDID"
                                + " WHERE M.CARDID = ?", card))
                        .put(server.rows("SELECT S.BILLNO AS BILLCODE, S.SALEDATE AS DATES, G.GOODSNAME, G.GOODSSPEC, S.QTY AS NUM,"
                                + " O.ADDRESS AS PLACE, COALESCE((SELECT MIN(K.BATCHCODE) FROM STOCK K WHERE K.GOODSID = S.GOODSID"
                                + " AND K.ORGID = S.ORGID), '') AS BATCHCODE, CAST(S.PAIDINAMT / S.QTY AS DECIMAL(12,2)) AS TRAPRICE,"
                                + " G.RETAILP, S.PAIDINAMT, O.ORGNAME" + sales + " ORDER BY S.SALEDATE DESC, S.SALEID DESC", card))
                        .put(server.rows("SELECT BILLCODE, DATES, ORGNAME, ADDPOINT, 0 AS MINUSPOINT,"
                                + " SUM(ADDPOINT) OVER (ORDER BY DATES, BILLCODE) AS POINT FROM (SELECT S.BILLNO AS BILLCODE,"
                                + " MAX(S.SALEDATE) AS DATES, MAX(O.ORGNAME) AS ORGNAME, CAST(FLOOR(SUM(S.PAIDINAMT)) AS INT) AS ADDPOINT"
                                + sales + " GROUP BY S.BILLNO) ORDER BY DATES DESC, BILLCODE DESC", card))
                        .put(server.rows("SELECT T.BQLX, T.BQMC, T.BQID FROM MEMBERS_CARDTAGS C JOIN MEMBERS_TAGS T ON T.BQID = C.BQID"
                                + " WHERE C.CARDID = ? ORDER BY T.BQID", card));
            }
            case "二级标签":
                return new JSONArray().put(server.rows("SELECT BQLX, MIN(BQBH) AS BQBH FROM MEMBERS_TAGS GROUP BY BQLX ORDER BY BQBH"));
            case "三级标签汇总":
                return new JSONArray().put(server.rows("SELECT T.BQID, T.BQMC, (SELECT COUNT(*) FROM (" + members + ") M"
                        + " JOIN MEMBERS_CARDTAGS C ON C.CARDID = M.CARDID WHERE C.BQID = T.BQID) AS ZS"
                        + " FROM MEMBERS_TAGS T WHERE T.BQLX = ? ORDER BY T.BQID", ent, request.get("TwoTag")));
            case "会员列表":
                int page = Integer.parseInt(request.get("Page"));
                int size = Integer.parseInt(request.get("PageNum"));
                return new JSONArray().put(server.rows(MEMBER_ROW + " JOIN ORGS O ON O.ORGID = M.ORGID JOIN MEMBERS_CARDTAGS C"
                        + " ON C.CARDID = M.CARDID WHERE O.ENTID = ? AND C.BQID = ? ORDER BY M.CARDCODE LIMIT ? OFFSET ?",
                        ent, request.get("ThereTag"), size, (page - 1) * size));
            default:
                throw new BusinessServer.Refusal("4002", "unknown Type");
        }
    }

    private static String sha256(byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("SHA-256").digest(bytes)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static JSONArray result(String field, String value) throws Exception {
        return new JSONArray().put(new JSONObject().put(field, value));
    }
}
