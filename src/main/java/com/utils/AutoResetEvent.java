package com.utils;

public class AutoResetEvent {
	private final Object monitor = new Object();
	private volatile boolean isWait = false;

	public AutoResetEvent(boolean initialState) {
		isWait = initialState;
	}

	/**
	 * Returns at once while isWait is false. Otherwise it blocks until Set.
	 */
	public boolean WaitOne() throws InterruptedException {
		synchronized (monitor) {
			if (isWait) {
				monitor.wait();
			}
		}
		return true;
	}

	/**
	 * Waits up to timeout ms whatever isWait holds, and returns true even when time runs out.
	 */
	public boolean WaitOne(long timeout) throws InterruptedException {
		synchronized (monitor) {
			monitor.wait(timeout);
		}
		return true;
	}

	public void Set() {
		synchronized (monitor) {
			monitor.notifyAll();
		}
	}

	public void Reset() {
		isWait = true;
	}

}
