// Stand-in for Flurry's worker settings: names the role a worker is made for.
package unnamed;

public final class WorkerConfig {
    public enum Role { PROVIDER }

    public final Role role;

    public WorkerConfig(Role role) {
        this.role = role;
    }

    public static WorkerConfig forRole(Role role) {
        return new WorkerConfig(role);
    }
}
