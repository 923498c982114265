/*
 * Checked exception whose id and message are copied from an EXCEPTION_ENUM constant, optionally
 * wrapping a cause.
 */
package com.fennolio.bal.exception;

/**
 * 基础异常
 * 
 */
public class BaseException extends Exception {
	private static final long serialVersionUID = 2013111210530001L;
	private EXCEPTION_ENUM exceptionEnum;
	private int exceptionId;
	private String exceptionMessage = "";

	public BaseException(EXCEPTION_ENUM exceptionEnum) {
		super();
		this.exceptionEnum = exceptionEnum;
		exceptionId = exceptionEnum.getId();
		exceptionMessage = exceptionEnum.getMessage();
	}

	/**
	 * The cause is kept for stack traces, but getMessage still returns the enum text, not the
	 * cause's message.
	 */
	public BaseException(Exception e, EXCEPTION_ENUM exceptionEnum) {
		super(e);
		this.exceptionEnum = exceptionEnum;
		exceptionId = exceptionEnum.getId();
		exceptionMessage = exceptionEnum.getMessage();
	}

	public EXCEPTION_ENUM getExceptionEnum() {
		return exceptionEnum;
	}

	public int getExceptionId() {
		return exceptionId;
	}

	public String getExceptionMessage() {
		return exceptionMessage;
	}

	@Override
	public String getMessage() {
		return exceptionMessage;
	}

	@Override
	public String toString() {
		// For NETWORK_ERROR this gives "com.fennolio.bal.exception.BaseException : network error";
		// subclasses show their own class name.
		return getClass().getName() + " : " + getExceptionMessage();
	}

}
