// Stand-in for Flurry's session info payload (also the data source ResultFactory hands on unchanged): only the base frame JSON, since no caller sets its fields.
package unnamed;

public class DataSource extends VersionedJsonBase {
}
