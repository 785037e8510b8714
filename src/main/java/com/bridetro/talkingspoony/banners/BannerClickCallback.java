/*
 * Handler callback that records a banner click in the statistics for every message it receives,
 * ignoring the message contents and reporting it handled.
 */
package com.bridetro.talkingspoony.banners;

import android.os.Handler;
import android.os.Message;

import com.bridetro.talkingspoony.statistics.StatisticsManager;

public class BannerClickCallback implements Handler.Callback {
	private final StatisticsManager statistics;
	
	public BannerClickCallback(StatisticsManager statistics) {
		this.statistics = statistics;
	}
	
	@Override
	public boolean handleMessage(Message message) {
		statistics.logBannerClicked();
		
		return true;
	}

}
