/*
 * Runs queued IoTask objects on one low-priority background thread, started when the class loads,
 * which loops forever over a shared synchronized list. enqueue adds tasks and counts them, the
 * loop counts each removal, and flush blocks until both counts match.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

public class FileIoWorker implements Runnable {
	private static final FileIoWorker INSTANCE = new FileIoWorker();
	private List tasks = Collections.synchronizedList(Lists.newArrayList());
	private volatile long enqueuedCount;
	private volatile long completedCount;
	private volatile boolean flushing;

	private FileIoWorker() {
		Thread thread = new Thread(this, "File IO Thread");
		thread.setPriority(1);
		thread.start();
	}

	public static FileIoWorker getInstance() {
		return INSTANCE;
	}

	@Override
	public void run() {
		while(true) {
			this.processQueue();
		}
	}

	private void processQueue() {
		for(int i = 0; i < this.tasks.size(); ++i) {
			IoTask task = (IoTask)this.tasks.get(i);
			// A task that reports false from isComplete is dropped and counted; the other tasks
			// stay for the next pass.
			if(!task.isComplete()) {
				this.tasks.remove(i--);
				++this.completedCount;
			}

			try {
				// flush sets this flag to drop the pause between tasks.
				Thread.sleep(this.flushing ? 0L : 10L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		if(this.tasks.isEmpty()) {
			try {
				Thread.sleep(25L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

	}

	public void enqueue(IoTask task) {
		if (!this.tasks.contains(task)) {
			++this.enqueuedCount;
			this.tasks.add(task);
		}
	}

	public void flush() throws InterruptedException {
		this.flushing = true;

		while(this.enqueuedCount != this.completedCount) {
			Thread.sleep(10L);
		}

		this.flushing = false;
	}
}
