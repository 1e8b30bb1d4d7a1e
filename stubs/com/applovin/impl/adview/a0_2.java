// Stand-in for an AppLovin SDK helper (not served): turns on TLS session tickets (API 29+).
package com.applovin.impl.adview;

import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public final class a0_2 {
    public static void q(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
