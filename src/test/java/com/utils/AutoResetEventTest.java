/*
 * Checks that Set from another thread wakes a blocked WaitOne, and that one Set lets exactly one
 * wait pass.
 */
package com.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AutoResetEventTest {
	/**
	 * The timeout fails the test if WaitOne is never released.
	 */
	@Test(timeout = 2000)
	public void setFromAnotherThreadReleasesWaitOne() throws Exception {
		final AutoResetEvent event = new AutoResetEvent(true);
		new Thread() {
			@Override
			public void run() {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					return;
				}
				event.Set();
			}
		}.start();
		assertTrue(event.WaitOne());
	}

	@Test
	public void setBeforeWaitIsKeptForOnePass() throws Exception {
		AutoResetEvent event = new AutoResetEvent(true);
		// Built with true, the event starts unset, so this first wait times out after 200 ms.
		assertFalse(event.WaitOne(200));
		event.Set();
		assertTrue(event.WaitOne(200));
		assertFalse(event.WaitOne(200));
	}
}
