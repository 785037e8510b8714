package com.bridetro.talkingspoony.statistics;

/**
 * The outcome an event reports.
 */
public enum StatisticParameterValue {
	/**
	 * Sent as the event label through name(), so renaming a constant changes the reported label.
	 */
	OK, CANCEL, ERROR
}
