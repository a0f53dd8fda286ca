// Stand-in for the chat cloud SDK's error type: thrown by the in-process chat store when a call
// cannot be done (no such group, invitations not allowed).
package com.easemob.exceptions;

public class EaseMobException extends Exception {
	public EaseMobException(String message) {
		super(message);
	}
}
