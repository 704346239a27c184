/*
 * Callback for read data; only the first size bytes of buffer are valid.
 */
package com.utils;

public interface OnDataReceiveListener {
	public void onDataReceive(byte[] buffer, int size);
}
