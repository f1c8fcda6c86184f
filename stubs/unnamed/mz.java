// Stand-in for an engine marker interface of screens (obfuscated name); it has no members.
package unnamed;

public interface mz {
}
