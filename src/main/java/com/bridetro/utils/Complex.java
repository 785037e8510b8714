/*
 * The fields are package-visible so FFT reads them directly; phase uses atan2, giving radians from
 * -π to π.
 */
package com.bridetro.utils;

/**
 * An immutable complex number.
 */
public class Complex {

	final double re;

	final double im;

	public Complex(double re, double im) {
		this.re = re;
		this.im = im;
	}

	public double re() {
		return re;
	}

	public double abs() {
		return Math.hypot(re, im);
	}

	public double phase() {
		return Math.atan2(im, re);
	}
}
