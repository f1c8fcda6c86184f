/*
 * Names three view locations: a parent view, an obstruction view and an underlying view.
 */
package unnamed;

public enum ViewLocation {
    PARENT_VIEW,
    OBSTRUCTION_VIEW,
    UNDERLYING_VIEW
}
