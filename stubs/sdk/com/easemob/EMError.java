// Stand-in for the chat cloud SDK's error codes: the one the app tells apart.
package com.easemob;

public class EMError {
	/** The account signed in on another device. */
	public static final int CONNECTION_CONFLICT = 1;
}
