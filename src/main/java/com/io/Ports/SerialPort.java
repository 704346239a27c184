/*
 * Opens the device path given to the constructor as a SerialStream at the given baud rate, keeps
 * its input and output streams, and starts a ReadThread that reads up to 1024 bytes at a time and
 * passes each chunk to the registered listener. Open must succeed before Send can write. Close
 * stops and interrupts the reader, then closes the stream. The isStop flag is shared by the
 * caller's thread and the reader: it ends the read loop and is what getIsOpend reports.
 */
package com.io.Ports;

import com.utils.OnDataReceiveListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SerialPort {
	private String TAG = SerialPort.class.getSimpleName();

	private String m_portName = "/dev/ttyMT1";
	private int m_baudrate = 115200;
	private SerialStream internalSerialStream;
	private OutputStream mOutputStream;
	private InputStream mInputStream;
	private ReadThread mReadThread;

	private OnDataReceiveListener onDataReceiveListener = null;
	/**
	 * Starts true, so getIsOpend reports false until Open succeeds.
	 */
	private boolean isStop = true;

	public void setOnDataReceiveListener(
			OnDataReceiveListener dataReceiveListener) {
		this.onDataReceiveListener = dataReceiveListener;
	}

	public boolean getIsOpend() {
		if (isStop) {
			return false;
		}
		return true;
	}

	public boolean Open() {
		try {
			internalSerialStream = new SerialStream(new File(m_portName),
					m_baudrate);
			mOutputStream = internalSerialStream.getOutputStream();
			mInputStream = internalSerialStream.getInputStream();
			mReadThread = new ReadThread();
			// Cleared before start so the new thread's first loop test passes; clearing it after
			// start could let run see true and exit at once.
			isStop = false;
			mReadThread.start();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure while opening leaves the port reported as closed.
			isStop = true;
			return false;
		}
	}

	public SerialPort(String portName, int baudrate) {
		m_baudrate = baudrate;
		m_portName = portName;

	}

	/**
	 * Returns false when Open has not set mOutputStream or when the write throws.
	 */
	public boolean Send(byte[] mBuffer) {
		boolean result = true;
		try {
			if (mOutputStream != null) {
				mOutputStream.write(mBuffer);
			} else {
				result = false;
			}
		} catch (IOException e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	private class ReadThread extends Thread {

		@Override
		public void run() {
			super.run();
			while (!isStop && !isInterrupted()) {
				int size;
				try {
					if (mInputStream == null)
						return;
					// A new array per read means the listener may keep the one it receives; only
					// its first size bytes are data.
					byte[] buffer = new byte[1024];
					size = mInputStream.read(buffer);
					if (size > 0) {
						if (onDataReceiveListener != null) {
							onDataReceiveListener
									.onDataReceive(buffer, size);
						}
					}
					// An interrupt during this sleep throws, is caught below and ends the thread.
					Thread.sleep(10);
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
			}
		}
	}

	public void Close() {
		// Set before interrupting so the loop stops at its next test even if the interrupt does
		// not break a blocked read.
		isStop = true;
		if (mReadThread != null)
			mReadThread.interrupt();
		if (internalSerialStream != null) {
			internalSerialStream.close();
		}
	}
}
