/*
 * Sends a byte payload over HTTP or HTTPS and turns the outcome into an HttpResult, reporting each
 * failure kind as a negative status code instead of throwing. post forwards to sendRequest, which
 * gets a configured connection from createConnection, writes the body, then reads the status,
 * headers and body through readResponse. createConnection uses setupSsl for TLS settings and
 * setToShortConnection for the fixed request headers, then adds the caller's headers. No state is
 * kept between calls: each request opens its own connection, and the streams and connection are
 * closed in a finally block.
 */
package com.hihonor.hianalytics.hnha;

import android.text.TextUtils;

import com.hihonor.hianalytics.util.IOUtils;
import com.hihonor.hianalytics.util.StreamUtils;
import com.hihonor.hianalytics.util.SystemUtils;
import com.hihonor.secure.android.common.ssl.SSFCompatiableSystemCA;
import com.hihonor.secure.android.common.ssl.hostname.StrictHostnameVerifier;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * HttpClient implementation based on the system class "HttpURLConnection".
 */
@NBSInstrumented
public class PostHttpClient implements HttpClient {
    /**
     * Send data and obtain the return value.
     *
     * @param urlPath the url address.
     * @param data the data
     * @return HttpResult
     */
    @Override
    public HttpResult post(String urlPath, byte[] data, Map<String, String> header) {
        // POST is the only method passed from here, though sendRequest accepts any method string.
        return sendRequest(urlPath, data, "POST", header);
    }

    public HttpResult sendRequest(
        String urlPath, byte[] data, String method, Map<String, String> header) {
        // A null or empty url returns -100 before any connection is opened.
        if (TextUtils.isEmpty(urlPath)) {
            return new HttpResult(-100, "");
        }
        HttpURLConnection connection = null;
        OutputStream os = null;
        BufferedOutputStream bos = null;
        // Starts at -103 so that an unclassified IOException before the status line arrives is
        // reported as -103.
        int responseCode = -103;
        Map<String, List<String>> responseHeaders = null;

        try {
            // data.length is read here, so data must not be null.
            connection = createConnection(urlPath, data.length, method, header);
            if (connection == null) {
                return new HttpResult(-100, "");
            }
            // Opening the output stream starts the connect, so DNS, refusal, timeout and TLS
            // handshake failures surface here as the IOException subtypes sorted below.
            os = connection.getOutputStream();
            bos = new BufferedOutputStream(os);
            bos.write(data);
            bos.flush();
            // Once this returns, responseCode holds the real status, and any later unclassified
            // IOException keeps that status rather than -103.
            responseCode = connection.getResponseCode();
            responseHeaders = connection.getHeaderFields();
            // readResponse handles its own read failures and returns "", so status and headers are
            // still returned.
            String response = readResponse(connection);
            return new HttpResult(responseCode, response, responseHeaders);
        } catch (SslFactoryException e) {
            HaLogger.warn("HttpClient", "PostRequest(byte[]): No ssl socket factory set!");
            return new HttpResult(-105, "");
        } catch (SecurityException e) {
            HaLogger.warn("HttpClient",
                "SecurityException with HttpClient. Please check INTERNET permission.");
            // Throw code: -101, Security Exception of Http Client.
            return new HttpResult(-101, "", responseHeaders);
        } catch (IOException e) {
            // Codes chosen below: -106 for both TLS failures, -104 unknown host, -102 timeout,
            // -108 malformed URL, and the default -103 for ConnectException.
            int errorCode = -103;
            if (e instanceof SSLPeerUnverifiedException) {
                HaLogger.warn("HttpClient",
                    "Certificate has not been verified,Request is restricted!");
                errorCode = -106;
            } else if (e instanceof SSLHandshakeException) {
                HaLogger.warn("HttpClient", "Chain validation failed,Certificate expired");
                errorCode = -106;
            } else if (e instanceof ConnectException) {
                HaLogger.warn("HttpClient", "Network is unreachable or Connection refused");
            } else if (e instanceof UnknownHostException) {
                // -104: fail to detect hostname when connecting.
                errorCode = -104;
                HaLogger.warn("HttpClient",
                    "No address associated with hostname");
            } else if (e instanceof SocketTimeoutException) {
                HaLogger.warn("HttpClient",
                    "failed to connect to this address,pls check url: time out");
                errorCode = -102;
            } else if (e instanceof MalformedURLException) {
                errorCode = -108;
                HaLogger.warn("HttpClient", "Unknown protocol,pls check url");
            } else {
                HaLogger.warn("HttpClient",
                    "events PostRequest(byte[]): Exception=" + SystemUtils.getDesensitizedException(e));
                // Keeps the response code if it was already received.
                errorCode = responseCode;
            }
            // responseHeaders is non-null only if getHeaderFields was reached before the failure.
            return new HttpResult(errorCode, "", responseHeaders);
        } finally {
            // The buffered wrapper is closed before the stream beneath it, then the connection.
            IOUtils.closeQuietly(bos);
            IOUtils.closeQuietly(os);
            IOUtils.closeQuietly(connection);
        }
    }

    private HttpURLConnection createConnection(
        String urlPath, int dataLen, String method, Map<String, String> header)
        throws SslFactoryException, IOException {
        if (TextUtils.isEmpty(urlPath)) {
            HaLogger.debug("HttpClient", "CreateConnection: invalid urlPath.");
            return null;
        }
        // An unknown protocol throws MalformedURLException here, which sendRequest reports as
        // -108.
        URL url = new URL(urlPath);
        HttpURLConnection httpURLConnection =
            (HttpURLConnection) NBSInstrumentation.openConnection(url.openConnection());
        // Applied before any request property; only HTTPS connections are changed.
        setupSsl(httpURLConnection);
        httpURLConnection.setRequestMethod(method);
        // 30000 ms for both connect and read; expiry surfaces as SocketTimeoutException and is
        // reported as -102.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(30000);
        // Needed so that getOutputStream in sendRequest may write the body.
        httpURLConnection.setDoOutput(true);
        // Turn off keep-alive.
        setToShortConnection(httpURLConnection, dataLen);
        // Caller headers are set after the fixed ones, so a caller key such as Content-Type
        // overwrites the default.
        if (header == null || header.size() < 1){
            return httpURLConnection;
        }
        for (Map.Entry<String, String> entry : header.entrySet()) {
            String key = entry.getKey();
            // Entries with a null or empty key are skipped; null values are passed through
            // unchanged.
            if (key == null || TextUtils.isEmpty(key)) {
                continue;
            }
            String value = entry.getValue();
            httpURLConnection.setRequestProperty(key, value);
        }
        return httpURLConnection;
    }

    /**
     * Plain HTTP connections are left untouched; for HTTPS, any failure to build the factory is
     * logged and becomes SslFactoryException, which sendRequest reports as -105.
     */
    private static void setupSsl(HttpURLConnection httpURLConnection) throws SslFactoryException {
        if (httpURLConnection instanceof HttpsURLConnection) {
            HttpsURLConnection httpsUrlConn = (HttpsURLConnection) httpURLConnection;

            // This default message is the one logged in the IOException branch.
            String errLog = "getSocketFactory(): IO Exception!";
            SSFCompatiableSystemCA socketFactory;
            try {
                socketFactory = SSFCompatiableSystemCA.getInstance(SystemUtils.getContext());
            } catch (NoSuchAlgorithmException e) {
                errLog = "getSocketFactory(): Algorithm Exception!";
                HaLogger.warn("HttpClient", errLog);
                socketFactory = null;
            } catch (KeyStoreException e) {
                errLog = "getSocketFactory(): Key Store exception";
                HaLogger.warn("HttpClient", errLog);
                socketFactory = null;
            } catch (GeneralSecurityException e) {
                errLog = "getSocketFactory(): General Security Exception";
                HaLogger.warn("HttpClient", errLog);
                socketFactory = null;
            } catch (IOException e) {
                HaLogger.warn("HttpClient", errLog);
                socketFactory = null;
            }

            if (socketFactory == null) {
                throw new SslFactoryException("No ssl socket factory set");
            }
            httpsUrlConn.setSSLSocketFactory(socketFactory);
            // Hostname checking is replaced with StrictHostnameVerifier alongside the socket
            // factory.
            httpsUrlConn.setHostnameVerifier(new StrictHostnameVerifier());
        }
    }

    private static void setToShortConnection(HttpURLConnection httpURLConnection, int dataLen) {
        httpURLConnection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        // Taken from the payload length given by sendRequest, so it matches the bytes written
        // there.
        httpURLConnection.setRequestProperty("Content-Length", String.valueOf(dataLen));
        httpURLConnection.setRequestProperty("App-Ver", "1.0.6.301");
        // Asks the server to close the connection after its reply.
        httpURLConnection.setRequestProperty("Connection", "close");
    }

    private String readResponse(HttpURLConnection con) throws IOException {
        String res = "";
        InputStream inputStream = null;
        try {
            // InputStream returned.
            inputStream = con.getInputStream();
            // Get Response entity.
            res = StreamUtils.readToString(inputStream, 2048);
        } catch (IOException e) {
            // The getResponseCode call here can itself throw; that IOException leaves readResponse
            // and reaches sendRequest's handler, which keeps the status read earlier.
            HaLogger.warn(
                "HttpClient",
                "When Response Content From Connection inputStream operation exception!",
                con.getResponseCode());
            res = "";
        } finally {
            // Runs whether the read succeeded or failed.
            IOUtils.closeQuietly(inputStream);
        }
        return res;
    }

}
