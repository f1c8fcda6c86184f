// Stand-in for the engine's InputMultiplexer under its obfuscated name (a = addProcessor).
package unnamed;

public class lz extends InputMultiplexer {
}
