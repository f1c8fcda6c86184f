// Stand-in for the tween engine's Tween under its obfuscated name (L = to, I/J = target, s = repeat, w = start); builders return this type.
package unnamed;

public class eh extends ActionFactory {
}
