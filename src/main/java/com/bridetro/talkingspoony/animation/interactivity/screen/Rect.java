/*
 * Models a rectangle of cells on a 15-row, 10-column grid, turning it into flat cell indices and
 * testing whether a float point falls inside it.
 */
package com.bridetro.talkingspoony.animation.interactivity.screen;

/**
 * Describes a rectangular area with coordinates <code>x,y</code> on a grid of
 * <code>COLS</code> columns.
 */
public class Rect {
	public static final int ROWS = 15;
	public static final int COLS = 10;
	private int x;
	private int y;
	private int width;
	private int height;

	public Rect(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public int[] getCells() {
		int[] cells = new int[width * height];
		int cellIndex = 0;
		for (int xi = x; xi < x + width; xi++) {
			for (int yi = y; yi < y + height; yi++) {
				// Cells are numbered row by row, so cell (xi=2, yi=3) becomes 3*10+2 = 32, though
				// the loops walk column by column and fill the array in that order.
				cells[cellIndex++] =  yi * Rect.COLS + xi;
			}
		}
		return cells;
	}

	public int getX() {
		return x;
	}
	
	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}
	
	public void setY(int y) {
		this.y = y;
	}
	
	public int getWidth() {
		return width;
	}
	
	public void setWidth(int width) {
		this.width = width;
	}
	
	public int getHeight() {
		return height;
	}
	
	public void setHeight(int height) {
		this.height = height;
	}
	
	/**
	 * @return 	'true' if position x/y is inside this area.
	 */
	public boolean intersectsWith(float x, float y) {
		int xi = Math.round(x);
		int yi = Math.round(y);
		
		// Both far edges are inclusive, so a point at x + width still counts; after rounding, 3.4
		// misses a rect starting at 4 while 3.5 rounds to 4 and hits.
		return xi >= this.x && xi <= this.x + this.width && yi >= this.y && yi <= this.y + this.height;  
	}
}
