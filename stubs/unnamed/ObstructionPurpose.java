// Stand-in for the OM SDK's friendly-obstruction purposes.
package unnamed;

public enum ObstructionPurpose {
    VIDEO_CONTROLS, CLOSE_AD, NOT_VISIBLE, OTHER
}
