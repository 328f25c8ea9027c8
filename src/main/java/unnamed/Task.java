/*
 * Tracks one job for a RenderChunk: its kind, state, target buffer, callback and completion
 * listeners. The lock guards state changes, completion and listener registration. complete() marks
 * the job done and runs every listener; listeners added afterwards run at once.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class Task {
	private final RenderChunk owner;
	private final ReentrantLock lock = new ReentrantLock();
	private final List listeners = Lists.newArrayList();
	private final TaskKind kind;
	private RenderBuffer parent;
	private TaskCallback callback;
	private TaskState state = TaskState.PENDING;
	private boolean finished;

	public Task(RenderChunk arg_owner, TaskKind arg_kind) {
		owner = arg_owner;
		kind = arg_kind;
	}

	public TaskState getState() {
		return state;
	}

	public RenderChunk getOwner() {
		return owner;
	}

	public TaskCallback getCallback() {
		return callback;
	}

	public void setCallback(TaskCallback arg) {
		callback = arg;
	}

	public RenderBuffer getParent() {
		return parent;
	}

	public void setParent(RenderBuffer arg) {
		parent = arg;
	}

	public void setState(TaskState arg) {
		lock.lock();
		try {
			state = arg;
		} finally {
			lock.unlock();
		}
	}

	public void complete() {
		lock.lock();
		try {
			// A rebuild completed while its state is anything but DONE flags the chunk for update;
			// a repeated complete() does not flag it again, since state is DONE by then.
			if (kind == TaskKind.REBUILD_CHUNK && state != TaskState.DONE) {
				owner.setNeedsUpdate(true);
			}
			finished = true;
			state = TaskState.DONE;
			// Listeners run on the calling thread while the lock is held, so a slow listener
			// delays setState and addListener.
			Iterator iterator = listeners.iterator();
			while (iterator.hasNext()) {
				Runnable runnable = (Runnable) iterator.next();
				runnable.run();
			}
		} finally {
			lock.unlock();
		}
	}

	public void addListener(Runnable arg) {
		lock.lock();
		try {
			listeners.add(arg);
			// A late listener runs here at once and is still kept in the list, so a later
			// complete() runs it again.
			if (finished) {
				arg.run();
			}
		} finally {
			lock.unlock();
		}
	}

	public ReentrantLock getLock() {
		return lock;
	}

	public TaskKind getKind() {
		return kind;
	}

	public boolean isFinished() {
		return finished;
	}

}
