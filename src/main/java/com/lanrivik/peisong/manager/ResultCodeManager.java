/*
 * Declares four fixed integer codes as public constants for shared lookup.
 */
package com.lanrivik.peisong.manager;

public class ResultCodeManager {
	public static final int Code_1 = 20180327;
	public static final int Code_2 = 20180328;

	public static final int Code_3 = 20180329;
	public static final int Code_4 = 20180330;

}
