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
            + " G.MANUFACTURER AS PLACE, G.RETAILP AS PRICE, O.MEPRICE, O.JIANJIA, G.RETAILP, O.MEPRICE AS MEMPRICE,"
            + " G.RETAILP AS KF_CXLJ, G.MANUFACTURER, (SELECT MIN(S.PLACE) FROM STOCK S WHERE S.GOODSID = G.GOODSID) AS LOCATID,"
            + " '' AS ANGLEID, '' AS OWNERID,"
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
        server.route("/shoppingcar/SelectShoppingCarHandler.ashx", request -> carts(server, request));
        server.route("/shoppingcar/ADDSHOPCARDCX.ashx", request -> {
            String carNo = addToCart(server, request);
            return new JSONArray().put(new JSONObject().put("CARNO", carNo).put("RESULT", carNo.isEmpty() ? "0" : "1"));
        });
        server.route("/shoppingcar/AddShoppingCarHandler.ashx",
                request -> new JSONArray().put(new JSONObject().put("CARNO", addToCart(server, request))));
        BusinessServer.Route cart = request -> server.rows("SELECT G.GOODSCODE, G.GOODSNAME, G.UNIT, L.NUM, L.PRICE,"
                        + " L.PRICE AS TAXPRICE, CAST(L.NUM * L.PRICE AS DECIMAL(12,2)) AS AMOUNT,"
                        + " CAST(L.NUM * L.PRICE AS DECIMAL(12,2)) AS TAXAMOUNT, L.GOODSID, L.CARSN, L.CXPH, L.PROMID, L.ISZP, L.ISTC,"
                        + " COALESCE(L.CXPH, '') AS BATCHCODE, L.ISZP AS IS_ZP, L.CXTYPE AS CX_TYPE, L.CXTYPE AS PROMTYPE,"
                        + " L.WHID, L.LOCATID, L.ANGLEID, L.OWNERID,"
                        + " COALESCE((SELECT M.CARDID FROM MEMBERS M WHERE M.CARDCODE = C.CARDCODE), '') AS CARDID,"
                        + " CASE WHEN EXISTS (SELECT 1 FROM MEMBERS M WHERE M.CARDCODE = C.CARDCODE) THEN 'Y' ELSE 'N' END AS IS_HYSP,"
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
        server.route("/Goods/GetOnlyGoodsInfoHandler.ashx", request -> new JSONArray()
                .put(server.rows("SELECT G.GOODSID, G.GOODSNAME, G.GOODSSPEC, G.UNIT, G.RETAILP, O.MEPRICE AS MEMPRICE,"
                        + " G.RETAILP AS KF_CXLJ, (SELECT COALESCE(SUM(S.NUM), 0) FROM STOCK S WHERE S.GOODSID = G.GOODSID"
                        + " AND S.ORGID = ?) AS PLACENUM FROM GOODS G JOIN ORDERS_GOODS O ON O.GOODSID = G.GOODSID WHERE G.GOODSID = ?",
                        request.get("OrgId"), request.get("GoodsId")))
                .put(server.rows("SELECT BILLSN AS PROMID, PROMCON AS CX,"
                        + " CASE KIND WHEN 'TC' THEN 'PromPackages' ELSE 'PromGifts' END AS CX_TYPE"
                        + " FROM ORDERS_PROMO WHERE GOODSID = ? ORDER BY BILLSN", request.get("GoodsId"))));
        server.route("/Goods/GetHuoWei_BaiJia.ashx", request -> new JSONArray().put(server.rows(
                "SELECT DISTINCT S.WHCODE AS WHID, O.ORGNAME || '仓库' AS WHNAME, '门店仓' AS \"仓库类型\" FROM STOCK S"
                        + " JOIN ORGS O ON O.ORGID = S.ORGID WHERE S.ORGID = ? ORDER BY WHID", request.get("OrgId"))));
        server.route("/Goods/GetCXHZ.ashx", request -> promotionsToJoin(server, request));
        server.route("/Goods/Addshoppingcar.ashx", request -> changeCart(server, request));
        server.route("/shoppingcar/SubmitShoppinCarOrderHandlertwo.ashx", request -> submit(server, request));
        server.route("/orderlist/TransactionDetailsHandler.ashx", request -> orders(server, request));
        server.route("/orderlist/TransactiondtHandler.ashx", request -> new JSONArray()
                .put(server.rows(BILL + " WHERE B.BILLNO = ?", request.get("Billno")))
                .put(server.rows("SELECT G.GOODSNAME, G.GOODSCODE, L.NUM, L.PRICE, L.AMOUNT FROM ORDERS_BILLLINE L"
                        + " JOIN GOODS G ON G.GOODSID = L.GOODSID WHERE L.BILLNO = ? ORDER BY L.LINENO", request.get("Billno"))));
        server.route("/shoppingcar/SettlementHanlder.ashx", request -> settlement(server, request));
        server.route("/Goods/app_mdqh.ashx", request -> storeGoods(server, request));
        server.route("/pay/payHandler.ashx", request -> new JSONArray().put(new JSONObject()
                .put("imgurl", BusinessServer.base(0) + "/pay/code.png")));
        server.route("/pay/payStateHandler.ashx", request -> new JSONArray().put(new JSONObject().put("PayState", "0")));
    }

    /**
     * The asking user's carts of one card code (all that hold goods when none is given), each with
     * its total; the first table says whether any was found and holds the card's member.
     */
    private static JSONArray carts(BusinessServer server, BusinessServer.Request request) throws Exception {
        String code = request.get("CarCode").trim();
        JSONArray carts = server.rows("SELECT C.CARNO, C.CARNO AS CARNM, C.CARDCODE,"
                        + " FORMATDATETIME(C.CREATED, 'yyyy-MM-dd HH:mm') AS DATES, FORMATDATETIME(C.CREATED, 'yyyy-MM-dd HH:mm') AS CREATETIME,"
                        + " CAST(COALESCE(SUM(L.NUM * L.PRICE), 0) AS DECIMAL(12,2)) AS AMOUNT,"
                        + " CAST(COALESCE(SUM(L.NUM * L.PRICE), 0) AS DECIMAL(12,2)) AS TAXAMOUNT"
                        + " FROM ORDERS_CART C LEFT JOIN ORDERS_CARTLINE L ON L.CARNO = C.CARNO WHERE C.USERID = ?"
                        + " AND (C.CARDCODE = ? OR ? = '') GROUP BY C.CARNO, C.CARDCODE, C.CREATED"
                        + " HAVING ? <> '' OR COUNT(L.CARSN) > 0 ORDER BY C.CARNO",
                request.get("UserId"), code, code, code);
        JSONArray member = server.rows("SELECT CARDID, CARDCODE, NAME AS CONTACT, MOBILE AS TELEPHONE FROM MEMBERS WHERE CARDCODE = ?", code);
        JSONObject head = member.length() > 0 ? member.getJSONObject(0) : new JSONObject();
        return new JSONArray().put(new JSONArray().put(head.put("RESULT", carts.length() > 0 ? "1" : "0"))).put(carts);
    }

    /** The card code of the second package's cart: the member of the card id, or "0" for a walk-in customer (as the order screen asks). */
    private static String memberCard(BusinessServer server, BusinessServer.Request request) throws Exception {
        JSONArray member = server.rows("SELECT CARDCODE FROM MEMBERS WHERE CARDID = ?", request.get("CardId"));
        return member.length() > 0 ? member.getJSONObject(0).getString("CARDCODE") : "0";
    }

    private static int stock(BusinessServer server, String goodsId, String orgId) throws Exception {
        return server.rows("SELECT COALESCE(SUM(NUM), 0) AS N FROM STOCK WHERE GOODSID = ? AND ORGID = ?", goodsId, orgId)
                .getJSONObject(0).getInt("N");
    }

    /**
     * The customer's cart number (empty when there is none yet) and whether the card is a member's,
     * then the buy-and-get promotions the number bought reaches ("其他") or the goods of a set with
     * the batches the shop has of each ("套餐").
     */
    private static JSONArray promotionsToJoin(BusinessServer server, BusinessServer.Request request) throws Exception {
        String card = memberCard(server, request);
        JSONArray carts = server.rows("SELECT CARNO FROM ORDERS_CART WHERE CARDCODE = ? AND USERID = ?", card, request.get("UserId"));
        String member = card.equals("0") ? "N" : "Y";
        JSONArray head = new JSONArray().put(new JSONObject()
                .put("CARNM", carts.length() > 0 ? carts.getJSONObject(0).getString("CARNO") : "").put("IS_HY", member));
        if (request.get("type").equals("套餐")) {
            return new JSONArray().put(head).put(server.rows("SELECT G.GOODSNAME, S.BATCHCODE, S.PLACE AS LOCATID, S.WHCODE AS ANGLEID,"
                            + " S.ORGID AS OWNERID FROM ORDERS_PACKLINE P JOIN GOODS G ON G.GOODSID = P.GOODSID JOIN STOCK S"
                            + " ON S.GOODSID = P.GOODSID AND S.ORGID = ? WHERE P.BILLSN = ? ORDER BY G.GOODSCODE, S.BATCHCODE",
                    request.get("OrgId"), request.get("PromId")));
        }
        return new JSONArray().put(head).put(server.rows("SELECT BILLSN AS PROMID, PROMCON AS PROMNAME, KIND AS TYPE, '买赠' AS CXTYPE"
                        + " FROM ORDERS_PROMO WHERE GOODSID = ? AND KIND = 'SZ' AND THANNUM <= ? AND (ISMEMBER = 'N' OR ? = 'Y')"
                        + " ORDER BY BILLSN",
                request.get("GoodsId"), (int) Float.parseFloat(request.get("num")), member));
    }

    /**
     * The second package's cart changes ("cztype"): a line deleted, its number changed, or goods
     * added ("type"): without a promotion, joining a buy-and-get promotion (answered with the gift's
     * batches to pick, BJ 1, when the number reaches it), the gift itself at no price, or a set in
     * "fs" copies at the set's prices. Numbers beyond the shop's stock are refused.
     */
    private static JSONArray changeCart(BusinessServer server, BusinessServer.Request request) throws Exception {
        String carNo = request.get("Carnm");
        String change = request.get("cztype");
        String orgId = request.get("OrgId");
        if (change.equals("删除")) {
            return told(server.update("DELETE FROM ORDERS_CARTLINE WHERE CARNO = ? AND CARSN = ?",
                    carNo, Integer.parseInt(request.get("carsn"))) > 0 ? "删除成功" : "购物车里没有这件商品");
        }
        int num = (int) Float.parseFloat(request.get("num"));
        if (change.equals("修改")) {
            JSONArray line = server.rows("SELECT GOODSID FROM ORDERS_CARTLINE WHERE CARNO = ? AND CARSN = ?",
                    carNo, Integer.parseInt(request.get("carsn")));
            if (line.length() == 0) {
                return told("购物车里没有这件商品");
            }
            if (num <= 0 || num > stock(server, line.getJSONObject(0).getString("GOODSID"), orgId)) {
                return told(num <= 0 ? "数量必须大于0" : "库存不足");
            }
            server.update("UPDATE ORDERS_CARTLINE SET NUM = ? WHERE CARNO = ? AND CARSN = ?", num, carNo, Integer.parseInt(request.get("carsn")));
            return told("修改成功");
        }
        String type = request.get("type");
        String promotion = request.get("PromId");
        JSONArray lines = type.equals("套餐批号确认")
                ? server.rows("SELECT GOODSID, NUM * ? AS NUM, PRICE FROM ORDERS_PACKLINE WHERE BILLSN = ? ORDER BY GOODSID",
                        (int) Float.parseFloat(request.get("fs")), promotion)
                : server.rows("SELECT G.GOODSID, ? AS NUM, CASE WHEN ? THEN 0 WHEN ? = 'Y' THEN O.MEPRICE ELSE G.RETAILP END AS PRICE"
                        + " FROM GOODS G JOIN ORDERS_GOODS O ON O.GOODSID = G.GOODSID WHERE G.GOODSID = ?",
                        num, type.equals("赠品添加"), request.get("is_hy"), request.get("GoodsId"));
        if (lines.length() == 0) {
            return told("没有这件商品");
        }
        for (int i = 0; i < lines.length(); i++) {
            JSONObject line = lines.getJSONObject(i);
            if (line.getInt("NUM") <= 0 || line.getInt("NUM") > stock(server, line.getString("GOODSID"), orgId)) {
                return told(line.getInt("NUM") <= 0 ? "数量必须大于0" : "库存不足");
            }
        }
        if (carNo.isEmpty()) {
            String card = memberCard(server, request);
            JSONArray carts = server.rows("SELECT CARNO FROM ORDERS_CART WHERE CARDCODE = ? AND USERID = ?", card, request.get("UserId"));
            if (carts.length() > 0) {
                carNo = carts.getJSONObject(0).getString("CARNO");
            } else {
                carNo = "GWC" + server.rows("SELECT NEXT VALUE FOR ORDERS_SEQ AS N").getJSONObject(0).getString("N");
                server.update("INSERT INTO ORDERS_CART (CARNO, CARDCODE, USERID, ORGID) VALUES (?, ?, ?, ?)",
                        carNo, card, request.get("UserId"), orgId);
            }
        }
        String kind = type.equals("套餐批号确认") ? "套餐" : type.equals("赠品添加") ? "赠品" : type.equals("商品添加") ? "买赠" : "";
        String[] locat = request.get("locatid").split(",", -1);
        String[] angle = request.get("angleid").split(",", -1);
        String[] owner = request.get("ownerid").split(",", -1);
        for (int i = 0; i < lines.length(); i++) {
            JSONObject line = lines.getJSONObject(i);
            server.update("INSERT INTO ORDERS_CARTLINE (CARNO, GOODSID, NUM, PRICE, PROMID, CXPH, ISZP, ISTC, CXTYPE, WHID,"
                            + " LOCATID, ANGLEID, OWNERID) VALUES (?, ?, ?, ?, ?, '', ?, ?, ?, ?, ?, ?, ?)",
                    carNo, line.getString("GOODSID"), line.getInt("NUM"), new BigDecimal(line.getString("PRICE")),
                    kind.isEmpty() ? "" : promotion, kind.equals("赠品") ? "Y" : "N", kind.equals("套餐") ? "Y" : "N", kind,
                    request.get("wh_id"), i < locat.length ? locat[i] : "", i < angle.length ? angle[i] : "", i < owner.length ? owner[i] : "");
        }
        if (kind.equals("买赠")) {
            JSONArray promo = server.rows("SELECT GOODSID, THANNUM FROM ORDERS_PROMO WHERE BILLSN = ?", promotion);
            int gifts = promo.length() == 0 ? 0 : num / promo.getJSONObject(0).getInt("THANNUM");
            if (gifts > 0) {
                return new JSONArray().put(new JSONArray().put(new JSONObject().put("BJ", "1"))).put(server.rows(
                        "SELECT G.GOODSNAME, ? AS NUM, G.UNIT, G.GOODSID, S.BATCHCODE, S.PLACE AS LOCATID, S.WHCODE AS ANGLEID,"
                                + " S.ORGID AS OWNERID FROM STOCK S JOIN GOODS G ON G.GOODSID = S.GOODSID"
                                + " WHERE S.GOODSID = ? AND S.ORGID = ? AND S.NUM > 0 ORDER BY S.BATCHCODE",
                        gifts, promo.getJSONObject(0).getString("GOODSID"), orgId));
            }
        }
        return told(kind.equals("套餐") ? "套餐已加入购物车" : kind.equals("赠品") ? "赠品已加入购物车" : "加入购物车成功");
    }

    /** The second package's cart answer: done (BJ 0) with a message for the user. */
    private static JSONArray told(String text) throws Exception {
        return new JSONArray().put(new JSONArray().put(new JSONObject().put("BJ", "0")))
                .put(new JSONArray().put(new JSONObject().put("TS", text)));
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
        String billNo = bill(server, request.get("CarNo"), request.get("UserId"), request.get("SaleManId"),
                first(request, "Orgid", "OrgId"), request.get("ContacterName"), request.get("PhoneNo"), request.get("Address"),
                request.get("PayType"), request.get("SendType"), request.get("Isfp"), request.get("Fptt"), request.get("BZ"),
                request.get("FWM"));
        return new JSONArray().put(new JSONObject().put("MESSAGE", billNo.isEmpty() ? "购物车是空的" : "下单成功").put("BILLNO", billNo));
    }

    /** An order (to pay) of a cart's lines, the cart emptied; its number, or "" for an unknown or empty cart. */
    private static String bill(BusinessServer server, String carNo, String userId, String saleManId, String orgId,
                               Object... contact) throws Exception {
        JSONArray carts = server.rows("SELECT CARDCODE, ORGID FROM ORDERS_CART WHERE CARNO = ?", carNo);
        JSONArray lines = server.rows("SELECT GOODSID, NUM, PRICE FROM ORDERS_CARTLINE WHERE CARNO = ? ORDER BY CARSN", carNo);
        if (carts.length() == 0 || lines.length() == 0) {
            return "";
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
        Object[] args = new Object[15];
        args[0] = billNo;
        args[1] = userId;
        args[2] = saleManId;
        args[3] = orgId.isEmpty() ? carts.getJSONObject(0).getString("ORGID") : orgId;
        args[4] = carts.getJSONObject(0).getString("CARDCODE");
        args[5] = total;
        for (int i = 0; i < 9; i++) {
            args[6 + i] = i < contact.length ? contact[i] : "";
        }
        server.update("INSERT INTO ORDERS_BILL (BILLNO, USERID, SALEMANID, ORGID, CARDCODE, DATES, RECAMT, PAIDAMT, LXR,"
                + " PHONENUMBER, ADDRESS, PAYTYPE, SENDTYPE, ISFP, FPTT, BZ, FWM, STATE)"
                + " VALUES (?, ?, ?, ?, ?, CURRENT_TIMESTAMP, ?, 0, ?, ?, ?, ?, ?, ?, ?, ?, ?, 0)", args);
        server.update("DELETE FROM ORDERS_CARTLINE WHERE CARNO = ?", carNo);
        return billNo;
    }

    /**
     * The asking user's orders in one state, placed between two dates (yyyy-M-d), a page at a time.
     * The baijialibrary screens ask with in_type: "汇总" lists unpaid (State 0) or paid (State 1)
     * orders as one table; "明细" gives one order's goods lines (with the customer) and its payments.
     */
    private static JSONArray orders(BusinessServer server, BusinessServer.Request request) throws Exception {
        if (request.get("in_type").equals("明细")) {
            String billNo = request.get("in_billno");
            return new JSONArray()
                    .put(server.rows("SELECT G.GOODSNAME, G.UNIT, L.NUM, L.PRICE AS TRAPRICE, L.AMOUNT AS PAIDINAMT,"
                            + " B.LXR AS CONTACT, B.PHONENUMBER AS MOBILE, B.ADDRESS, '' AS POINT FROM ORDERS_BILLLINE L"
                            + " JOIN GOODS G ON G.GOODSID = L.GOODSID JOIN ORDERS_BILL B ON B.BILLNO = L.BILLNO"
                            + " WHERE L.BILLNO = ? ORDER BY L.LINENO", billNo))
                    .put(server.rows("SELECT P.PAYTYPE AS PAYMETNAME, P.AMOUNT AS PAIDINAMT FROM ORDERS_PAYMENT P"
                            + " WHERE P.BILLNO = ? ORDER BY P.PAYID", billNo));
        }
        if (request.get("in_type").equals("汇总")) {
            int page = Integer.parseInt(request.get("Page"));
            int pageNum = Integer.parseInt(request.get("PageNum"));
            return new JSONArray().put(server.rows("SELECT B.BILLNO, B.BILLNO AS BILLCODE, U.STAFFNAME,"
                            + " FORMATDATETIME(B.DATES, 'yyyy-MM-dd HH:mm') AS DATES, B.RECAMT FROM ORDERS_BILL B"
                            + " JOIN USERS U ON U.STAFFID = B.USERID WHERE B.USERID = ? AND (B.STATE = 0) = (? = 0)"
                            + " AND CAST(B.DATES AS DATE) BETWEEN ? AND ? ORDER BY B.BILLNO DESC LIMIT ? OFFSET ?",
                    request.get("UserId"), Integer.parseInt(request.get("State")), date(request.get("SDate")),
                    date(request.get("EDate")), pageNum, (page - 1) * pageNum));
        }
        int pageNum = request.get("PageNum").isEmpty() ? 10 : Integer.parseInt(request.get("PageNum"));
        int page = request.get("Page").isEmpty() ? 1 : Integer.parseInt(request.get("Page"));
        return server.rows(BILL + " WHERE B.USERID = ? AND B.STATE = ? AND CAST(B.DATES AS DATE) BETWEEN ? AND ?"
                        + " ORDER BY B.BILLNO DESC LIMIT ? OFFSET ?",
                request.get("UserId"), Integer.parseInt(request.get("State")), date(request.get("SDate")),
                date(request.get("EDate")), pageNum, (page - 1) * pageNum);
    }

    /**
     * Collecting payments of orders: the payment methods, the orders of the shop still owed, an
     * order's goods, and settling one ("结算": the payments "method|name|amount,..." less the change
     * and the rounding are what the order is paid; once it is paid in full it is to be received).
     */
    private static JSONArray settlement(BusinessServer server, BusinessServer.Request request) throws Exception {
        String type = request.get("type");
        String billNo = request.get("billno");
        if ("获取报表列表".equals(request.get("in_type"))) {
            // the custom report's list (BjgoodsRoutes' table)
            return server.rows("SELECT RPID, RPNAME FROM BJGOODS_CUSTOMREPORT WHERE ENTID = ? ORDER BY RPID", request.get("in_entid"));
        }
        if (type.equals("付款方式")) {
            return new JSONArray().put(server.rows("SELECT PAYMETID, PAYMETNAME, ISALIPAY, ISMICPAY, ISYXZL"
                    + " FROM ORDERS_PAYMETHOD ORDER BY PAYMETID"));
        }
        if (type.equals("获取划价列表")) {
            return new JSONArray().put(server.rows("SELECT B.BILLNO, B.BILLNO AS BILLCODE, RIGHT(B.BILLNO, 4) AS SMALLNO,"
                            + " B.LXR AS CONTACT, B.CARDCODE, B.BZ AS REMARK, FORMATDATETIME(B.DATES, 'yyyy-MM-dd') AS DATES,"
                            + " FORMATDATETIME(B.DATES, 'HH:mm') AS ONTIME, B.RECAMT - B.PAIDAMT AS RECAMT_COUNT,"
                            + " (SELECT COUNT(*) FROM ORDERS_BILLLINE L WHERE L.BILLNO = B.BILLNO) AS COPIES,"
                            + " (SELECT GROUP_CONCAT(G.GOODSNAME SEPARATOR '、') FROM ORDERS_BILLLINE L JOIN GOODS G"
                            + " ON G.GOODSID = L.GOODSID WHERE L.BILLNO = B.BILLNO) AS SUMMARIES"
                            + " FROM ORDERS_BILL B WHERE B.ORGID = ? AND B.STATE = 0"
                            + " AND (LOCATE(?, B.BILLNO) > 0 OR LOCATE(?, B.LXR) > 0 OR LOCATE(?, B.CARDCODE) > 0) ORDER BY B.BILLNO",
                    request.get("orgid"), request.get("var"), request.get("var"), request.get("var")));
        }
        if (type.equals("购物车结算") && !billNo.isEmpty()) {
            // direct collection: the cart becomes a counter order, which the payments then settle
            String made = bill(server, billNo, request.get("userid"), request.get("userid"), request.get("orgid"),
                    "", "", "", "0", "0", "N", "", "", "");
            billNo = made.isEmpty() ? billNo : made;
        }
        JSONArray bill = server.rows("SELECT RECAMT - PAIDAMT AS OWED, STATE FROM ORDERS_BILL WHERE BILLNO = ?", billNo);
        if (!type.equals("结算") && !type.equals("购物车结算")) {
            return new JSONArray().put(server.rows("SELECT G.GOODSCODE, G.GOODSNAME, G.GOODSSPEC, G.UNIT, G.MANUFACTURER,"
                    + " G.MANUFACTURER AS PLACE, G.RETAILP, L.NUM, L.AMOUNT AS RECAMT_COUNT, L.NUM AS COPIES, '' AS PRODUCEDATE,"
                    + " '' AS VALDATE, '' AS BATCHCODE FROM ORDERS_BILLLINE L JOIN GOODS G ON G.GOODSID = L.GOODSID"
                    + " WHERE L.BILLNO = ? ORDER BY L.LINENO", billNo));
        }
        if (bill.length() == 0 || bill.getJSONObject(0).getInt("STATE") != 0) {
            return new JSONArray().put(new JSONArray().put(new JSONObject().put("TS", "未找到待收款的单据")));
        }
        BigDecimal paid = BigDecimal.ZERO;
        for (String payment : request.get("skzh").isEmpty() ? new String[0] : request.get("skzh").split(",")) {
            String[] parts = payment.split("\\|");
            BigDecimal amount = new BigDecimal(parts[2]);
            paid = paid.add(amount);
            server.update("INSERT INTO ORDERS_PAYMENT (BILLNO, USERID, PAYTYPE, AMOUNT, PAYDATE) VALUES (?, ?, ?, ?, CURRENT_TIMESTAMP)",
                    billNo, request.get("userid"), parts[1], amount);
        }
        BigDecimal settled = paid.subtract(new BigDecimal(request.get("zlje"))).subtract(new BigDecimal(request.get("mlje")));
        server.update("UPDATE ORDERS_BILL SET PAIDAMT = PAIDAMT + ?, STATE = CASE WHEN PAIDAMT + ? >= RECAMT THEN 1 ELSE 0 END"
                + " WHERE BILLNO = ?", settled, settled, billNo);
        return new JSONArray().put(new JSONArray().put(new JSONObject().put("TS", "收款成功，单号：" + billNo)));
    }

    /**
     * The shop's goods request to head office ("请货单"): goods searched with the shop's stock, the
     * request's lines (ORDERS_REQLINE with no bill yet) added, changed, removed and cleared, and
     * submitted as a request bill. Answers hold the rows, then a table with the page count or the
     * message.
     */
    private static JSONArray storeGoods(BusinessServer server, BusinessServer.Request request) throws Exception {
        String type = request.get("in_type");
        String org = request.get("in_orgid");
        String staff = request.get("in_staffid");
        String goodsId = request.get("in_goodsid");
        String open = " WHERE BILLNO = '' AND ORGID = ? AND STAFFID = ?";
        switch (type) {
            case "查询商品": {
                String word = request.get("in_goodsinfo").trim();
                String where = " FROM GOODS G WHERE LOCATE(?, G.GOODSNAME) > 0 OR LOCATE(?, G.GOODSCODE) > 0 OR G.BARCODE = ?";
                return page(server, request, "SELECT G.GOODSID, G.GOODSNAME, G.GOODSSPEC, G.MANUFACTURER AS PLACE, G.MANUFACTURER,"
                                + " G.UNIT, G.BARCODE, (SELECT COALESCE(SUM(S.NUM), 0) FROM STOCK S WHERE S.GOODSID = G.GOODSID"
                                + " AND S.ORGID = ?) AS STORNUM" + where + " ORDER BY G.GOODSCODE",
                        "SELECT COUNT(*) AS N" + where, new Object[]{org, word, word, word}, new Object[]{word, word, word});
            }
            case "查看购物车":
                return page(server, request, "SELECT G.GOODSID, G.GOODSNAME, G.GOODSSPEC, G.MANUFACTURER AS PLACE, G.UNIT,"
                                + " G.BARCODE, R.NUM FROM ORDERS_REQLINE R JOIN GOODS G ON G.GOODSID = R.GOODSID"
                                + open.replace("WHERE ", "WHERE R.") + " ORDER BY R.LINEID",
                        "SELECT COUNT(*) AS N FROM ORDERS_REQLINE" + open, new Object[]{org, staff}, new Object[]{org, staff});
            case "添加购物车":
            case "修改购物车": {
                int num = Integer.parseInt(request.get("in_num"));
                if (num <= 0) {
                    return message("TS", "数量必须大于0");
                }
                boolean add = type.equals("添加购物车");
                if (server.update("UPDATE ORDERS_REQLINE SET NUM = " + (add ? "NUM + ?" : "?") + open + " AND GOODSID = ?",
                        num, org, staff, goodsId) == 0) {
                    server.update("INSERT INTO ORDERS_REQLINE (BILLNO, ORGID, STAFFID, GOODSID, NUM) VALUES ('', ?, ?, ?, ?)",
                            org, staff, goodsId, num);
                }
                return message("TS", add ? "加入请货单成功" : "修改成功");
            }
            case "删除购物车":
                return message("TS", server.update("DELETE FROM ORDERS_REQLINE" + open + " AND GOODSID = ?", org, staff, goodsId) > 0
                        ? "删除成功" : "删除失败");
            case "清空购物车":
                server.update("DELETE FROM ORDERS_REQLINE" + open, org, staff);
                return message("TS", "清空成功");
            case "提交购物车": {
                if (server.rows("SELECT * FROM ORDERS_REQLINE" + open, org, staff).length() == 0) {
                    return message("MESSAGE", "请货单内无商品");
                }
                String billNo = "QH" + new SimpleDateFormat("yyyyMMdd").format(new Date())
                        + server.rows("SELECT NEXT VALUE FOR ORDERS_SEQ AS N").getJSONObject(0).getString("N");
                server.update("INSERT INTO ORDERS_REQBILL (BILLNO, ORGID, STAFFID, DATES) VALUES (?, ?, ?, CURRENT_TIMESTAMP)",
                        billNo, org, staff);
                server.update("UPDATE ORDERS_REQLINE SET BILLNO = ?" + open, billNo, org, staff);
                return new JSONArray().put(new JSONArray()).put(new JSONArray()
                        .put(new JSONObject().put("MESSAGE", "提交成功").put("BILLNO", billNo)));
            }
            default:
                throw new BusinessServer.Refusal("5001", "unknown in_type " + type);
        }
    }

    /** One page of rows (page, pagenum), then a table with the page count. */
    private static JSONArray page(BusinessServer server, BusinessServer.Request request, String sql, String count,
                                  Object[] args, Object[] countArgs) throws Exception {
        int page = Integer.parseInt(request.get("page"));
        int pageNum = Integer.parseInt(request.get("pagenum"));
        Object[] all = java.util.Arrays.copyOf(args, args.length + 2);
        all[args.length] = pageNum;
        all[args.length + 1] = (page - 1) * pageNum;
        int rows = server.rows(count, countArgs).getJSONObject(0).getInt("N");
        return new JSONArray().put(server.rows(sql + " LIMIT ? OFFSET ?", all))
                .put(new JSONArray().put(new JSONObject().put("PAGECOUNT", String.valueOf((rows + pageNum - 1) / pageNum))));
    }

    private static JSONArray message(String key, String text) throws Exception {
        return new JSONArray().put(new JSONArray()).put(new JSONArray().put(new JSONObject().put(key, text)));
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
