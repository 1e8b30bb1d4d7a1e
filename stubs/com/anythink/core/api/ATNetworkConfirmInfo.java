// Stand-in for the com.anythink ad SDK (not served): download confirmation details (type only).
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
