// Stand-in for the tween engine's Timeline under its obfuscated (D = parallel, E = sequence, G = push, c = pause, u = callback, w = start, q = kill) name.
package unnamed;

public class dh extends TweenTimeline {
}
