/*
 * First screen after startup: a floor backdrop with a title banner and a loading banner fade in,
 * hold, fade out, and the game then moves to MainMenuScreen. All timing comes from one action
 * sequence on the shared stage root. Its last step only raises switchPending and hides the actors,
 * and render makes the switch after the frame is drawn.
 */
package app.core;

import app.entities.Floor;
import app.entities.OverBanner;
import app.entities.StartBanner;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import app.assets.GameAssets;

public class SplashScreen2 implements Screen {

    private GameApp game;
    private boolean switchPending = false;

    private Floor backdrop;
    private OverBanner titleBanner;
    private StartBanner loadingBanner;

    public SplashScreen2(final GameApp x) {
        game = x;
        backdrop = new Floor(game);
        titleBanner = new OverBanner(game);
        // The title banner's bottom sits a sixth of its height above the vertical centre; the
        // loading banner below ends with its top exactly at the centre.
        titleBanner.setY(GameAssets.screenHeight / 2 + titleBanner.getHeight() / 6);

        loadingBanner = new StartBanner(game);
        loadingBanner.setY(GameAssets.screenHeight / 2 - loadingBanner.getHeight());

        // The root starts transparent, so the first 2 s show only the black clear colour.
        game.stage.getRoot().setColor(0, 0, 0, 0);
        Runnable switchRunnable = new Runnable() {
            public void run() {
                switchPending = true;
                // The stage outlives this screen, so these actors are hidden or the menu would
                // keep drawing them.
                backdrop.setVisible(false);
                titleBanner.setVisible(false);
                loadingBanner.setVisible(false);
            }

        };
        // Timeline: 2 s dark, a 0.5 s fade in, a 2 s hold and a 0.5 s fade out, then the switch at
        // 5 s, with the root left transparent for the menu to fade in from.
        game.stage.getRoot().addAction(Actions.sequence(Actions.delay(2f), Actions.fadeIn(0.5f), Actions.delay(2f), Actions.fadeOut(0.5f), Actions.run(switchRunnable)));
    }

    private void drawFrame() {
        game.stage.act(Gdx.graphics.getDeltaTime());
        game.stage.draw();
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        game.camera.update();
        game.stage.getBatch().setProjectionMatrix(game.camera.combined);
        drawFrame();
        // The flag is cleared before switching, so only one MainMenuScreen is built.
        if (switchPending) {
            switchPending = false;
            game.setScreen(new MainMenuScreen(game));
        }
    }

    @Override
    public void resize(int width, int height) {
        game.stage.getViewport().update(width, height, true);
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }
}
