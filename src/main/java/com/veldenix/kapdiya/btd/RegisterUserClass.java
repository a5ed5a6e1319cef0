/*
 * Encodes the map as an application/x-www-form-urlencoded body, sends it as a POST and returns the
 * reply text from readReply, which JSONParser shares. Any IOException becomes null, including an
 * error status such as 503, because getInputStream throws for such replies; callers tell failure
 * from success by null alone.
 */
package com.veldenix.kapdiya.btd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Posts a form to the server and returns the reply text; a failed request returns null.
 */
public class RegisterUserClass {

    public String sendPostRequest(String requestURL, HashMap<String, String> postDataParams) {
        try {
            StringBuilder form = new StringBuilder();
            // HashMap order, not the order the fields were put, decides their order in the body.
            for (Map.Entry<String, String> entry : postDataParams.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(requestURL).openConnection();
            conn.setRequestMethod("POST");
            // Without this the connection gives no output stream to write the body to.
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream os = conn.getOutputStream();
            os.write(form.toString().getBytes("UTF-8"));
            os.close();
            String reply = readReply(conn);
            conn.disconnect();
            return reply;
        } catch (IOException e) {
            // The caller gets only null, with no cause.
            return null;
        }
    }

    /** The whole reply of a request, line by line. JSONParser reads its replies here too. */
    static String readReply(HttpURLConnection conn) throws IOException {
        // Throws for an error status, which sendPostRequest turns into null and JSONParser passes
        // on.
        BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
        StringBuilder reply = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            // Each line gets '\n' back, so a non-empty reply always ends with one and "\r\n"
            // endings become "\n".
            reply.append(line).append('\n');
        }
        reader.close();
        return reply.toString();
    }
}
