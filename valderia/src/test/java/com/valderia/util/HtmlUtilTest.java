package com.valderia.util;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import elearning.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** The pages that HtmlUtil fetches, as it hands them on. */
@RunWith(RobolectricTestRunner.class)
public class HtmlUtilTest {
    /** A fetched page keeps its lines, so a line comment in its scripts ends where its line does. */
    @Test
    public void aFetchedPageKeepsItsLines() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            String page = HtmlUtil.getInstance().getUrlData(RuntimeEnvironment.getApplication(), server.baseUrl() + "/dky-kezhi/h5", null, null);
            assertEquals(new String(StandInServer.class.getClassLoader().getResourceAsStream("h5/index.html").readAllBytes(), StandardCharsets.UTF_8), page);
        } finally {
            server.stop();
        }
    }

    /** A page in another charset than UTF-8 is read in the one its Content-Type names. */
    @Test
    public void aFetchedPageIsReadInTheCharsetItNames() throws Exception {
        final byte[] body = "<html><head><title>学习计划</title></head><body></body></html>\n".getBytes("GBK");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=GBK");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try {
            assertEquals(new String(body, "GBK"), HtmlUtil.getInstance().getUrlData(RuntimeEnvironment.getApplication(),
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/plan.html", null, null));
        } finally {
            server.stop(0);
        }
    }
}
