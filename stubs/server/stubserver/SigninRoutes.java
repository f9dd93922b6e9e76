package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Paths of attendance sign-in (a user's sign-ins, signing in), "mine" (the user's info, feedback),
 * approval (the task lists by tab, a bill's lines, the flow of an instance, approving or returning)
 * and the help page. Its seed holds the sign-ins (SIGNIN_SIGNS), the staff's start dates
 * (SIGNIN_STAFF), the feedback sent (SIGNIN_FEEDBACK) and the approval tasks with their bill lines
 * and flow steps (SIGNIN_TASKS, SIGNIN_BILLLINES, SIGNIN_STEPS).
 */
class SigninRoutes {
    /** The approval list's search fields (GLX) and the columns they search. */
    private static final Map<String, String> SEARCH = new LinkedHashMap<>();

    static {
        SEARCH.put("审批流程", "T.FLOWNAME");
        SEARCH.put("审批任务", "T.TASKNAME");
        SEARCH.put("发起人", "U.STAFFNAME");
        SEARCH.put("单据类型", "T.GLX");
    }

    static void register(BusinessServer server) throws Exception {
        server.load("seed-signin.sql");
        server.page("/help.html", "text/html; charset=utf-8", query -> ("<html><head><meta charset=\"utf-8\"><title>帮助</title></head><body>"
                + "<h3>帮助</h3><p>签到：在店铺两百米内点签到按钮，确认后提交。</p>"
                + "<p>审批：在待审批中打开单据，选择同意或退回并填写意见。</p></body></html>").getBytes("UTF-8"));
        server.route("/sign/GetUserSignHandler.ashx", request -> server.rows(
                "SELECT FORMATDATETIME(SIGNTIME, 'yyyy-MM-dd-HH:mm:ss') AS DATES FROM SIGNIN_SIGNS WHERE STAFFID = ? ORDER BY SIGNTIME",
                request.get("UserId")));
        server.route("/sign/UserSignHandler.ashx", request -> {
            boolean known = server.rows("SELECT STAFFID FROM USERS WHERE STAFFID = ?", request.get("UserId")).length() == 1;
            if (known) {
                Timestamp time = new Timestamp(new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss").parse(request.get("Dates")).getTime());
                server.update("INSERT INTO SIGNIN_SIGNS (STAFFID, SIGNTIME, POSITION, REMARK) VALUES (?, ?, ?, ?)",
                        request.get("UserId"), time, request.get("Position"), request.get("Remark"));
            }
            return result(known);
        });
        server.route("/sign/StaffSignHandler.ashx", request -> staffSign(server, request));
        server.route("/user/getUserinfoHandler.ashx", request -> server.rows(
                "SELECT U.STAFFNAME, O.ORGNAME, (SELECT COUNT(DISTINCT BILLNO) FROM SALES S WHERE S.STAFFID = U.STAFFID) AS NUM,"
                        + " COALESCE(CAST(F.HIREDATE AS VARCHAR), '') AS TIME FROM USERS U JOIN ORGS O ON O.ORGID = U.ORGID"
                        + " LEFT JOIN SIGNIN_STAFF F ON F.STAFFID = U.STAFFID WHERE U.STAFFID = ?", request.get("UserId")));
        server.route("/suggest/SuggestHandler.ashx", request -> {
            boolean known = server.rows("SELECT STAFFID FROM USERS WHERE STAFFID = ?", request.get("UserID")).length() == 1;
            if (known) {
                server.update("INSERT INTO SIGNIN_FEEDBACK (STAFFID, CONTEXT, PHOTO, CREATED) VALUES (?, ?, ?, CURRENT_TIMESTAMP)",
                        request.get("UserID"), request.get("Context"), request.files.isEmpty() ? null : request.files.get(0));
            }
            return result(known);
        });
        server.page("/sign/WQPhoto.ashx", "image/jpeg", query -> {
            JSONArray photo = server.rows("SELECT RAWTOHEX(PHOTO) AS HEX FROM SIGNIN_PHOTOS WHERE CAST(ID AS VARCHAR) = ?",
                    query.getOrDefault("id", ""));
            if (photo.length() == 0) {
                return null;
            }
            String hex = photo.getJSONObject(0).getString("HEX");
            byte[] bytes = new byte[hex.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            return bytes;
        });
        server.route("/sign/WQSignHandler.ashx", request -> fieldSign(server, request));
        server.route("/user/GetClerkInfor.ashx", request -> new JSONArray().put(clerks(server, request)));
        server.route("/sign/MeetSignHandler.ashx", request -> {
            if ("添加会议".equals(request.get("in_type"))) {
                return new JSONArray().put(new JSONObject().put("RESLUT", publish(server, request) ? "1" : "0"));
            }
            // 会议列表: the meetings the user hosts or is notified of
            return server.rows("SELECT M.MEETID, M.TITLE, M.CONTENT, M.HEADNAME, M.STARTTIME, M.DZ, M.BZ,"
                            + " COALESCE((SELECT A.SIGNED FROM SIGNIN_ATTENDEES A WHERE A.MEETID = M.MEETID AND A.STAFFID = ?), '') AS SIGNED"
                            + " FROM SIGNIN_MEETINGS M WHERE M.ENTID = ? AND (M.STAFFID = ? OR M.MEETID IN"
                            + " (SELECT MEETID FROM SIGNIN_ATTENDEES WHERE STAFFID = ?)) ORDER BY M.MEETID DESC",
                    request.get("in_staffid"), request.get("in_entid"), request.get("in_staffid"), request.get("in_staffid"));
        });
        server.route("/ShenPi/ApprovalDataHandler.ashx", request -> "流程查看".equals(request.get("Type"))
                ? new JSONArray().put(server.rows("SELECT TASKNAME, FORMATDATETIME(DONE, 'yyyy-MM-dd') AS DATES,"
                        + " FORMATDATETIME(DONE, 'HH:mm') AS ONTIME, OPINION, WFSTATE FROM SIGNIN_STEPS WHERE INSTANCEID = ?"
                        + " ORDER BY STEPNO", request.get("InstanceId")))
                // jiukelai's list (QT ShenPiActivity) asks for the QT approvals
                : request.param.has("in_spType") ? QtRoutes.jiukelaiApprovals(server, request)
                : tasks(server, request));
        server.route("/ShenPi/ApprovalDJdataHandler.ashx", request -> server.rows(
                "SELECT BJ, SJ FROM SIGNIN_BILLLINES WHERE BILLNO = ? ORDER BY LINENO", request.get("billno")));
        server.route("/ShenPi/ApproveExamineHandler.ashx", request -> {
            boolean pass = "Y".equals(request.get("IsPass"));
            boolean decided = server.update("UPDATE SIGNIN_TASKS SET STATE = '已审批', ISPASS = ?, OPINION = ?"
                            + " WHERE TASKID = ? AND STAFFID = ? AND STATE = '待审批'",
                    request.get("IsPass"), request.get("Opinion"), request.get("TaskId"), request.get("UserId")) == 1;
            if (decided) {
                server.update("UPDATE SIGNIN_STEPS SET DONE = CURRENT_TIMESTAMP, OPINION = ?, WFSTATE = ?"
                                + " WHERE INSTANCEID = ? AND WFSTATE = '1'",
                        request.get("Opinion"), pass ? "" : "T", request.get("InstanceId"));
            }
            return new JSONArray().put(new JSONObject().put("TS", !decided ? "该审批已处理或不存在" : pass ? "审批已同意" : "审批已退回"));
        });
    }

    /**
     * Field sign-in: 签到记录 lists the enterprise's records, newest first, with their photos' addresses;
     * 签到提交 opens a record with the place, the plan and up to three photos; 签退提交 closes the
     * user's open record with the place, the summary and photos. TS tells how it went.
     */
    private static JSONArray fieldSign(BusinessServer server, BusinessServer.Request request) throws Exception {
        String type = request.get("in_type");
        String staff = request.get("in_staffid");
        if ("签到记录".equals(type)) {
            int page = Math.max(1, request.param.optInt("page", 1));
            JSONArray rows = server.rows("SELECT F.ID, U.STAFFNAME, F.SIGNINTIME, F.SIGNOUTTIME, F.SIGNINCONTENT, F.SIGNOUTCONTENT,"
                    + " F.SIGNINDZ, F.SIGNOUTDZ, CASE WHEN F.SIGNOUTTIME IS NULL THEN '' ELSE"
                    + " CAST(DATEDIFF('MINUTE', F.SIGNINTIME, F.SIGNOUTTIME) / 60 AS VARCHAR) || '小时'"
                    + " || CAST(MOD(DATEDIFF('MINUTE', F.SIGNINTIME, F.SIGNOUTTIME), 60) AS VARCHAR) || '分' END AS GZTIME"
                    + " FROM SIGNIN_FIELD F JOIN USERS U ON U.STAFFID = F.STAFFID WHERE U.ENTID = ?"
                    + " ORDER BY F.SIGNINTIME DESC, F.ID DESC LIMIT 20 OFFSET ?", request.get("in_entid"), (page - 1) * 20);
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                for (String part : new String[]{"SIGNIN", "SIGNOUT"}) {
                    JSONArray photos = server.rows("SELECT ID FROM SIGNIN_PHOTOS WHERE FIELDID = ? AND PART = ? ORDER BY ID",
                            row.getInt("ID"), part);
                    for (int p = 0; p < 3; p++) {
                        row.put(part + "URL" + (p == 0 ? "" : String.valueOf(p + 1)), p < photos.length()
                                ? BusinessServer.base(request.port - BusinessServer.FIRST_TENANT_PORT) + "/sign/WQPhoto.ashx?id="
                                + photos.getJSONObject(p).getString("ID") : "");
                    }
                }
            }
            return rows;
        }
        JSONArray open = server.rows("SELECT ID FROM SIGNIN_FIELD WHERE STAFFID = ? AND SIGNOUTTIME IS NULL ORDER BY ID DESC", staff);
        String message;
        int record;
        if ("签到提交".equals(type) && server.rows("SELECT STAFFID FROM USERS WHERE STAFFID = ?", staff).length() == 1) {
            server.update("INSERT INTO SIGNIN_FIELD (STAFFID, SIGNINTIME, SIGNINDZ, SIGNINLNG, SIGNINLAT, SIGNINCONTENT)"
                            + " VALUES (?, CURRENT_TIMESTAMP, ?, ?, ?, ?)", staff, request.get("in_dz"), request.get("in_lng"),
                    request.get("in_lat"), request.get("in_content"));
            record = server.rows("SELECT MAX(ID) AS ID FROM SIGNIN_FIELD").getJSONObject(0).getInt("ID");
            message = "签到成功";
        } else if ("签退提交".equals(type) && open.length() > 0) {
            record = open.getJSONObject(0).getInt("ID");
            server.update("UPDATE SIGNIN_FIELD SET SIGNOUTTIME = CURRENT_TIMESTAMP, SIGNOUTDZ = ?, SIGNOUTLNG = ?, SIGNOUTLAT = ?,"
                    + " SIGNOUTCONTENT = ? WHERE ID = ?", request.get("in_dz"), request.get("in_lng"), request.get("in_lat"),
                    request.get("in_content"), record);
            message = "签退成功";
        } else {
            return new JSONArray().put(new JSONObject().put("TS", "签退失败，今天还没有签到"));
        }
        for (byte[] photo : request.files) {
            server.update("INSERT INTO SIGNIN_PHOTOS (FIELDID, PART, PHOTO) VALUES (?, ?, ?)", record,
                    message.startsWith("签到") ? "SIGNIN" : "SIGNOUT", photo);
        }
        return new JSONArray().put(new JSONObject().put("TS", message));
    }

    /**
     * Staff attendance: 获取签到信息 gives the shop's sign-in place and the enterprise's shifts with
     * today's sign-in and sign-out times; 上班签到 and 下班签到 sign a shift in and out at in_qdtime;
     * 请假 and 其他 store a note.
     */
    private static JSONArray staffSign(BusinessServer server, BusinessServer.Request request) throws Exception {
        String type = request.get("in_type");
        String staff = request.get("in_staffid");
        String shift = request.get("in_shiftid");
        if ("上班签到".equals(type) || "下班签到".equals(type)) {
            boolean in = "上班签到".equals(type);
            JSONArray today = server.rows("SELECT SBQDSJ, XBQDSJ FROM SIGNIN_SHIFTSIGNS WHERE STAFFID = ? AND SHIFTID = ?"
                    + " AND SIGNDAY = CURRENT_DATE", staff, shift);
            String refusal = server.rows("SELECT SHIFTID FROM SIGNIN_SHIFTS WHERE SHIFTID = ?", shift).length() == 0 ? "没有这个班次"
                    : in && today.length() > 0 ? "今天已签到" : !in && today.length() == 0 ? "还没有签到"
                    : !in && !today.getJSONObject(0).getString("XBQDSJ").isEmpty() ? "今天已签退" : null;
            if (refusal != null) {
                return new JSONArray().put(new JSONArray().put(new JSONObject().put("TS", refusal)));
            }
            String time = request.get("in_qdtime");
            if (in) {
                server.update("INSERT INTO SIGNIN_SHIFTSIGNS VALUES (?, ?, CURRENT_DATE, ?, '', ?, ?, ?)", staff, shift, time,
                        request.get("in_lng"), request.get("in_lat"), request.get("in_dz"));
            } else {
                server.update("UPDATE SIGNIN_SHIFTSIGNS SET XBQDSJ = ? WHERE STAFFID = ? AND SHIFTID = ? AND SIGNDAY = CURRENT_DATE",
                        time, staff, shift);
            }
            return new JSONArray().put(new JSONArray().put(new JSONObject().put("TS", in ? "签到成功" : "签退成功")))
                    .put(new JSONArray().put(new JSONObject().put("TIME", time)));
        }
        if ("请假".equals(type) || "其他".equals(type)) {
            server.update("INSERT INTO SIGNIN_NOTES VALUES (?, CURRENT_DATE, ?, ?)", staff, type, request.get("in_remark"));
            return new JSONArray().put(new JSONArray().put(new JSONObject().put("提示", type + "已提交")));
        }
        // 获取签到信息
        JSONArray place = server.rows("SELECT O.ADDRESS AS KF_QDDZ, P.LAT AS KF_QDLAT, P.LNG AS KF_QDLNG, P.RANGE AS KF_QDFW"
                + " FROM ORGS O JOIN SIGNIN_SHOPPLACE P ON P.ORGID = O.ORGID WHERE O.ORGID = ?", request.get("in_orgid"));
        JSONArray shifts = server.rows("SELECT S.ENTID, S.SHIFTID, S.SHIFTCODE, S.SHIFTNAME, S.GOWORKTIME, S.AFTERWORKTIME,"
                + " COALESCE(G.SBQDSJ, '') AS SBQDSJ, COALESCE(G.XBQDSJ, '') AS XBQDSJ FROM SIGNIN_SHIFTS S"
                + " LEFT JOIN SIGNIN_SHIFTSIGNS G ON G.SHIFTID = S.SHIFTID AND G.STAFFID = ? AND G.SIGNDAY = CURRENT_DATE"
                + " WHERE S.ENTID = ? ORDER BY S.SHIFTCODE", staff, request.get("in_entid"));
        return new JSONArray().put(place).put(shifts);
    }

    /** The enterprise's staff (人员), shops (门店) or positions (职务), each with the text its index letter is taken from. */
    private static JSONArray clerks(BusinessServer server, BusinessServer.Request request) throws Exception {
        switch (request.get("in_type")) {
            case "门店":
                return server.rows("SELECT ORGNAME AS STORENAME, ORGNAME AS STOREKEY, ORGID, ORGID AS ORGCODE FROM ORGS"
                        + " WHERE ENTID = ? ORDER BY ORGID", request.get("in_entid"));
            case "职务":
                return server.rows("SELECT DISTINCT POSITIONS AS POSITION, POSITIONS AS POSITIONKEY FROM USERS WHERE ENTID = ?"
                        + " ORDER BY POSITION", request.get("in_entid"));
            default:
                return server.rows("SELECT ORGID, STAFFNAME, POSITIONS AS POSITION, STAFFID, STAFFNAME AS STAFFKEY,"
                        + " LOGINNAME AS STAFFCODE FROM USERS WHERE ENTID = ? ORDER BY STAFFID", request.get("in_entid"));
        }
    }

    /** Stores a meeting and its attendees (in_ry: staff ids, each followed by a comma); refused without a title. */
    private static boolean publish(BusinessServer server, BusinessServer.Request request) throws Exception {
        if (request.get("in_title").trim().isEmpty()) {
            return false;
        }
        server.update("INSERT INTO SIGNIN_MEETINGS (ENTID, STAFFID, TITLE, CONTENT, HEADNAME, STARTTIME, ENDTIME, DZ, BZ, RS)"
                        + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", request.get("in_entid"), request.get("in_staffid"),
                request.get("in_title"), request.get("in_content"), request.get("in_headname"), request.get("in_starttime"),
                request.get("in_endtime"), request.get("in_dz"), request.get("in_bz"), request.param.optInt("in_rs", 0));
        String meeting = server.rows("SELECT MAX(MEETID) AS ID FROM SIGNIN_MEETINGS").getJSONObject(0).getString("ID");
        for (String staff : request.get("in_ry").split(",")) {
            if (!staff.trim().isEmpty()) {
                server.update("INSERT INTO SIGNIN_ATTENDEES VALUES (?, ?, '未签到')", Integer.parseInt(meeting), staff.trim());
            }
        }
        return true;
    }

    private static JSONArray result(boolean done) throws Exception {
        return new JSONArray().put(new JSONObject().put("RESLUT", done ? "1" : "0"));
    }

    /** The tab's tasks: 待审批 the user's pending ones, 已审批 those the user decided, 已完成 the decided ones the user started. */
    private static JSONArray tasks(BusinessServer server, BusinessServer.Request request) throws Exception {
        String type = request.get("Type");
        String who = "已完成".equals(type) ? "T.STARTER = ? AND T.STATE <> '待审批'"
                : "已审批".equals(type) ? "T.STAFFID = ? AND T.STATE <> '待审批'" : "T.STAFFID = ? AND T.STATE = '待审批'";
        String search = SEARCH.getOrDefault(request.get("in_glx"), "''");
        int page = Math.max(1, Integer.parseInt(request.param.optString("Page", "1")));
        JSONArray fields = new JSONArray();
        for (String name : SEARCH.keySet()) {
            fields.put(new JSONObject().put("GLX", name));
        }
        JSONArray rows = server.rows("SELECT T.FLOWNAME AS \"审批流程\", T.TASKNAME AS \"审批任务\", U.STAFFNAME AS \"发起人\","
                        + " FORMATDATETIME(T.STARTED, 'yyyy-MM-dd HH:mm') AS \"发起时间\", T.URGENCY AS \"催办等级\", T.REMARK AS \"备注\","
                        + " T.BILLNO, T.RULEID, T.TASKID, T.INSTANCEID, T.SERIALNUM, T.MENUID, T.TASKNUM, T.WFID"
                        + " FROM SIGNIN_TASKS T JOIN USERS U ON U.STAFFID = T.STARTER WHERE " + who
                        + " AND (? = '' OR CAST(T.STARTED AS DATE) >= CAST(? AS DATE)) AND (? = '' OR CAST(T.STARTED AS DATE) <= CAST(? AS DATE))"
                        + " AND LOCATE(?, T.BILLNO) > 0 AND (? = '' OR LOCATE(?, " + search + ") > 0)"
                        + " ORDER BY T.STARTED DESC, T.TASKID LIMIT 20 OFFSET ?",
                request.get("UserId"), request.get("in_createrq"), request.get("in_createrq"), request.get("in_endrq"),
                request.get("in_endrq"), request.get("in_dh"), request.get("in_glxz"), request.get("in_glxz"), (page - 1) * 20);
        return new JSONArray().put(fields).put(rows);
    }
}
