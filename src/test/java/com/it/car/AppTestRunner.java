package com.it.car;

import com.it.car.stub.server.TestServer;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Robolectric with the back end's stand-in running on a free loopback port, shared by the tests. Every test class
 * runs with it: the classes share one sandbox, whose Constants read the server's address once, when first loaded.
 */
public class AppTestRunner extends RobolectricTestRunner {

	public AppTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
		TestServer.get();
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		// Robolectric does not load the server's package itself, so the tests and the runner share
		// one TestServer class and instance.
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquirePackage("com.it.car.stub.server").build();
	}

	/**
	 * Before Robolectric resets the main looper: waits (at most 10 s) for the app's own threads that the test left
	 * running, waking those that sleep. Left alone they would write the next test's cache (MainLayout2 renews the
	 * session token and registers a guest) and post to its main looper (dismissing a dialog of a closed window).
	 */
	@Override
	protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
		long end = System.currentTimeMillis() + 10000;
		for (List<Thread> busy = appThreads(); !busy.isEmpty(); busy = appThreads()) {
			if (System.currentTimeMillis() > end) {
				System.err.println("[AppTestRunner] still running after " + method.getName() + ": " + busy);
				break;
			}
			for (Thread t : busy) {
				// Only sleeping threads are woken; the rest are left to finish on their own.
				if (t.getState() == Thread.State.TIMED_WAITING) t.interrupt();
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				// If this thread is interrupted, it stops waiting and resets anyway.
				break;
			}
		}
		super.afterTest(method, bootstrappedMethod);
	}

	/** Threads other than the test's own that run the app's code (src/main/java; the server's threads left out). */
	private static List<Thread> appThreads() {
		List<Thread> busy = new ArrayList<>();
		for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
			// The test's own thread has app frames in its stack but must not be waited for.
			if (e.getKey() == Thread.currentThread()) continue;
			for (StackTraceElement frame : e.getValue()) {
				String c = frame.getClassName();
				if ((c.startsWith("com.it.car.") || c.startsWith("com.fenberix.")) && !c.startsWith("com.it.car.stub.")) {
					busy.add(e.getKey());
					break;
				}
			}
		}
		return busy;
	}
}
