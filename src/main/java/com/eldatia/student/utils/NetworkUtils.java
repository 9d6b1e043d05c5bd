/*
 * Scans each network interface's addresses in enumeration order and returns the first IPv4 address
 * that is not loopback. IPv6 addresses are skipped, and an empty scan or any exception falls back
 * to the loopback string.
 */
package com.eldatia.student.utils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import timber.log.Timber;

/**
 * 网络工具
 */
public class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * 本机的 IPv4 地址（第一个非回环地址），取不到时返回 "127.0.0.1"
     */
    public static String getIpAddressString() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            Timber.e("getIpAddressString: %s", e.toString());
        }
        return "127.0.0.1";
    }
}
