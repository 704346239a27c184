/*
 * Serial port wrapper that behaves like SerialPort: Open builds a SerialStream, takes its streams
 * and starts a ReadThread that hands each chunk of up to 1024 read bytes to the listener. Send
 * writes only after a successful Open, and Close sets isStop, interrupts the reader and closes the
 * stream. It differs only in the constructor, which maps the names COM0 to COM3, in any letter
 * case, onto fixed device paths. Any other name is ignored and the default path in m_portName is
 * kept, so the given name is never opened directly.
 */
package com.io.Ports;

import com.utils.OnDataReceiveListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SerialPortEx {
	private String TAG = SerialPortEx.class.getSimpleName();

	private String m_portName = "/dev/ttyMT1";
	private int m_baudrate = 115200;

	private SerialStream internalSerialStream;
	private OutputStream mOutputStream;
	private InputStream mInputStream;
	private ReadThread mReadThread;

	private OnDataReceiveListener onDataReceiveListener = null;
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
			isStop = false;
			mReadThread.start();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			isStop = true;
			return false;
		}
	}

	public SerialPortEx(String portName, int baudrate) {
		// Upper-casing makes "com2" match COM2; a null name throws here.
		portName = portName.toUpperCase();
		if (portName.equals("COM0")) {
			m_portName = "/dev/ttySAC0";
		} else if (portName.equals("COM1")) {
			m_portName = "/dev/ttySAC1";
		} else if (portName.equals("COM2")) {
			m_portName = "/dev/ttySAC2";
		} else if (portName.equals("COM3")) {
			// An unmatched name such as "COM4" falls through and leaves the default path.
			m_portName = "/dev/ttySAC3";
		}
		m_baudrate = baudrate;
	}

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
					byte[] buffer = new byte[1024];
					// Only the first size bytes of the fresh buffer are passed on; reads of zero
					// or less are skipped.
					size = mInputStream.read(buffer);
					if (size > 0) {
						if (onDataReceiveListener != null) {
							onDataReceiveListener
									.onDataReceive(buffer, size);
						}
					}
					Thread.sleep(10);
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
			}
		}
	}

	public void Close() {
		// The flag is set first so the loop also stops if interrupt does not end a blocked read.
		isStop = true;
		if (mReadThread != null)
			mReadThread.interrupt();
		if (internalSerialStream != null) {
			internalSerialStream.close();
		}
	}
}
