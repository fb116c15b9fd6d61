/*
 * Carries the HTTP status of a failed request together with the server's status message, so a
 * listener can report both.
 */
package com.valleren.framework.util;

/** A server answer with a status other than 200. */
public class TixaException extends Exception {
	private static final long serialVersionUID = 1L;
	private final int statusCode;

	public TixaException(String message, int statusCode) {
		super(message);
		this.statusCode = statusCode;
	}

	public int getStatusCode() {
		return statusCode;
	}
}
