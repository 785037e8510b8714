/*
 * Immutable description of one refill option: id, type, coin reward, display text, icon and
 * product name. It also holds a numeric cost with lower and upper bounds and reports each bound's
 * distance from the cost.
 */
package com.bridetro.talkingspoony.coins;

public class RefillMethod {

	private final int iconResourceId;
	private final String methodId;
	private final RefillMethodType type;
	private final int rewardAmount;
	private final String displayCost;
	private final String methodProductName;
	private final int cost;
	private final int lowerCost;
	private final int upperCost;

	/**
	 * This shorter form leaves the cost and both bounds at 0, so both distance getters return 0.
	 */
	public RefillMethod(String methodId, RefillMethodType type, int rewardAmount, String displayCost, int iconResourceId, String methodProductName) {
		this.methodId = methodId;
		this.type = type;
		this.rewardAmount = rewardAmount;
		this.displayCost = displayCost;
		this.iconResourceId = iconResourceId;
		this.methodProductName = methodProductName;

		this.cost = 0;
		this.lowerCost = 0;
		this.upperCost = 0;
	}

	public RefillMethod(String methodId, RefillMethodType type, int rewardAmount, int cost, int lowerCost, int upperCost, String displayCost,
			int iconResourceId, String methodProductName) {
		this.methodId = methodId;
		this.type = type;
		this.rewardAmount = rewardAmount;
		this.displayCost = displayCost;
		this.iconResourceId = iconResourceId;
		this.methodProductName = methodProductName;

		this.cost = cost;
		this.lowerCost = lowerCost;
		this.upperCost = upperCost;

	}

	public String getMethodId() {
		return methodId;
	}

	public RefillMethodType getRefillMethodType() {
		return type;
	}

	public int getRewardAmount() {
		return rewardAmount;
	}

	public String getDisplayCost() {
		return displayCost;
	}

	public int getIconResourceId() {
		return iconResourceId;
	}
	
	public int getCost() {
		return cost;
	}

	/**
	 * @return distance between the cost and the lower cost
	 */
	public int getDownDiffCost() {
		// Both branches give |cost − lowerCost|; for example, cost 30 and lower cost 20 give 10.
		if (cost < lowerCost) {
			return Math.abs(cost-lowerCost);
		} else {
			return Math.abs(cost - lowerCost);
		}
	}
	
	/**
	 * @return distance between the upper cost and the cost
	 */
	public int getUpDiffCost() {
		// For example, upper cost 50 and cost 30 give 20, and swapping the two values gives the
		// same result.
		if (upperCost > cost) {
			return Math.abs(upperCost-cost);
		} else {
			return Math.abs(cost-upperCost);
		}
	}
	
	public String getMethodProductName() {
		return methodProductName;
	}
}
