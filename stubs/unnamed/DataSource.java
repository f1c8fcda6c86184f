// Stand-in for Flurry's session info payload: only the base frame JSON, since no caller sets its fields.
package unnamed;

public class DataSource extends VersionedJsonBase {
}
