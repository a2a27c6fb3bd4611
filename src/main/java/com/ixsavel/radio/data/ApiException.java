/*
 * Unchecked exception that parseResponse throws for a nonzero errno; it carries the parsed error
 * body and the raw JSON.
 */
package com.ixsavel.radio.data;

import com.ixsavel.radio.request.ErrorCodeResp;

public class ApiException extends RuntimeException
{
	private static final long serialVersionUID = 1L;
    public ErrorCodeResp errorResp;

    public ApiException(ErrorCodeResp errorResp, String string)
	{
		super(string);
        this.errorResp = errorResp;
	}
}
