/*
 * Shows a popup with the given bonus amount, built on the application context rather than on the
 * activity.
 */
package com.bridetro.talkingspoony;

import com.bridetro.talkingspoony.view.MoneyBonusPopup;

final class MoneyBonusRunnable implements Runnable {
	private TalkingSpoonyActivity activity;
	private int bonus;
	
	MoneyBonusRunnable(TalkingSpoonyActivity activity, int bonus) {
		this.activity = activity;
		this.bonus = bonus;
	}
	
	@Override
	public final void run() {
		// Create money bonus popup
		MoneyBonusPopup popup = new MoneyBonusPopup(activity.getApplicationContext(), bonus);
		// Show money bonus to user
		popup.show();
	}
}
