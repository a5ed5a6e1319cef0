/*
 * Turns the params into a URL-encoded query string, appends it after "?" whatever the method,
 * sends the request and parses the whole reply, read by RegisterUserClass.readReply, as one
 * JSONObject; network and parse errors reach the caller.
 */
package com.veldenix.kapdiya.btd;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Sends a request to the server, with the params in the query string, and reads its reply as one
 * JSON object.
 */
public class JSONParser {

    public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params)
            throws IOException, JSONException {
        StringBuilder query = new StringBuilder();
        for (NameValuePair pair : params) {
            // '&' only goes between pairs: name=a and city=b give "name=a&city=b".
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(pair.getValue(), "UTF-8"));
        }
        // Empty params leave a bare "?" at the end of the URL.
        HttpURLConnection conn = (HttpURLConnection) new URL(url + "?" + query).openConnection();
        try {
            conn.setRequestMethod(method);
            return new JSONObject(RegisterUserClass.readReply(conn));
        } finally {
            conn.disconnect();
        }
    }
}
