// Stand-in for the engine's Timer under its obfuscated name: c(task, delay) = schedule; ca0.a = its task.
package unnamed;

public class ca0 extends DelayTimer {
    public abstract static class a extends DelayTimer.DelayTask {
    }

    public static void c(a task, float delaySeconds) { schedule(task, delaySeconds); }
}
