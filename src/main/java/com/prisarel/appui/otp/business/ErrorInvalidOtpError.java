/*
 * Parsed body of a rejected OTP validation; data.message becomes the error text.
 */
package com.prisarel.appui.otp.business;

public class ErrorInvalidOtpError  {
	
	Data data;
	
	
	public static class Data {
		String message;
		int statusCode;
	}
	
	


}
