/*
 * Holds a sprite's position, velocity, direction, visibility and frame index; each Update call
 * bumps counter, and every second call advances anicounter and resets counter to 0.
 */
package com.selretor.jesusclock;

public class Player {

	public int x, y, vx, vy;
	public int isDirection = 0;
	public boolean isVisible = false;
	public int img_No = 0;
	public int anicounter = 0;
	public int counter = 0;

	void set(int x, int y, int vx, int vy, boolean isVisible) {
		this.x = x;
		this.y = y;
		this.vx = vx;
		this.vy = vy;
		this.isVisible = isVisible;
	}

	void Update() {
		counter++;
		if (counter%2==0) {
			anicounter++;
			counter = 0;
		}
	}
}
