package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paths of the training screens: the exam questions of the asking user's enterprise, the hand-in of
 * answers (scored here from the questions' right answers and points) and the user's latest result with
 * the credit total; and the training material's files, a small video-like file and a one-page PDF.
 */
class TrainingRoutes {
    private static final String USER_ENT = "SELECT ENTID FROM USERS WHERE STAFFID = ?";

    static void register(BusinessServer server) throws Exception {
        server.load("seed-training.sql");
        byte[] video = video();
        byte[] pdf = pdf("Training material");
        server.page("/train/video.mp4", "video/mp4", query -> video);
        server.page("/train/first.pdf", "application/pdf", query -> pdf);
        server.route("/Train/GetQuestionHandler.ashx", request -> server.rows(
                "SELECT QUESTIONID, CONTENT, OPTIONA, OPTIONB, OPTIONC, OPTIOND, SCORE FROM TRAINING_QUESTIONS"
                        + " WHERE ENTID = (" + USER_ENT + ") ORDER BY QUESTIONID", request.get("UserId")));
        server.route("/Train/SubmitAnswerHandler.ashx", request -> submit(server, request));
        server.route("/Train/ExamResultHandler.ashx", request -> {
            String user = request.get("UserId");
            JSONArray results = server.rows("SELECT RESULTID, SCORE, TOTAL, RIGHTS, WRONGS,"
                    + " (SELECT SUM(SCORE) FROM TRAINING_RESULTS WHERE STAFFID = ?) AS CREDIT"
                    + " FROM TRAINING_RESULTS WHERE STAFFID = ? ORDER BY RESULTID DESC LIMIT 1", user, user);
            if (results.length() == 1) {
                JSONObject result = results.getJSONObject(0);
                result.put("DETAIL", server.rows("SELECT Q.CONTENT, A.ANSWER, Q.ANSWER AS RIGHTANSWER, A.ISCORRECT"
                        + " FROM TRAINING_ANSWERS A JOIN TRAINING_QUESTIONS Q ON Q.QUESTIONID = A.QUESTIONID"
                        + " WHERE A.RESULTID = ? ORDER BY Q.QUESTIONID", result.getString("RESULTID")));
            }
            return results;
        });
    }

    /** Each question of the user's enterprise is right when the answer given is its answer; left out counts wrong. */
    private static JSONArray submit(BusinessServer server, BusinessServer.Request request) throws Exception {
        Map<String, String> given = new HashMap<>();
        JSONArray answers = new JSONArray(request.get("Answers").isEmpty() ? "[]" : request.get("Answers"));
        for (int i = 0; i < answers.length(); i++) {
            given.put(answers.getJSONObject(i).optString("QUESTIONID"), answers.getJSONObject(i).optString("ANSWER"));
        }
        JSONArray questions = server.rows("SELECT QUESTIONID FROM TRAINING_QUESTIONS WHERE ENTID = (" + USER_ENT + ")",
                request.get("UserId"));
        String id = server.rows("SELECT COALESCE(MAX(RESULTID), 0) + 1 AS ID FROM TRAINING_RESULTS").getJSONObject(0).getString("ID");
        for (int i = 0; i < questions.length(); i++) {
            String question = questions.getJSONObject(i).getString("QUESTIONID");
            String answer = given.containsKey(question) ? given.get(question) : "";
            server.update("INSERT INTO TRAINING_ANSWERS SELECT ?, QUESTIONID, ?, CASE WHEN ANSWER = ? THEN '1' ELSE '0' END"
                    + " FROM TRAINING_QUESTIONS WHERE QUESTIONID = ?", id, answer, answer, question);
        }
        server.update("INSERT INTO TRAINING_RESULTS SELECT ?, ?, SUM(CASE WHEN A.ISCORRECT = '1' THEN Q.SCORE ELSE 0 END),"
                + " SUM(Q.SCORE), SUM(CASE WHEN A.ISCORRECT = '1' THEN 1 ELSE 0 END), SUM(CASE WHEN A.ISCORRECT = '1' THEN 0 ELSE 1 END),"
                + " CURRENT_TIMESTAMP FROM TRAINING_ANSWERS A JOIN TRAINING_QUESTIONS Q ON Q.QUESTIONID = A.QUESTIONID"
                + " WHERE A.RESULTID = ?", id, request.get("UserId"), id);
        return server.rows("SELECT RESULTID, SCORE, TOTAL, RIGHTS, WRONGS FROM TRAINING_RESULTS WHERE RESULTID = ?", id);
    }

    /** A small video-like file: an MP4 "ftyp" box and a "mdat" box of filler bytes. */
    private static byte[] video() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] ftyp = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
        out.write(ftyp, 0, ftyp.length);
        int data = 4096;
        out.write(new byte[]{0, 0, (byte) ((data + 8) >> 8), (byte) (data + 8), 'm', 'd', 'a', 't'}, 0, 8);
        for (int i = 0; i < data; i++) {
            out.write(i * 31);
        }
        return out.toByteArray();
    }

    /** A one-page PDF that shows the given line of text, with its cross-reference table. */
    private static byte[] pdf(String text) {
        String stream = "BT /F1 24 Tf 72 720 Td (" + text + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
