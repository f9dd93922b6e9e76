package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;

/**
 * Paths of stocktaking (盘点) and delivery orders (配送单). Stocktaking is one path,
 * /PanDian/GET_PANDIAN_HUOWEI.ashx, whose in_type names the step: the storage locations of a shop,
 * the goods of a location, a goods' count lines with or without batches, a batch added, and a count
 * confirmed; counts are stored in DELIVERY_COUNTS with their difference to the book stock.
 * Delivery orders move from new to delivered through the order paths; handing one over keeps what
 * was collected (DELIVERY_PAYMENTS), and the history lists the delivered ones by period.
 */
class DeliveryRoutes {
    /** The goods fields of a location's goods, from GOODS (G), the location (W) and the book stock (B). */
    private static final String GOODS_FIELDS = "G.GOODSID, G.GOODSCODE, G.BARCODE, G.GOODSNAME, G.GOODSSPEC,"
            + " G.MANUFACTURER AS PLACE, G.UNIT, COALESCE(L.LOGOGRAM, '') AS LOGOGRAM,"
            + " COALESCE(L.APPROVALNO, '') AS APPROVALNO, W.WHID, W.WHCODE, W.WHNAME, W.WHID AS LOCATID, '' AS ANGLEID";
    private static final String GOODS_FROM = " FROM DELIVERY_WAREHOUSE W JOIN DELIVERY_BOOK B ON B.ORGID = W.ORGID AND B.WHCODE = W.WHCODE"
            + " JOIN GOODS G ON G.GOODSID = B.GOODSID LEFT JOIN DELIVERY_GOODSINFO L ON L.GOODSID = G.GOODSID";
    /** A goods' state at a location: 否 nothing counted, 盘 counting, 完 finished. */
    private static final String GOODS_STATE = "CASE WHEN EXISTS (SELECT 1 FROM DELIVERY_COUNTS C WHERE C.WHID = W.WHID AND C.GOODSID = G.GOODSID AND C.STATES = '完') THEN '完'"
            + " WHEN EXISTS (SELECT 1 FROM DELIVERY_COUNTS C WHERE C.WHID = W.WHID AND C.GOODSID = G.GOODSID) THEN '盘' ELSE '否' END";

    static void register(BusinessServer server) throws Exception {
        server.load("seed-delivery.sql");
        server.route("/PanDian/GET_PANDIAN_HUOWEI.ashx", request -> stocktaking(server, request));
        server.route("/orderlist/GetOrderHandler.ashx", request -> orders(server, request));
        server.route("/orderlist/GetOrderDeatailsHandler.ashx", request -> new JSONArray()
                .put(server.rows("SELECT O.BILLNO, O.CLIENTADDRESS AS ADDRESS, O.PAYMENT, CAST(O.DATES AS VARCHAR(19)) AS DATES, O.MOBILE,"
                        + " O.CLIENTZB AS ZB, O.CLIENTZB AS COORDINATE, " + AMOUNT + " AS PAIDINAMT, " + OWED + " AS RECAMT"
                        + " FROM DELIVERY_ORDERS O WHERE O.BILLNO = ?", request.get("BillNo")))
                .put(server.rows("SELECT G.GOODSNAME, L.NUM FROM DELIVERY_ORDERLINES L JOIN GOODS G ON G.GOODSID = L.GOODSID"
                        + " WHERE L.BILLNO = ? ORDER BY G.GOODSCODE", request.get("BillNo"))));
        // Taking a new order: only one clerk gets it.
        server.route("/orderlist/InsertPlaceOrderHandler.ashx", request -> result("RESULT", server.update(
                "UPDATE DELIVERY_ORDERS SET STATE = '-1', STAFFID = ? WHERE BILLNO = ? AND STATE = '-2'",
                request.get("UserId"), request.get("BillNo")) == 1 ? "1" : "0"));
        // Setting out with a taken order (State 0): only the clerk who took it, only from -1.
        server.route("/orderlist/ChangeOrderStateHandler.ashx", request -> result("RESULT", server.update(
                "UPDATE DELIVERY_ORDERS SET STATE = ? WHERE BILLNO = ? AND STAFFID = ? AND CAST(STATE AS INT) = CAST(? AS INT) - 1",
                request.get("State"), request.get("BillNo"), request.get("UserId"), request.get("State")) == 1 ? "1" : "-1"));
        // Handing the goods over: the order being delivered by this clerk becomes delivered, with
        // where it was handed over; what was collected on delivery is kept from the remark.
        server.route("/orderlist/CheckOrderImgVerificationHandler.ashx", request -> {
            boolean done = server.update("UPDATE DELIVERY_ORDERS SET STATE = '1', SHZB = ?, SHADDRESS = ?, REMARK = ?, SHTIME = CURRENT_TIMESTAMP"
                            + " WHERE BILLNO = ? AND STAFFID = ? AND STATE = '0'",
                    request.get("ZB"), request.get("Address"), request.get("Remark"), request.get("BillNo"), request.get("UserId")) == 1;
            if (done) {
                collect(server, request.get("BillNo"), request.get("UserId"), request.get("Remark"));
            }
            return result("RESULTS", done ? "1" : "0");
        });
        // The ways of paying, as the first table of Msg_info.
        server.route("/pay/GetPayMetIdHandler.ashx", request -> new JSONArray().put(
                server.rows("SELECT PAYMETID, PAYMETNAME FROM DELIVERY_PAYMETS ORDER BY PAYMETID")));
        // Delivery history: a clerk's delivered orders placed since Dates, their bill number
        // holding OrderInfo when one is given, newest first, one page.
        server.route("/orderlist/OrderHistoryHandler.ashx", request -> {
            int pagenum = Integer.parseInt(request.get("PageNum"));
            String bill = request.get("OrderInfo").trim();
            return server.rows("SELECT O.BILLNO, CAST(O.DATES AS VARCHAR(19)) AS DATES, O.CLIENTADDRESS AS ADDRESS, " + AMOUNT + " AS RECAMT,"
                            + " O.CONTACT AS LXR, O.MOBILE AS PHONENUMBER FROM DELIVERY_ORDERS O WHERE O.STAFFID = ? AND O.STATE = '1'"
                            + " AND (? = '' OR O.ENTID = ?) AND O.DATES >= CAST(? AS DATE) AND (? = '' OR LOCATE(?, O.BILLNO) > 0)"
                            + " ORDER BY O.DATES DESC LIMIT ? OFFSET ?",
                    request.get("UserId"), request.get("Entid"), request.get("Entid"), request.get("Dates"), bill, bill,
                    pagenum, (Integer.parseInt(request.get("Page")) - 1) * pagenum);
        });
    }

    /**
     * Keeps the payments of a handed-over order that its remark lists as "way of paying:amount"
     * pairs separated by commas; other remarks hold none.
     */
    private static void collect(BusinessServer server, String bill, String staff, String remark) throws Exception {
        for (String pair : remark.split(",")) {
            String[] part = pair.split(":");
            if (part.length == 2 && part[1].trim().matches("-?\\d+(\\.\\d+)?")
                    && server.rows("SELECT 1 FROM DELIVERY_PAYMETS WHERE PAYMETID = ?", part[0].trim()).length() == 1) {
                server.update("INSERT INTO DELIVERY_PAYMENTS (BILLNO, PAYMETID, AMOUNT, STAFFID, PAYTIME) VALUES (?, ?, ?, ?, CURRENT_TIMESTAMP)",
                        bill, part[0].trim(), new BigDecimal(part[1].trim()), staff);
            }
        }
    }

    private static JSONArray stocktaking(BusinessServer server, BusinessServer.Request request) throws Exception {
        String whid = request.get("in_whid");
        String goodsid = request.get("in_goodsid");
        switch (request.get("in_type")) {
            case "货位":
                return server.rows("SELECT W.WHID, W.WHCODE, W.WHNAME, W.WHTYPE AS \"仓库类型\" FROM DELIVERY_WAREHOUSE W"
                        + " JOIN ORGS O ON O.ORGID = W.ORGID WHERE O.ENTID = ? AND W.ORGID = ? ORDER BY W.WHCODE",
                        request.get("in_entid"), request.get("in_orgid"));
            case "商品": {
                String key = request.get("in_spjs").trim();
                int pagenum = Integer.parseInt(request.get("pagenum"));
                return server.rows("SELECT " + GOODS_FIELDS + ", SUM(B.NUM) AS PLACENUM, " + GOODS_STATE + " AS STATES" + GOODS_FROM
                                + " WHERE W.WHID = ? AND (? = '' OR G.BARCODE = ? OR LOCATE(?, G.GOODSCODE) > 0 OR LOCATE(?, G.GOODSNAME) > 0"
                                + " OR LOCATE(UPPER(?), L.LOGOGRAM) > 0)"
                                + " GROUP BY G.GOODSID, G.GOODSCODE, G.BARCODE, G.GOODSNAME, G.GOODSSPEC, G.MANUFACTURER, G.UNIT, L.LOGOGRAM, L.APPROVALNO,"
                                + " W.WHID, W.WHCODE, W.WHNAME ORDER BY G.GOODSCODE LIMIT ? OFFSET ?",
                        whid, key, key, key, key, key, pagenum, (Integer.parseInt(request.get("page")) - 1) * pagenum);
            }
            case "批号盘点详情": {
                JSONArray rows = header(server, whid, goodsid);
                JSONArray batches = server.rows("SELECT K.BATCHCODE, COALESCE(C.PRODUCEDATE, CAST(DATEADD('DAY', -365, K.VALDATE) AS VARCHAR)) AS PRODUCEDATE,"
                                + " COALESCE(C.VALDATE, CAST(K.VALDATE AS VARCHAR)) AS VALDATE, K.NUM AS PLACENUM,"
                                + " COALESCE(CAST(C.ACTUALNUM AS VARCHAR), '') AS ACTUALNUM, COALESCE(C.STATES, '否') AS STATES, ? AS LOCATID, '' AS ANGLEID FROM"
                                + " (SELECT B.BATCHCODE, B.VALDATE, B.NUM FROM DELIVERY_WAREHOUSE W JOIN DELIVERY_BOOK B ON B.ORGID = W.ORGID"
                                + " AND B.WHCODE = W.WHCODE WHERE W.WHID = ? AND B.GOODSID = ?"
                                + " UNION SELECT C.BATCHCODE, CAST(C.VALDATE AS DATE), 0 FROM DELIVERY_COUNTS C WHERE C.WHID = ? AND C.GOODSID = ?"
                                + " AND C.BATCHCODE <> '' AND C.BOOKNUM = 0) K"
                                + " LEFT JOIN DELIVERY_COUNTS C ON C.WHID = ? AND C.GOODSID = ? AND C.BATCHCODE = K.BATCHCODE ORDER BY K.BATCHCODE",
                        whid, whid, goodsid, whid, goodsid, whid, goodsid);
                for (int i = 0; i < batches.length(); i++) {
                    rows.put(batches.getJSONObject(i));
                }
                return rows;
            }
            case "非批号盘点详情": {
                JSONArray rows = header(server, whid, goodsid);
                JSONObject line = server.rows("SELECT COALESCE(CAST(C.ID AS VARCHAR), '') AS ID, COALESCE(C.STATES, '否') AS STATES,"
                                + " COALESCE(CAST(C.ACTUALNUM AS VARCHAR), '') AS ACTUALNUM, K.PLACENUM FROM"
                                + " (SELECT SUM(B.NUM) AS PLACENUM FROM DELIVERY_WAREHOUSE W JOIN DELIVERY_BOOK B ON B.ORGID = W.ORGID"
                                + " AND B.WHCODE = W.WHCODE WHERE W.WHID = ? AND B.GOODSID = ?) K"
                                + " LEFT JOIN DELIVERY_COUNTS C ON C.WHID = ? AND C.GOODSID = ? AND C.BATCHCODE = ''",
                        whid, goodsid, whid, goodsid).getJSONObject(0);
                return rows.put(line);
            }
            case "添加批号":
                return server.rows("SELECT DISTINCT B.BATCHCODE, CAST(DATEADD('DAY', -365, B.VALDATE) AS VARCHAR) AS PRODUCEDATE,"
                                + " CAST(B.VALDATE AS VARCHAR) AS VALDATE, COALESCE((SELECT SUM(H.NUM) FROM DELIVERY_WAREHOUSE W JOIN DELIVERY_BOOK H"
                                + " ON H.ORGID = W.ORGID AND H.WHCODE = W.WHCODE WHERE W.WHID = ? AND H.GOODSID = B.GOODSID AND H.BATCHCODE = B.BATCHCODE), 0) AS PLACENUM,"
                                + " ? AS LOCATID, '' AS ANGLEID FROM DELIVERY_BOOK B JOIN ORGS O ON O.ORGID = B.ORGID WHERE O.ENTID = ? AND B.GOODSID = ? AND B.BATCHCODE = ?",
                        whid, whid, request.get("in_entid"), goodsid, request.get("in_spjs").trim());
            case "批号盘点确定":
            case "非批号盘点确定":
                return confirm(server, request);
            default:
                throw new BusinessServer.Refusal("4001", "未知的盘点类型");
        }
    }

    /** The amount of an order: its lines at the goods' retail prices. */
    private static final String AMOUNT = "(SELECT CAST(SUM(L.NUM * G.RETAILP) AS DECIMAL(12,2)) FROM DELIVERY_ORDERLINES L"
            + " JOIN GOODS G ON G.GOODSID = L.GOODSID WHERE L.BILLNO = O.BILLNO)";

    /** What is still owed on an order: its amount less what was collected on delivery. */
    private static final String OWED = "(" + AMOUNT + " - COALESCE((SELECT SUM(P.AMOUNT) FROM DELIVERY_PAYMENTS P WHERE P.BILLNO = O.BILLNO), 0))";

    /**
     * A clerk's orders of one state ("2": all of them), or with no state and no clerk the
     * enterprise's new orders that nobody took yet; newest first, one page, as the first table of
     * Msg_info.
     */
    private static JSONArray orders(BusinessServer server, BusinessServer.Request request) throws Exception {
        int pagenum = Integer.parseInt(request.get("PageNum"));
        String state = request.get("State").isEmpty() ? "-2" : request.get("State");
        return new JSONArray().put(server.rows("SELECT ROW_NUMBER() OVER (ORDER BY O.DATES DESC) AS RN, O.BILLNO, R.ADDRESS AS ORGADDRESS,"
                        + " O.CLIENTADDRESS, CAST(O.DATES AS VARCHAR(19)) AS DATES, O.STATE, O.STATE AS DISTRIBUTIONCLERKSTATE, O.CONTACT,"
                        + " O.MOBILE, (SELECT SUM(L.NUM) FROM DELIVERY_ORDERLINES L WHERE L.BILLNO = O.BILLNO) AS NUM, O.CLIENTZB AS COORDINATE,"
                        + " O.CLIENTZB, " + AMOUNT + " AS PAIDINAMT, CAST(O.YPSRQ AS VARCHAR) AS YPSRQ, CAST(O.YPSRQ AS VARCHAR) AS YQDATE"
                        + " FROM DELIVERY_ORDERS O JOIN ORGS R ON R.ORGID = O.ORGID WHERE (? = '' OR O.ENTID = ?) AND O.STAFFID = ? AND (? = '2' OR O.STATE = ?)"
                        + " ORDER BY O.DATES DESC LIMIT ? OFFSET ?",
                request.get("Entid"), request.get("Entid"), request.get("UserId"), state, state, pagenum, (Integer.parseInt(request.get("Page")) - 1) * pagenum));
    }

    private static JSONArray result(String key, String value) throws Exception {
        return new JSONArray().put(new JSONObject().put(key, value).put("MSG", "1".equals(value) ? "成功" : "失败"));
    }

    /** The goods' own row that heads its count lines (STATES 空, which the screen skips as a line). */
    private static JSONArray header(BusinessServer server, String whid, String goodsid) throws Exception {
        return server.rows("SELECT DISTINCT " + GOODS_FIELDS + ", '' AS BATCHCODE, '' AS PRODUCEDATE, '' AS VALDATE,"
                + " '' AS PLACENUM, '' AS ACTUALNUM, '' AS ID, '空' AS STATES" + GOODS_FROM + " WHERE W.WHID = ? AND G.GOODSID = ?", whid, goodsid);
    }

    /**
     * Stores a counted line: the count replaces an earlier one of the same line, or, for counts
     * without batches in the "附加" way, is added to it; the difference to the book is kept with it.
     */
    private static JSONArray confirm(BusinessServer server, BusinessServer.Request request) throws Exception {
        BigDecimal actual;
        BigDecimal book;
        try {
            actual = new BigDecimal(request.get("in_actualnum").trim());
            book = request.get("in_booknum").trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(request.get("in_booknum").trim());
        } catch (NumberFormatException e) {
            throw new BusinessServer.Refusal("4002", "数量不是数字");
        }
        String whid = request.get("in_whid");
        String goodsid = request.get("in_goodsid");
        String batch = request.get("in_batchcode");
        JSONArray earlier = server.rows("SELECT ID, ACTUALNUM FROM DELIVERY_COUNTS WHERE WHID = ? AND GOODSID = ? AND BATCHCODE = ?",
                whid, goodsid, batch);
        if (earlier.length() == 0) {
            server.update("INSERT INTO DELIVERY_COUNTS (WHID, GOODSID, BATCHCODE, PRODUCEDATE, VALDATE, BOOKNUM, ACTUALNUM, DIFFNUM, STATES,"
                            + " STAFFID, PDTIME) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, CURRENT_TIMESTAMP)",
                    whid, goodsid, batch, request.get("in_producedate"), request.get("in_valdate"), book, actual, actual.subtract(book),
                    request.get("in_states"), request.get("in_staffid"));
        } else {
            if ("附加".equals(request.get("in_pdlx"))) {
                actual = actual.add(new BigDecimal(earlier.getJSONObject(0).getString("ACTUALNUM")));
            }
            server.update("UPDATE DELIVERY_COUNTS SET BOOKNUM = ?, ACTUALNUM = ?, DIFFNUM = ?, STATES = ?, STAFFID = ?, PDTIME = CURRENT_TIMESTAMP"
                            + " WHERE ID = ?", book, actual, actual.subtract(book), request.get("in_states"), request.get("in_staffid"),
                    earlier.getJSONObject(0).getInt("ID"));
        }
        return new JSONArray().put(new JSONObject().put("TS", "成功"));
    }
}
