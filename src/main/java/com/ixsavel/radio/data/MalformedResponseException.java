/*
 * Unchecked exception for a reply with no errno field; its message is the raw JSON.
 */
package com.ixsavel.radio.data;

public class MalformedResponseException extends RuntimeException
{
	private static final long serialVersionUID = 1L;

	public MalformedResponseException(String string)
	{
		super(string);
	}
}
