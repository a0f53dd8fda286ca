/*
 * Standalone entry point that prints a fixed string to standard output.
 */
package com.privania.xiaodongandroid.base.broadcast;

public class test {

	public static void main(String[] args) {
		System.out.println("fwefwe");
	}

}
