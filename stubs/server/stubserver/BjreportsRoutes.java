package stubserver;

import org.json.JSONArray;

import java.sql.Date;
import java.time.LocalDate;

/**
 * Paths of the reports of com.taltadex.zzsk.baijialibrary that the peisong reports' modules do not
 * serve: purchase reminders (购药提醒), follow-up visits (回访记录), the purchases of the members a user
 * brought in (会员消费) and goods search by what they are taken for (联合用药). Each answers its rows as
 * the first table of Msg_info. The other report paths of these screens are those of Reports*Routes.
 */
class BjreportsRoutes {
    static void register(BusinessServer server) throws Exception {
        server.load("seed-bjreports.sql");
        server.route("/baobiao/gytxQuery.ashx", request -> new JSONArray().put(reminders(server, request)));
        server.route("/baobiao/hfjlQuery.ashx", request -> new JSONArray().put(visits(server, request)));
        server.route("/baobiao/tjrhyxfjlQuery.ashx", request -> new JSONArray().put(referred(server, request)));
        server.route("/baobiao/lhyyQuery.ashx", request -> new JSONArray().put(server.rows(
                "SELECT G.GOODSID, G.GOODSNAME, G.GOODSCODE, G.GOODSSPEC, G.MANUFACTURER, G.UNIT, U.PLACE FROM GOODS G"
                        + " JOIN BJREPORTS_GOODSUSE U ON U.GOODSID = G.GOODSID WHERE U.REMARK LIKE ? OR G.GOODSNAME LIKE ? ORDER BY G.GOODSCODE",
                "%" + request.get("Remark") + "%", "%" + request.get("Remark") + "%")));
    }

    private static Date date(String text) {
        return Date.valueOf(LocalDate.parse(text));
    }

    /** The enterprise of a signed-in user, as the screens that send no Entid name it. */
    private static String entid(BusinessServer server, String userId) throws Exception {
        JSONArray rows = server.rows("SELECT ENTID FROM USERS WHERE STAFFID = ?", userId);
        return rows.length() == 0 ? "-" : rows.getJSONObject(0).getString("ENTID");
    }

    /**
     * A member's latest purchase of a goods runs out QTY * 用药天数 days after it (最后用药日期); the
     * purchases that run out between Sdate and Edate, at the store Orgid (every store of Entid when
     * empty), soonest first.
     */
    private static JSONArray reminders(BusinessServer server, BusinessServer.Request request) throws Exception {
        String org = request.get("Orgid");
        String entid = request.get("Entid");
        return server.rows("SELECT CONTACT, MOBILE, CARDCODE, JSFS, GOODSNAME, MANUFACTURER, GOODSSPEC, NUM, KF_YYTS, YJTS,"
                        + " CAST(LASTDAY AS VARCHAR) AS \"最后用药日期\" FROM (SELECT M.NAME AS CONTACT, M.MOBILE, M.CARDCODE, P.JSFS, G.GOODSNAME, G.MANUFACTURER, G.GOODSSPEC,"
                        + " S.QTY AS NUM, S.QTY * U.YYTS AS KF_YYTS, U.YJTS, CAST(DATEADD('DAY', S.QTY * U.YYTS, S.SALEDATE) AS DATE) AS LASTDAY"
                        + " FROM SALES S JOIN MEMBERS M ON M.CARDID = S.CARDID JOIN GOODS G ON G.GOODSID = S.GOODSID"
                        + " JOIN BJREPORTS_GOODSUSE U ON U.GOODSID = S.GOODSID JOIN BJREPORTS_PAY P ON P.BILLNO = S.BILLNO JOIN ORGS O ON O.ORGID = S.ORGID"
                        + " WHERE (? = '' OR S.ORGID = ?) AND (? = '' OR O.ENTID = ?) AND S.SALEDATE = (SELECT MAX(L.SALEDATE) FROM SALES L"
                        + " WHERE L.CARDID = S.CARDID AND L.GOODSID = S.GOODSID)) R WHERE LASTDAY BETWEEN ? AND ?"
                        + " ORDER BY LASTDAY, CARDCODE, GOODSNAME",
                org, org, entid, entid, date(request.get("Sdate")), date(request.get("Edate")));
    }

    /** The follow-up visits of the user's enterprise between Sdate and Edate, narrowed by card code and goods name (parts of them). */
    private static JSONArray visits(BusinessServer server, BusinessServer.Request request) throws Exception {
        String entid = entid(server, request.get("UserId"));
        return server.rows("SELECT CAST(V.DATES AS VARCHAR) AS DATES, V.ONTIME, U.STAFFNAME, M.NAME AS CONTACT, M.CARDCODE, G.GOODSNAME"
                        + " FROM BJREPORTS_VISIT V JOIN USERS U ON U.STAFFID = V.STAFFID JOIN MEMBERS M ON M.CARDID = V.CARDID"
                        + " JOIN GOODS G ON G.GOODSID = V.GOODSID JOIN ORGS O ON O.ORGID = M.ORGID"
                        + " WHERE O.ENTID = ? AND V.DATES BETWEEN ? AND ? AND M.CARDCODE LIKE ? AND G.GOODSNAME LIKE ?"
                        + " ORDER BY V.DATES DESC, V.ONTIME, V.VISITID",
                entid, date(request.get("Sdate")), date(request.get("Edate")), "%" + request.get("Card") + "%", "%" + request.get("Good") + "%");
    }

    /**
     * The purchases between Sdate and Edate of the members whom Userid issued a card to, newest
     * first, each with the member's last purchase date (ENDTIMES) up to Edate.
     */
    private static JSONArray referred(BusinessServer server, BusinessServer.Request request) throws Exception {
        Date from = date(request.get("Sdate"));
        Date to = date(request.get("Edate"));
        return server.rows("SELECT M.NAME AS CONTACT, CAST(M.FAKRQ AS VARCHAR) AS FAKRQ, M.CARDCODE, G.UNIT, G.GOODSNAME, G.MANUFACTURER,"
                        + " G.GOODSSPEC, S.QTY AS NUM, S.PAIDINAMT, CAST(S.PAIDINAMT - S.COST AS DECIMAL(12,2)) AS TAXPROFIT,"
                        + " CAST((SELECT MAX(L.SALEDATE) FROM SALES L WHERE L.CARDID = M.CARDID AND L.SALEDATE <= ?) AS VARCHAR) AS ENDTIMES"
                        + " FROM SALES S JOIN MEMBERS M ON M.CARDID = S.CARDID JOIN GOODS G ON G.GOODSID = S.GOODSID"
                        + " WHERE M.STAFFID = ? AND S.SALEDATE BETWEEN ? AND ? ORDER BY S.SALEDATE DESC, S.SALEID",
                to, request.get("Userid"), from, to);
    }
}
