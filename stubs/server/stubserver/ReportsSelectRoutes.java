package stubserver;

import org.json.JSONArray;

/**
 * Paths of the goods reports of one store: top sellers (畅销榜), instant stock, new goods, goods near
 * their expiry date, shortage warning, one goods item's details, and the staff's shared notes on goods
 * with their replies and likes. Sales figures come from SALES, stock from STOCK.
 */
class ReportsSelectRoutes {
    /** The store, checked against the enterprise the request names. */
    private static final String STORE = " = ? AND ? IN (SELECT ENTID FROM ORGS O WHERE O.ORGID = ";

    static void register(BusinessServer server) throws Exception {
        server.load("seed-reportsselect.sql");
        server.route("/baobiao/spsbcxph.ashx", request -> topSellers(server, request));
        // in_var narrows to goods whose name or code holds it; Page and PageNum, when given, pick one page.
        server.route("/baobiao/spsbjskc.ashx", request -> {
            String var = request.get("in_var").trim();
            int size = request.get("PageNum").isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(request.get("PageNum"));
            int skip = request.get("Page").isEmpty() ? 0 : (Integer.parseInt(request.get("Page")) - 1) * size;
            return server.rows("SELECT G.GOODSID, G.GOODSNAME, SUM(K.NUM) AS STORNUM FROM STOCK K JOIN GOODS G ON G.GOODSID = K.GOODSID"
                            + " WHERE K.ORGID" + STORE + "K.ORGID) AND (? = '' OR LOCATE(?, G.GOODSNAME) > 0 OR LOCATE(?, G.GOODSCODE) > 0)"
                            + " GROUP BY G.GOODSID, G.GOODSNAME, G.GOODSCODE ORDER BY G.GOODSCODE LIMIT ? OFFSET ?",
                    request.get("orgid"), request.get("entid"), var, var, var, size, skip);
        });
        server.route("/baobiao/spsbjqxp.ashx", request -> newGoods(server, request));
        server.route("/baobiao/spsbxqpz.ashx", request -> expiry(server, request));
        server.route("/baobiao/spsbqhyj.ashx", request -> shortage(server, request));
        server.route("/baobiao/dpxq.ashx", request -> details(server, request));
        server.route("/baobiao/GOODS_SHARE.ashx", request -> shares(server, request));
    }

    /**
     * Yesterday, the last 7 days and this month, each as two tables: the store's 300 best sellers by
     * quantity, then by amount, both in ascending order (the screen shows them reversed, best first).
     */
    private static JSONArray topSellers(BusinessServer server, BusinessServer.Request request) throws Exception {
        String[] periods = {"S.SALEDATE = DATEADD('DAY', -1, CURRENT_DATE)",
                "S.SALEDATE BETWEEN DATEADD('DAY', -6, CURRENT_DATE) AND CURRENT_DATE",
                "S.SALEDATE BETWEEN DATEADD('DAY', 1 - DAY_OF_MONTH(CURRENT_DATE), CURRENT_DATE) AND CURRENT_DATE"};
        JSONArray answer = new JSONArray();
        for (String period : periods) {
            String sold = "SELECT G.GOODSID, G.GOODSNAME, G.GOODSCODE, SUM(S.QTY) AS NUM, CAST(SUM(S.PAIDINAMT) AS DECIMAL(12,2)) AS PAIDINAMT"
                    + " FROM SALES S JOIN GOODS G ON G.GOODSID = S.GOODSID WHERE S.ORGID" + STORE + "S.ORGID) AND " + period
                    + " GROUP BY G.GOODSID, G.GOODSNAME, G.GOODSCODE";
            for (String measure : new String[]{"NUM", "PAIDINAMT"}) {
                answer.put(server.rows("SELECT GOODSID, GOODSNAME, NUM, PAIDINAMT FROM (" + sold + " ORDER BY " + measure
                                + " DESC, GOODSCODE LIMIT 300) T ORDER BY " + measure + ", GOODSCODE DESC",
                        request.get("orgid"), request.get("entid")));
            }
        }
        return answer;
    }

    /** Goods of the enterprise that came in during the last in_day days (TS days ago), newest first. */
    private static JSONArray newGoods(BusinessServer server, BusinessServer.Request request) throws Exception {
        int days;
        try {
            days = Integer.parseInt(request.get("in_day").trim());
        } catch (NumberFormatException e) {
            throw new BusinessServer.Refusal("4002", "天数有误");
        }
        return new JSONArray().put(server.rows("SELECT G.GOODSID, G.GOODSNAME, G.UNIT, COALESCE((SELECT MIN(K.PLACE) FROM STOCK K"
                        + " WHERE K.GOODSID = G.GOODSID), '') AS PLACE, DATEDIFF('DAY', G.CREATEDATE, CURRENT_DATE) AS TS FROM GOODS G"
                        + " WHERE DATEDIFF('DAY', G.CREATEDATE, CURRENT_DATE) BETWEEN 0 AND ? AND ? IN (SELECT ENTID FROM ORGS)"
                        + " ORDER BY G.CREATEDATE DESC, G.GOODSCODE",
                days - 1, request.get("Entid")));
    }

    /**
     * The store's batches in stock that expire within 1, 3 and 6 months, then those already expired;
     * each as two tables: by expiry date, then by quantity.
     */
    private static JSONArray expiry(BusinessServer server, BusinessServer.Request request) throws Exception {
        String[] periods = {"K.VALDATE BETWEEN CURRENT_DATE AND DATEADD('MONTH', 1, CURRENT_DATE)",
                "K.VALDATE BETWEEN CURRENT_DATE AND DATEADD('MONTH', 3, CURRENT_DATE)",
                "K.VALDATE BETWEEN CURRENT_DATE AND DATEADD('MONTH', 6, CURRENT_DATE)",
                "K.VALDATE < CURRENT_DATE"};
        JSONArray answer = new JSONArray();
        for (String period : periods) {
            for (String order : new String[]{"K.VALDATE", "K.NUM"}) {
                answer.put(server.rows("SELECT G.GOODSID, G.GOODSNAME, K.BATCHCODE, K.VALDATE, K.NUM AS PLACENUM"
                                + " FROM STOCK K JOIN GOODS G ON G.GOODSID = K.GOODSID WHERE K.ORGID" + STORE + "K.ORGID)"
                                + " AND K.NUM > 0 AND " + period + " ORDER BY " + order + ", G.GOODSCODE, K.BATCHCODE",
                        request.get("orgid"), request.get("entid")));
            }
        }
        return answer;
    }

    /**
     * Goods the store sold in the last 30 days (NUM) that it holds less of (PLACENUM) than it sold;
     * by quantity sold, then by stock, both ascending.
     */
    private static JSONArray shortage(BusinessServer server, BusinessServer.Request request) throws Exception {
        String goods = "SELECT G.GOODSID, G.GOODSNAME, G.GOODSCODE, G.GOODSSPEC, G.UNIT,"
                + " COALESCE((SELECT MIN(K.PLACE) FROM STOCK K WHERE K.GOODSID = G.GOODSID AND K.ORGID = ?), '') AS PLACE,"
                + " COALESCE((SELECT SUM(K.NUM) FROM STOCK K WHERE K.GOODSID = G.GOODSID AND K.ORGID = ?), 0) AS PLACENUM,"
                + " COALESCE((SELECT SUM(S.QTY) FROM SALES S WHERE S.GOODSID = G.GOODSID AND S.ORGID = ?"
                + " AND S.SALEDATE > DATEADD('DAY', -30, CURRENT_DATE)), 0) AS NUM FROM GOODS G";
        JSONArray answer = new JSONArray();
        for (String order : new String[]{"NUM", "PLACENUM"}) {
            String orgid = request.get("orgid");
            answer.put(server.rows("SELECT GOODSID, GOODSNAME, GOODSSPEC, UNIT, PLACE, NUM, PLACENUM FROM (" + goods + ") T"
                    + " WHERE NUM > PLACENUM ORDER BY " + order + ", GOODSCODE", orgid, orgid, orgid));
        }
        return answer;
    }

    /**
     * One goods item at one store, as one row given twice (price table, goods table): prices and
     * margins, the store's stock, batch (pihao, or the first to expire) and warehouse, the head
     * office's stock, yesterday's and the last 30 days' sales with their discount rate (paid against
     * retail, in %), and the number of shared notes.
     */
    private static JSONArray details(BusinessServer server, BusinessServer.Request request) throws Exception {
        String orgid = request.get("Orgid");
        String goodsid = request.get("GoodsId");
        String sold = "FROM SALES S WHERE S.GOODSID = G.GOODSID AND S.ORGID = ? AND ";
        String yesterday = "S.SALEDATE = DATEADD('DAY', -1, CURRENT_DATE)";
        String month = "S.SALEDATE > DATEADD('DAY', -30, CURRENT_DATE)";
        String discount = "CAST(COALESCE(ROUND((SELECT SUM(S.PAIDINAMT) * 100 / SUM(S.QTY * G.RETAILP) " + sold + "%s), 2), 0) AS DECIMAL(10,2))";
        JSONArray rows = server.rows("SELECT G.GOODSID, G.GOODSNAME, G.GOODSCODE, G.MANUFACTURER, G.RETAILP, P.HYJ,"
                        + " G.COSTP AS ZB_GEBJJ, P.PSJ AS GEBJJ,"
                        + " CAST(ROUND((G.RETAILP - G.COSTP) * 100 / G.RETAILP, 2) AS DECIMAL(10,2)) AS JJMLV,"
                        + " CAST(ROUND((G.RETAILP - P.PSJ) * 100 / G.RETAILP, 2) AS DECIMAL(10,2)) AS PSMLV,"
                        + " COALESCE((SELECT SUM(K.NUM) FROM STOCK K WHERE K.GOODSID = G.GOODSID AND K.ORGID = ?), 0) AS PLACENUM,"
                        + " COALESCE((SELECT MIN(K.WHCODE) FROM STOCK K WHERE K.GOODSID = G.GOODSID AND K.ORGID = ?), '') AS WHCODE,"
                        + " COALESCE((SELECT K.BATCHCODE FROM STOCK K WHERE K.GOODSID = G.GOODSID AND K.ORGID = ?"
                        + " AND (K.BATCHCODE = ? OR ? = '') ORDER BY K.NUM > 0 DESC, K.VALDATE LIMIT 1), '') AS BATCHCODE,"
                        + " COALESCE((SELECT SUM(K.NUM) FROM STOCK K JOIN ORGS O ON O.ORGID = K.ORGID"
                        + " WHERE K.GOODSID = G.GOODSID AND O.ZB = '1' AND O.ENTID = ?), 0) AS ZBKC,"
                        + " COALESCE((SELECT SUM(S.QTY) " + sold + yesterday + "), 0) AS ZRXL,"
                        + " COALESCE((SELECT SUM(S.QTY) " + sold + month + "), 0) AS JYXL,"
                        + " " + String.format(discount, yesterday) + " AS ZRZKL,"
                        + " " + String.format(discount, month) + " AS JYZKL,"
                        + " (SELECT COUNT(*) FROM REPORTSGOODS_SHARE H WHERE H.GOODSID = G.GOODSID) AS PLS"
                        + " FROM GOODS G JOIN REPORTSSELECT_PRICE P ON P.GOODSID = G.GOODSID"
                        + " WHERE G.GOODSID = ? AND ? IN (SELECT ENTID FROM ORGS O WHERE O.ORGID = ?)",
                orgid, orgid, orgid, request.get("pihao"), request.get("pihao"), request.get("Entid"),
                orgid, orgid, orgid, orgid, goodsid, request.get("Entid"), orgid);
        return new JSONArray().put(rows).put(rows);
    }

    /**
     * Type "" lists; "新增评论" adds a note on GoodsId, "新增回复" a reply to note Id, "点赞" likes note Id
     * (or takes the like back when Dzzt is "Y"); each answers with the list afterwards: [0] the notes
     * of the asking user's enterprise (on GoodsId, if given), newest first, with DZZT (Y if the user
     * likes it) and DZZS (its likes); [1] the replies to those notes, oldest first.
     */
    private static JSONArray shares(BusinessServer server, BusinessServer.Request request) throws Exception {
        String user = request.get("UserId");
        String contact = request.get("Contact").trim();
        switch (request.get("Type")) {
            case "":
                break;
            case "新增评论":
                if (contact.isEmpty()) {
                    throw new BusinessServer.Refusal("4002", "内容不能为空");
                }
                if (server.rows("SELECT GOODSID FROM GOODS WHERE GOODSID = ?", request.get("GoodsId")).length() == 0) {
                    throw new BusinessServer.Refusal("4002", "没有这个商品");
                }
                server.update("INSERT INTO REPORTSGOODS_SHARE (ID, GOODSID, STAFFID, CONTENT, DATES)"
                                + " SELECT COALESCE(MAX(ID), 0) + 1, ?, ?, ?, CURRENT_TIMESTAMP FROM REPORTSGOODS_SHARE",
                        request.get("GoodsId"), user, contact);
                break;
            case "新增回复":
                if (contact.isEmpty()) {
                    throw new BusinessServer.Refusal("4002", "内容不能为空");
                }
                if (server.update("INSERT INTO REPORTSSELECT_REPLY (ID, STAFFID, CONTENT, DATES)"
                                + " SELECT ID, ?, ?, CURRENT_TIMESTAMP FROM REPORTSGOODS_SHARE WHERE CAST(ID AS VARCHAR) = ?",
                        user, contact, request.get("Id")) == 0) {
                    throw new BusinessServer.Refusal("4002", "评论不存在");
                }
                break;
            case "点赞":
                server.update("DELETE FROM REPORTSSELECT_LIKE WHERE CAST(ID AS VARCHAR) = ? AND STAFFID = ?", request.get("Id"), user);
                if (!"Y".equals(request.get("Dzzt"))) {
                    server.update("INSERT INTO REPORTSSELECT_LIKE SELECT ID, ? FROM REPORTSGOODS_SHARE WHERE CAST(ID AS VARCHAR) = ?",
                            user, request.get("Id"));
                }
                break;
            default:
                throw new BusinessServer.Refusal("4002", "未知操作");
        }
        String goods = request.get("GoodsId");
        String notes = " FROM REPORTSGOODS_SHARE H JOIN USERS U ON U.STAFFID = H.STAFFID JOIN GOODS G ON G.GOODSID = H.GOODSID"
                + " WHERE U.ENTID = (SELECT ENTID FROM USERS WHERE STAFFID = ?) AND (? = '' OR H.GOODSID = ?)";
        JSONArray comments = server.rows("SELECT H.ID, H.GOODSID, G.GOODSNAME, H.CONTENT, U.STAFFNAME,"
                        + " FORMATDATETIME(H.DATES, 'yyyy-MM-dd HH:mm') AS DATES,"
                        + " CASE WHEN EXISTS (SELECT 1 FROM REPORTSSELECT_LIKE L WHERE L.ID = H.ID AND L.STAFFID = ?) THEN 'Y' ELSE 'N' END AS DZZT,"
                        + " (SELECT COUNT(*) FROM REPORTSSELECT_LIKE L WHERE L.ID = H.ID) AS DZZS"
                        + notes + " ORDER BY H.DATES DESC, H.ID DESC",
                user, user, goods, goods);
        JSONArray replies = server.rows("SELECT R.ID, U.STAFFNAME, R.CONTENT, FORMATDATETIME(R.DATES, 'yyyy-MM-dd HH:mm') AS DATES"
                        + " FROM REPORTSSELECT_REPLY R JOIN USERS U ON U.STAFFID = R.STAFFID"
                        + " WHERE R.ID IN (SELECT H.ID" + notes + ") ORDER BY R.DATES, R.RID",
                user, goods, goods);
        return new JSONArray().put(comments).put(replies);
    }
}
