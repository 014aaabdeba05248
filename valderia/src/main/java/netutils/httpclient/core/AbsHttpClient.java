/*
 * Base class for HTTP clients. Subclasses supply the verb methods, and this class runs a prepared
 * HttpMethod over an HttpURLConnection through a RequestHandler. tryMany and logTryMany set the
 * connect timeout from the method and call execute. Statuses 200 to 399 go to the success
 * callbacks and all other statuses go to getErrData, with the body first passed through
 * checkAndUnZip. An HttpRequestException from execute is reported to the callback and turned into
 * a null return. The two timeout fields belong to the instance, so every request on one client
 * shares them, and each attempt adds one to method.numTries.
 */
package netutils.httpclient.core;

import android.annotation.SuppressLint;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.zip.GZIPInputStream;

import log.loghandler.Log;

import netutils.engine.NetReqCallBack;

@SuppressLint("NewApi")
public abstract class AbsHttpClient {

    public static final String CRLF = "\r\n";
    public static final String BOUNDARY = "------example_mobile------";
    /**
     * The boundary in this header must match the delimiter written between the parts of a
     * multipart body.
     */
    public static final String CONTENT_TYPE_MULTIPART = "multipart/form-data; boundary=" + BOUNDARY;
    public static final String CONTENT_TYPE_URLENCODED = "application/x-www-form-urlencoded;charset=UTF-8";

    /**
     * Read only by tryMany's check against numTries. setMaxRetries keeps it between 1 and 18.
     */
    private int maxRetries = 3;
    /**
     * Milliseconds. execute applies it to each connection, and isTimeoutException uses it for
     * failures before connect. tryMany and logTryMany overwrite it on every call.
     */
    protected int connectionTimeout = 2000;
    /**
     * Milliseconds. It is the read limit for each connection and the threshold isTimeoutException
     * uses once the connection is up.
     */
    protected int readTimeout = 40000;


    public abstract HttpResponse get(String url, ParameterList params, NetReqCallBack back)
            throws HttpRequestException;

    public abstract HttpResponse post(String url, String contentType, byte[] body, NetReqCallBack back)
            throws HttpRequestException;

    public abstract HttpResponse post(String url, ParameterList params, NetReqCallBack back)
            throws HttpRequestException;

    public abstract HttpResponse put(String url, String contentType, byte[] body, NetReqCallBack back)
            throws HttpRequestException;

    public abstract HttpResponse delete(String url, ParameterList params, NetReqCallBack back)
            throws HttpRequestException;

    public abstract HttpResponse head(String url, ParameterList params, NetReqCallBack back)
            throws HttpRequestException;


    /**
     * Makes one attempt and reports through back. It returns the response for any status, or null
     * when execute returns null or fails.
     */
    public HttpResponse tryMany(HttpMethod method, NetReqCallBack back) {
        LogRequest(method);
        HttpResponse receivedMessage = null;
        try {
            // This replaces the shared field, so the value also stays in force for later requests
            // on this instance.
            setConnectionTimeout(method.getNextTimeout());
            receivedMessage = execute(method);
            if (receivedMessage == null)
                return null;
            // For example, 304 counts as success while 404 goes to getErrData.
            if (200 <= receivedMessage.getStatus() && receivedMessage.getStatus() < 400) {
                if (back != null)
                    back.getSuccHttpResponse(receivedMessage);
                String result = "";
                try {
                    result = checkAndUnZip(receivedMessage);
                    if (back != null)
                        back.getSuccData(receivedMessage.getStatus(), result, receivedMessage.getUrl());
                } catch (HttpRequestException e) {
                    if (back != null)
                        back.getExceptionMsg(e.getExceptionCode(), e.getMessage(), method.getRequestUrl());
                } catch (OutOfMemoryError error) {
                    if (back != null)
                        back.getExceptionMsg(0, error.getMessage(), method.getRequestUrl());
                }
            } else {
                String result;
                try {
                    result = checkAndUnZip(receivedMessage);
                    if (back != null)
                        back.getErrData(receivedMessage.getStatus(), result, receivedMessage.getUrl());
                } catch (HttpRequestException e) {
                    back.getExceptionMsg(e.getExceptionCode(), e.getMessage(), method.getRequestUrl());
                }
            }
        } catch (HttpRequestException ex) {
            // Both branches report the exception and return null, so the caller sees the same
            // result for a timeout under the limit as for any other failure.
            if (ex.isTimeOutException() && method.numTries < maxRetries - 1) {
                if (back != null)
                    back.getExceptionMsg(ex.getExceptionCode(), ex.getMessage(), method.getRequestUrl());
                return null;
            } else {
                if (back != null)
                    back.getExceptionMsg(ex.getExceptionCode(), ex.getMessage(), method.getRequestUrl());
                return null;
            }
        } finally {
            // This runs on every exit, including the null returns, so numTries counts the attempts
            // made with this HttpMethod.
            method.numTries += 1;
        }
        return receivedMessage;
    }


    /**
     * Logs the URL followed by the string parameters as name=value pairs. Each header parameter
     * gets its own log line.
     */
    public void LogRequest(HttpMethod method) {
        ArrayList parameters = method.getParams();
        StringBuffer paramsbuffer = new StringBuffer();

        for (int i = 0; i < parameters.size(); i++) {
            if (parameters.get(i) instanceof ParameterList.StringParameter) {
                ParameterList.StringParameter p = (ParameterList.StringParameter) parameters.get(i);
                paramsbuffer.append(p.name + "=");
                // The "&" is left off only for the last entry in the whole list, and header
                // entries count toward that position.
                if (i >= parameters.size() - 1)
                    paramsbuffer.append(p.value);
                else
                    paramsbuffer.append(p.value + "&");
            }
            if (parameters.get(i) instanceof ParameterList.HeaderParameter) {
                StringBuilder h = new StringBuilder();
                ParameterList.HeaderParameter p = (ParameterList.HeaderParameter) parameters.get(i);
                h.append(p.name + "=");
                if (i >= parameters.size() - 1)
                    h.append(p.value);
                else
                    h.append(p.value + "&");
                Log.i("header", "header:" + method.getRequestUrl() + h.toString());
            }
        }
        Log.i("response", "request:" + method.getRequestUrl() + paramsbuffer.toString());

    }

    /**
     * Works like tryMany, but it logs nothing, takes the upload timeout from the method and does
     * not catch OutOfMemoryError.
     */
    public HttpResponse logTryMany(HttpMethod method, NetReqCallBack back) {
        HttpResponse receivedMessage = null;
        try {
            setConnectionTimeout(method.getLogUploadTimeout());
            receivedMessage = execute(method);
            if (receivedMessage == null)
                return null;
            if (200 <= receivedMessage.getStatus() && receivedMessage.getStatus() < 400) {
                if (back != null)
                    back.getSuccHttpResponse(receivedMessage);
                String result = "";
                try {
                    result = checkAndUnZip(receivedMessage);
                    if (back != null)
                        back.getSuccData(receivedMessage.getStatus(), result, receivedMessage.getUrl());
                } catch (HttpRequestException e) {
                    if (back != null)
                        back.getExceptionMsg(e.getExceptionCode(), e.getMessage(), method.getRequestUrl());
                }
            } else {
                String result;
                try {
                    result = checkAndUnZip(receivedMessage);
                    if (back != null)
                        back.getErrData(receivedMessage.getStatus(), result, receivedMessage.getUrl());
                } catch (HttpRequestException e) {
                    back.getExceptionMsg(e.getExceptionCode(), e.getMessage(), method.getRequestUrl());
                }
            }
        } catch (HttpRequestException ex) {
            // This check uses the fixed number 2, not maxRetries.
            if (ex.isTimeOutException() && method.numTries < 2) {
                if (back != null)
                    back.getExceptionMsg(ex.getExceptionCode(), ex.getMessage(), method.getRequestUrl());
                return null;
            } else {
                if (back != null)
                    back.getExceptionMsg(ex.getExceptionCode(), ex.getMessage(), method.getRequestUrl());
                return null;
            }
        } finally {
            method.numTries += 1;
        }
        return receivedMessage;
    }


    // Tries to gunzip the body; a body that is not gzip is used as it is.
    private static String checkAndUnZip(HttpResponse temp) throws HttpRequestException {
        try {
            byte[] buff = temp.getBody();
            // The loop runs exactly once. If the body is not gzip, unzip throws and the break
            // keeps the raw bytes.
            for (int i = 1; i <= 1; ++i) {
                try {
                    buff = unzip(buff);
                } catch (Exception ex) {
                    break;
                }
            }
            // Decodes with the platform default charset. If unzip returned null, this throws and
            // the catch falls back to getBodyAsString.
            return new String(buff);
        } catch (Exception e) {
            // A null response also reaches this catch, through getBody, and gives an empty string.
            if (temp != null) {
                return temp.getBodyAsString();
            } else {
                return "";
            }
        }
    }

    /**
     * Returns null for null input or for input over the size limit, and throws when the data is
     * not gzip.
     */
    private static byte[] unzip(byte[] byteArray) throws Exception {
        if (byteArray == null) {
            return null;
        }
        // The limit applies to the compressed input (1024 * 512 = 524288 bytes). The decompressed
        // output has no cap.
        if (byteArray.length > 1024 * 512) {
            return null;
        }
        ByteArrayInputStream arrayInputStream = new ByteArrayInputStream(byteArray);
        // The constructor reads the gzip header and throws an IOException when the header is
        // missing. That exception is how checkAndUnZip tells plain bodies apart.
        GZIPInputStream gzipInputStream = new GZIPInputStream(arrayInputStream);

        byte[] temp = new byte[4096];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(byteArrayOutputStream);

        int len = 0;
        while ((len = gzipInputStream.read(temp)) != -1) {
            out.write(temp, 0, len);
        }
        byte[] buff = byteArrayOutputStream.toByteArray();
        out.close();
        byteArrayOutputStream.close();
        gzipInputStream.close();
        arrayInputStream.close();
        return buff;
    }

    /**
     * Reads in until a read returns 0 or less. It returns null when length is not -1 and the byte
     * count differs from it, so -1 means the length is unknown.
     */
    private static byte[] readBytes(InputStream in, int length) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024 * 20];
        int totaLen = 0;
        int len = 0;
        while ((len = in.read(buffer)) > 0) {
            totaLen += len;
            byteArrayOutputStream.write(buffer, 0, len);
        }

        if (-1 != length) {
            if (totaLen != length) {
                return null;
            }
        }
        byte[] bytes = byteArrayOutputStream.toByteArray();
        byteArrayOutputStream.close();
        return bytes;
    }

    public void setMaxRetries(int maxRetries) {
        // Valid values are 1 to 18 inclusive.
        if (maxRetries < 1 || maxRetries > 18) {
            throw new IllegalArgumentException("Maximum retries must be between 1 and 18");
        } else {
            this.maxRetries = maxRetries;
        }
    }

    /**
     * Creates a new empty subclass of BasicRequestHandler on each call, so the handler's defaults
     * apply.
     */
    protected HttpResponse execute(HttpMethod method) throws HttpRequestException {
        return execute(method, new BasicRequestHandler() {
        });
    }

    /**
     * Steps run in this order: open, set timeouts, prepare, write headers, connect, write the body
     * if output is enabled, then read. Any exception is wrapped as a timeout or other error.
     */
    protected HttpResponse execute(HttpMethod method, RequestHandler handler) throws HttpRequestException {
        long startTime = System.currentTimeMillis();
        HttpURLConnection connection = null;
        HttpResponse receivedMessage;
        try {
            method.isConnected = false;
            connection = handler.openConnection(method.getRequestUrl());

            connection.setConnectTimeout(connectionTimeout);
            connection.setReadTimeout(readTimeout);
            handler.prepareConnection(connection, method);
            // Headers must be set before connect(), because HttpURLConnection rejects request
            // properties once it is connected.
            handler.writeHeaders(connection, method);
            connection.connect();
            method.isConnected = true;
            if (connection.getDoOutput())
                handler.writeStream(connection, method);
            if (connection.getDoInput()) {
                receivedMessage = handler.readInputStream(connection);
            } else {
                receivedMessage = new HttpResponse(connection, null);
            }
        } catch (Exception ex) {
            // The catch runs before the finally block, so isConnected still shows which phase
            // failed.
            if (isTimeoutException(startTime, method.isConnected))
                throw new HttpRequestException(ex, HttpRequestException.TIME_OUT_EXCEPTION);
            else
                throw new HttpRequestException(ex, HttpRequestException.OTHER_EXCEPTION);
        } finally {
            // The connection is closed here, so HttpResponse must already hold everything it needs
            // from it.
            if (connection != null)
                connection.disconnect();
            method.isConnected = false;
        }

        return receivedMessage;
    }

    public ParameterList newParams() {
        return new ParameterList();
    }

    /**
     * Adds 10 ms of slack to the elapsed time and compares it with the limit for the current
     * phase. For example, with connectionTimeout 2000, a failure before connect at 1995 ms gives
     * 2005, which counts as a timeout. A failure at 1500 ms gives 1510, which does not.
     */
    protected boolean isTimeoutException(long startTime, boolean isConnected) {
        long spendTime = System.currentTimeMillis() - startTime + 10;
        if (isConnected) {
            if (spendTime < readTimeout) {
                return false;
            }
        } else {
            if (spendTime < connectionTimeout) {
                return false;
            }
        }
        return true;
    }

    /**
     * Any value set here lasts only until the next tryMany or logTryMany call replaces it.
     */
    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }
}
