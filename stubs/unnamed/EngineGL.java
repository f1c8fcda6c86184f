// Stand-in for the engine's GL interface: every call does nothing.
package unnamed;

public class EngineGL {
    public void glClearColor(float r, float g, float b, float a) {}

    public void clearColor(float r, float g, float b, float a) {}

    public void glClear(int mask) {}

    public void glEnable(int cap) {}

    public void glDisable(int cap) {}

    public void glBlendFunc(int src, int dst) {}
}
