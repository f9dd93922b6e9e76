package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Paths of placing an order for a customer (goods search and details, the cart, submitting it),
 * the transaction lists by state, payments received against orders, and store goods. A cart
 * (ORDERS_CART) belongs to a card code (a member's card, or the user id for a walk-in customer)
 * and holds goods lines; submitting it makes an order (ORDERS_BILL, ORDERS_BILLLINE) whose total
 * is the sum of its lines. An order is in state 0 (to pay) until payments (ORDERS_PAYMENT) cover
 * its total, then 1 (to receive); 2 (received) is set by delivery. Prices are the goods' retail
 * price, or the member price of ORDERS_GOODS for a member's card; stock is the shop's STOCK.
 * The online payment service is not rebuilt: its code is a picture path and it answers unpaid.
 */
class OrdersRoutes {
    /** One goods row as the order screens read it, for the shop given as the second parameter. */
    private static final String GOODS_ROW = "SELECT G.GOODSID, G.GOODSCODE, G.GOODSNAME, G.GOODSSPEC, G.UNIT, G.BARCODE,"
            + " G.MANUFACTURER AS PLACE, G.RETAILP AS PRICE, O.MEPRICE, O.JIANJIA,"
            + " (SELECT COALESCE(SUM(S.NUM), 0) FROM STOCK S WHERE S.GOODSID = G.GOODSID AND S.ORGID = ?) AS PLACENUM,"
            + " (SELECT MIN(S.BATCHCODE) FROM STOCK S WHERE S.GOODSID = G.GOODSID) AS BATCHCODE"
            + " FROM GOODS G JOIN ORDERS_GOODS O ON O.GOODSID = G.GOODSID";

    static void register(BusinessServer server) throws Exception {
        server.load("seed-orders.sql");
        BusinessServer.Route search = request -> new JSONArray().put(searchGoods(server, request));
        server.route("/Goods/GetGoodsInfoHandlertwo.ashx", search);
        server.route("/Goods/GetGoodsInfoHandler.ashx", search);
        BusinessServer.Route details = request -> goodsDetails(server, request);
        server.route("/shoppingcar/SearchGoodsDetails.ashx", details);
        server.route("/Goods/GetOnlyGoodsInfoHandlertwo.ashx", details);
        server.route("/shoppingcar/SelectShoppingCarHandler.ashx", request -> new JSONArray()
                .put(server.rows("SELECT CARDID, CARDCODE, NAME AS CONTACT, MOBILE AS TELEPHONE FROM MEMBERS WHERE CARDCODE = ?",
                        request.get("CarCode")))
                .put(server.rows("SELECT CARNO FROM ORDERS_CART WHERE CARDCODE = ? AND USERID = ?",
                        cardCode(request), request.get("UserId"))));
        server.route("/shoppingcar/ADDSHOPCARDCX.ashx", request -> {
            String carNo = addToCart(server, request);
            return new JSONArray().put(new JSONObject().put("CARNO", carNo).put("RESULT", carNo.isEmpty() ? "0" : "1"));
        });
        server.route("/shoppingcar/AddShoppingCarHandler.ashx",
                request -> new JSONArray().put(new JSONObject().put("CARNO", addToCart(server, request))));
        BusinessServer.Route cart = request -> server.rows("SELECT G.GOODSCODE, G.GOODSNAME, L.NUM, L.PRICE,"
                        + " CAST(L.NUM * L.PRICE AS DECIMAL(12,2)) AS AMOUNT, L.GOODSID, L.CARSN, L.CXPH, L.PROMID, L.ISZP, L.ISTC,"
                        + " (SELECT COALESCE(SUM(S.NUM), 0) FROM STOCK S WHERE S.GOODSID = L.GOODSID AND S.ORGID = C.ORGID) AS PLACENUM"
                        + " FROM ORDERS_CARTLINE L JOIN ORDERS_CART C ON C.CARNO = L.CARNO JOIN GOODS G ON G.GOODSID = L.GOODSID"
                        + " WHERE L.CARNO = ? ORDER BY L.CARSN",
                request.get("CarNo"));
        server.route("/shoppingcar/ShoppingCarGoodsListHandlertwo.ashx", cart);
        server.route("/shoppingcar/ShoppingCarGoodsListHandler.ashx", cart);
        server.route("/shoppingcar/DELETEGOODS.ashx", request -> result(server.update(
                "DELETE FROM ORDERS_CARTLINE WHERE CARNO = ? AND CARSN = ?",
                first(request, "CardNo", "CarNo"), request.get("Carsn")) > 0));
        server.route("/shoppingcar/UpShoppingCarGoodsNumHandlertwo.ashx", request -> {
            int num = Integer.parseInt(request.get("Num"));
            return result(num > 0 && server.update("UPDATE ORDERS_CARTLINE L SET NUM = ? WHERE CARNO = ? AND CARSN = ?"
                            + " AND ? <= (SELECT COALESCE(SUM(S.NUM), 0) FROM STOCK S WHERE S.GOODSID = L.GOODSID"
                            + " AND S.ORGID = (SELECT ORGID FROM ORDERS_CART WHERE CARNO = L.CARNO))",
                    num, request.get("CarNo"), request.get("Carsn"), num) > 0);
        });
        server.route("/shoppingcar/ClearShoppingCarHandler.ashx", request -> result(server.update(
                "DELETE FROM ORDERS_CARTLINE WHERE CARNO = ?", request.get("CarNo")) > 0));
        BusinessServer.Route promotions = request -> server.rows("SELECT BILLSN, PROMID, PROMCON, THANNUM, ISMEMBER"
                + " FROM ORDERS_PROMO WHERE GOODSID = ? AND KIND = ? ORDER BY BILLSN", request.get("GoodsId"), "SZ");
        server.route("/shoppingcar/SELECTSZ.ashx", promotions);
        server.route("/shoppingcar/SELECTTC.ashx", request -> server.rows("SELECT BILLSN, PROMID, PROMCON, THANNUM, ISMEMBER"
                + " FROM ORDERS_PROMO WHERE GOODSID = ? AND KIND = ? ORDER BY BILLSN", request.get("GoodsId"), "TC"));
        server.route("/shoppingcar/ChangeUserHandler.ashx", request -> server.rows(
                "SELECT STAFFID, STAFFNAME FROM USERS WHERE ORGID = ? ORDER BY STAFFID", request.get("OrgId")));
        server.route("/shoppingcar/SubmitShoppinCarOrderHandlertwo.ashx", request -> submit(server, request));
        server.route("/orderlist/TransactionDetailsHandler.ashx", request -> orders(server, request));
        server.route("/orderlist/TransactiondtHandler.ashx", request -> new JSONArray()
                .put(server.rows(BILL + " WHERE B.BILLNO = ?", request.get("Billno")))
                .put(server.rows("SELECT G.GOODSNAME, G.GOODSCODE, L.NUM, L.PRICE, L.AMOUNT FROM ORDERS_BILLLINE L"
                        + " JOIN GOODS G ON G.GOODSID = L.GOODSID WHERE L.BILLNO = ? ORDER BY L.LINENO", request.get("Billno"))));
        server.route("/pay/payHandler.ashx", request -> new JSONArray().put(new JSONObject()
                .put("imgurl", BusinessServer.base(0) + "/pay/code.png")));
        server.route("/pay/payStateHandler.ashx", request -> new JSONArray().put(new JSONObject().put("PayState", "0")));
    }

    /** An order's header, as the lists and the details read it. */
    private static final String BILL = "SELECT B.BILLNO, FORMATDATETIME(B.DATES, 'yyyy-MM-dd HH:mm:ss') AS DATES, B.RECAMT,"
            + " B.PAIDAMT, B.RECAMT - B.PAIDAMT AS OWED, B.LXR, B.PHONENUMBER, B.ADDRESS, B.CARDCODE, B.STATE,"
            + " CASE B.PAYTYPE WHEN '0' THEN '柜台结算' WHEN '1' THEN '货到付款' ELSE B.PAYTYPE END AS PAYTYPE,"
            + " CASE B.SENDTYPE WHEN '0' THEN '自提' WHEN '1' THEN '配送' ELSE B.SENDTYPE END AS DISPATCHING"
            + " FROM ORDERS_BILL B";

    private static JSONArray searchGoods(BusinessServer server, BusinessServer.Request request) throws Exception {
        String word = request.get("GoodsInfo").trim();
        int pageNum = request.get("PageNum").isEmpty() ? 10 : Integer.parseInt(request.get("PageNum"));
        int page = request.get("Page").isEmpty() ? 1 : Integer.parseInt(request.get("Page"));
        return server.rows("SELECT ROWNUM() AS RN, R.* FROM (" + GOODS_ROW
                        + " WHERE LOCATE(?, G.GOODSNAME) > 0 OR LOCATE(?, G.GOODSCODE) > 0 OR G.BARCODE = ?"
                        + " ORDER BY G.GOODSCODE) R LIMIT ? OFFSET ?",
                shop(request), word, word, word, pageNum, (page - 1) * pageNum);
    }

    /** A goods item found by id, code or bar code, with its promotions as the second table; nothing if unknown. */
    private static JSONArray goodsDetails(BusinessServer server, BusinessServer.Request request) throws Exception {
        String id = request.get("GoodsId").trim();
        JSONArray goods = server.rows(GOODS_ROW + " WHERE G.GOODSID = ? OR G.GOODSCODE = ? OR G.BARCODE = ?",
                shop(request), id, id, id);
        if (goods.length() == 0) {
            return new JSONArray();
        }
        String goodsId = goods.getJSONObject(0).getString("GOODSID");
        return new JSONArray().put(goods).put(server.rows(
                "SELECT PROMCON AS CX FROM ORDERS_PROMO WHERE GOODSID = ? ORDER BY BILLSN", goodsId));
    }

    /**
     * Adds a goods line to the customer's cart, making the cart first if there is none; the price is
     * the one the screen showed. No line (an empty cart number) when the number is not positive or
     * exceeds the shop's stock.
     */
    private static String addToCart(BusinessServer server, BusinessServer.Request request) throws Exception {
        String userId = request.get("UserId");
        String orgId = first(request, "OrgId", "Orgid");
        if (orgId.isEmpty()) {
            orgId = server.rows("SELECT ORGID FROM USERS WHERE STAFFID = ?", userId).optJSONObject(0).optString("ORGID");
        }
        int num = Integer.parseInt(request.get("Num"));
        JSONArray stock = server.rows("SELECT COALESCE(SUM(NUM), 0) AS N FROM STOCK WHERE GOODSID = ? AND ORGID = ?",
                request.get("GoodsId"), orgId);
        if (num <= 0 || num > stock.getJSONObject(0).getInt("N")) {
            return "";
        }
        String card = cardCode(request);
        JSONArray carts = server.rows("SELECT CARNO FROM ORDERS_CART WHERE CARDCODE = ? AND USERID = ?", card, userId);
        String carNo;
        if (carts.length() > 0) {
            carNo = carts.getJSONObject(0).getString("CARNO");
        } else {
            carNo = "GWC" + server.rows("SELECT NEXT VALUE FOR ORDERS_SEQ AS N").getJSONObject(0).getString("N");
            server.update("INSERT INTO ORDERS_CART (CARNO, CARDCODE, USERID, ORGID) VALUES (?, ?, ?, ?)", carNo, card, userId, orgId);
        }
        server.update("INSERT INTO ORDERS_CARTLINE (CARNO, GOODSID, NUM, PRICE, PROMID, CXPH, ISZP, ISTC)"
                        + " VALUES (?, ?, ?, ?, ?, ?, 'N', 'N')",
                carNo, request.get("GoodsId"), num, new BigDecimal(request.get("Price")),
                request.get("Promid"), request.get("Sn"));
        return carNo;
    }

    /** Makes an order of the cart's lines and empties the cart. */
    private static JSONArray submit(BusinessServer server, BusinessServer.Request request) throws Exception {
        String carNo = request.get("CarNo");
        JSONArray carts = server.rows("SELECT CARDCODE, ORGID FROM ORDERS_CART WHERE CARNO = ?", carNo);
        JSONArray lines = server.rows("SELECT GOODSID, NUM, PRICE FROM ORDERS_CARTLINE WHERE CARNO = ? ORDER BY CARSN", carNo);
        if (carts.length() == 0 || lines.length() == 0) {
            return new JSONArray().put(new JSONObject().put("MESSAGE", "购物车是空的").put("BILLNO", ""));
        }
        String billNo = "DD" + new SimpleDateFormat("yyyyMMdd").format(new Date())
                + server.rows("SELECT NEXT VALUE FOR ORDERS_SEQ AS N").getJSONObject(0).getString("N");
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; i < lines.length(); i++) {
            JSONObject line = lines.getJSONObject(i);
            BigDecimal amount = new BigDecimal(line.getString("PRICE")).multiply(new BigDecimal(line.getString("NUM")));
            total = total.add(amount);
            server.update("INSERT INTO ORDERS_BILLLINE (BILLNO, LINENO, GOODSID, NUM, PRICE, AMOUNT) VALUES (?, ?, ?, ?, ?, ?)",
                    billNo, i + 1, line.getString("GOODSID"), line.getInt("NUM"), new BigDecimal(line.getString("PRICE")), amount);
        }
        String orgId = first(request, "Orgid", "OrgId");
        server.update("INSERT INTO ORDERS_BILL (BILLNO, USERID, SALEMANID, ORGID, CARDCODE, DATES, RECAMT, PAIDAMT, LXR,"
                        + " PHONENUMBER, ADDRESS, PAYTYPE, SENDTYPE, ISFP, FPTT, BZ, FWM, STATE)"
                        + " VALUES (?, ?, ?, ?, ?, CURRENT_TIMESTAMP, ?, 0, ?, ?, ?, ?, ?, ?, ?, ?, ?, 0)",
                billNo, request.get("UserId"), request.get("SaleManId"),
                orgId.isEmpty() ? carts.getJSONObject(0).getString("ORGID") : orgId,
                carts.getJSONObject(0).getString("CARDCODE"), total,
                request.get("ContacterName"), request.get("PhoneNo"), request.get("Address"), request.get("PayType"),
                request.get("SendType"), request.get("Isfp"), request.get("Fptt"), request.get("BZ"), request.get("FWM"));
        server.update("DELETE FROM ORDERS_CARTLINE WHERE CARNO = ?", carNo);
        return new JSONArray().put(new JSONObject().put("MESSAGE", "下单成功").put("BILLNO", billNo));
    }

    /** The asking user's orders in one state, placed between two dates (yyyy-M-d), a page at a time. */
    private static JSONArray orders(BusinessServer server, BusinessServer.Request request) throws Exception {
        int pageNum = request.get("PageNum").isEmpty() ? 10 : Integer.parseInt(request.get("PageNum"));
        int page = request.get("Page").isEmpty() ? 1 : Integer.parseInt(request.get("Page"));
        return server.rows(BILL + " WHERE B.USERID = ? AND B.STATE = ? AND CAST(B.DATES AS DATE) BETWEEN ? AND ?"
                        + " ORDER BY B.BILLNO DESC LIMIT ? OFFSET ?",
                request.get("UserId"), Integer.parseInt(request.get("State")), date(request.get("SDate")),
                date(request.get("EDate")), pageNum, (page - 1) * pageNum);
    }

    static java.sql.Date date(String text) throws Exception {
        return new java.sql.Date(new SimpleDateFormat("yyyy-M-d").parse(text.trim()).getTime());
    }

    /** The customer a cart belongs to: the card code, or the user for a walk-in customer. */
    private static String cardCode(BusinessServer.Request request) {
        String card = first(request, "CardCode", "CarCode");
        return card.isEmpty() || card.equals("null") ? request.get("UserId") : card;
    }

    private static String shop(BusinessServer.Request request) {
        return first(request, "Orgid", "OrgId");
    }

    private static String first(BusinessServer.Request request, String key, String other) {
        String value = request.get(key);
        return value.isEmpty() ? request.get(other) : value;
    }

    private static JSONArray result(boolean done) throws Exception {
        return new JSONArray().put(new JSONObject().put("RESULT", done ? "true" : "false"));
    }
}
