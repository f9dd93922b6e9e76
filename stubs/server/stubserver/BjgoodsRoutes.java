package stubserver;

import org.json.JSONArray;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.sql.Date;

import javax.imageio.ImageIO;

/**
 * Paths of the commission report (提成报表), the custom reports and the profit ranking (盈利榜) of
 * com.taltadex.zzsk.baijialibrary, and the custom reports' picture. A staff member earns on each member sale he rang up the rate of
 * its goods class (BJGOODS_RATE, per cent of the amount paid), rounded to the cent per line.
 */
class BjgoodsRoutes {
    /** One sale line of the asking staff member to a member card, with its commission TC. */
    private static final String LINES = " FROM SALES S JOIN GOODS G ON G.GOODSID = S.GOODSID JOIN BJGOODS_RATE R ON R.CATID = G.CATID"
            + " JOIN ORGS O ON O.ORGID = S.ORGID JOIN MEMBERS M ON M.CARDID = S.CARDID WHERE S.STAFFID = ? AND O.ENTID = ?";
    private static final String TC = "ROUND(S.PAIDINAMT * R.RATE / 100, 2)";

    static void register(BusinessServer server) throws Exception {
        server.load("seed-bjgoods.sql");
        server.route("/baobiao/RoyaltyReport.ashx", request -> royalty(server, request));
        server.route("/baobiao/spsbcxmlph.ashx", request -> profitTop(server, request));
        byte[] picture = picture(new Color(0x5B9BD5));
        server.page("/picture/pandian.png", "image/png", query -> picture);
    }

    /**
     * type 汇总: the commission per member card in sdate..edate (one card if code is given), most
     * first; 单据: that card's bills (cardid) in the dates, newest first; 明细: the goods lines of
     * one bill (billno).
     */
    private static JSONArray royalty(BusinessServer server, BusinessServer.Request request) throws Exception {
        String staff = request.get("staffid");
        String ent = request.get("entid");
        switch (request.get("type")) {
            case "汇总":
                return server.rows("SELECT M.CARDID, M.CARDCODE, M.DENGJI AS CARDLEVNAME, M.NAME AS CONTACT, M.MOBILE,"
                                + " CAST(SUM(" + TC + ") AS DECIMAL(12,2)) AS TCJE" + LINES
                                + " AND S.SALEDATE BETWEEN ? AND ? AND (? = '' OR S.CARDID = ?)"
                                + " GROUP BY M.CARDID, M.CARDCODE, M.DENGJI, M.NAME, M.MOBILE ORDER BY TCJE DESC, M.CARDCODE",
                        staff, ent, date(request.get("sdate")), date(request.get("edate")), request.get("code"), request.get("code"));
            case "单据":
                return server.rows("SELECT S.BILLNO AS BILLCODE, S.BILLNO, FORMATDATETIME(S.SALEDATE, 'yyyy-MM-dd') AS DATES, T.ONTIME,"
                                + " CAST(SUM(" + TC + ") AS DECIMAL(12,2)) AS TCJE" + LINES.replace(" WHERE ", " JOIN BJGOODS_BILLTIME T ON T.BILLNO = S.BILLNO WHERE ")
                                + " AND S.SALEDATE BETWEEN ? AND ? AND S.CARDID = ?"
                                + " GROUP BY S.BILLNO, S.SALEDATE, T.ONTIME ORDER BY S.SALEDATE DESC, T.ONTIME DESC",
                        staff, ent, date(request.get("sdate")), date(request.get("edate")), request.get("cardid"));
            case "明细":
                return server.rows("SELECT G.GOODSNAME, G.UNIT AS ZXDW, CAST(S.PAIDINAMT / S.QTY AS DECIMAL(12,2)) AS TRAPRICE,"
                                + " S.PAIDINAMT, CAST(S.PAIDINAMT - S.COST AS DECIMAL(12,2)) AS PROFIT, S.QTY AS NUM" + LINES
                                + " AND S.BILLNO = ? ORDER BY G.GOODSCODE",
                        staff, ent, request.get("billno"));
            default:
                throw new BusinessServer.Refusal("4002", "未知报表类型");
        }
    }

    /**
     * 盈利榜: yesterday, the last 7 days and this month, each the store's 300 goods of most gross
     * profit (amount paid less cost), most first.
     */
    private static JSONArray profitTop(BusinessServer server, BusinessServer.Request request) throws Exception {
        String[] periods = {"S.SALEDATE = DATEADD('DAY', -1, CURRENT_DATE)",
                "S.SALEDATE BETWEEN DATEADD('DAY', -6, CURRENT_DATE) AND CURRENT_DATE",
                "S.SALEDATE BETWEEN DATEADD('DAY', 1 - DAY_OF_MONTH(CURRENT_DATE), CURRENT_DATE) AND CURRENT_DATE"};
        JSONArray answer = new JSONArray();
        for (String period : periods) {
            answer.put(server.rows("SELECT G.GOODSID, G.GOODSNAME, CAST(SUM(S.PAIDINAMT - S.COST) AS DECIMAL(12,2)) AS PROFIT"
                            + " FROM SALES S JOIN GOODS G ON G.GOODSID = S.GOODSID JOIN ORGS O ON O.ORGID = S.ORGID"
                            + " WHERE S.ORGID = ? AND O.ENTID = ? AND " + period
                            + " GROUP BY G.GOODSID, G.GOODSNAME, G.GOODSCODE ORDER BY PROFIT DESC, G.GOODSCODE LIMIT 300",
                    request.get("orgid"), request.get("entid")));
        }
        return answer;
    }

    private static Date date(String text) throws BusinessServer.Refusal {
        try {
            return Date.valueOf(text.trim());
        } catch (IllegalArgumentException e) {
            throw new BusinessServer.Refusal("4002", "日期有误");
        }
    }

    /** A small picture of one colour, as PNG. */
    private static byte[] picture(Color color) throws Exception {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
