/*
 * A caller implements one of these per request to get back the body text, a status failure or an
 * I/O failure.
 */
package com.valleren.framework.util;

import java.io.IOException;

/** Answers of one server request, called on the request's worker thread. */
public interface RequestListener {
	void onComplete(String response);

	void onError(TixaException e);

	void onIOException(IOException e);
}
