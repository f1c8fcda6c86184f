// Stand-in for the transport API's event priorities.
package unnamed;

public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
