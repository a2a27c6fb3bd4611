/*
 * Sends synchronous FinalHttp requests to a JSON API and turns the replies into entity objects.
 * Gson first flattens each request object into a string map. That map goes out as form fields in
 * getJson and postJson, or as query parameters through buildUrl and getText. Each reply string
 * then passes through parseResponse, which requires an errno field and throws unless errno is 0.
 * Only getJson uses the shared ResponseCache, keyed by URL and page.
 */
package com.ixsavel.radio.data;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixsavel.radio.core.TTApplication;
import com.ixsavel.radio.request.ErrorCodeResp;

import java.net.URL;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxParams;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class ApiClient {

    /**
     * Shared by every method here, both to flatten request objects into string maps and to read
     * replies into JsonObject and entity classes.
     */
    static Gson gson = new Gson();
    /**
     * Built when the class loads, so TTApplication.getContext() must already return a context the
     * first time ApiClient is used.
     */
    static ResponseCache responseCache = new ResponseCache(TTApplication.getContext());


    /**
     * T comes from the call site and the cast is unchecked, so a c that does not match T fails
     * only where the caller assigns the result. A reply {"errno":0,...} maps onto c. A reply
     * {"errno":3,...} becomes an ApiException holding the ErrorCodeResp view of the same JSON. The
     * raw JSON text becomes the exception message.
     */
    private static <T> T parseResponse(String response, Class<?> c) {
        JsonObject obj = gson.fromJson(response, JsonObject.class);

        if (!obj.has("errno")) {
            throw new MalformedResponseException(obj.toString());
        }

        int errno = obj.get("errno").getAsInt();

        if (errno != 0) {
            throw new ApiException(gson.fromJson(obj, ErrorCodeResp.class), obj.toString());
        }

        return (T) gson.fromJson(obj, c);
    }

    /**
     * 请求数据之后进行解析
     *
     * @param c 实体类的class
     */
    public static <T> T getObject(String url, Object bodyObj, Class<?> c) {
        // Replies served from the page cache go through the same errno check as fresh ones.
        String str = getJson(url, bodyObj);
        return parseResponse(str, c);
    }


    /**
     * 提交参数之后进行解析
     *
     * @param c 实体类的class
     */
    public static <T> T postObject(String url, Object bodyObj, Class<?> c) {
        // Unlike getObject, this never touches the page cache and posts to url exactly as given.
        String str = postJson(url, bodyObj);
        return parseResponse(str, c);
    }

    /**
     * 返回请求得到的json数据，带isCache和page参数时按page缓存
     */
    public static String getJson(String url, Object bodyObj) {
        // con stays true unless the body's isCache reads "false". Caching also needs a page value.
        // For example, {isCache:true, page:2} looks up the entry for (url, "2"), while a body
        // without page neither reads nor fills the cache.
        boolean con = true;
        String page = null;
        String str;
        // The JSON round trip turns number and boolean fields into strings, so a boolean isCache
        // of false arrives as "false". bodyObj must be non-null, because Gson turns null into a
        // null map.
        Map<String, String> bodyMap = gson.fromJson(gson.toJson(bodyObj), new ParamMapType().getType());
        if (bodyMap.containsKey("isCache")) {
            con = !bodyMap.get("isCache").equals("false");
            page = bodyMap.get("page");
            // Only an entry that is both cached and fresh skips the request; any other case falls
            // through to the network call, and that reply then overwrites the entry.
            if (con && page != null && responseCache.isCached(url, page)) {
                return responseCache.getCached(url, page);
            }
        }
        FinalHttp client = newHttpClient(url);
        // The body fields are sent as a POST form. With a null query, buildUrl only logs and
        // returns url unchanged.
        str = (String) client.postSync(buildUrl(url, null), new AjaxParams(bodyMap));
        DebugLog.logError(System.currentTimeMillis() + "");
        DebugLog.logVerbose(str);
        // The raw reply is stored before any errno check, so the next cache hit returns exactly
        // this text.
        if (con && page != null) {
            responseCache.putCached(url, page, str);
        }
        return str;
    }

    /**
     * 提交参数并返回json数据
     */
    static String postJson(String url, Object bodyObj) {
        // Uses the same string-map flattening as getJson, but with no cache and no URL rebuilding.
        Map<String, String> bodyMap = gson.fromJson(gson.toJson(bodyObj), new BodyMapType().getType());
        FinalHttp client = newHttpClient(url);
        return (String) client.postSync(url, new AjaxParams(bodyMap));
    }

    /**
     * Sends queryObj's fields as query parameters in a GET, then applies the errno rules of
     * parseResponse.
     */
    public static <T> T getObjectFromUrl(String url, Object queryObj, Class<?> clazz) {
        String str = getText(url, queryObj);
        return parseResponse(str, clazz);
    }


    public static String buildUrl(String url, Object queryObj) {

        // A null query returns url as is. Otherwise, pairs already in url are merged into the map
        // and override queryObj fields with the same key. For example, "a?x=1&y" with {x:"2"}
        // gives x=1 and y with an empty value.
        if (queryObj == null) {
            DebugLog.logVerbose("url %1$s", url + " currentTime : " + System.currentTimeMillis());
        } else {
            Map<String, String> queryMap = gson.fromJson(gson.toJson(queryObj), new QueryMapType().getType());
            // Falls back to an empty map so the URL pairs below can still be added.
            if (queryMap == null) {
                queryMap = new HashMap<String, String>();
            }

            if (url.contains("?")) {
                String strParam = url.substring(url.indexOf("?") + 1);
                if (strParam.contains("&")) {
                    // A pair is split at every '=', and only kv[0] and kv[1] are kept, so "t=a=b"
                    // stores t as "a". No URL decoding is done.
                    String[] keyValues = strParam.split("&");
                    for (String keyValue : keyValues) {
                        String[] kv = keyValue.split("=");
                        queryMap.put(kv[0], kv.length > 1 ? kv[1] : "");
                    }
                } else {
                    String[] kv = strParam.split("=");
                    queryMap.put(kv[0], kv.length > 1 ? kv[1] : "");
                }
            }

            // The query is stripped so that FinalHttp.getUrlWithQueryString rebuilds it from the merged map alone.
            if (url.contains("?")) {
                url = url.substring(0, url.indexOf("?"));
            }

            url = FinalHttp.getUrlWithQueryString(url, new AjaxParams(queryMap));
            DebugLog.logVerbose("url", url);
        }
        return url;

    }

    public static String getText(String url, Object queryObj) {
        // The SSL setup follows the url as passed in, while the GET goes to the rebuilt URL.
        FinalHttp client = newHttpClient(url);
        return (String) client.getSync(buildUrl(url, queryObj));
    }

    static FinalHttp newHttpClient(String url) {
        // For an https url, installs an SSLSocketFactory with the browser-compatible hostname
        // verifier. If the url does not parse, the stack trace is printed and the client keeps
        // FinalHttp defaults.
        FinalHttp client = new FinalHttp();
        try {
            URL tmpUrl = new URL(url);
            if ("https".equals(tmpUrl.getProtocol().toLowerCase())) {
                SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();
                sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
                client.configSSLSocketFactory(sf);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return client;
    }


}
