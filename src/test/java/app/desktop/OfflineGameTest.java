package app.desktop;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import app.assets.GameAssets;
import app.core.MainMenuScreen;
import app.core.SplashScreen;
import app.dialogs.InternetAdviseDialog;
import app.dialogs.MessageDialog;
import app.ui.LevelButton;
import app.ui.NetworkButton;
import app.ui.SoundButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The desktop start on a network that never answers. A class of its own: the network monitor
 * keeps its answer for the whole process.
 */
public class OfflineGameTest {

    @Rule
    public TemporaryFolder preferences = new TemporaryFolder();

    @Test
    public void menuAdvisesOfflineAndEveryFailedCheckShowsTheError() throws Exception {
        GameRun.play(preferences.getRoot().getPath(), false, run -> {
            run.waitFor(() -> run.game.getScreen() instanceof MainMenuScreen, 15);
            assertNotNull(run.find(InternetAdviseDialog.class));
            // The menu's own check fails after the advice is shown, so its error lies on top.
            run.closeDialog(MessageDialog.class);
            run.waitFor(() -> run.shown(MessageDialog.class) instanceof InternetAdviseDialog, 2);
            run.closeDialog(InternetAdviseDialog.class);
            run.waitFor(() -> run.shown(MessageDialog.class) == null, 2);

            run.tap(SoundButton.class, 10);
            run.tap(NetworkButton.class, 2);
            run.waitFor(() -> run.shown(MessageDialog.class) != null, 2);
            assertNull(run.find(InternetAdviseDialog.class));

            run.closeDialog(MessageDialog.class);
            run.waitFor(() -> run.shown(MessageDialog.class) == null, 2);
            run.tap(LevelButton.class, 2);
            run.waitFor(() -> run.game.getScreen() instanceof SplashScreen, 3);
            Thread.sleep(600);
            run.tap(run.label(GameAssets.getInstance().getBundle().get("cookies_text")));
            run.waitFor(() -> run.shown(MessageDialog.class) != null, 2);
        });
    }
}
