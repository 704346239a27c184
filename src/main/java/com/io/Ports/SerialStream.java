package com.io.Ports;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a serial device through jSerialComm and hands out its streams.
 */
public class SerialStream {
	private com.fazecast.jSerialComm.SerialPort m_port;

	public SerialStream(File device, int baudrate) throws IOException {
		m_port = com.fazecast.jSerialComm.SerialPort.getCommPort(device.getPath());
		m_port.setBaudRate(baudrate);
		// A read with nothing to read returns 0 after 100 ms, so the read thread lives on while the
		// line is quiet.
		m_port.setComPortTimeouts(
				com.fazecast.jSerialComm.SerialPort.TIMEOUT_READ_SEMI_BLOCKING, 100, 0);
		if (!m_port.openPort()) {
			throw new IOException("cannot open serial device " + device.getPath());
		}
	}

	public InputStream getInputStream() {
		return m_port.getInputStreamWithSuppressedTimeoutExceptions();
	}

	public OutputStream getOutputStream() {
		return m_port.getOutputStream();
	}

	public void close() {
		m_port.closePort();
	}
}
