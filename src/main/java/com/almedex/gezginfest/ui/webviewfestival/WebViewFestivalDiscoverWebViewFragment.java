/*
 * Builds the discover page as a bare WebView with JavaScript on and loads the client's web
 * address, with the stored web token added as a query parameter. The client comes from
 * ClientSettings and the token from UserDefault. Both are read once, when the view is created, so
 * a later login shows up only when the view is made again.
 */
package com.almedex.gezginfest.ui.webviewfestival;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.model.response.ClientModel;
import com.almedex.gezginfest.util.ClientSettings;

/**
 * The festival home's discover page: the client's web page, given the user's web token when one
 * is stored.
 */
public class WebViewFestivalDiscoverWebViewFragment extends Fragment {

    public static WebViewFestivalDiscoverWebViewFragment newInstance() {
        return new WebViewFestivalDiscoverWebViewFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout's root is the WebView itself, hence the cast.
        WebView webView = (WebView) inflater.inflate(R.layout.fragment_discover, container, false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        ClientModel client = ClientSettings.getInstance().getClient();
        // Without a client or a web address nothing is loaded and the page stays blank.
        if (client != null && client.webUrl != null) {
            Uri.Builder url = Uri.parse(client.webUrl).buildUpon();
            String webToken = UserDefault.getInstance().getWebToken();
            if (webToken != null) {
                // appendQueryParameter encodes the token and keeps any query the address already
                // has: an address ending in ?a=1 gets &webToken= and the token after it.
                url.appendQueryParameter("webToken", webToken);
            }
            webView.loadUrl(url.build().toString());
        }
        return webView;
    }
}
