// Stand-in for a data source that ResultFactory hands on; holds nothing.
package unnamed;

public class DataSource {
}
