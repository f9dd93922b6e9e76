package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Paths of the start and main screens of both packages: the login (checked against USERS, with the
 * user's rights), the rights list the home grids load, the phone book and a colleague's card, and
 * the enterprise's shops.
 */
class StartRoutes {
    static void register(BusinessServer server) throws Exception {
        server.load("seed-start.sql");
        server.route("/user/LoginHandler.ashx", request -> "权限".equals(request.get("type"))
                ? new JSONArray().put(rights(server, request.get("UserName")))
                : request.param.has("MobileId") ? login(server, request.get("UserName"), request.get("PassWord"))
                // The QT login sends no device and reads the user's row as the first entry.
                : login(server, request.get("UserName"), request.get("PassWord")).getJSONArray(0));
        server.route("/PhoneBook/GetAllPhoneBookHandler.ashx", request -> {
            String info = request.get("Info").trim();
            return server.rows("SELECT U.STAFFID, U.STAFFNAME, O.ORGNAME, '' AS URL FROM USERS U JOIN ORGS O ON O.ORGID = U.ORGID"
                            + " WHERE (? = '' OR U.ENTID = ?)"
                            + " AND (LOCATE(?, U.STAFFNAME) > 0 OR LOCATE(?, O.ORGNAME) > 0 OR LOCATE(?, U.TEL) > 0) ORDER BY U.STAFFID",
                    request.get("Entid"), request.get("Entid"), info, info, info);
        });
        server.route("/PhoneBook/GetStaffIdPhoneDetailsHandler.ashx", request -> server.rows(
                "SELECT U.STAFFNAME, O.ORGNAME, U.TEL AS MOBILE, U.POSITIONS, P.EMAIL FROM USERS U JOIN ORGS O ON O.ORGID = U.ORGID"
                        + " LEFT JOIN START_PROFILE P ON P.STAFFID = U.STAFFID WHERE U.STAFFID = ?", request.get("UserId")));
        server.route("/Org/GetAllOrgHandler.ashx", request -> new JSONArray().put(server.rows(
                "SELECT ORGID, ORGNAME FROM ORGS WHERE ? = '' OR ENTID = ? ORDER BY ORGID", request.get("Entid"), request.get("Entid"))));
    }

    /**
     * The user's row (TEXT "1" signed in, "0" no such user, "-1" wrong password) and the modules the
     * user may open, none unless signed in: always two tables, the form both login screens read.
     */
    private static JSONArray login(BusinessServer server, String name, String password) throws Exception {
        JSONArray users = server.rows("SELECT U.STAFFID, U.ENTID, U.STAFFNAME, U.ROLE, U.POSITIONS, U.ORGID, U.PASSWORD,"
                + " O.ORGNAME, O.ADDRESS, O.ZB, O.QYCODE, Z.QYNAME, P.ISPHPD, P.PDLX, P.ISPDZM, P.ISML, P.ISKDCK, P.ZBRY"
                + " FROM USERS U JOIN ORGS O ON O.ORGID = U.ORGID LEFT JOIN ZONES Z ON Z.QYCODE = O.QYCODE"
                + " LEFT JOIN START_PROFILE P ON P.STAFFID = U.STAFFID WHERE U.LOGINNAME = ?", name);
        JSONObject user = new JSONObject();
        String[] fields = {"ROLE", "STAFFID", "ORGID", "STAFFNAME", "ORGNAME", "ADDRESS", "ZB", "POSITIONS", "ENTID",
                "QYCODE", "QYNAME", "ISPHPD", "PDLX", "ISPDZM", "ISML", "ISKDCK", "ZBRY"};
        JSONObject found = users.length() == 1 ? users.getJSONObject(0) : null;
        for (String field : fields) {
            user.put(field, found != null && found.getString("PASSWORD").equals(password) ? found.optString(field, "") : "");
        }
        user.put("ISZBRY", user.getString("ZBRY"));
        String text = found == null ? "0" : found.getString("PASSWORD").equals(password) ? "1" : "-1";
        return new JSONArray().put(new JSONArray().put(user.put("TEXT", text)))
                .put(text.equals("1") ? rights(server, found.getString("STAFFID")) : new JSONArray());
    }

    private static JSONArray rights(BusinessServer server, String staffId) throws Exception {
        return server.rows("SELECT M.MODULEID, M.MODULENAME, M.IMGLINK FROM START_RIGHTS R JOIN START_MODULES M ON M.MODULEID = R.MODULEID"
                + " WHERE R.STAFFID = ? ORDER BY M.MODULEID", staffId);
    }
}
