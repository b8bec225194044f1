/*
 * Read-only holder for the message and int status returned after posting a device token.
 */
package com.miletra.hindistatus.Utils;

public class ResponseNotiFicationToken{

	private String message;

	private int status;

	public String getMessage(){
		return message;
	}

	public int getStatus(){
		return status;
	}
}
