package com.io.Ports;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class SerialPortExTest {
	@Test
	public void openFailsWhenTheComDeviceIsAbsent() {
		// com0 maps to /dev/ttySAC0, which this machine has not.
		SerialPortEx port = new SerialPortEx("com0", 115200);
		assertFalse(port.Open());
		assertFalse(port.getIsOpend());
	}
}
