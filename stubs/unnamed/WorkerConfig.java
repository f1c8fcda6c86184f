// Stand-in for Flurry's worker configuration under its other name: roles are ThreadConfig types.
package unnamed;

public final class WorkerConfig {
    public interface Role {
        ThreadConfig.Type PROVIDER = ThreadConfig.Type.PROVIDER;
    }

    public static Task2 forRole(ThreadConfig.Type role) {
        return ThreadConfig.forType(role);
    }
}
