/*
 * Parsed body of a rejected OTP generate or resend, with the text nested under message.detail.
 */
package com.prisarel.appui.otp.business;

public class ErrorResponseOtpModel {

	Data data;

	public static class Data {
		Message message;
		int statusCode;
	}
	
	public class Message {
		private String detail;
		String getDetail() {
			return detail;
		}
	}
}
