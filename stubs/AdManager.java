/*
 * Stand-in for the ad SDK's manager (not rebuilt here), with only the members that AdSubmitTask
 * and WorkerThread call. It sends its requests over HTTP with javax.microedition.io.Connector to
 * the status and submit URLs it is given, counts them, and holds the ads-on flag.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public final class AdManager
{
    private static int requestCount;

    String statusResponse;
    String adsNetworkId;
    private final String appId;
    private final String statusUrl;
    private final String submitUrl;
    private boolean adsEnabled;

    public AdManager(String appId, String adsNetworkId, String statusUrl, String submitUrl)
    {
        this.appId = appId;
        this.adsNetworkId = adsNetworkId;
        this.statusUrl = statusUrl;
        this.submitUrl = submitUrl;
    }

    static String getStatusUrl(AdManager manager)
    {
        return manager.statusUrl;
    }

    static String getSubmitUrl(AdManager manager)
    {
        return manager.submitUrl;
    }

    static String getAppId(AdManager manager)
    {
        return manager.appId;
    }

    static int getRequestCount()
    {
        return requestCount;
    }

    static synchronized void updateAds(AdManager manager, boolean enabled)
    {
        manager.adsEnabled = enabled;
    }

    static synchronized boolean isAdsEnabled(AdManager manager)
    {
        return manager.adsEnabled;
    }

    /**
     * GETs the URL, or POSTs the parameters form-encoded when there are any; returns the body of a
     * 200 answer, or null when the request fails.
     */
    static byte[] sendRequest(AdManager manager, String url, Hashtable params)
    {
        requestCount++;
        HttpConnection connection = null;
        try
        {
            connection = (HttpConnection) Connector.open(url);
            if (params != null)
            {
                StringBuffer body = new StringBuffer();
                for (Enumeration keys = params.keys(); keys.hasMoreElements();)
                {
                    Object key = keys.nextElement();
                    if (body.length() > 0)
                    {
                        body.append('&');
                    }
                    body.append(key).append('=').append(params.get(key));
                }
                connection.setRequestMethod(HttpConnection.POST);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.openOutputStream();
                out.write(body.toString().getBytes());
                out.close();
            }
            if (connection.getResponseCode() != HttpConnection.HTTP_OK)
            {
                return null;
            }
            InputStream in = connection.openInputStream();
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            byte[] buffer = new byte[256];
            for (int n; (n = in.read(buffer)) > 0;)
            {
                data.write(buffer, 0, n);
            }
            in.close();
            return data.toByteArray();
        }
        catch (IOException e)
        {
            return null;
        }
        finally
        {
            try
            {
                if (connection != null)
                {
                    connection.close();
                }
            }
            catch (IOException e)
            {
            }
        }
    }
}
