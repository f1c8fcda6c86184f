// Stand-in for the transport runtime's obfuscated scheduler config type: another name of MeasureConfig.
package unnamed;

public interface mx0 extends MeasureConfig {
}
