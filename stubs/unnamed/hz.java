// Stand-in for the engine's global access point under its obfuscated name (a=app, d=input, e=files, g=gl).
package unnamed;

public class hz extends Gdx {
}
