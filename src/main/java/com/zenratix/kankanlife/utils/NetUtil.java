/*
 * Reports the connection type, the Wi-Fi MAC address and the device's IPv4 address.
 * getLocalIpAddress first asks getNetWorkState whether the active network is Wi-Fi and then
 * prefers WifiManager's address; both address lookups fall back from one source to another and
 * return "" instead of throwing.
 */
package com.zenratix.kankanlife.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 网络状态、MAC 与本机 IP
 */
public class NetUtil {

    /**
     * Values returned by getNetWorkState; callers such as SimpleBaseTask compare against -1
     * directly, so these numbers must not change.
     */
    private static final int NETWORK_NONE = -1;
    private static final int NETWORK_MOBILE = 0;
    private static final int NETWORK_WIFI = 1;

    /**
     * -1 without a connection, 1 on Wi-Fi, 0 on any other connection.
     */
    public static int getNetWorkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Any connected type other than Wi-Fi, such as Ethernet, is reported as mobile.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }

    /**
     * The Wi-Fi interface's hardware address as "aa:bb:cc:dd:ee:ff", or "" when unknown.
     */
    public static String getMac(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only the interface named wlan0 is read; a device whose Wi-Fi interface has
                // another name goes straight to the WifiManager fallback.
                if (!ni.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }
                byte[] mac = ni.getHardwareAddress();
                if (mac == null) {
                    // A missing hardware address ends the scan and drops to the WifiManager lookup
                    // below.
                    break;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(":");
                    }
                    sb.append(String.format("%02x", b & 0xff));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            // Enumeration errors are logged and the WifiManager fallback is still tried.
            LogUtils.info(e.getMessage());
        }
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm == null ? null : wm.getConnectionInfo();
        String mac = info == null ? null : info.getMacAddress();
        return mac == null ? "" : mac;
    }

    /**
     * The device's IPv4 address: the Wi-Fi one on Wi-Fi, else the first non-loopback one; "" when
     * there is none.
     */
    public static String getLocalIpAddress(Context context) {
        if (getNetWorkState(context) == NETWORK_WIFI) {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wm != null && wm.getConnectionInfo() != null) {
                int ip = wm.getConnectionInfo().getIpAddress();
                // Zero means no address is assigned, so the interface scan below is used instead.
                if (ip != 0) {
                    // The int holds the first octet in its lowest byte: 0x0101A8C0 gives
                    // 192.168.1.1.
                    return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
                }
            }
        }
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        // The first non-loopback IPv4 address in enumeration order wins, whichever
                        // interface it belongs to.
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.info(e.getMessage());
        }
        return "";
    }
}
