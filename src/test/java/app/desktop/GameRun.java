package app.desktop;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;

import app.core.GameApp;
import app.core.GameScreen;
import app.core.MainMenuScreen;
import app.core.RoundControl;
import app.playgames.GameServices;
import app.store.StoreStandIn;
import app.ui.PlayButton;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Runs the game from the desktop start in a real window, with preferences in the given folder, and
 * drives it from a second thread as a player would. The network is this run's: a request gets a
 * reply while replies is set and fails otherwise, on a thread of its own.
 */
public class GameRun {

    public interface Script {
        void play(GameRun run) throws Exception;
    }

    public final DesktopLauncher platform = spy(new DesktopLauncher());
    public final RoundControl store = spy(new StoreStandIn());
    public final GameServices services = spy(new DesktopGameServices());
    /** Built as the desktop start builds it, with its parts watched. */
    public final GameApp game = new GameApp(platform, store, platform, services);
    public Lwjgl3Input input;
    public volatile boolean replies;
    private Throwable failure;

    public static void play(String preferences, boolean online, Script script) throws Exception {
        GameRun run = new GameRun();
        run.replies = online;
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setWindowedMode(480, 800);
        config.setForegroundFPS(60);
        config.setPreferencesConfig(preferences, Files.FileType.Absolute);
        Gdx.app = null;
        Thread driver = new Thread(() -> {
            try {
                run.waitFor(() -> run.game.getScreen() != null, 20);
                script.play(run);
            } catch (Throwable t) {
                run.failure = t;
            } finally {
                Gdx.app.postRunnable(() -> Gdx.app.exit());
            }
        });
        driver.start();
        new Lwjgl3Application(run.game, config) {
            @Override
            public Lwjgl3Input createInput(Lwjgl3Window window) {
                Gdx.net = run.network();
                return run.input = spy(super.createInput(window));
            }
        };
        driver.join();
        if (run.failure != null) {
            throw new AssertionError(run.failure);
        }
    }

    private Net network() {
        Net net = mock(Net.class);
        doAnswer(call -> {
            Net.HttpResponseListener listener = call.getArgument(1);
            new Thread(() -> {
                if (replies) {
                    listener.handleHttpResponse(mock(Net.HttpResponse.class));
                } else {
                    listener.failed(new java.io.IOException("offline"));
                }
            }).start();
            return null;
        }).when(net).sendHttpRequest(any(), any());
        return net;
    }

    /** Runs the call on the render thread and gives its answer. */
    public <T> T call(Callable<T> call) throws Exception {
        while (Gdx.app == null) {
            Thread.sleep(20);
        }
        FutureTask<T> task = new FutureTask<>(call);
        Gdx.app.postRunnable(task);
        return task.get(20, TimeUnit.SECONDS);
    }

    public void run(Runnable action) throws Exception {
        call(() -> {
            action.run();
            return null;
        });
    }

    /** Waits, frame by frame, until the condition holds on the render thread. */
    public void waitFor(Callable<Boolean> condition, float seconds) throws Exception {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        while (!call(condition)) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** The last shown, touchable actor of that type on the stage, or null. */
    public <T extends Actor> T find(Class<T> type) throws Exception {
        return call(() -> shown(type));
    }

    /** As find, on the render thread. */
    public <T extends Actor> T shown(Class<T> type) {
        T found = null;
        for (Actor actor : game.stage.getActors()) {
            if (type.isInstance(actor) && actor.isVisible() && actor.isTouchable()) {
                found = type.cast(actor);
            }
        }
        return found;
    }

    /** Waits for a shown actor of that type, then taps its middle. */
    public void tap(Class<? extends Actor> type, float seconds) throws Exception {
        waitFor(() -> shown(type) != null, seconds);
        run(() -> press(shown(type)));
    }

    public void tap(Actor actor) throws Exception {
        run(() -> press(actor));
    }

    /** Taps the OK button of the shown dialog of that type. */
    public void closeDialog(Class<? extends Dialog> type) throws Exception {
        waitFor(() -> shown(type) != null, 5);
        run(() -> press(shown(type).getButtonTable().getChildren().first()));
    }

    private void press(Actor actor) {
        Vector2 point = actor.localToScreenCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        game.stage.touchDown((int) point.x, (int) point.y, 0, 0);
        game.stage.touchUp((int) point.x, (int) point.y, 0, 0);
    }

    /** The shown label with that text on the stage, or null. */
    public Label label(String text) throws Exception {
        return call(() -> {
            for (Actor actor : game.stage.getActors()) {
                if (actor instanceof Label && actor.isVisible() && ((Label) actor).textEquals(text)) {
                    return (Label) actor;
                }
            }
            return null;
        });
    }

    /** Menu, then Play, then the first touch: waits until the round is on. */
    public GameScreen startRound() throws Exception {
        waitFor(() -> game.getScreen() instanceof MainMenuScreen, 15);
        tap(PlayButton.class, 10);
        waitFor(() -> game.getScreen() instanceof GameScreen, 5);
        touch(true);
        waitFor(() -> game.gettingReady, 2);
        touch(false);
        waitFor(() -> !game.gettingReady, 4);
        return (GameScreen) game.getScreen();
    }

    /** Holds or lifts the touch; the input is stubbed between frames, never during one. */
    public void touch(boolean down) throws Exception {
        run(() -> doReturn(down).when(input).isTouched());
    }

    /** Holds or lets go of a key. */
    public void key(int key, boolean down) throws Exception {
        run(() -> doReturn(down).when(input).isKeyPressed(key));
    }

    /** A private field of the game's own code. */
    public static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
