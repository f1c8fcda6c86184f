// Stand-in for the transport runtime's obfuscated Clock type: another name of SourceProvider.
package unnamed;

public interface pz0 extends SourceProvider {
}
