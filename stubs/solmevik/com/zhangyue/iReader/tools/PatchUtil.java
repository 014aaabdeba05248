// Stand-in for the plug-in host SDK's native patch tool (no registry serves the SDK): applies a
// bsdiff patch through jbsdiff. Returns 0 on success, -1 on failure.
package com.zhangyue.iReader.tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import io.sigpipe.jbsdiff.Patch;

public class PatchUtil {
    public static int patch(String oldFile, String newFile, String patchFile) {
        try (OutputStream out = new FileOutputStream(newFile)) {
            Patch.patch(Files.readAllBytes(new File(oldFile).toPath()),
                    Files.readAllBytes(new File(patchFile).toPath()), out);
            return 0;
        } catch (Exception e) {
            new File(newFile).delete();
            return -1;
        }
    }
}
