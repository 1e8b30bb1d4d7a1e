package web;

import android.webkit.WebView;

public final class WebViewHolder {
    public WebView webView;
}
