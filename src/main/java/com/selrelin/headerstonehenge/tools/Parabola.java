/*
 * Models an arc between a start point and a fall point in 3D. X and Z move linearly with the
 * distance travelled, while Y follows a quadratic in that distance. The constructor computes the
 * straight-line distance and the quadratic's coefficients once. Callers then step a distance or a
 * fraction and read back coordinates from the getters.
 */
package com.selrelin.headerstonehenge.tools;

public class Parabola {

	private final float startX;
	private final float startY;
	private final float startZ;

	private final float fallX;
	private final float fallY;
	private final float fallZ;
	/**
	 * Euclidean distance from start to fall point; it is the full range of the distance parameter
	 * used by the getters.
	 */
	private final float totalDistance;
	private final float parabolaHeight;

	private final float a;
	private final float b;
	private final float c;

	public Parabola(final float pStartX, final float pStartY, final float pStartZ, final float pFallX, final float pFallY
			, final float pFallZ, final float pParabolaHeight) {
		startX = pStartX;
		startY = pStartY;
		startZ = pStartZ;

		fallX = pFallX;
		fallY = pFallY;
		fallZ = pFallZ;
		parabolaHeight = pParabolaHeight;

		totalDistance = getTwoPointDistanceFor3D(pStartX, pStartY, pStartZ, pFallX, pFallY, pFallZ);

		// Fits y = a·d² + b·d + c through (0,0), (D/2, −h) and (D,0), so the curve reaches −h at
		// the midpoint. For example, D=10 and h=5 give a=0.2, b=−2 and c=0, and then y(5)=5−10=−5.
		// The start and fall points must differ, because D=0 makes the denominators zero.
		final float x1 = 0;
		final float y1 = 0;
		final float x2 = totalDistance / 2;
		final float y2 = 0 - pParabolaHeight;
		final float x3 = totalDistance;
		final float y3 = 0;

		b=((y1-y3)*(x1*x1-x2*x2)-(y1-y2)*(x1*x1-x3*x3))/((x1-x3)*(x1*x1-x2*x2)-(x1-x2)*(x1*x1-x3*x3));
		a=(y1-y2-b*(x1-x2))/(x1*x1-x2*x2);
		c=y1-a*x1*x1-b*x1;
	}

	public static float getTwoPointDistanceFor3D(float x1, float y1, float z1, float x2, float y2, float z2) {
		return (float) Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2) + Math.pow(z2 - z1, 2));
	}

	public static float getTwoPointDistance(float x1, float y1, float x2, float y2) {
		return (float) Math.hypot(x2 - x1, y2 - y1);
	}

	/**
	 * The percentage is a 0–1 fraction: 0 gives startX and 1 gives fallX.
	 */
	public float getXFromPercentageDone(final float pPercentageDone) {
		return ((this.fallX - this.startX) * pPercentageDone + this.startX);
	}

	public float getXFromDistance(final float pDistance) {
		return ((this.fallX - this.startX) * pDistance / totalDistance + this.startX);
	}

	public float getYFromDistance(final float pDistance) {
		// Adds the quadratic offset to startY, so at distance 0 and at totalDistance the result
		// equals startY.
		return (a * pDistance * pDistance + b * pDistance + c + startY);
	}

	public float getZFromPercentageDone(final float pPercentageDone) {
		return ((this.fallZ - this.startZ) * pPercentageDone + this.startZ);
	}

	public float getZFromDistance(final float pDistance) {
		return ((this.fallZ - this.startZ) * pDistance / totalDistance + this.startZ);
	}

	public float getDistanceFromZ(final float pZ) {
		// Inverse of getZFromDistance; it divides by zero when fallZ equals startZ.
		return (pZ - startZ) * totalDistance / (fallZ - startZ);
	}

	public float getTotalDistance() {
		return totalDistance;
	}

	public float getParabolaHeight() {
		return this.parabolaHeight;
	}

	public float getStartX() {
		return startX;
	}

	public float getStartY() {
		return startY;
	}

	public float getStartZ() {
		return startZ;
	}

	public float getFallX() {
		return fallX;
	}

	public float getFallY() {
		return fallY;
	}

	public float getFallZ() {
		return fallZ;
	}


}
