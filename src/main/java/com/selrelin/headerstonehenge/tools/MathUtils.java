/*
 * Extracts single decimal digits of an int by division and remainder, and counts its digits from
 * its string form.
 */
package com.selrelin.headerstonehenge.tools;

/**
 * 数学公式
 * 
 */
public class MathUtils {

	public static int getHundredsDigit(int number) {
		// For example, 4567 / 100 = 45 and 45 % 10 = 5. Java's remainder keeps the sign, so -4567
		// gives -5.
		return number / 100 % 10;
	}

	public static int getTenDigit(int number) {
		return number / 10 % 10;
	}

	// 得到个位数字
	public static int getUnitDigit(int number) {
		return number % 10;
	}

	// 得到数值位数
	public static int getNumberOfDigits(int number) {
		// For example, -120 becomes "-120", length 4; dropping the minus sign gives 3.
		String numberStr = Integer.toString(number);
		int digitCount = numberStr.length();
		if (numberStr.indexOf(".") != -1) {
			digitCount--;
		}
		if (numberStr.indexOf("-") != -1) {
			digitCount--;
		}
		return digitCount;
	}

}
