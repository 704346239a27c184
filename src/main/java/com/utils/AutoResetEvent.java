package com.utils;

public class AutoResetEvent {
	private final Object monitor = new Object();
	private volatile boolean isWait = false;

	public AutoResetEvent(boolean initialState) {
		isWait = initialState;
	}

	/**
	 * Returns at once while isWait is false. Otherwise it blocks until Set. Either way it sets isWait
	 * back to true as it passes.
	 */
	public boolean WaitOne() throws InterruptedException {
		synchronized (monitor) {
			while (isWait) {
				monitor.wait();
			}
			isWait = true;
		}
		return true;
	}

	/**
	 * Like WaitOne, but waits up to timeout ms and returns false when the time runs out.
	 */
	public boolean WaitOne(long timeout) throws InterruptedException {
		synchronized (monitor) {
			long end = System.currentTimeMillis() + timeout;
			long left = timeout;
			while (isWait && left > 0) {
				monitor.wait(left);
				left = end - System.currentTimeMillis();
			}
			boolean signalled = !isWait;
			isWait = true;
			return signalled;
		}
	}

	public void Set() {
		synchronized (monitor) {
			isWait = false;
			monitor.notifyAll();
		}
	}

	public void Reset() {
		isWait = true;
	}

}
