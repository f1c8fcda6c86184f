// Stand-in for the transport runtime's obfuscated work-scheduler type: another name of Renderer.
package unnamed;

public interface rx0 extends Renderer {
}
