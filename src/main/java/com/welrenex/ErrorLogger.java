package com.welrenex;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The device's public IP address: its lookup at the SDK's server, and the checks of an address.
 */
public final class ErrorLogger {

	public static final Pattern IPV4 = Pattern.compile("((25[0-5]|2[0-4]\\d|1?\\d?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1?\\d?\\d)");
	public static final Pattern IPV6 = Pattern.compile("[0-9a-fA-F]{0,4}(:[0-9a-fA-F]{0,4}){2,7}");

	private ErrorLogger() {
	}

	/** An IPv4 or IPv6 address in text form. */
	public static boolean isValidIpAddress(String ip) {
		return ip != null && (IPV4.matcher(ip).matches() || IPV6.matcher(ip).matches());
	}

	/** A valid address that can stand for the device to the outside: not unspecified, loopback or link-local. */
	public static boolean isUsableIp(String ip) {
		if (!isValidIpAddress(ip)) {
			return false;
		}
		String lower = ip.toLowerCase();
		return !ip.equals("0.0.0.0") && !ip.startsWith("127.") && !ip.startsWith("169.254.")
				&& !lower.equals("::") && !lower.equals("::1") && !lower.startsWith("fe80:");
	}

	/**
	 * Asks the SDK's server which address the device's requests come from.
	 */
	public static String fetchIpAddress() throws EncodingException {
		String answer;
		try {
			Map<String, String> headers = new HashMap<String, String>();
			headers.put("Connection", "close");
			answer = HttpClient2.get(new URL(RemoteApi.url("/ip")), headers).trim();
		} catch (IOException | NetworkException e) {
			throw new EncodingException("ip lookup failed", e);
		}
		if (!isValidIpAddress(answer)) {
			throw new EncodingException("ip lookup answered no address");
		}
		return answer;
	}
}
