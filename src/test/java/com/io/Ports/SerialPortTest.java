/*
 * Runs SerialPort against a loopback device from a Python stub, which is started before each test
 * and destroyed after it. It checks that two sent frames come back in order through the receive
 * listener, and that sending on an unopened port or opening a missing device fails.
 */
package com.io.Ports;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.utils.OnDataReceiveListener;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SerialPortTest {
	private Process m_loopback;
	private String m_device;

	@Before
	public void startLoopback() throws Exception {
		m_loopback = new ProcessBuilder("python3", "stubs/serial_loopback.py").start();
		// The stub's first line of output is taken as the device path; readLine blocks until that
		// line is printed.
		m_device = new BufferedReader(new InputStreamReader(m_loopback.getInputStream())).readLine();
	}

	@After
	public void stopLoopback() {
		m_loopback.destroy();
	}

	@Test
	public void sendsAndReceivesOverTheLine() throws Exception {
		// ByteArrayOutputStream's write and read methods are synchronized, so callbacks from the
		// port's thread and the reads here share one buffer.
		final ByteArrayOutputStream received = new ByteArrayOutputStream();
		SerialPort port = new SerialPort(m_device, 115200);
		port.setOnDataReceiveListener(new OnDataReceiveListener() {
			@Override
			public void onDataReceive(byte[] buffer, int size) {
				received.write(buffer, 0, size);
			}
		});
		assertTrue(port.Open());
		assertTrue(port.getIsOpend());
		byte[] first = { (byte) 0xF5, 0x01, 0x12, 0x34, 0, 0, 0, 0 };
		byte[] second = { (byte) 0xF5, 0x02, 0x56, 0x78, 0, 0, 0, 0 };
		assertTrue(port.Send(first));
		assertTrue(port.Send(second));
		// Polls at most 50 times at 20 ms, about one second, until both 8-byte frames, 16 bytes,
		// have arrived.
		for (int i = 0; i < 50 && received.size() < 16; i++) {
			Thread.sleep(20);
		}
		port.Close();
		assertFalse(port.getIsOpend());
		ByteArrayOutputStream expected = new ByteArrayOutputStream();
		expected.write(first);
		expected.write(second);
		assertArrayEquals(expected.toByteArray(), received.toByteArray());
	}

	@Test
	public void failsWithoutAnOpenDevice() {
		// A port made for the live device but never opened must refuse to send.
		assertFalse(new SerialPort(m_device, 115200).Send(new byte[] { 1 }));
		SerialPort absent = new SerialPort("/tmp/no-such-serial-device", 115200);
		assertFalse(absent.Open());
		assertFalse(absent.getIsOpend());
	}
}
