/*
 * Shortens a numeric count string by its length, for example 1234 to 1,234, 12345 to 12.3k and
 * 123456 to 123k.
 */
package com.belredex.allysian.utils.uicomponents;

public class CounterViewDecorator {

	public static String counterViewDecorator(String counterValue) {

		// Strings of 3 characters or fewer are returned unchanged.
		if (counterValue.length() > 5) {
			counterValue = counterValue.substring(0, 3) + "k";

		} else if (counterValue.length() > 4) {
			counterValue = (counterValue.substring(0, 2) + "." + counterValue
					.substring(2, 3))
					+ "k";
		} else if (counterValue.length() > 3) {
			counterValue = counterValue.substring(0, 1) + ","
					+ counterValue.substring(1, counterValue.length());
		}
		return counterValue;
	}

}
