/*
 * Trump choices: four suits plus SEVENTH, each set by its own button in SuitSelectScene.
 */
package unnamed;

public enum Suit {
    SPADE,
    HEART,
    CLUB,
    DIAMOND,
    SEVENTH;

    Suit() {}
}
