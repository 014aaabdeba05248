/*
 * Carries out the request steps over a plain HttpURLConnection. prepareConnection turns output on
 * only for POST and PUT, and writeHeaders sets Content-Type only when output is on. contentTypeOf
 * and writeStream choose the body kind in the same order (files, then JSON, then raw content), so
 * the header matches the bytes sent. readInputStream buffers the whole answer, success or error,
 * into an HttpResponse.
 */
package netutils.httpclient.core;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends a request over HttpURLConnection: header parameters become request headers; a POST or PUT
 * body is the method's content, else its JSON body, else multipart with its files.
 */
public abstract class BasicRequestHandler implements RequestHandler {

    @Override
    public HttpURLConnection openConnection(String url) throws IOException {
        return (HttpURLConnection) new URL(url).openConnection();
    }

    @Override
    public void prepareConnection(HttpURLConnection connection, HttpMethod method) throws IOException {
        connection.setRequestMethod(method.getMethodType().name());
        connection.setDoInput(true);
        boolean hasBody = method.getMethodType() == MethodType.POST || method.getMethodType() == MethodType.PUT;
        connection.setDoOutput(hasBody);
        connection.setUseCaches(false);
    }

    @Override
    public void writeHeaders(HttpURLConnection connection, HttpMethod method) {
        for (ParameterList.Parameter p : method.getParams()) {
            if (p instanceof ParameterList.HeaderParameter) {
                connection.setRequestProperty(p.name, ((ParameterList.HeaderParameter) p).value);
            }
        }
        // Relies on prepareConnection having run first, since doOutput is what marks a verb that
        // carries a body.
        if (connection.getDoOutput()) {
            connection.setRequestProperty("Content-Type", contentTypeOf(method));
        }
    }

    @Override
    public void writeStream(HttpURLConnection connection, HttpMethod method) throws IOException {
        OutputStream out = connection.getOutputStream();
        try {
            // The cast holds because HttpMethod stores its parameters as a ParameterList, even
            // though getParams is typed as ArrayList.
            ParameterList params = (ParameterList) method.getParams();
            String json = params.jsonBody();
            // Any FileParameter makes the body multipart, and JSON fields are then not sent. With
            // neither files nor JSON, the method's byte content is used. With none of the three,
            // an empty body is sent.
            if (hasFiles(params)) {
                writeMultipart(out, params);
            } else if (json != null) {
                out.write(json.getBytes("UTF-8"));
            } else if (method.getContent() != null) {
                out.write(method.getContent());
            }
            out.flush();
        } finally {
            // Closing in finally releases the stream even when a file read fails partway through
            // the body.
            out.close();
        }
    }

    @Override
    public HttpResponse readInputStream(HttpURLConnection connection) throws IOException {
        // Statuses of 400 and up carry their body on the error stream, because getInputStream
        // throws for them.
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        // The error stream is null when the server sent no body, and the response then has a null
        // body.
        if (in == null) {
            return new HttpResponse(connection, null);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                bytes.write(buf, 0, n);
            }
        } finally {
            in.close();
        }
        return new HttpResponse(connection, bytes.toByteArray());
    }

    private static String contentTypeOf(HttpMethod method) {
        ParameterList params = (ParameterList) method.getParams();
        if (hasFiles(params)) {
            return AbsHttpClient.CONTENT_TYPE_MULTIPART;
        }
        if (params.jsonBody() != null) {
            return "application/json";
        }
        // Example: a POST with a JsonParameter and no files gets application/json. With neither
        // files nor JSON, it gets the method's own type, or else form URL-encoding.
        return method.getContentType() != null ? method.getContentType() : AbsHttpClient.CONTENT_TYPE_URLENCODED;
    }

    private static boolean hasFiles(ParameterList params) {
        for (ParameterList.Parameter p : params) {
            if (p instanceof ParameterList.FileParameter) {
                return true;
            }
        }
        return false;
    }

    private static void writeMultipart(OutputStream out, ParameterList params) throws IOException {
        String crlf = AbsHttpClient.CRLF;
        // Parts follow list order. Header and JSON parameters are skipped, so only string fields
        // and files appear.
        for (ParameterList.Parameter p : params) {
            if (p instanceof ParameterList.StringParameter) {
                out.write(("--" + AbsHttpClient.BOUNDARY + crlf
                        + "Content-Disposition: form-data; name=\"" + p.name + "\"" + crlf + crlf
                        + ((ParameterList.StringParameter) p).value + crlf).getBytes("UTF-8"));
            } else if (p instanceof ParameterList.FileParameter) {
                ParameterList.FileParameter f = (ParameterList.FileParameter) p;
                out.write(("--" + AbsHttpClient.BOUNDARY + crlf
                        + "Content-Disposition: form-data; name=\"" + f.name + "\"; filename=\"" + f.file.getName() + "\"" + crlf
                        + "Content-Type: application/octet-stream" + crlf + crlf).getBytes("UTF-8"));
                try (InputStream in = new FileInputStream(f.file)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                }
                // The CRLF after the file bytes ends the part before the next boundary line.
                out.write(crlf.getBytes("UTF-8"));
            }
        }
        // The closing delimiter puts -- after the boundary to end the multipart body.
        out.write(("--" + AbsHttpClient.BOUNDARY + "--" + crlf).getBytes("UTF-8"));
    }
}
