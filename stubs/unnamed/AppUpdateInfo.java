// Stand-in for Play's in-app update info; holds nothing.
package unnamed;

public class AppUpdateInfo {
}
