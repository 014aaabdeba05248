/*
 * Tests two file steps that plug-in installs rest on, using real temporary files: ZipExtractor
 * unpacking and PluginInstaller's diff patching. Each test first resets the static storage paths
 * and reinitialises PluginPaths with the Robolectric application. The zip helper writes each
 * entry's own name as its content. The patch test builds its old jar and patch with jbsdiff and
 * places them where PluginPaths points.
 */
package app.plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.plugin4.PluginInstaller;
import app.plugin4.PluginPaths;
import app.plugin4.StoragePaths;
import app.plugin4.ZipExtractor;
import io.sigpipe.jbsdiff.Diff;

/** The file steps that plug-in installs rest on: unpacking and diff patching. */
@RunWith(RobolectricTestRunner.class)
public class PluginFilesTest {
    @Before
    public void setUp() {
        // These static paths outlive a single test, so they are cleared before init runs for this
        // test's application.
        PluginPaths.filesDirPath = null;
        StoragePaths.externalFilesDir = null;
        PluginPaths.init(RuntimeEnvironment.getApplication());
    }

    private static File zip(File dir, String... names) throws Exception {
        // Each call overwrites p.zip in the given directory, so a second archive made in one test
        // replaces the first.
        File zip = new File(dir, "p.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String name : names) {
                out.putNextEntry(new ZipEntry(name));
                out.write(name.getBytes());
            }
        }
        return zip;
    }

    @Test
    public void unpackingRefusesEntriesThatLeaveTheTarget() throws Exception {
        File dir = Files.createTempDirectory("plug").toFile();
        File out = new File(dir, "out");
        ZipExtractor extractor = new ZipExtractor();
        // Of the two entries, lib/a.so keeps its path, while b.apk is expected to appear under the
        // name c1 plus .jar.
        assertTrue(extractor.unzipFile("", "c1", zip(dir, "lib/a.so", "b.apk").getPath(), out.getPath(), true));
        assertTrue(new File(out, "lib/a.so").exists());
        assertTrue(new File(out, "c1.jar").exists());

        // An entry named ../evil would land beside out rather than inside it, so the unzip is
        // expected to fail and write nothing there.
        assertFalse(new ZipExtractor().unzipFile("", "c1", zip(dir, "../evil").getPath(), out.getPath(), true));
        assertFalse(new File(dir, "evil").exists());
    }

    @Test
    public void diffPatchReplacesThePluginJar() throws Exception {
        byte[] oldJar = "plugin version one, with shared bytes".getBytes();
        byte[] newJar = "plugin version two, with shared bytes and more".getBytes();
        ByteArrayOutputStream patch = new ByteArrayOutputStream();
        // The patch is built from the old and new bytes, so applying it to the old jar should
        // yield exactly the new jar.
        Diff.diff(oldJar, newJar, patch);
        File jar = new File(PluginPaths.plugJarPath());
        jar.getParentFile().mkdirs();
        Files.write(jar.toPath(), oldJar);
        File diff = new File(PluginPaths.diffFileDir("plugin_ireader"));
        diff.getParentFile().mkdirs();
        Files.write(diff.toPath(), patch.toByteArray());

        assertTrue(new PluginInstaller("plugin_ireader").applyDiffPatch("plugin_ireader"));
        assertArrayEquals(newJar, Files.readAllBytes(jar.toPath()));
        assertFalse(diff.exists());

        // A patch that does not apply leaves the jar as it was and drops the patch.
        Files.write(diff.toPath(), "not a patch".getBytes());
        assertFalse(new PluginInstaller("plugin_ireader").applyDiffPatch("plugin_ireader"));
        assertArrayEquals(newJar, Files.readAllBytes(jar.toPath()));
        assertFalse(diff.exists());
    }
}
