// Stand-in for the tween engine's BaseTween under its obfuscated name; tweens and timelines are of this type.
package unnamed;

public abstract class bh<T> extends BaseTween<T> {
}
