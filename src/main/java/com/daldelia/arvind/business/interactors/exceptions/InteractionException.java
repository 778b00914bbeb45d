/*
 * A checked exception that carries an integer category next to its message, so callers can branch
 * on getType() instead of parsing text. Utils raises it with IO_ERROR, SERVER_ERROR,
 * SERVICE_ERROR, UN_AUTHORIZED and GENERIC_ERROR. The type is fixed at construction, while the
 * service-error flag and type string are separate mutable fields.
 */
package com.daldelia.arvind.business.interactors.exceptions;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class InteractionException extends Exception {

	public static final int IO_ERROR = 1;
	public static final int EMPTY_RESULT = 2;
	public static final int SERVER_ERROR = 3;
	public static final int UN_AUTHORIZED = 4;
	public static final int LOAD_STARTED = 5;
	public static final int LOAD_COMPLETE = 6;
	/**
	 * This shares the value 5 with LOAD_STARTED, so getType() alone cannot tell them apart.
	 * BRAND_MIS_MATCH likewise shares 6 with LOAD_COMPLETE.
	 */
	public static final int INVETORY_OUT_OF_STOCK = 5;
	public static final int SERVICE_ERROR = 7;
	public static final int BRAND_MIS_MATCH = 6;
	public static final int INVALID_ATTEMPTS=8;
	public static final int GENERIC_ERROR = 9;
	public static final int ORDER_DISABLED = 16;
	public static final int ON_HOLD = 17;
	public static final int PARTIAL_QC = 18;
	public static final int ORDER_ON_HOLD=19;
	public static final int PROMO_ERROR = 20;
	public static final int ORDER_ON_HOLD_LOGISTICS = 21;
	/**
	 * Set only through its setter: the constructors leave it false and serviceErrorType null,
	 * whatever the type is.
	 */
	private boolean serviceError;
	private String serviceErrorType;
	private final int type;

	public boolean isServiceError() {
		return serviceError;
	}

	public void setServiceError(boolean serviceError) {
		this.serviceError = serviceError;
	}

	public String getServiceErrorType() {
		return serviceErrorType;
	}

	public void setServiceErrorType(String serviceErrorType) {
		this.serviceErrorType = serviceErrorType;
	}

	public InteractionException(String detailMessage, int type) {
		super(detailMessage);
		this.type = type;
	}

	public InteractionException(String message, int type, Exception ex) {
		super(message, ex);
		this.type = type;
	}

	public int getType() {
		return type;
	}

	/**
	 * Source retention means this only lets lint check int arguments against the listed values and
	 * has no runtime effect.
	 */
	@IntDef(value = { IO_ERROR, EMPTY_RESULT, SERVER_ERROR, UN_AUTHORIZED, LOAD_STARTED,
			LOAD_COMPLETE, INVETORY_OUT_OF_STOCK, BRAND_MIS_MATCH, INVALID_ATTEMPTS, GENERIC_ERROR,ORDER_DISABLED,ON_HOLD,PARTIAL_QC,ORDER_ON_HOLD,PROMO_ERROR, ORDER_ON_HOLD_LOGISTICS })
	@Retention(RetentionPolicy.SOURCE)
	public @interface ErrorTypes {
	}
}
