// Stand-in for the plug-in host SDK's build settings (no registry serves the SDK): the fields
// that the plug-in code reads, with the values a host build that installs its plug-in from
// assets would set.
package host;

public class AppConfig {
    public static int channelType = 1;
    public static Integer presetPluginVersion = 0;
    public static String toolVersion = "1.0";
    public static int targetVersion = 0;
    public static boolean accelerateEnabled = true;
    public static boolean standaloneMode = true;
    public static Integer installMode = 1;
    public static boolean copySoFiles = false;
    public static int defaultCode = 0;
    public static int hostVersion = 10000;
}
