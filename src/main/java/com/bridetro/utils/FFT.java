/*
 * Splits the input into even and odd samples, transforms each half recursively and joins the
 * halves with twiddle factors. Inputs are never modified. An odd length above one throws only when
 * the recursion reaches it: a length of 6 splits into 3 and throws there.
 */
package com.bridetro.utils;

/**
 * Radix-2 fast Fourier transform; the length must be a power of two.
 */
public class FFT {

	public static Complex[] fft(Complex[] x) {
		int n = x.length;
		if (n == 1) {
			return new Complex[] { x[0] };
		}
		if (n % 2 != 0) {
			throw new IllegalArgumentException("length is not a power of 2");
		}
		Complex[] half = new Complex[n / 2];
		for (int k = 0; k < n / 2; k++) {
			// half is refilled with the odd samples after even is computed; fft builds a fresh
			// output array, so even keeps its values.
			half[k] = x[2 * k];
		}
		Complex[] even = fft(half);
		for (int k = 0; k < n / 2; k++) {
			half[k] = x[2 * k + 1];
		}
		Complex[] odd = fft(half);

		Complex[] y = new Complex[n];
		for (int k = 0; k < n / 2; k++) {
			// Twiddle factor e^(-2πik/n): for n = 4 and k = 1 the angle is -π/2, so odd[1] is
			// multiplied by -i.
			double angle = -2 * k * Math.PI / n;
			double cos = Math.cos(angle);
			double sin = Math.sin(angle);
			double re = cos * odd[k].re - sin * odd[k].im;
			double im = cos * odd[k].im + sin * odd[k].re;
			y[k] = new Complex(even[k].re + re, even[k].im + im);
			// Butterfly: outputs k and k + n/2 use the same product, adding it once and
			// subtracting it once.
			y[k + n / 2] = new Complex(even[k].re - re, even[k].im - im);
		}
		return y;
	}

	/**
	 * The inverse transform: conjugate, transform, conjugate and divide by the length.
	 */
	public static Complex[] ifft(Complex[] x) {
		int n = x.length;
		Complex[] y = new Complex[n];
		for (int i = 0; i < n; i++) {
			y[i] = new Complex(x[i].re, -x[i].im);
		}
		y = fft(y);
		for (int i = 0; i < n; i++) {
			y[i] = new Complex(y[i].re / n, -y[i].im / n);
		}
		return y;
	}
}
