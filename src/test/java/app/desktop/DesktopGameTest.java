/*
 * Plays the whole desktop game through GameRun. Each test hands a script to GameRun.play, and the
 * script reaches the current screen, the stage and private fields through the run. It asserts on
 * the run's mocked services, store and platform. The helpers below place a coin, a plane or a gem
 * straight onto the player, so the round's catch and hit handling fires without any steering.
 */
package app.desktop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import app.assets.GameAssets;
import app.assets.HighScores;
import app.assets.Settings;
import app.core.GameScreen;
import app.core.MainMenuScreen;
import app.core.SplashScreen;
import app.core.SplashScreen2;
import app.dialogs.MessageDialog;
import app.dialogs.PrivacyDialog;
import app.entities.AnimatedActor;
import app.entities.BaseAnimatedActor;
import app.entities.Bird;
import app.entities.WalkingActor;
import app.ui.ExitButton;
import app.ui.LevelButton;
import app.ui.MenuButton;
import app.ui.MusicButton;
import app.ui.NetworkButton;
import app.ui.PlayButton;
import app.ui.PrivacyButton;
import app.ui.RetryButton;
import app.ui.SettingsButton;
import app.ui.SfxButton;
import app.ui.SoundButton;
import app.ui.StartButton;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Every desktop job, played from the desktop start in a real window on a network that answers.
 */
public class DesktopGameTest {

    /**
     * Each test gets a new empty folder as the preferences location, so every test starts with no
     * stored best and no sound choice.
     */
    @Rule
    public TemporaryFolder preferences = new TemporaryFolder();

    private void play(GameRun.Script script) throws Exception {
        // A test that calls play twice reuses the same folder root, so the second run reads what
        // the first one stored.
        GameRun.play(preferences.getRoot().getPath(), true, script);
    }

    /** Puts the actor on the player, just under the parachute, where catches are counted. */
    private static void onPlayer(Actor item, Bird player) {
        // Centres the actor on the player, e.g. a player at x 200 and 60 wide with a 20-wide coin
        // gives x 200 + 30 - 10 = 220. The actor's top ends up 10 below the player's y.
        item.setX(player.getX() + player.getWidth() / 2 - item.getWidth() / 2);
        item.setY(player.getY() - 10 - item.getHeight());
        item.setVisible(true);
    }

    private static void catchCoin(GameRun run, Bird player) throws Exception {
        run.run(() -> {
            AnimatedActor coin = GameAssets.getBonusItem(0);
            onPlayer(coin, player);
            // The round clears rising when the item is caught, and the tests wait on that.
            coin.rising = true;
        });
    }

    private static void hitPlane(GameRun run, Bird player) throws Exception {
        run.run(() -> {
            WalkingActor plane = GameAssets.getSpecialItem(0);
            onPlayer(plane, player);
            // Replaces the y set by onPlayer so the plane's bottom sits only 10 below the player's
            // y and the plane overlaps the player.
            plane.setY(player.getY() - 10);
            plane.rising = true;
        });
    }

    private static int score(GameRun run) throws Exception {
        // Reads the private score field of whichever screen is current, using GameRun.field.
        return run.call(() -> (Integer) GameRun.field(run.game.getScreen(), "score"));
    }

    private static void openPanel(GameRun run) throws Exception {
        // 15 s covers the banners, which the start test shows last more than 4 s.
        run.waitFor(() -> run.game.getScreen() instanceof MainMenuScreen, 15);
        // Tapping SoundButton swaps the menu's main row for the side panel.
        run.tap(SoundButton.class, 10);
    }

    @Test
    public void startShowsTheBannersThenTheMenuAndItsButtons() throws Exception {
        play(run -> {
            assertTrue(run.call(() -> run.game.getScreen() instanceof SplashScreen2));
            assertNotNull(GameAssets.getInstance().getBundle());
            verify(run.services).checkSignedIn(org.mockito.ArgumentMatchers.any());
            verify(run.services).signInSilently();
            long start = System.nanoTime();
            run.waitFor(() -> run.game.getScreen() instanceof MainMenuScreen, 10);
            // 4e9 ns: the banners hold back the menu for more than 4 seconds.
            assertTrue(System.nanoTime() - start > 4e9);
            // Right after the switch PlayButton is not found yet. The next wait gives it up to 10
            // s to be shown.
            assertNull(run.find(PlayButton.class));
            run.waitFor(() -> run.shown(PlayButton.class) != null, 10);
            assertNotNull(run.find(SettingsButton.class));
            assertNotNull(run.find(SoundButton.class));
            assertNull(run.find(MessageDialog.class));
            // A window resize must reach the stage's viewport within 3 s.
            run.run(() -> Gdx.graphics.setWindowedMode(400, 600));
            run.waitFor(() -> run.game.stage.getViewport().getScreenHeight() == 600, 3);
        });
    }

    @Test
    public void aRoundScoresCatchesAndEndsOnTheFirstHit() throws Exception {
        play(run -> {
            GameScreen screen = run.startRound();
            Bird player = (Bird) GameRun.field(screen, "player");
            float x = run.call(player::getX);
            // Holding LEFT for 300 ms must move the player left.
            run.key(Keys.LEFT, true);
            Thread.sleep(300);
            run.key(Keys.LEFT, false);
            assertTrue(run.call(player::getX) < x);

            catchCoin(run, player);
            run.waitFor(() -> !GameAssets.getBonusItem(0).rising, 2);
            assertEquals(1, score(run));
            run.run(() -> {
                BaseAnimatedActor gem = GameAssets.getPowerUp(1);
                onPlayer(gem, player);
                gem.rising = true;
            });
            run.waitFor(() -> !GameAssets.getPowerUp(1).rising, 2);
            // A coin adds 1 and the gem in power-up slot 1 adds 10, so 1 + 10 = 11.
            assertEquals(11, score(run));
            assertNotNull(run.label("+10"));

            hitPlane(run, player);
            run.waitFor(() -> run.game.playerHit, 2);
            catchCoin(run, player);
            run.waitFor(() -> run.shown(RetryButton.class) != null, 10);
            assertNotNull(run.find(MenuButton.class));
            // The catch after the hit does not count, so the score stays at 11.
            assertEquals(11, score(run));
            // 11 beats the empty store's 0, so it becomes the best and the record label is
            // visible.
            assertEquals(11, HighScores.getBest());
            assertTrue(run.label("!!! New record !!!").getColor().a > 0);
            assertNotNull(run.label("Your score"));
            // Checks one begin, one finish2 and a single isActive call for the one round.
            verify(run.store).begin();
            verify(run.store).finish2();
            verify(run.store, times(1)).isActive();
        });
    }

    @Test
    public void retryStartsTheNextRoundOnceAndMenuGoesBack() throws Exception {
        play(run -> {
            GameScreen screen = run.startRound();
            Bird player = (Bird) GameRun.field(screen, "player");
            catchCoin(run, player);
            run.waitFor(() -> (Integer) GameRun.field(screen, "score") == 1, 2);
            hitPlane(run, player);
            run.waitFor(() -> run.shown(RetryButton.class) != null, 10);
            RetryButton retry = run.find(RetryButton.class);
            run.tap(retry);
            // A second tap on the same retry button must queue no further root actions, so the
            // next round starts only once.
            int actions = run.call(() -> run.game.stage.getRoot().getActions().size);
            run.tap(retry);
            assertEquals(actions, (int) run.call(() -> run.game.stage.getRoot().getActions().size));
            run.waitFor(() -> run.game.waitingForTouch && run.shown(RetryButton.class) == null, 3);
            Thread.sleep(1000);
            // The second round brings the begin count to 2, and its score restarts at 0.
            verify(run.store, times(2)).begin();
            assertEquals(0, score(run));

            hitPlane(run, player);
            run.tap(MenuButton.class, 10);
            // Ending on 0, below the stored best of 1, leaves the record label fully transparent
            // and the best unchanged.
            assertEquals(0f, run.label("!!! New record !!!").getColor().a, 0);
            assertEquals(1, HighScores.getBest());
            run.waitFor(() -> run.game.getScreen() instanceof MainMenuScreen, 3);
            run.waitFor(() -> run.shown(PlayButton.class) != null, 10);
        });
        // A new run on the same folder still reads back the best of 1.
        play(run -> assertEquals(1, HighScores.getBest()));
    }

    @Test
    public void leaderboardSignsInSilentlyAndAsksForTheBoard() throws Exception {
        play(run -> {
            run.waitFor(() -> run.game.getScreen() instanceof MainMenuScreen, 15);
            run.tap(SettingsButton.class, 10);
            // Two silent sign-ins, one at start and one from the leaderboard tap. The best, still
            // 0 on a fresh store, is submitted before signIn.
            verify(run.services, times(2)).signInSilently();
            verify(run.services).submitScore(0);
            verify(run.services).signIn();
        });
    }

    @Test
    public void panelSwapsTheButtonsAndTheSoundChoiceLasts() throws Exception {
        play(run -> {
            openPanel(run);
            // Sound is on by default, so the panel shows MusicButton. The main row except
            // SoundButton and SfxButton stay unfound, while every side-panel button is found.
            run.waitFor(() -> run.shown(MusicButton.class) != null, 2);
            assertNull(run.find(PlayButton.class));
            assertNull(run.find(SettingsButton.class));
            assertNull(run.find(SfxButton.class));
            for (Class<? extends Actor> side : java.util.List.of(LevelButton.class, NetworkButton.class, PrivacyButton.class, ExitButton.class)) {
                assertNotNull(run.find(side));
            }
            // The tap stores sound as off and swaps MusicButton for SfxButton.
            run.tap(MusicButton.class, 2);
            assertFalse(Settings.getInstance().isSoundEnabled());
            assertNull(run.find(MusicButton.class));
            assertNotNull(run.find(SfxButton.class));
            // Tapping SoundButton again brings back the main row and removes the panel and
            // SfxButton.
            run.tap(SoundButton.class, 2);
            assertNull(run.find(SfxButton.class));
            assertNull(run.find(ExitButton.class));
            assertNotNull(run.find(PlayButton.class));
        });
        play(run -> {
            // The stored choice from the first run makes the panel open with SfxButton this time.
            assertFalse(Settings.getInstance().isSoundEnabled());
            openPanel(run);
            run.waitFor(() -> run.shown(SfxButton.class) != null, 2);
            assertNull(run.find(MusicButton.class));
        });
    }

    @Test
    public void creditsOpenPrivacyCheckTheNetworkAndGoBack() throws Exception {
        play(run -> {
            openPanel(run);
            run.tap(LevelButton.class, 2);
            // LevelButton leads to SplashScreen, where the privacy and cookies labels are tapped.
            run.waitFor(() -> run.game.getScreen() instanceof SplashScreen, 3);
            Thread.sleep(600);
            run.tap(run.label(GameAssets.getInstance().getBundle().get("privacy_text")));
            run.closeDialog(PrivacyDialog.class);
            run.waitFor(() -> run.shown(PrivacyDialog.class) == null, 2);
            // The cookies label runs the network check, which reports true to the platform.
            run.tap(run.label(GameAssets.getInstance().getBundle().get("cookies_text")));
            Thread.sleep(300);
            verify(run.platform).onNetworkChanged(true);
            run.tap(StartButton.class, 3);
            run.waitFor(() -> run.game.getScreen() instanceof MainMenuScreen, 3);
        });
    }

    @Test
    public void networkCheckTellsThePlatformAndPrivacyShowsItsText() throws Exception {
        play(run -> {
            openPanel(run);
            run.tap(NetworkButton.class, 2);
            Thread.sleep(300);
            verify(run.platform).onNetworkChanged(true);
            run.tap(PrivacyButton.class, 2);
            run.waitFor(() -> run.shown(PrivacyDialog.class) != null, 2);
            String text = GameAssets.getInstance().getBundle().get("privacy_text");
            // The last child of the dialog's content table is the wrapped Label that PrivacyDialog
            // adds in its constructor.
            assertTrue(run.call(() -> ((Label) run.shown(PrivacyDialog.class).getContentTable().getChildren().peek()).textEquals(text)));
        });
    }

    @Test
    public void exitEndsTheGame() throws Exception {
        play(run -> {
            openPanel(run);
            run.tap(ExitButton.class, 2);
            // ExitButton reaches the platform's onEnd, which on desktop exits the application.
            verify(run.platform).onEnd();
        });
    }
}
