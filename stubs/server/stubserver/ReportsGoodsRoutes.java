package stubserver;

import org.json.JSONArray;

/**
 * Paths of the goods lookup (goods found by code, barcode, name or maker), the member lookup (cards
 * found by code, name or phone) and the store/region picker; members and orgs are those of the
 * asking user's enterprise. Its seed holds the staff's shared notes on goods (REPORTSGOODS_SHARE),
 * which the goods quick lookup lists through ReportsSelectRoutes' /baobiao/GOODS_SHARE.ashx.
 */
class ReportsGoodsRoutes {
    /** The orgs of the asking user's enterprise. */
    private static final String USER_ORGS = "SELECT ORGID FROM ORGS WHERE ENTID = (SELECT ENTID FROM USERS WHERE STAFFID = ?)";

    static void register(BusinessServer server) throws Exception {
        server.load("seed-reportsgoods.sql");
        server.route("/baobiao/INQUIRY_GOODS.ashx", request -> {
            String var = request.get("Var").trim();
            return server.rows("SELECT GOODSID, GOODSCODE, GOODSNAME, BARCODE, GOODSSPEC, UNIT, MANUFACTURER AS PLACE FROM GOODS"
                            + " WHERE BARCODE = ? OR LOCATE(?, GOODSCODE) > 0 OR LOCATE(?, GOODSNAME) > 0 OR LOCATE(?, MANUFACTURER) > 0"
                            + " ORDER BY GOODSCODE",
                    var, var, var, var);
        });
        server.route("/card/GetCardInfoHandler.ashx", request -> {
            String card = request.get("CardInfo").trim();
            return server.rows("SELECT CARDID, CARDCODE, NAME AS CONTACT, MOBILE AS TELEPHONE FROM MEMBERS"
                            + " WHERE ORGID IN (" + USER_ORGS + ")"
                            + " AND (LOCATE(?, CARDCODE) > 0 OR LOCATE(?, NAME) > 0 OR LOCATE(?, MOBILE) > 0) ORDER BY CARDCODE",
                    request.get("UserId"), card, card, card);
        });
        server.route("/Org/GetOrgHandler.ashx", request -> orgs(server, request));
        // The "bct" tenant's forms: the rows as the first table.
        server.route("/Org/SelectOrgHandler.ashx", request -> new JSONArray().put(orgs(server, request)));
        server.route("/baobiao/GETGOODSFLHandler.ashx", request -> new JSONArray().put(server.rows(
                "SELECT QYCODE, QYNAME FROM ZONES WHERE QYCODE IN (SELECT QYCODE FROM ORGS WHERE ORGID IN (" + USER_ORGS + "))"
                        + " ORDER BY QYCODE", request.get("UserId"))));
    }

    private static JSONArray orgs(BusinessServer server, BusinessServer.Request request) throws Exception {
        return server.rows("SELECT ORGID, ORGNAME, ADDRESS, ZB, QYCODE FROM ORGS WHERE ORGID IN (" + USER_ORGS + ") ORDER BY ORGID",
                request.get("UserId"));
    }
}
