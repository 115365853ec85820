package com.sylarex.apps.app74984;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import com.getcapacitor.Bridge;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchServesBundledWebApp() throws Exception {
        PackageInfo webView = new PackageInfo();
        webView.versionName = "120.0";
        // The shadow WebView is given a current package before the activity is built, because
        // setup creates the bridge.
        ShadowWebView.setCurrentWebViewPackage(webView);

        Bridge bridge = Robolectric.buildActivity(MainActivity.class).setup().get().getBridge();
        assertEquals("http://localhost", bridge.getWebView().getUrl());

        // The proxy answers getUrl with the root URI and every other method with an empty map,
        // enough for a request-headers lookup.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { WebResourceRequest.class },
            (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse("http://localhost/") : java.util.Map.of());
        // Reads the whole intercepted response body and decodes it with the platform default
        // charset.
        String page = new String(bridge.getLocalServer().shouldInterceptRequest(request).getData().readAllBytes());
        assertTrue(page.contains("<title>app74984</title>"));
    }
}
