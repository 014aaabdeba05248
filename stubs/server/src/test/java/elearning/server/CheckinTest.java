/*
 * Stand-in for the apps' own server: its one rule that the apps' sign-in screens rest on.
 */
package elearning.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Starts a StandInServer before each test and stops it after, then checks that one POST check-in
 * adds 5 to the GET score, while a second gets 400 and adds nothing.
 */
public class CheckinTest {

    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = StandInServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void checkinAddsPointsOncePerDay() throws IOException {
        int before = call("GET", "/weixin/official/checkin/", 200).get("score").getAsInt();
        JsonObject signed = call("POST", "/weixin/official/checkin/", 200);
        assertTrue(signed.get("success").getAsBoolean());
        JsonObject after = call("GET", "/weixin/official/checkin/", 200);
        assertEquals(before + 5, after.get("score").getAsInt());
        assertTrue(after.get("has_checkin").getAsBoolean());
        assertEquals(false, call("POST", "/weixin/official/checkin/", 400).get("success").getAsBoolean());
        assertEquals(before + 5, call("GET", "/weixin/official/checkin/", 200).get("score").getAsInt());
    }

    private JsonObject call(String method, String path, int status) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        assertEquals(status, c.getResponseCode());
        try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
