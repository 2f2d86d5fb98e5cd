package com.welrenex;

import java.util.TimerTask;

/**
 * One timed refresh of the stored public IP address.
 */
public class IpRefreshTask extends TimerTask {

	@Override
	public void run() {
		IpAddressUpdater.updateIpAddress(true);
	}
}
