// Stand-in for Fabric Loader under JUnit: boots the mod once and loads the tests through the loader.
package net.fabricmc.loader.stub;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

public class KnotSessionListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Thread.currentThread().setContextClassLoader(Knot.boot());
        } catch (Exception e) {
            throw new IllegalStateException("The stand-in loader did not boot", e);
        }
    }
}
