package com.bridetro.talkingspoony;

/** Update the coin balance and the refill methods */
final class CoinRefillRunnable implements Runnable {

	private CoinRefillActivity coinRefillActivity;

	CoinRefillRunnable(CoinRefillActivity aCoinRefillActivity) {
		coinRefillActivity = aCoinRefillActivity;
	}

	@Override
	public final void run() {
		// The balance is refreshed before the refill methods.
		coinRefillActivity.refreshBalance();
		coinRefillActivity.refreshRefillMethods();
	}
}
