/*
 * Checks Parabola with plain numbers and no Android runtime: path length, the x, y and z read back
 * from a distance, and the distance read back from z.
 */
package com.selrelin.headerstonehenge.tools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ParabolaTest {

	@Test
	public void pathRisesToItsHeightHalfwayAndLandsAtTheFallPoint() {
		final Parabola parabola = new Parabola(100, 200, 0, 400, 200, 400, 50);
		final float total = parabola.getTotalDistance();
		// From (100, 200, 0) to (400, 200, 400) the straight distance is √(300² + 400²) = 500.
		assertEquals(500f, total, 0.01f);
		assertEquals(100f, parabola.getXFromDistance(0), 0.01f);
		assertEquals(200f, parabola.getYFromDistance(0), 0.01f);
		// At half the distance y is 200 − 50 = 150: the full height is taken off the screen y at
		// the middle.
		assertEquals(150f, parabola.getYFromDistance(total / 2), 0.01f);
		assertEquals(400f, parabola.getXFromDistance(total), 0.01f);
		assertEquals(200f, parabola.getYFromDistance(total), 0.01f);
		assertEquals(400f, parabola.getZFromDistance(total), 0.01f);
	}

	@Test
	public void distanceFromZInvertsZFromDistanceOnAPathStartingAboveZero() {
		final Parabola parabola = new Parabola(0, 0, 100, 0, 0, 500, 50);
		// On this path x and y stay at 0 and z runs from 100 to 500, so z 500 lies 400 along it.
		// Reading back the z of distance 100 returns 100.
		assertEquals(400f, parabola.getDistanceFromZ(500), 0.01f);
		assertEquals(100f, parabola.getDistanceFromZ(parabola.getZFromDistance(100)), 0.01f);
	}
}
