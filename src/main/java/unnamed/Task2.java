package unnamed;

import java.util.TimerTask;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public abstract class Task2
{
	/**
	 * Sentinel compared by identity: a ScheduledRunnable built with it starts in STATE_NEW and
	 * isNoOp reports true.
	 */
	public static Runnable EMPTY_RUNNABLE = new Runnable()
	{
		@Override
		public final void run()
		{
		}
	};

	public final String name;
	public final Task2 parent;
	public final boolean isSerial;
	public final boolean inheritsPriority;

	public Task2(String name, Task2 parent, boolean serial)
	{
		// Without an explicit flag, inheritsPriority follows the parent's; a root task gets false.
		this(name, parent, serial, parent == null ? false : parent.inheritsPriority);
	}

	public Task2(String name, Task2 parent, boolean serial, boolean inheritsPriority)
	{
		this.name = name;
		this.parent = parent;
		this.isSerial = serial;
		this.inheritsPriority = inheritsPriority;
	}

	public class ScheduledRunnable extends FutureTask<Void>
	{
		public TimerTask timerTask;
		public final int STATE_NEW = 0;
		public final int STATE_SCHEDULED = 1;
		public final int STATE_DONE = 2;
		public int state;
		public final Task2 owner;

		public ScheduledRunnable(Task2 owner, Runnable runnable)
		{
			super(runnable, null);
			this.owner = owner;
			if (runnable == EMPTY_RUNNABLE)
			{
				this.state = STATE_NEW;
			}
			else
			{
				this.state = STATE_SCHEDULED;
			}
		}

		public final synchronized boolean isNoOp()
		{
			return this.state == STATE_NEW;
		}

		@Override
		public synchronized boolean cancel(boolean mayInterruptIfRunning)
		{
			// Also cancels the timer task, and always returns true whatever the future's state
			// was.
			super.cancel(mayInterruptIfRunning);
			if (this.timerTask != null)
			{
				this.timerTask.cancel();
			}
			return true;
		}

		@Override
		public synchronized void run()
		{
			// First pass hands the runnable to the owner or its ancestors. When that executor
			// calls run again, now or later on its own thread, state is DONE, so the body executes
			// through super.run.
			if (this.state == STATE_SCHEDULED)
			{
				this.state = STATE_DONE;
				// Let the owner run this task, else its parents or the current thread
				if (!this.owner.tryExecute(this))
				{
					this.owner.executeOrDelegate(this);
				}
			}
			else
			{
				// Execute immediately
				super.run();
			}
		}
	}

	public abstract void schedule(Runnable r) throws CancellationException;

	public abstract boolean tryExecute(Runnable runnable);

	/**
	 * Tries ancestors nearest first. If none accepts, the runnable runs on the calling thread, so
	 * this always returns true.
	 */
	public final boolean executeOrDelegate(Runnable r)
	{
		Task2 parent = this.parent;
		while (parent != null)
		{
			if (parent.tryExecute(r))
			{
				return true;
			}
			parent = parent.parent;
		}

		// Fall back to immediate execution
		r.run();
		return true;
	}

	public void setRunnable(Runnable r)
	{
	}

	public abstract Future<Void> submit(Runnable runnable);

	public abstract void execute(Runnable runnable);
}
