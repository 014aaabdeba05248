// Stand-in for the plug-in host SDK's class loader (no registry serves the SDK): loads the
// plug-in's classes from its jar through DexClassLoader.
package loader;

import dalvik.system.DexClassLoader;

public class PluginClassLoader extends DexClassLoader {
    public PluginClassLoader(String dexPath, String optimizedDirectory, String librarySearchPath, ClassLoader parent) {
        super(dexPath, optimizedDirectory, librarySearchPath, parent);
    }
}
