/*
 * Checked exception with the four standard constructors; the cause-only form uses the cause's
 * toString as its message, or null when the cause is null.
 */
package com.fennolio.bal.exception;

public class BitmapNullException extends Exception {

	private static final long serialVersionUID = 2014063010570000L;

	public BitmapNullException() {
		super();

	}

	public BitmapNullException(String detailMessage) {
		super(detailMessage);
	}

	public BitmapNullException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);

	}

	public BitmapNullException(Throwable throwable) {
		super(throwable == null ? null : throwable.toString(), throwable);
	}

}
